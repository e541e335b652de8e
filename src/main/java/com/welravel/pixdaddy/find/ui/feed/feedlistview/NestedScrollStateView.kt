/*
 * Reports when scrolling has come to rest after a touch is lifted or cancelled. That event records
 * scrollY and posts run() on a main-thread handler. run() re-checks every scrollDelay until
 * scrollY is unchanged across one interval, then calls the listener set through
 * setOnScrollListener.
 */
package com.welravel.pixdaddy.find.ui.feed.feedlistview

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView

class NestedScrollStateView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr), Runnable {


    private val scrollDelay: Long = 200
    private var lastScrollY: Int = 0

    private val handler = Handler(Looper.getMainLooper())

    private var scrollListener: OnScrollStopListener? = null

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {

        when (ev.action) {
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                lastScrollY = scrollY
                handler.postDelayed(this, scrollDelay)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun run() {
        // Example: the finger lifts at scrollY 500 and a fling reaches 800 by the first check, so
        // run() records 800 and re-posts. The next check still sees 800 and reports (0, 800).
        if (scrollY == lastScrollY) {
            handler.removeCallbacks(this)
            scrollListener?.onScrollStopped(0, scrollY)
        } else {
            lastScrollY = scrollY
            handler.postDelayed(this, scrollDelay)
        }
    }

    fun setOnScrollListener(scrollListener: OnScrollStopListener) {
        this.scrollListener = scrollListener
    }


    interface OnScrollStopListener {
        fun onScrollStopped(State: Int, curScrollY: Int)
    }
}
