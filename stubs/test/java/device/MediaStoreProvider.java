/*
 * Stand-in for the device's media store (Android's MediaProvider, authority "media"), which is part
 * of the host and not rebuilt. Audio and files uris reach the same SQLite rows. An album's art is the
 * albumart.jpg in the folder of one of its songs, as the media store once found it; an album with
 * none fails with FileNotFoundException.
 */
package device;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;

public class MediaStoreProvider extends ContentProvider {
    private static final String TABLE = "files";
    private SQLiteDatabase database;

    @Override
    public boolean onCreate() {
        database = SQLiteDatabase.create(null);
        database.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT,"
                + " artist TEXT, album TEXT, _data TEXT, composer TEXT, duration INTEGER, album_id INTEGER,"
                + " _size INTEGER, mime_type TEXT, is_music INTEGER, is_ringtone INTEGER,"
                + " is_notification INTEGER, is_alarm INTEGER)");
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return database.query(TABLE, projection, withId(uri, selection), withId(uri, selectionArgs), null, null,
                sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return ContentUris.withAppendedId(uri, database.insert(TABLE, null, values));
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return database.delete(TABLE, withId(uri, selection), withId(uri, selectionArgs));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return database.update(TABLE, values, withId(uri, selection), withId(uri, selectionArgs));
    }

    /** Opens the art of the album that an ".../albumart/<album id>" uri names. */
    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        if (isRow(uri) && uri.getPath().contains("/albumart/")) {
            try (Cursor cursor = database.query(TABLE, new String[] {"_data"}, "album_id=?",
                    new String[] {uri.getLastPathSegment()}, null, null, null)) {
                while (cursor.moveToNext()) {
                    File art = new File(new File(cursor.getString(0)).getParentFile(), "albumart.jpg");
                    if (art.exists()) {
                        return ParcelFileDescriptor.open(art, ParcelFileDescriptor.MODE_READ_ONLY);
                    }
                }
            }
        }
        throw new FileNotFoundException(uri.toString());
    }

    /** The mime type of the row that uri names, as RingtoneManager asks for it. */
    @Override
    public String getType(Uri uri) {
        if (!isRow(uri)) {
            return null;
        }
        try (Cursor cursor = query(uri, new String[] {"mime_type"}, null, null, null)) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    private static boolean isRow(Uri uri) {
        String last = uri.getLastPathSegment();
        return last != null && last.matches("\\d+");
    }

    /** A uri that ends in a row id selects that row only. */
    private static String withId(Uri uri, String selection) {
        if (!isRow(uri)) {
            return selection;
        }
        return selection == null ? "_id=?" : "(" + selection + ") AND _id=?";
    }

    private static String[] withId(Uri uri, String[] selectionArgs) {
        if (!isRow(uri)) {
            return selectionArgs;
        }
        int count = selectionArgs == null ? 0 : selectionArgs.length;
        String[] args = new String[count + 1];
        if (count > 0) {
            System.arraycopy(selectionArgs, 0, args, 0, count);
        }
        args[count] = uri.getLastPathSegment();
        return args;
    }
}
