/*
 * Hands its size, its drawing and its touches to one CropController, which owns the rectangle.
 */
package com.welravel.pixdaddy.game.ui.widget.crop;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.crop2.CropController;

/**
 * The crop rectangle drawn over the photo: a {@link CropController} keeps, draws and drags it.
 */
public class CropAreaView extends View {
    /** Inset of the rectangle from the view's edges, in dp. */
    public static int padding = 16;

    private final CropController controller = new CropController();

    public CropAreaView(Context context) {
        this(context, null);
    }

    public CropAreaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attached in the constructor so the controller has its view before any size or touch
        // arrives.
        controller.attachView(this);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Every size change, including the first layout, reaches the controller.
        controller.setSize(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (controller.getCropRect() != null) {
            controller.draw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Until a rectangle exists, touches get the default View handling; after that, the
        // controller alone decides whether they are consumed.
        return controller.getCropRect() == null ? super.onTouchEvent(event) : controller.onTouchEvent(event);
    }

    /** The rectangle in this view's coordinates; null before the view has a size. */
    public RectF getCropRect() {
        return controller.getCropRect();
    }
}
