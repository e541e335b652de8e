/*
 * Keeps a four-corner crop outline over an image view and lets touch code pick and drag its
 * corners, its edges or the whole outline. setRegion copies the allowed bounds and the corners,
 * sorts the corners into outline order and fills the edge midpoints. findNearestHandle records the
 * corner or edge that was hit, and the move methods then shift cornerPoints, refusing steps that
 * leave bounds. draw shades the view outside the outline, strokes the border and places handle
 * bitmaps on corners and midpoints. The segment tests let validateCorners spot a crossed outline
 * and re-sort it.
 */
package app.crop;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.Log;
import android.view.View;

import com.pelrofen.view.ImageEditView;

import java.util.Arrays;

public class HighlightRegion {
    /**
     * Allowed area for the corners; until setRegion sets it, moveRegion, moveSelectedEdge and
     * adjustSelectedPoint change nothing.
     */
    public RectF bounds;
    /**
     * Corner n (1 to 4) sits at indices 2n-2 and 2n-1; the outline runs 1, 2, 3, 4 and back to 1.
     */
    public float[] cornerPoints = new float[8];
    /**
     * Midpoint n lies on the edge from corner n to corner n+1, and midpoint 4 on the edge back to
     * corner 1; moveRegion leaves these stale until draw recomputes them.
     */
    public float[] midPoints = new float[8];
    public View view;
    public Paint maskPaint;
    public Paint borderPaint;
    public Bitmap cornerHandle;
    public Bitmap edgeHandle1;
    public Bitmap edgeHandle2;
    /**
     * Static, so every instance shares the value set by the last one that decoded its handle
     * bitmap.
     */
    public static int handleRadius = 10;
    public Path path;
    public boolean enabled = true;
    public boolean hidden = false;
    public boolean showHandles = true;
    /**
     * Holds 1 to 4 after a corner pick and -1 after a miss; adjustSelectedPoint treats 0 or -1 as
     * nothing selected.
     */
    public int selectedPoint;
    /**
     * Holds 1 to 4, numbered like midPoints; a miss leaves it unchanged, and it also chooses the
     * shift in getRotatedCorners and rotatePoints.
     */
    public int selectedEdge;

    public HighlightRegion(View view, int resId) {
        this.view = view;
        path = new Path();
        maskPaint = new Paint();
        maskPaint.setARGB(64, 50, 50, 50);
        borderPaint = new Paint();
        borderPaint.setColor(0xFF19BC9C);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setAntiAlias(true);
        borderPaint.setStrokeWidth(3f);
        try {
            // On OutOfMemoryError the bitmap stays null, so draw skips every handle and
            // handleRadius keeps its old value.
            cornerHandle = BitmapFactory.decodeResource(view.getResources(),
                    resId);
        } catch (OutOfMemoryError ex) {
            Log.e("HightlightRegion", "OutOfMemoryError ", ex);
        }
        edgeHandle1 = cornerHandle;
        edgeHandle2 = cornerHandle;
        if (cornerHandle != null) {
            handleRadius = cornerHandle.getWidth() / 2;
        }
    }

    public void setBorderColor(int color) {
        if (borderPaint != null) {
            borderPaint.setColor(color);
        }
    }

    public void setShowHandles(boolean show) {
        showHandles = show;
    }

    // Orientation of C relative to the line through A and B
    public static double crossProduct(PointF A, PointF B, PointF C) {
        // Zero when C is on line AB. Example A(0,0), B(10,0), C(5,5): (-5) * 0 - (-5) * (-10) =
        // -50.
        return (A.x - C.x) * (A.y - B.y) - (A.y - C.y) * (A.x - B.x);
    }
    public static boolean isPointOnSegment(PointF A, PointF B, PointF C) {

        // Only a bounding-box test, so it means "on the segment" only when C is already known to
        // lie on line AB, which segmentsIntersect checks first.
        return (min(A.x, B.x) <= C.x && C.x <= max(A.x, B.x))
                && (min(A.y, B.y) <= C.y && C.y <= max(A.y, B.y));
    }

    public static boolean segmentsIntersect(PointF p1, PointF p2, PointF p3, PointF p4) {
        double d1 = crossProduct(p3, p4, p1);
        double d2 = crossProduct(p3, p4, p2);
        double d3 = crossProduct(p1, p2, p3);
        double d4 = crossProduct(p1, p2, p4);

        // Each segment's ends straddling the other's line is a proper crossing; the zero cases
        // also count an endpoint lying on the other segment, so touching or overlapping collinear
        // segments return true.
        if (d1 * d2 < 0 && d3 * d4 < 0) {
            return true;
        } else if (d1 == 0 && isPointOnSegment(p3, p4, p1)) {
            return true;
        } else if (d2 == 0 && isPointOnSegment(p3, p4, p2)) {
            return true;
        } else if (d3 == 0 && isPointOnSegment(p1, p2, p3)) {
            return true;
        } else if (d4 == 0 && isPointOnSegment(p1, p2, p4)) {
            return true;
        }

        return false;
    }

    // Sorts the corners by y, then swaps the last two if the first and last
    // corner lie on opposite sides of the line through the middle two
    public static void orderCorners(float[] corner) {

        boolean clockwise = false;



        // Bubble sort by y, smallest first, moving each x with its y; equal y values never swap.
        for (int n = 3; n > 0; --n) {

            for (int k = 0; k < n; ++k) {

                if (corner[2 * k + 1] > corner[2 * (k + 1) + 1]) {

                    float tx = corner[2 * k];

                    corner[2 * k] = corner[2 * (k + 1)];

                    corner[2 * (k + 1)] = tx;

                    float ty = corner[2 * k + 1];

                    corner[2 * k + 1] = corner[2 * (k + 1) + 1];

                    corner[2 * (k + 1) + 1] = ty;

                }

            }

        }



        float dx = corner[4] - corner[2];

        float dy = corner[5] - corner[3];

        float k;

        float b;



        if (dx != 0) {

            k = dy / dx;

            b = corner[5] - corner[4] * k;

        } else {

            b = 0;

            k = 0;

        }



        // The middle line's y at the first and last points' x, compared below with their own y to
        // find which side each is on.
        float y0 = corner[0] * k + b;

        float y1 = corner[6] * k + b;



        // k and b of 0, as set for a vertical middle line, switch to comparing the first and last
        // x against the second point's x.
        if (k == 0 && b == 0) {

            if ((corner[0] > corner[2] && corner[6] < corner[2])

                    || (corner[0] < corner[2] && corner[6] > corner[2])) {

                clockwise = true;

            }

        } else {

            // Example: (0,0),(10,0),(0,10),(10,10) gives k = -1, b = 10, y0 = 10 > 0 and y1 = 0 <
            // 10, so the last two points swap, turning the self-crossing order into
            // (0,0),(10,0),(10,10),(0,10).
            if ((y0 > corner[1] && y1 < corner[7])

                    || (y0 < corner[1] && y1 > corner[7])) {

                clockwise = true;

            }

        }



        if (clockwise) {

            float tx = corner[4];

            corner[4] = corner[6];

            corner[6] = tx;

            float ty = corner[5];

            corner[5] = corner[7];

            corner[7] = ty;



        }

    }

    public void setRegion(RectF rectF, float[] points) {
        if (points == null || points.length != 8) {
            throw new IllegalArgumentException("int points[]");
        }
        bounds = new RectF(rectF);
        for (int n = 0; n < 8; ++n) {
            cornerPoints[n] = points[n];
        }
        orderCorners(cornerPoints);
        computeMidPoints();
    }

    /**
     * Example: corners (0,0),(10,0),(10,10),(0,10) give midpoints (5,0),(10,5),(5,10),(0,5); the
     * loop fills the first three and the two lines after it close the ring.
     */
    public final void computeMidPoints() {
        //midpoints
        for (int n = 1; n < 4; ++n) {
            int n2 = n * 2;
            midPoints[n2 - 2] = (cornerPoints[n2 - 2] + cornerPoints[n2]) / 2;
            midPoints[n2 - 1] = (cornerPoints[n2 - 1] + cornerPoints[n2 + 1]) / 2;

        }
        midPoints[6] = (cornerPoints[6] + cornerPoints[0]) / 2;
        midPoints[7] = (cornerPoints[7] + cornerPoints[1]) / 2;

    }

    /**
     * Returns false when both x spreads (even selectedEdge) or both y spreads (odd) of corner
     * pairs 1-4 and 2-3 are under 20; for example, x values 0, 5, 8, 3 give 3 and 3. Otherwise
     * rotatePoints undoes the order getRotatedCorners produces, also rotating the caller's array
     * in place, and the result is adopted as the new corners.
     */
    public boolean adjustCorners(float[] corners) {
        if (corners == null || corners.length != 8) {
            return false;
        }
        float dx;
        float dy ;
        if (selectedEdge % 2 == 0) {
            dx = Math.abs(corners[0] - corners[6]);
            dy = Math.abs(corners[2] - corners[4]);
        } else {
            dx = Math.abs(corners[1] - corners[7]);
            dy = Math.abs(corners[3] - corners[5]);
        }
        if ((dx > dy ? dx : dy) < 20) {
            return false;
        }
        corners = rotatePoints(corners);
        //make copy
        for (int n = 8; --n >= 0; ) {
            cornerPoints[n] = corners[n];
        }

        computeMidPoints();

        return true;
    }

    public void draw(Canvas canvas) {
        if (hidden) {
            return;
        }
        //draw region
        path.reset();

        path.moveTo(cornerPoints[0], cornerPoints[1]);
        path.lineTo(cornerPoints[2], cornerPoints[3]);
        path.lineTo(cornerPoints[4], cornerPoints[5]);
        path.lineTo(cornerPoints[6], cornerPoints[7]);
        path.lineTo(cornerPoints[0], cornerPoints[1]);

        canvas.save();
        try {
            // DIFFERENCE cuts the outline out of the clip so only the outside is shaded; if the
            // canvas refuses it, the error is logged and the whole rectangle is shaded.
            canvas.clipPath(path, Region.Op.DIFFERENCE);
        } catch (UnsupportedOperationException ex) {
            Log.e("HightlightRegion", "UnsupportedOperationException=", ex);
        }
        // The view must be an ImageEditView; when it gives no displayed bitmap rectangle, the
        // view's whole drawing rect is shaded.
        Rect rect = ((ImageEditView) view).getDisplayedBitmapRect();
        if (rect == null) {
            rect = new Rect();
            view.getDrawingRect(rect);
        }
        canvas.drawRect(rect, maskPaint);
        canvas.restore();

        canvas.drawPath(path, borderPaint);
        computeMidPoints();

        if (showHandles) {
            if (cornerHandle != null && edgeHandle1 != null &&
                    edgeHandle2 != null) {
                // Each handle is shifted left and up by half its width so that a square bitmap is
                // centred on its point.
                canvas.drawBitmap(cornerHandle, cornerPoints[0] - handleRadius, cornerPoints[1] - handleRadius, null);
                canvas.drawBitmap(cornerHandle, cornerPoints[2] - handleRadius, cornerPoints[3] - handleRadius, null);
                canvas.drawBitmap(cornerHandle, cornerPoints[4] - handleRadius, cornerPoints[5] - handleRadius, null);
                canvas.drawBitmap(cornerHandle, cornerPoints[6] - handleRadius, cornerPoints[7] - handleRadius, null);

                canvas.drawBitmap(edgeHandle1, midPoints[0] - handleRadius, midPoints[1] - handleRadius, null);
                canvas.drawBitmap(edgeHandle2, midPoints[2] - handleRadius, midPoints[3] - handleRadius, null);
                canvas.drawBitmap(edgeHandle1, midPoints[4] - handleRadius, midPoints[5] - handleRadius, null);
                canvas.drawBitmap(edgeHandle2, midPoints[6] - handleRadius, midPoints[7] - handleRadius, null);
            }
        }

    }

    /**
     * Builds a new array with the corners reversed (4, 3, 2, 1), then shifted 2, 1 or 3 places for
     * edges 1, 2 or 4. rotatePoints shifts 2, 3 or 1 places, giving totals of 4, so it restores
     * the stored order. Example: A, B, C, D with edge 2 become D, C, B, A, then C, B, A, D.
     */
    public float[] getRotatedCorners() {

        float[] corners = new float[8];

        for (int i = 0; i < 8; i++) {
            if (i % 2 == 0) {
                corners[i] = cornerPoints[6 - i];
            } else {
                corners[i] = cornerPoints[8 - i];
            }
        }

        switch (selectedEdge) {
            case 1:
                rotateCorners(corners, 2);
                break;
            case 2:
                rotateCorners(corners, 1);
                break;
            case 4:
                rotateCorners(corners, 3);
                break;
            default:
                break;
        }
        return corners;
    }
    public float[] getCorners() {
        float[] corners = new float[8];
        for (int n = 8; --n >= 0; ) {
            corners[n] = cornerPoints[n];
        }
        return corners;
    }

    /**
     * Returns 1 to 4 for the nearest corner, 5 to 8 for the nearest midpoint (edge = result - 4),
     * or -1 when none is under 100 away. Strict comparisons keep the first minimum: among equally
     * near corners the higher-numbered one wins, since the loop counts down, and a corner wins
     * over a midpoint at the same distance. A miss resets selectedPoint only.
     */
    public int findNearestHandle(float x, float y) {
        double min = Double.MAX_VALUE;
        int nearest = -1;
        double dist;

        for (int n = 4; n > 0; --n) {
            int n2 = n * 2;
            dist = Math.sqrt((cornerPoints[n2 - 2] - x) * (cornerPoints[n2 - 2] - x)
                    + (cornerPoints[n2 - 1] - y) * (cornerPoints[n2 - 1] - y));
            if (min > dist) {
                min = dist;
                nearest = n;
            }
        }

        for (int n = 4; n > 0; --n) {
            int n2 = n * 2;
            dist = Math.sqrt((midPoints[n2 - 2] - x) * (midPoints[n2 - 2] - x)
                    + (midPoints[n2 - 1] - y) * (midPoints[n2 - 1] - y));
            if (min > dist) {
                min = dist;
                nearest = n + 4;
            }
        }

        if (nearest >= 0 && min < 100) {
            if (nearest <= 4) {
                selectedPoint = nearest;
            } else {
                selectedEdge = nearest - 4;
            }
            return nearest;
        }

        selectedPoint = -1;


        return -1;
    }


    public Point getSelectedPoint() {
        return getPoint(selectedPoint);
    }

    /**
     * Gives corner coordinates truncated to int for 1 to 4; any other number, such as the -1 from
     * a miss, gives null.
     */
    public Point getPoint(int nearest) {
        Point point = null;
        if (nearest > 0 && nearest < 5) {
            point = new Point((int) cornerPoints[nearest * 2 - 2], (int) cornerPoints[nearest * 2 - 1]);
        }
        return point;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setPlaceholder(boolean press) {

    }

    /**
     * All or nothing: if one corner would leave bounds the whole move is dropped, so the outline
     * never loses its shape.
     */
    public void moveRegion(float dx, float dy) {
        for (int n = 1; n < 5; ++n) {
            if (isOutsideRegion(cornerPoints[2 * n - 2] + dx, cornerPoints[2 * n - 1] + dy)) {
                return;
            }
        }
        for (int n = 1; n < 5; ++n) {
            cornerPoints[2 * n - 2] += dx;
            cornerPoints[2 * n - 1] += dy;
        }
        view.invalidate();
    }

    /**
     * Shifts the points left by index places in place, with point j taking old point j + index and
     * wrapping around; index 1 turns A, B, C, D into B, C, D, A, and 0 or 4 changes nothing. Bad
     * arrays or an index outside 0 to 4 are ignored.
     */
    public final void rotateCorners(float[] corners, int index) {

        if (corners == null || corners.length != 8 || index > 4 || index < 0) {
            return;
        }

        float[] doubled = new float[16];
        for (int j = 0; j < 16; j++) {
            doubled[j] = corners[j % corners.length];
        }


        int firstElement = 2 * index;
        for (int k = 0; k < 8; k++) {
            corners[k] = doubled[k % corners.length + firstElement];
        }
    }

    /**
     * Edge n moves corners n and n+1, edge 4 moves corners 4 and 1, and other values move nothing.
     * Each corner is checked against bounds alone, so at a border one end may move while the other
     * stays.
     */
    public void moveSelectedEdge(float dx, float dy) {
        int p1 = 4;
        int p2 = 3;
        switch (selectedEdge) {
            case 1:
                p1 = 1;
                p2 = 2;
                break;
            case 2:
                p1 = 2;
                break;
            case 3:
                p1 = 3;
                p2 = 4;
                break;
            case 4:
                p2 = 1;
                break;
            default:
                return;
        }

        movePointInBounds(p1, dx, dy);
        movePointInBounds(p2, dx, dy);
        computeMidPoints();
    }

    /**
     * Moves the given corner unless the move would leave the bounds
     */
    public final void movePointInBounds(int p1, float dx, float dy) {
        float x = cornerPoints[2 * p1 - 2];
        float y = cornerPoints[2 * p1 - 1];
        if (isMoveOutside(x, y, dx, dy)) {
            return;
        }
        cornerPoints[2 * p1 - 2] = x + dx;
        cornerPoints[2 * p1 - 1] = y + dy;
    }

    public void adjustSelectedPoint(float dx, float dy) {
        if (selectedPoint <= 0) {
            return;
        }

        float x = cornerPoints[2 * selectedPoint - 2];
        float y = cornerPoints[2 * selectedPoint - 1];

        // If corners coincide, the selection switches to the lowest-numbered one at that spot, so
        // dragging stacked corners moves the same one each time.
        for (int n = 1; n < 5; ++n) {
            if (cornerPoints[2 * n - 2] == x && cornerPoints[2 * n - 1] == y) {
                selectedPoint = n;
                break;
            }
        }

        movePointAndUpdate(selectedPoint, dx, dy);
    }

    /**
     * Moves the given corner unless the move would leave the bounds,
     * then updates the midpoints
     */
    public final void movePointAndUpdate(int p1, float dx, float dy) {
        float x = cornerPoints[2 * p1 - 2];
        float y = cornerPoints[2 * p1 - 1];
        if (isMoveOutside(x, y, dx, dy)) {
            return;
        }
        cornerPoints[2 * p1 - 2] = x + dx;
        cornerPoints[2 * p1 - 1] = y + dy;

        computeMidPoints();
    }

    /**
     * RectF.contains gets truncated coordinates and counts the right and bottom edges as outside,
     * which is stricter than the inclusive test in isMoveOutside.
     */
    public final boolean isOutsideRegion(float x, float y) {
        if (bounds == null) {
            return true;
        }
        return !bounds.contains((int) x, (int) y);
    }


    /**
     * Deltas passed through is checked in this method
     */
    public final boolean isMoveOutside(float x, float y, float dx, float dy) {

        float newX = x + dx;
        float newY = y + dy;
        if (bounds == null) {
            return true;
        }
        return newX < bounds.left || newY < bounds.top ||
                newX > bounds.right || newY > bounds.bottom;
    }

    /**
     * Checks three segment pairings: sides 1-2 and 3-4, diagonals 1-3 and 2-4, and sides 1-4 and
     * 2-3, with touching counted as crossing; any hit re-sorts the corners without refreshing
     * midpoints.
     */
    public void validateCorners() {
        Log.e("HightlightRegion", "judge() called with: points = [" + Arrays.toString(cornerPoints) + "]");
        PointF p1 = new PointF();
        PointF p2 = new PointF();
        PointF p3 = new PointF();
        PointF p4 = new PointF();

        p1.x = cornerPoints[0];
        p1.y = cornerPoints[1];
        p2.x = cornerPoints[2];
        p2.y = cornerPoints[3];
        p3.x = cornerPoints[4];
        p3.y = cornerPoints[5];
        p4.x = cornerPoints[6];
        p4.y = cornerPoints[7];
        boolean sides12And34Cross = segmentsIntersect(p1, p2, p3, p4);
        boolean diagonalsCross = segmentsIntersect(p1, p3, p2, p4);
        boolean sides14And23Cross = segmentsIntersect(p1, p4, p2, p3);
        Log.e("HightlightRegion", "reorderRegion: judge " + sides12And34Cross);
        Log.e("HightlightRegion", "reorderRegion: judge1 " + diagonalsCross);
        Log.e("HightlightRegion", "reorderRegion: judge2 " + sides14And23Cross);
        if (sides12And34Cross || diagonalsCross || sides14And23Cross) {
            orderCorners(cornerPoints);
        }
    }

    public final float[] rotatePoints(float[] corners) {
        switch (selectedEdge) {
            case 1:
                rotateCorners(corners, 2);
                break;
            case 2:
                rotateCorners(corners, 3);
                break;
            case 4:
                rotateCorners(corners, 1);
                break;
        }
        float[] points = new float[8];

        for (int i = 0; i < 8; i++) {
            if (i % 2 == 0) {
                points[i] = corners[6 - i];
            } else {
                points[i] = corners[8 - i];
            }
        }
        return points;
    }


    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public static double min(double a, double b) {
        return a < b ? a : b;
    }

    public static double max(double a, double b) {
        return a > b ? a : b;
    }
}
