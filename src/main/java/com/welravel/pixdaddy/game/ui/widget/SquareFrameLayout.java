/*
 * Measures the FrameLayout as a square and picks the side length from whatever sizes its parent
 * offers.
 */
package com.welravel.pixdaddy.game.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class SquareFrameLayout extends FrameLayout {
    public SquareFrameLayout(Context context) {
        super(context);
    }

    public SquareFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int measureWidth = View.MeasureSpec.getSize(widthMeasureSpec);
        int measureHeight = View.MeasureSpec.getSize(heightMeasureSpec);


        // When neither side has a size, the frame measures normally and then trims itself to a
        // square using the smaller measured side.
        if (measureWidth == 0 && measureHeight == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            int sideLength = Math.min(getMeasuredWidth(), getMeasuredHeight());

            setMeasuredDimension(sideLength, sideLength);

        } else {
            int sizeMeasureSpec;
            if (measureWidth == 0 || measureHeight == 0) {
                // If only one side is given, it becomes the exact side: 0 by 300 gives 300 by 300.
                sizeMeasureSpec = View.MeasureSpec.makeMeasureSpec(Math.max(measureWidth, measureHeight), View.MeasureSpec.EXACTLY);

            } else {
                // If both sides are given, the smaller one wins: 400 by 300 gives 300 by 300, and
                // children are measured against that square.
                sizeMeasureSpec = View.MeasureSpec.makeMeasureSpec(Math.min(measureWidth, measureHeight), View.MeasureSpec.EXACTLY);
            }
            super.onMeasure(sizeMeasureSpec, sizeMeasureSpec);
        }

    }
}
