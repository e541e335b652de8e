/*
 * Both methods write into one folder, external cache when present and internal otherwise;
 * saveBitmap names each file by the current millisecond.
 */
package app.media;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Files the app writes in its cache folder.
 */
public class FileUtil {

    /** The folder for the app's own picture files (external cache, else internal cache). */
    public static String getCacheFilePath(Context context) {
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        return dir.getAbsolutePath();
    }

    /** Saves the bitmap as a JPEG in the cache folder; answers its path, or "" when it could not be written. */
    public static String saveBitmap(Context context, Bitmap bitmap) {
        File file = new File(getCacheFilePath(context), "IMG_" + System.currentTimeMillis() + ".jpg");
        // Try-with-resources closes the stream even when compress or the write fails.
        try (FileOutputStream out = new FileOutputStream(file)) {
            // JPEG quality 95 of 100; JPEG keeps no alpha channel.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }
}
