// Stand-in for the Tencent SuperPlayer demo module's VideoStatusListener (customised by the app): the callbacks
// the home feed implements. Written from the callers (VideoListFragment, VideoPlayView, VideoBaseView).
package com.tencent.liteav.demo.superplayer.ui.player;

import android.view.MotionEvent;

import com.scwang.smart.refresh.layout.api.RefreshHeader;

public interface VideoStatusListener {
    /** A new item became current; userId is its author. */
    void VideoSwitch(String userId);

    /** Playback started. */
    void VideoStart();

    void onRecyclerViewScroll(boolean isScroll);

    void onVideoExposure(int position);

    void onHeaderFinish();

    void onRefreshHeader(RefreshHeader refreshLayout, boolean isDragging, float progress, int height,
                         int maxDragHeight, int headerHeight);

    /** A single tap on the player. */
    void onVideoClick();

    /** A long press on the player. */
    void onLongPress();

    /** A double tap on the player. */
    void onDoubleTap(MotionEvent event);
}
