/*
 * Each loadThumbnail call starts its own thread that asks the media store for one row's thumbnail,
 * then posts the callback to the main looper, so callbacks may arrive in any order and the key is
 * what matches a bitmap to its row; a failed or missing thumbnail never calls back.
 */
package app.game.selector;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

/**
 * Loads the media store's thumbnail of a video (or image) on a worker thread and hands it back on the main
 * thread, keyed by {@link #buildTag(int, int)}.
 */
public class MediaScanner {
    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public MediaScanner(Context context) {
        this.context = context.getApplicationContext();
    }

    /** One key per media row: the type in the top bits, the id below. */
    public static int buildTag(int mediaType, int id) {
        // E.g. buildTag(2, 42) is 2 << 28 = 536870912 ORed with 42, giving 536870954.
        return (mediaType << 28) | id;
    }

    /** kind is a media store thumbnail kind; 0 means the mini kind. */
    public void loadThumbnail(int mediaType, int id, int kind, ThumbnailCallback callback) {
        final int thumbKind = kind == 0 ? MediaStore.Images.Thumbnails.MINI_KIND : kind;
        new Thread(() -> {
            Bitmap bitmap = null;
            try {
                // Type 1 reads the image table; any other value reads the video table.
                bitmap = mediaType == 1
                        ? MediaStore.Images.Thumbnails.getThumbnail(context.getContentResolver(), id, thumbKind, null)
                        : MediaStore.Video.Thumbnails.getThumbnail(context.getContentResolver(), id, thumbKind, null);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            if (bitmap != null) {
                // Copied into a final local because the lambda cannot capture the reassigned
                // bitmap.
                Bitmap result = bitmap;
                mainHandler.post(() -> callback.onThumbnailLoaded(buildTag(mediaType, id), result));
            }
        }).start();
    }

    public interface ThumbnailCallback {
        void onThumbnailLoaded(int key, Bitmap bitmap);
    }
}
