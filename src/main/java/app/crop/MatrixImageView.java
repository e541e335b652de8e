/*
 * Abstract ImageView that shows its bitmap through a matrix built from two parts: baseMatrix fits
 * the rotated bitmap into the view, and suppMatrix adds a further transform on top. setImageInfo
 * installs a bitmap with its rotation and refits, and onLayout refits after every layout while a
 * bitmap is set. A setImageInfo call made before the view has a width is stored and replayed by
 * the next onLayout. Each bitmap replaced by a different one goes to the optional recycler.
 */
package app.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.ImageView;

public abstract class MatrixImageView extends ImageView {
    public final RotatableBitmap rotatableBitmap = new RotatableBitmap(null);

    public interface BitmapRecycler {
        void recycle(Bitmap bitmap);

    }

    public MatrixImageView(Context context) {
        super(context);
        new Handler();
        initScaleType();
    }

    public MatrixImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        new Handler();
        initScaleType();
    }

    public Matrix baseMatrix = new Matrix();
    /**
     * getScale reads only this matrix, so it reports zoom relative to the fitted size, 1 after a
     * reset.
     */
    public Matrix suppMatrix = new Matrix();
    public final Matrix displayMatrix = new Matrix();
    public final float[] matrixValues = new float[9];

    public BitmapRecycler recycler;

    public int viewWidth = -1;
    public int viewHeight = -1;
    public Runnable pendingRunnable = null;
    public float offset = 0;

    public final void initScaleType() {
        this.setScaleType(ScaleType.MATRIX);
    }

    /**
     * Four times the larger ratio of display side to view side, so 4000x3000 in a 1000x1000 view
     * gives 16; results of 1 or less, including those from the -1 sizes before layout, become 3.
     */
    public float getMaxScale() {
        if (rotatableBitmap.getBitmap() == null) {
            return 1.0f;
        }
        float scale = Math.max((float) rotatableBitmap.getDisplayWidth()
                        / viewWidth, (float) rotatableBitmap.getDisplayHeight()
                        / viewHeight)
                * 4;
        if (scale <= 1.0f) {
            scale = 3.0f;
        }
        return scale;
    }

    public final void setBitmapInternal(Bitmap bitmap, int rotation) {
        super.setImageBitmap(bitmap);
        Drawable d = getDrawable();
        if (d != null) {
            d.setDither(true);
        }

        Bitmap old = rotatableBitmap.getBitmap();
        rotatableBitmap.setBitmap(bitmap);
        rotatableBitmap.setRotation(rotation);
        // Recycling only a different old bitmap keeps a bitmap that is set again usable.
        if (old != null && old != bitmap && recycler != null) {
            recycler.recycle(old);
        }
    }

    public void setImageInfo(final RotatableBitmap bitmap, final boolean reset) {
        int viewWidth = getWidth();

        if (viewWidth <= 0) {
            // A width of 0 means no layout yet, so the call is saved for onLayout.
            pendingRunnable = new Runnable() {
                public void run() {
                    setImageInfo(bitmap, reset);
                }
            };
            return;
        }

        if (bitmap != null && bitmap.getBitmap() != null) {
            computeFitMatrix(bitmap, baseMatrix);
            setBitmapInternal(bitmap.getBitmap(), bitmap.getRotation());
        } else {
            baseMatrix.reset();
            setImageBitmap(null);
        }

        if (reset) {
            suppMatrix.reset();
        }
        setImageMatrix(getImageViewMatrix());

        getMaxScale();

    }

    public Matrix getImageViewMatrix() {
        displayMatrix.set(baseMatrix);
        displayMatrix.postConcat(suppMatrix);
        return displayMatrix;
    }

    public float getOffset() {
        return offset;
    }

    public float getScale() {
        return getMatrixScaleX(suppMatrix);
    }

    public float getMatrixScaleX(Matrix matrix) {
        return getMatrixValue(matrix, Matrix.MSCALE_X);
    }

    public float getMatrixValue(Matrix matrix, int whichValue) {
        matrix.getValues(matrixValues);
        return matrixValues[whichValue];
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right,
                            int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        viewWidth = right - left;
        viewHeight = bottom - top;

        if (pendingRunnable != null) {
            Runnable r = pendingRunnable;

            // Cleared before running so that a replay that still finds no width can store itself
            // again.
            pendingRunnable = null;
            r.run();
        }

        if (rotatableBitmap.getBitmap() != null) {
            computeFitMatrix(rotatableBitmap, baseMatrix);
            setImageMatrix(getImageViewMatrix());
        }
    }

    /**
     * Fits the bitmap within the view less offset, scaling up at most 3x, then centres it in the
     * full view. Example: a 1080x1920 view, offset 0, and a 4000x3000 bitmap at 90 degrees shown
     * as 3000x4000 give scale = min(0.36, 0.48) = 0.36, and the 1080x1440 result moves down (1920
     * - 1440) / 2 = 240.
     */
    public final void computeFitMatrix(RotatableBitmap rotatableBitmap, Matrix matrix) {
        float viewWidth = (float) getWidth() - offset;
        float viewHeight = (float) getHeight() - offset;

        float bitmapWidth = rotatableBitmap.getDisplayWidth();
        float bitmapHeight = rotatableBitmap.getDisplayHeight();

        matrix.reset();
        float widthScale = Math.min(viewWidth / bitmapWidth, 3.0f);
        float heightScale = Math.min(viewHeight / bitmapHeight, 3.0f);
        float scale = Math.min(widthScale, heightScale);

        matrix.postConcat(rotatableBitmap.getRotationMatrix());
        matrix.postScale(scale, scale);
        matrix.postTranslate((viewWidth + offset - scale * bitmapWidth) / 2F,
                (viewHeight + offset - scale * bitmapHeight) / 2F);
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        setBitmapInternal(bitmap, 0);
    }

    public void setOffset(float value) {
        offset = value;
    }

    public void setRecycler(BitmapRecycler r) {
        recycler = r;
    }

}
