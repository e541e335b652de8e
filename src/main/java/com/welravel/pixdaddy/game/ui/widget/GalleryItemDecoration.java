/*
 * Spaces cells for a three-column grid: every cell gets a 6dp bottom gap, and the outer columns
 * get the full 6dp on their outer side while the middle column gets half on each side. The pixel
 * sizes are computed on the first call, because that needs a context; -1 marks them as not yet
 * computed.
 */
package com.welravel.pixdaddy.game.ui.widget;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.welravel.pixdaddy.base.util.DensityUtils;

public class GalleryItemDecoration extends RecyclerView.ItemDecoration {

    public int bottomSpacing = -1;
    public int sideSpacing = -1;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        if (bottomSpacing == -1) {
            bottomSpacing = DensityUtils.dp2px(view.getContext(), 6f);
            sideSpacing = DensityUtils.dp2px(view.getContext(), 6f);
        }

        int pos = parent.getChildLayoutPosition(view);

        outRect.bottom = bottomSpacing;
        // The column comes from the layout position: position 4 is column 1 and gets 3dp on each
        // side.
        int columnPos = pos % 3;
        if (columnPos == 0) {
            outRect.left = sideSpacing;
        } else if (columnPos == 1) {
            outRect.left = sideSpacing / 2;
            outRect.right = sideSpacing / 2;
        } else {
            outRect.right = sideSpacing;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
    }
}
