/*
 * Stateless static helpers, each returning a new Bitmap: a blocking Glide fetch with a blank
 * fallback, an NV21 decode done pixel by pixel, a rotation and a crop clipped to the source.
 */
package app.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.bumptech.glide.Glide;

/** Bitmap helpers. */
public class BitmapUtil {
    /**
     * Loads the image at url scaled to fit w x h; blocks, so call it off the main thread. An image that can't be
     * had gives an empty bitmap of that size.
     */
    public static Bitmap loadBitmap(Context context, String url, int w, int h) {
        try {
            // get() waits for Glide's load; any exception, including interruption, falls to the
            // blank bitmap.
            return Glide.with(context.getApplicationContext()).asBitmap().load(url).submit(w, h).get();
        } catch (Exception e) {
            return Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        }
    }

    /** A camera preview frame (NV21, w x h) as an ARGB bitmap. */
    public static Bitmap nv21ToBitmap(byte[] nv21, int w, int h) {
        int[] argb = new int[w * h];
        for (int y = 0; y < h; y++) {
            // NV21 holds w*h luma bytes, then V,U pairs, one row of w bytes per two pixel rows;
            // e.g. y 5 reads chroma row 2 at w*h + 2w.
            int uv = w * h + (y >> 1) * w;
            for (int x = 0; x < w; x++) {
                int yy = Math.max(0, (nv21[y * w + x] & 0xff) - 16);
                // x & ~1 rounds down to even, so pixels 4 and 5 share V at +4 and U at +5.
                int v = (nv21[uv + (x & ~1)] & 0xff) - 128;
                int u = (nv21[uv + (x & ~1) + 1] & 0xff) - 128;
                // BT.601 video-range coefficients; clamp keeps each channel in 0..255.
                int r = clamp((int) (1.164f * yy + 1.596f * v));
                int g = clamp((int) (1.164f * yy - 0.813f * v - 0.391f * u));
                int b = clamp((int) (1.164f * yy + 2.018f * u));
                argb[y * w + x] = 0xff000000 | (r << 16) | (g << 8) | b;
            }
        }
        return Bitmap.createBitmap(argb, w, h, Bitmap.Config.ARGB_8888);
    }

    private static int clamp(int c) {
        return c < 0 ? 0 : Math.min(255, c);
    }

    /** The bitmap turned by degrees (clockwise). */
    public static Bitmap rotateBitmap(Bitmap bitmap, float degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // The result takes the rotated bounds, so 90 degrees turns 100x50 into 50x100.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /** The part x, y, w, h of the bitmap, kept inside it. */
    public static Bitmap cropBitmap(Bitmap bitmap, int x, int y, int w, int h) {
        x = Math.max(0, x);
        y = Math.max(0, y);
        // E.g. width 100, x 80, w 50 gives a width of 20.
        return Bitmap.createBitmap(bitmap, x, y, Math.min(w, bitmap.getWidth() - x), Math.min(h, bitmap.getHeight() - y));
    }
}
