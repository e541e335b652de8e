package app.media;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;

/** Bitmap helpers. */
public class BitmapUtil {
    /**
     * Loads the image at url scaled to fit w x h; blocks, so call it off the main thread. An image that can't be
     * had gives an empty bitmap of that size.
     */
    public static Bitmap loadBitmap(Context context, String url, int w, int h) {
        try {
            return Glide.with(context.getApplicationContext()).asBitmap().load(url).submit(w, h).get();
        } catch (Exception e) {
            return Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        }
    }
}
