/*
 * Pairs a bitmap with a rotation in degrees and reports its size and transform as shown after
 * rotating; the bitmap must be set before the size or matrix methods are called.
 */
package app.crop;

import android.graphics.Bitmap;
import android.graphics.Matrix;

public class RotatableBitmap {
    public int rotation;
    public Bitmap bitmap;

    public RotatableBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        this.rotation = 0;
    }

    public RotatableBitmap(Bitmap bitmap, int rotation) {
        this.bitmap = bitmap;
        this.rotation = rotation % 360;
    }

    public Bitmap getBitmap() {
        return this.bitmap;
    }

    public int getRotation() {
        return rotation;
    }

    public int getDisplayWidth() {
        if (isQuarterTurn()) {
            return bitmap.getHeight();
        }

        return bitmap.getWidth();
    }

    public int getDisplayHeight() {
        if (isQuarterTurn()) {
            return bitmap.getWidth();
        }

        return bitmap.getHeight();
    }

    /**
     * True for odd multiples of 90, such as 90, 270 or -90, which swap width and height; 180 or 45
     * give false.
     */
    public boolean isQuarterTurn() {
        return (rotation / 90) % 2 != 0;
    }

    public void recycleBitmap() {
        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
        }
    }

    public void setBitmap(Bitmap b) {
        bitmap = b;
    }

    public Matrix getRotationMatrix() {
        Matrix matrix = new Matrix();

        if (rotation != 0) {
            // Moves the bitmap centre to the origin, rotates, then moves it to the centre of the
            // display size, so a 400x300 bitmap at 90 degrees lands in 0..300 by 0..400.
            matrix.preTranslate(-(bitmap.getWidth() / 2), -(bitmap.getHeight() / 2));
            matrix.postRotate(rotation);
            matrix.postTranslate(getDisplayWidth() / 2, getDisplayHeight() / 2);
        }

        return matrix;
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }
}
