/*
 * Assigns each bindable variable name a small integer id; the mapper's InnerBrLookup maps these
 * same ids back to names, so both must stay in step.
 */
package com.pelrono.rahul.fsplayer;

public class BR {
  public static final int _all = 0;

  public static final int audioViewModel = 7;

  public static final int handler = 1;

  public static final int imgSrc = 8;

  public static final int manager = 4;

  public static final int playerControlsVisibility = 9;

  public static final int position = 6;

  public static final int songData = 2;

  public static final int viewModel = 5;

  public static final int visibility = 3;
}
