// Stand-in for the Tencent SuperPlayer demo module's VideoBaseView (the view that renders a TXVodPlayer). It renders
// nothing: it keeps the player it was given and whether it plays (pause and stop halt it), and reports taps, double taps and
// long presses to its VideoStatusListener as the real view does. Only the members the app calls.
package com.tencent.liteav.demo.superplayer.ui.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class VideoBaseView extends FrameLayout {
    private VideoStatusListener listener;
    private PlayerManager.Player player;
    private boolean playing;
    private final GestureDetector gestures;

    public VideoBaseView(Context context) {
        this(context, null);
    }

    public VideoBaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (listener != null) listener.onVideoClick();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (listener != null) listener.onDoubleTap(e);
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (listener != null) listener.onLongPress();
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestures.onTouchEvent(event);
    }

    public void setVideoStatusListener(VideoStatusListener listener) {
        this.listener = listener;
    }

    public void setTXVodPlayer(PlayerManager.Player player) {
        if (this.player != player) playing = false;
        this.player = player;
    }

    /** Starts, or resumes after a pause, the player's URL. */
    public void startPlay() {
        if (player == null) return;
        boolean started = !playing;
        playing = true;
        if (started && listener != null) listener.VideoStart();
    }

    public void pausePlayer() {
        playing = false;
    }

    public void stopPlayer() {
        playing = false;
    }

    /** Stops when the view leaves the window; the player stays set, so startPlay plays it again. */
    public void stopForPlaying() {
        stopPlayer();
    }

    public boolean isPlaying() {
        return playing;
    }
}
