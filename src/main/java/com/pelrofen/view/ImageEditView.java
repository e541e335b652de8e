/*
 * Adds to MatrixImageView a way to read where the current drawable lands in the view.
 */
package com.pelrofen.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import app.crop.MatrixImageView;

/**
 * The scanner's photo view: the photo fitted through the matrices of {@link MatrixImageView}.
 */
public class ImageEditView extends MatrixImageView {

    public ImageEditView(Context context) {
        super(context);
    }

    public ImageEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Where the photo is drawn, in view coordinates; null while there is no photo. */
    public Rect getDisplayedBitmapRect() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return null;
        }
        // Starts from the drawable's intrinsic size, which is -1 for drawables without one, and
        // maps it through the view's image matrix: a 1000 by 500 photo scaled by 0.5 and shifted
        // down 100 becomes 0,100 to 500,350 before rounding.
        RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        getImageViewMatrix().mapRect(rect);
        Rect out = new Rect();
        rect.round(out);
        return out;
    }
}
