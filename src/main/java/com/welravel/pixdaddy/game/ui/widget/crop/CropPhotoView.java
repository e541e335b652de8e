/*
 * A frame that stacks an ImageView and a CropAreaView of the same size. setImgPath decodes the
 * file at a reduced size and shows it fitted to the view. saveCrop maps the crop rectangle from
 * view coordinates back through the image matrix into bitmap pixels and writes that region.
 * setImgPath must run before saveCrop, because saveCrop reads the bitmap field it sets.
 */
package com.welravel.pixdaddy.game.ui.widget.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.welravel.pixdaddy.game.R;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The photo, fitted to the view, under a {@link CropAreaView}; saveCrop writes the part of the photo under
 * the crop rectangle as a PNG.
 */
public class CropPhotoView extends FrameLayout {
    /** Longest side the photo is decoded at. */
    private static final int MAX_SIDE = 2048;

    private final ImageView imageView;
    private final CropAreaView areaView;
    private Bitmap bitmap;

    public CropPhotoView(Context context) {
        this(context, null);
    }

    public CropPhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        imageView.setId(R.id.crop_view_img_iv);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        areaView = new CropAreaView(context);
        areaView.setId(R.id.crop_view_area_cav);
        // Added second, so the area view is drawn over the photo and receives touches first; both
        // fill the frame, so they share one coordinate space.
        addView(areaView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setImgPath(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first pass reads only the dimensions, without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = 1;
        // Doubles the sample size until the longest side fits MAX_SIDE. Example: a 5000×3000 file
        // tries 5000, then 2500, then 1250, and decodes at sample size 4 to about 1250×750.
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        bitmap = BitmapFactory.decodeFile(path, options);
        imageView.setImageBitmap(bitmap);
    }

    /** Writes the photo under the crop rectangle to path (PNG) and returns path. */
    public String saveCrop(String path) throws IOException {
        Drawable drawable = imageView.getDrawable();
        RectF rect = new RectF(areaView.getCropRect());
        Matrix inverse = new Matrix();
        imageView.getImageMatrix().invert(inverse);
        // The inverted image matrix undoes FIT_CENTER's scale and offset, which puts the rectangle
        // in drawable coordinates.
        inverse.mapRect(rect);
        // drawable coordinates to bitmap pixels (the drawable may be scaled for the screen density)
        float sx = (float) bitmap.getWidth() / drawable.getIntrinsicWidth();
        float sy = (float) bitmap.getHeight() / drawable.getIntrinsicHeight();
        int left = Math.max(0, Math.round(rect.left * sx));
        int top = Math.max(0, Math.round(rect.top * sy));
        // Each edge is rounded and clamped to the bitmap, so the region stays inside it. Example:
        // with sx of 2, a drawable left of 100.4 gives pixel 201.
        int right = Math.min(bitmap.getWidth(), Math.round(rect.right * sx));
        int bottom = Math.min(bitmap.getHeight(), Math.round(rect.bottom * sy));
        Bitmap crop = Bitmap.createBitmap(bitmap, left, top, right - left, bottom - top);
        try (FileOutputStream out = new FileOutputStream(path)) {
            crop.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return path;
    }
}
