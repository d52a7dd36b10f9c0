/*
 * Stand-in for the device's media store: reads a song list into MediaStoreProvider as a media scan
 * would, and tells Robolectric's MediaPlayer each song's length so that it plays them.
 *
 * The list is tab-separated, a song a line: title, artist, album, composer, duration in ms, and the
 * file's path relative to the list. Each distinct album gets one album_id; _size is the file's
 * length when the file exists.
 */
package device;

import android.content.ContentValues;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

public final class SongList {
    private SongList() {
    }

    /** Registers the media store under authority "media" and loads the list at path into it. */
    public static void load(String path) throws IOException {
        Robolectric.buildContentProvider(MediaStoreProvider.class).create("media");
        File list = new File(path).getAbsoluteFile();
        Map<String, Long> albumIds = new HashMap<>();
        for (String line : Files.readAllLines(list.toPath(), StandardCharsets.UTF_8)) {
            if (line.trim().isEmpty()) {
                continue;
            }
            String[] fields = line.split("\t");
            if (fields.length != 6) {
                throw new IOException("Expected 6 tab-separated fields: " + line);
            }
            File song = new File(list.getParentFile(), fields[5]);
            long duration = Long.parseLong(fields[4].trim());
            Long albumId = albumIds.get(fields[2]);
            if (albumId == null) {
                albumId = albumIds.size() + 1L;
                albumIds.put(fields[2], albumId);
            }
            ContentValues values = new ContentValues();
            values.put(MediaStore.Audio.Media.TITLE, fields[0]);
            values.put(MediaStore.Audio.Media.ARTIST, fields[1]);
            values.put(MediaStore.Audio.Media.ALBUM, fields[2]);
            values.put(MediaStore.Audio.Media.COMPOSER, fields[3]);
            values.put(MediaStore.Audio.Media.DURATION, duration);
            values.put(MediaStore.Audio.Media.DATA, song.getPath());
            values.put(MediaStore.Audio.Media.ALBUM_ID, albumId);
            values.put(MediaStore.Audio.Media.SIZE, song.exists() ? song.length() : 0L);
            values.put(MediaStore.Audio.Media.MIME_TYPE, "audio/mpeg");
            values.put(MediaStore.Audio.Media.IS_MUSIC, 1);
            RuntimeEnvironment.getApplication().getContentResolver()
                    .insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(song.getPath()),
                    new ShadowMediaPlayer.MediaInfo((int) duration, 0));
        }
    }
}
