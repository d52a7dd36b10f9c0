package com.pelrono.rahul.fsplayer;

/**
 * Holds permission names as string constants for use in code.
 */
public final class Manifest {
  public static final class permission {
    /**
     * App is allowed to control the playback of media content (e.g. next track, seek, etc)
     */
    public static final String MEDIA_CONTENT_CONTROL = "android.permission.MEDIA_CONTENT_CONTROL";
  }
}
