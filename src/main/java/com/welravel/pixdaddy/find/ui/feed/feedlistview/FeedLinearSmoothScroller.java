/*
 * Smooth scroller for the feed list that places the target item at a vertical position worked out
 * from the screen height, a 50dp bar, the status bar height and a caller-given offset, instead of
 * at the top edge. getVerticalSnapPreference always asks for SNAP_TO_START, and calculateDtToFit
 * turns that into the custom position, while the end and any cases keep the usual align-end and
 * smallest-move results.
 */
package com.welravel.pixdaddy.find.ui.feed.feedlistview;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

public class FeedLinearSmoothScroller extends LinearSmoothScroller {

    public Context context = null;
    /**
     * Pixels taken from the usable height before it is halved, so each extra pixel of offset moves
     * the item up by half a pixel.
     */
    public int offset = 0;
    public FeedLinearSmoothScroller(Context context, int offset) {
        super(context);
        this.context = context;
        this.offset = offset;
    }

    /**
     * Scales by screen density and adds 0.5 so that an int cast rounds to the nearest pixel; 50dp
     * at density 3 gives 150.5, which is cast to 150.
     */
    public final float dpToPx(Context context, float valueInDp) {
        return valueInDp * context.getResources().getDisplayMetrics().density + 0.5f;
    }

    /**
     * Looks up the platform status_bar_height dimen by name and falls back to 25dp when the lookup
     * finds nothing or gives a value that is not positive.
     */
    public final int getStatusBarHeight(Context context) {
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelOffset(resourceId);
        }
        if(result <= 0) {
            result = (int)dpToPx(context, 25);
        }

        return result;
    }

    @Override
    public int getVerticalSnapPreference() {
        return SNAP_TO_START;
    }

    @Override
    public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
        switch (snapPreference) {
            case SNAP_TO_END:
                return boxEnd - viewEnd;
            case SNAP_TO_ANY:
                final int dtStart = boxStart - viewStart;
                if (dtStart > 0) {
                    return dtStart;
                }
                final int dtEnd = boxEnd - viewEnd;
                if (dtEnd < 0) {
                    return dtEnd;
                }
                break;
            case SNAP_TO_START:
                // Centre the item in the screen height left after a 50dp bar and the status bar
                final int dtFace = boxStart - viewStart;
                int screenHeight = context.getResources().getDisplayMetrics().heightPixels;
                // With heightPixels 2400, density 3, a 72px status bar and offset 0: 2400 - 150.5
                // - 72 = 2177.5, cast to 2177 and halved to 1088, so the item's top lands 1088px
                // below the top of the box.
                return  dtFace + ((int)(screenHeight - dpToPx(context, 50) - getStatusBarHeight(context)) - offset) / 2;
            default:
                throw new IllegalArgumentException("snap preference should be one of the"
                        + " constants defined in SmoothScroller, starting with SNAP_");
        }
        // Reached only from SNAP_TO_ANY when the item already fits inside the box, so no move is
        // needed.
        return 0;
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
