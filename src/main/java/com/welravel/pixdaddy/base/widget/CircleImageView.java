/*
 * Clips each draw to a centred circle rebuilt from the current size, and can paint a fill colour
 * inside that circle before the image.
 */
package com.welravel.pixdaddy.base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** An ImageView that shows its picture cut to the largest circle that fits its bounds (the user's avatar). */
public class CircleImageView extends AppCompatImageView {
    private final Path clip = new Path();
    private final Paint circleBackground = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        circleBackground.setColor(Color.TRANSPARENT);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        clip.reset();
        // The radius is half the shorter side: a 200 by 100 view gets a circle of radius 50
        // centred at 100,50, which crops the sides.
        clip.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        // Saving and restoring the canvas keeps the clip from reaching anything drawn after this
        // view's content.
        int save = canvas.save();
        canvas.clipPath(clip);
        // Skipped while the fill is still the default transparent colour.
        if (circleBackground.getColor() != Color.TRANSPARENT) {
            canvas.drawPath(clip, circleBackground);
        }
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }

    /** Fills the circle with color under the picture. */
    public void setCircleBackgroundColor(int color) {
        circleBackground.setColor(color);
        invalidate();
    }
}
