// Stand-in for the Tencent SuperPlayer demo module's VideoBaseView (not served): the view a TXVodPlayer plays
// on. A plain black view; play, pause and stop go to its player. Written from the app's calls, only the
// members they use.
package com.tencent.liteav.demo.superplayer.ui.player;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.tencent.rtmp.TXVodPlayer;

public class VideoBaseView extends FrameLayout {
    private TXVodPlayer player;

    public VideoBaseView(Context context) {
        this(context, null);
    }

    public VideoBaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    public void setTXVodPlayer(TXVodPlayer player) {
        if (this.player != null && this.player != player) {
            this.player.stopPlay(true);
        }
        this.player = player;
    }

    public void startPlay() {
        if (player != null) {
            player.resume();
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

    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }
}
