/*
 * Draws a circular magnifier: the public source bitmap is shifted so that its point (sourceX,
 * sourceY) sits at the view point (centerX, centerY), rotated about that point, clipped to a
 * circle, and topped with a white crosshair and ring. Callers set the public fields and then
 * trigger a redraw, and onDraw reads them on every frame. Nothing is drawn while either center
 * coordinate is negative or the bitmap is null or recycled. Both constructors ask for a software
 * layer, and detaching recycles cachedBitmap.
 */
package com.pelrofen.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.View;

/**
 * 放大镜
 */
@SuppressLint("NewApi")
public class MagnifierView extends View {
	public Bitmap sourceBitmap;// 需要进行放大的图片
	public Bitmap cachedBitmap;
	public float sourceX, sourceY; // 放大中心点相对于原始图片中的位置

	public Matrix matrix = new Matrix();
	public Path clipPath = new Path();

	public float centerX = -1;
	public float centerY = -1;
	public int rotation = 0;

	/**
	 * Static, so every instance shares one value; the clip circle uses radius - 6 and the ring
	 * uses radius - 4.
	 */
	public static float radius = 60f;

	public MagnifierView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setSoftwareLayer();
	}

	public MagnifierView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setSoftwareLayer();
	}

	public final void setSoftwareLayer() {
		if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.HONEYCOMB)
			setLayerType(View.LAYER_TYPE_SOFTWARE, null);
	}

	public final void recycleBitmap(Bitmap bitmap) {
		if (bitmap != null) {
			if (!bitmap.isRecycled()) {
				bitmap.recycle();
			}
		}
	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();

		recycleBitmap(cachedBitmap);
		cachedBitmap = null;
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (centerX < 0 || centerY < 0
				|| sourceBitmap == null
				|| sourceBitmap.isRecycled())
			return;

		// draw source bitmap
		matrix.reset();
		// Example: sourceX = 100 and centerX = 60 give a shift of -40, so source x 100 lands at
		// view x 60, the pivot of the rotation below.
		matrix.postTranslate(-sourceX + centerX, -sourceY + centerY);
		matrix.postRotate(rotation, centerX, centerY);

		clipPath.reset();
		clipPath.addCircle(centerX, centerY, radius - 6, Path.Direction.CW);
		canvas.save();
		try
		{
		    canvas.clipPath(clipPath, Region.Op.INTERSECT);
		}
		catch (UnsupportedOperationException e)
		{
		    // Path clipping can throw on a hardware-accelerated canvas; switching the layer only
		    // helps later frames, so this frame draws unclipped.
		    setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		}
		canvas.drawColor(Color.BLACK);

		canvas.drawBitmap(sourceBitmap, matrix, null);
		// Restoring here keeps the crosshair and ring outside the circular clip.
		canvas.restore();

		// draw center point
		Paint pointPaint = new Paint();
		pointPaint.setColor(Color.WHITE);
		canvas.drawLine(centerX - 10, centerY, centerX + 10, centerY, pointPaint);
		canvas.drawLine(centerX, centerY - 10, centerX, centerY + 10, pointPaint);

		// draw magifier frame
		pointPaint.setStyle(Paint.Style.STROKE);
		pointPaint.setAntiAlias(true);
		pointPaint.setStrokeWidth(4);

		// With the default radius of 60, the 4-pixel stroke centred on 56 spans 54 to 58 and
		// covers the clip edge at 54.
		canvas.drawCircle(centerX, centerY, radius - 4, pointPaint);
	}
}
