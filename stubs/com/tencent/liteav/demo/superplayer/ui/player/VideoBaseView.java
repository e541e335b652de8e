// Stand-in for the Tencent SuperPlayer demo module's VideoBaseView (not served): the view a TXVodPlayer plays
// on. A plain black view; play, pause and stop go to its player, and taps, double taps and long presses go to
// its VideoStatusListener, as the real view reports them. Written from the app's calls, only the members they use.
package com.tencent.liteav.demo.superplayer.ui.player;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.tencent.rtmp.TXVodPlayer;

public class VideoBaseView extends FrameLayout {
    private TXVodPlayer player;
    private VideoStatusListener listener;
    private final GestureDetector gestures;

    public VideoBaseView(Context context) {
        this(context, null);
    }

    public VideoBaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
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

    public void setTXVodPlayer(TXVodPlayer player) {
        if (this.player != null && this.player != player) {
            this.player.stopPlay(true);
        }
        this.player = player;
    }

    public void startPlay() {
        if (player != null && !player.isPlaying()) {
            player.resume();
            if (listener != null) listener.VideoStart();
        }
    }

    public void pausePlayer() {
        if (player != null) {
            player.pause();
        }
    }

    public void stopPlayer() {
        if (player != null) {
            player.stopPlay(true);
        }
    }

    /** Stops when the view leaves the window; the player stays set, so startPlay plays it again. */
    public void stopForPlaying() {
        stopPlayer();
    }

    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }
}
