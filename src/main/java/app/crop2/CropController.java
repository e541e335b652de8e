/*
 * Draws and edits a rectangular crop frame over a host View, in the view's pixel coordinates.
 * attachView must run first: it builds the paints, scales margin by screen density and, once the
 * view is measured, places cropRect to fill the view inset by margin. onTouchEvent sends a press
 * to a hit test, which picks a corner to resize (dragMode 1 to 4) or the whole frame to move (5).
 * Each move event applies the finger's step since the last event, clamped to the margins and the
 * minimum size. Every change rebuilds clipPath and the handles and invalidates the view; draw
 * shades outside the frame and adds a thirds grid while dragging.
 */
package app.crop2;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import com.welravel.pixdaddy.game.ui.widget.crop.CropAreaView;

public class CropController {
    public View view;
    public int frameColor = Color.WHITE;
    /**
     * Translucent gray set in attachView; drawCrop switches the mask to transparent while dragging
     * and back to this colour afterwards.
     */
    public int maskColor;
    public Paint maskPaint;
    public Paint framePaint;
    public Paint cornerPaint;
    public Paint cornerStrokePaint;
    public Paint gridPaint;
    public RectF cropRect;
    public DisplayMetrics metrics;
    /**
     * Outline of cropRect, used to keep the mask out of the crop area; it is rebuilt after every
     * change to the rectangle.
     */
    public Path clipPath;
    public RectF handleTopLeft = new RectF();
    public RectF handleTopRight = new RectF();
    public RectF handleBottomRight = new RectF();
    public RectF handleBottomLeft = new RectF();
    /**
     * Starts in density-independent units and is turned into pixels, truncated to int, by
     * attachView; it is both the inset from the view edges and half the size of each handle.
     */
    public int margin = CropAreaView.padding;
    /**
     * Minimum crop size, compared directly with pixel coordinates and not scaled by density.
     */
    public int minWidth = 200;
    public int minHeight = 200;
    public float touchDownX = 0;
    public float touchDownY = 0;
    /**
     * 0 before any press; 1 to 4 for the top-left, top-right, bottom-right and bottom-left
     * corners; 5 for moving the whole frame.
     */
    public int dragMode = 0;
    /**
     * 0 at first, 1 after a press, 2 while moving, 3 after release or cancel; only state 2 changes
     * what is drawn.
     */
    public int touchState = 0;

    /**
     * Shifts the frame without resizing it, then refreshes the clip path and handles so the next
     * draw and hit test match the new position.
     */
    public void moveCrop(float offsetX, float offsetY){
        translateCrop(offsetX, offsetY);
        clipPath.reset();
        clipPath.addRect(cropRect, Path.Direction.CCW);
        updateHandles();
        view.invalidate();
    }

    /**
     * Moves only the two edges that meet at the dragged corner, leaving the opposite edges fixed.
     * Outward steps stop at the margin and inward steps stop at the minimum size, so a step may be
     * applied only in part.
     */
    public void resizeCrop(float offsetX, float offsetY){
        if(dragMode == 1){//左上
            if(offsetX < 0){
                if(cropRect.left + offsetX < margin){
                    offsetX = margin - cropRect.left;
                }
            }else{
                //不能超过最小宽度
                if(cropRect.right-cropRect.left-offsetX < minWidth){
                    offsetX = cropRect.right-cropRect.left-minWidth;
                }
            }
            if(offsetY > 0){
                //不能超过最小高度
                if(cropRect.bottom-cropRect.top-offsetY < minHeight){
                    offsetY = cropRect.bottom-minHeight-cropRect.top;
                }
            }else{
                if(cropRect.top + offsetY < margin){
                    offsetY = margin - cropRect.top;
                }
            }
            cropRect.left += offsetX;
            cropRect.top += offsetY;
        }else if(dragMode == 2){//右上
            if(offsetX < 0){
                // When the right edge moves left, the step is limited to minWidth minus the
                // current width, which is zero or negative, so the width never drops below
                // minWidth.
                if(cropRect.right + offsetX - cropRect.left < minWidth){
                    offsetX = minWidth - cropRect.right + cropRect.left;
                }
            }else{
                // When the right edge moves right, it stops at the view's measured width minus
                // margin.
                if(cropRect.right + offsetX > view.getMeasuredWidth() - margin){
                    offsetX = view.getMeasuredWidth() - margin - cropRect.right;
                }
            }
            if(offsetY > 0){
                //不能超过最小高度
                if(cropRect.bottom-cropRect.top-offsetY < minHeight){
                    offsetY = cropRect.bottom-minHeight-cropRect.top;
                }
            }else{
                if(cropRect.top + offsetY < margin){
                    offsetY = margin - cropRect.top;
                }
            }
            cropRect.right += offsetX;
            cropRect.top += offsetY;
        }else if(dragMode == 3){//右下
            if(offsetX < 0){
                if(cropRect.right + offsetX - cropRect.left < minWidth){
                    offsetX = minWidth - cropRect.right + cropRect.left;
                }
            }else{
                if(cropRect.right + offsetX > view.getMeasuredWidth() - margin){
                    offsetX = view.getMeasuredWidth() - margin - cropRect.right;
                }
            }
            if(offsetY > 0){
                // The bottom edge stops at the measured height minus margin, mirroring the
                // right-edge rule.
                if(cropRect.bottom + offsetY > view.getMeasuredHeight() - margin){
                    offsetY = view.getMeasuredHeight() - margin - cropRect.bottom;
                }
            }else{
                if(cropRect.bottom + offsetY - cropRect.top < minHeight){
                    offsetY = minHeight - (cropRect.bottom - cropRect.top);
                }
            }
            cropRect.right += offsetX;
            cropRect.bottom += offsetY;
        }else if(dragMode == 4){//左下
            if(offsetX < 0){
                if(cropRect.left + offsetX < margin){
                    offsetX = margin - cropRect.left;
                }
            }else{
                //不能超过最小宽度
                if(cropRect.right-cropRect.left-offsetX < minWidth){
                    offsetX = cropRect.right-cropRect.left-minWidth;
                }
            }
            if(offsetY > 0){
                if(cropRect.bottom + offsetY > view.getMeasuredHeight() - margin){
                    offsetY = view.getMeasuredHeight() - margin - cropRect.bottom;
                }
            }else{
                if(cropRect.bottom + offsetY - cropRect.top < minHeight){
                    offsetY = minHeight - (cropRect.bottom - cropRect.top);
                }
            }
            cropRect.left += offsetX;
            cropRect.bottom += offsetY;
        }
        // drawCrop clips with clipPath and hitTestHandle reads the handles, so both must follow
        // cropRect before the redraw is requested.
        clipPath.reset();
        clipPath.addRect(cropRect, Path.Direction.CCW);
        updateHandles();
        view.invalidate();
    }

    /**
     * Clamps each axis on its own so the whole rectangle stays between the margins and keeps its
     * size. Example: with view width 1000, margin 20 and right 950, a dx of 40 would reach 990,
     * past the limit of 980, so dx becomes 30.
     */
    public void translateCrop(float dx, float dy){
        if(dx > 0){
            if(cropRect.right + dx > view.getMeasuredWidth() - margin){
                dx = view.getMeasuredWidth() - margin - cropRect.right;
            }
            cropRect.left += dx;
            cropRect.right += dx;
        }else{
            if(cropRect.left + dx < margin){
                dx = margin - cropRect.left;
            }
            cropRect.left += dx;
            cropRect.right += dx;
        }
        if(dy > 0){
            if(cropRect.bottom + dy > view.getMeasuredHeight() - margin){
                dy = view.getMeasuredHeight() - margin - cropRect.bottom;
            }
            cropRect.top += dy;
            cropRect.bottom += dy;
        }else{
            if(cropRect.top + dy < margin){
                dy = margin - cropRect.top;
            }
            cropRect.top += dy;
            cropRect.bottom += dy;
        }
    }

    /**
     * Each handle is a square 2 × margin wide centred on its corner, so half of it lies outside
     * the crop rectangle.
     */
    public void updateHandles(){
        float l = cropRect.left;
        float t = cropRect.top;
        float r = cropRect.right;
        float b = cropRect.bottom;

        handleTopLeft.set(l-margin, t-margin, l+margin, t+margin);
        handleTopRight.set(r-margin, t-margin, r+margin, t+margin);
        handleBottomRight.set(r-margin, b-margin, r+margin, b+margin);
        handleBottomLeft.set(l-margin, b-margin, l+margin, b+margin);
    }

    //向四周各扩展矩形宽高的一半
    public RectF expandRect(RectF r){
        RectF newRect = new RectF();
        float dx = r.width();
        float dy = r.height();

        newRect.left = r.left-dx/2;
        newRect.right = r.right+dx/2;
        newRect.top = r.top-dy/2;
        newRect.bottom = r.bottom+dy/2;
        return newRect;
    }

    /**
     * Records the press point as the base for the first move step and fixes the drag mode for the
     * rest of the gesture.
     */
    public void onTouchDown(MotionEvent event){
        touchState = 1;
        touchDownX = event.getX();
        touchDownY = event.getY();
        dragMode = hitTestHandle(event);
    }

    /**
     * Draws two horizontal and two vertical lines that split the frame into thirds.
     */
    public void drawGrid(Canvas canvas){
        float l = cropRect.left;
        float t = cropRect.top;
        float r = cropRect.right;
        float b = cropRect.bottom;
        float width = cropRect.width();
        float height = cropRect.height();

        canvas.drawLine(l, t+height/3, r, t+height/3, gridPaint);
        canvas.drawLine(l, b-height/3, r, b-height/3, gridPaint);
        canvas.drawLine(l+width/3, t, l+width/3, b, gridPaint);
        canvas.drawLine(r-width/3, t, r-width/3, b, gridPaint);
    }

    public void drawFrame(Canvas canvas){
        float l = cropRect.left;
        float t = cropRect.top;
        float r = cropRect.right;
        float b = cropRect.bottom;
        canvas.drawLine(l, t, l, b, framePaint);
        canvas.drawLine(r, t, r, b, framePaint);
        canvas.drawLine(l, t, r, t, framePaint);
        canvas.drawLine(l, b, r, b, framePaint);
    }

    public void drawCrop(Canvas canvas){
        // Nothing is drawn until setSize has created cropRect.
        if(cropRect == null)return;
        canvas.save();

        //使用Path进行剪切
        canvas.clipPath(clipPath, Region.Op.DIFFERENCE);
        if(touchState == 2){//触摸状态
            maskPaint.setColor(Color.TRANSPARENT);
        }else{
            maskPaint.setColor(maskColor);
        }
        canvas.drawRect(new RectF(margin, margin, view.getMeasuredWidth()-margin, view.getMeasuredHeight()-margin), maskPaint);
        canvas.restore();

        //绘制边框
        drawFrame(canvas);
        //绘制边角
        drawHandles(canvas);

        if(touchState == 2){
            //滑动状态顺便把网格绘制了
            drawGrid(canvas);
        }
    }

    public void drawHandles(Canvas canvas){
        canvas.drawOval(handleTopLeft, cornerPaint);
        // The stroked ring is inset by half its stroke width; since the stroke is centred on the
        // oval, this keeps it inside the handle bounds.
        canvas.drawOval(shrinkRect(handleTopLeft, cornerStrokePaint.getStrokeWidth()), cornerStrokePaint);
        canvas.drawOval(handleTopRight, cornerPaint);
        canvas.drawOval(shrinkRect(handleTopRight, cornerStrokePaint.getStrokeWidth()), cornerStrokePaint);
        canvas.drawOval(handleBottomRight, cornerPaint);
        canvas.drawOval(shrinkRect(handleBottomRight, cornerStrokePaint.getStrokeWidth()), cornerStrokePaint);
        canvas.drawOval(handleBottomLeft, cornerPaint);
        canvas.drawOval(shrinkRect(handleBottomLeft, cornerStrokePaint.getStrokeWidth()), cornerStrokePaint);
    }

    public Path getClipPath(){
        return clipPath;
    }

    public RectF getCropRect() {
        return cropRect;
    }

    public void attachView(View view){
        maskColor = Color.parseColor("#aa888888");
        this.view = view;
        metrics = view.getResources().getDisplayMetrics();
        maskPaint = new Paint();
        maskPaint.setColor(maskColor);

        cornerPaint = new Paint();
        cornerPaint.setAntiAlias(true);
        cornerPaint.setStyle(Paint.Style.FILL);
        cornerPaint.setColor(Color.parseColor("#FFE827"));//FFE827

        cornerStrokePaint = new Paint();
        cornerStrokePaint.setAntiAlias(true);
        cornerStrokePaint.setStyle(Paint.Style.STROKE);
        cornerStrokePaint.setStrokeWidth(1.2f*metrics.density);
        cornerStrokePaint.setColor(Color.parseColor("#FFE827"));//FFE827

        // Compound assignment from a float truncates, so a value of 10 at density 2.75 becomes 27.
        margin *= metrics.density;

        framePaint = new Paint();
        framePaint.setAntiAlias(true);
        framePaint.setStrokeWidth(metrics.density*2);
        framePaint.setColor(frameColor);


        gridPaint = new Paint();
        gridPaint.setStrokeWidth(2);
        gridPaint.setColor(Color.WHITE);

        // If the view is not yet measured, width is 0 and setSize leaves cropRect null, so drawing
        // is skipped until a later setSize call with a nonzero width.
        setSize(this.view.getMeasuredWidth(), this.view.getMeasuredHeight());

    }

    /**
     * A zero width is ignored and the previous rectangle is kept; otherwise the frame is reset to
     * cover the given size, inset by margin on every side.
     */
    public void setSize(int width, int height){
        if(width == 0)return;
        cropRect = new RectF();
        cropRect.left = margin;
        cropRect.top = margin;
        cropRect.right = width-margin;
        cropRect.bottom = height-margin;

        clipPath = new Path();
        clipPath.reset();
        clipPath.addRect(cropRect, Path.Direction.CCW);
        updateHandles();
    }

    public void onTouchMove(MotionEvent event){
        touchState = 2;
        // Offsets are measured from the previous event, not from the press, because the base point
        // is updated after each step below.
        float offsetX = event.getX()-touchDownX;
        float offsetY = event.getY()-touchDownY;
        if(dragMode == 5){
            //移动裁剪区域
            moveCrop(offsetX, offsetY);
        }else{
            //设置裁剪框大小
            resizeCrop(offsetX, offsetY);
        }
        touchDownX = event.getX();
        touchDownY = event.getY();
    }

    public void draw(Canvas canvas){
        drawCrop(canvas);
    }

    public boolean onTouchEvent(MotionEvent event){
        // ACTION_MASK removes the pointer index bits, so multi-touch action codes still match
        // these cases.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                onTouchDown(event);
                break;
            case MotionEvent.ACTION_MOVE:
                onTouchMove(event);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                onTouchUp(event);
                break;
            case MotionEvent.ACTION_OUTSIDE:
                break;
        }

        return true;
    }

    /**
     * Insets each side by half of wh, so the result is wh narrower and wh shorter with the same
     * centre.
     */
    public RectF shrinkRect(RectF r, float wh){
        RectF newRect = new RectF();
        newRect.left = r.left+wh/2;
        newRect.right = r.right-wh/2;
        newRect.top = r.top+wh/2;
        newRect.bottom = r.bottom-wh/2;
        return newRect;
    }

    //检测点在哪个区域
    public int hitTestHandle(MotionEvent event){
        float x = event.getX();
        float y = event.getY();

        RectF tl = expandRect(handleTopLeft);
        RectF tr = expandRect(handleTopRight);
        RectF br = expandRect(handleBottomRight);
        RectF bl = expandRect(handleBottomLeft);

        if(tl.contains(x, y)){
            return 1;
        }
        if(tr.contains(x, y)){
            return 2;
        }
        if(br.contains(x, y)){
            return 3;
        }
        if(bl.contains(x, y)){
            return 4;
        }
        return 5;
    }

    public void onTouchUp(MotionEvent event){
        // Redraws so the mask comes back and the grid disappears once dragging ends.
        touchState = 3;
        view.invalidate();
    }
}
