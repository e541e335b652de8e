/*
 * Gives every item the same left, right and bottom offsets, in pixels, from the constructor; the
 * top offset stays 0.
 */
package com.welravel.pixdaddy.main.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GameTypeItemDecoration(left: Int, right: Int, bottom: Int) : RecyclerView.ItemDecoration() {

    private var left: Int? = 0
    private var right: Int? = 0
    private var bottom: Int? = 0

    init {
        this.left = left
        this.right = right
        this.bottom = bottom
    }
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        // The base call clears the rect, so the three sides below are the only offsets applied.
        super.getItemOffsets(outRect, view, parent, state)
        outRect.left = left!!
        outRect.right = right!!
        outRect.bottom = bottom!!
    }
}
