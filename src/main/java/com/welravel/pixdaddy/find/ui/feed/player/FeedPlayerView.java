/*
 * A VideoBaseView fills the frame and is given a TXVodPlayer taken from PlayerManager for the
 * row's URL. The FeedVideoController set on it records which view currently owns playback, and
 * play registers this view with a position before starting. The mute flag is kept even when there
 * is no player, so the next play applies it. pause, resume and stop act on the video view alone.
 */
package com.welravel.pixdaddy.find.ui.feed.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.tencent.liteav.demo.superplayer.ui.player.PlayerManager;
import com.tencent.liteav.demo.superplayer.ui.player.VideoBaseView;
import com.tencent.rtmp.TXVodPlayer;

import app.feed.player.FeedVideoController;

/**
 * A feed row's inline player: plays the row's video on a pooled player, through the shared FeedVideoController,
 * so that one row plays at a time.
 */
public class FeedPlayerView extends FrameLayout {

    public final VideoBaseView videoView;
    public FeedVideoController feedPlayerManager;
    public TXVodPlayer player;
    public String videoUrl;
    /**
     * Starts muted. setMute updates this flag, so the next player taken in play gets the same
     * setting.
     */
    public boolean mute = true;

    public FeedPlayerView(Context context) {
        this(context, null);
    }

    public FeedPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoBaseView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setFeedPlayerManager(FeedVideoController feedPlayerManager) {
        this.feedPlayerManager = feedPlayerManager;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    /**
     * Stops the row that played before, then plays this one's video from the list position given.
     */
    public void play(int position) {
        // Nothing plays without a controller, while the controller is disabled, or before
        // setVideoUrl.
        if (feedPlayerManager == null || !feedPlayerManager.isEnabled() || videoUrl == null) {
            return;
        }
        // Releasing only when another view owns the controller keeps a repeat play of this row
        // from tearing down its own playback first.
        if (feedPlayerManager.getPlayerView() != this) {
            feedPlayerManager.release();
        }
        feedPlayerManager.attach(this, position);
        // A player is taken on every play, and mute is applied before it is attached and started.
        player = PlayerManager.getInstance(getContext()).getPlayer(videoUrl);
        player.setMute(mute);
        videoView.setTXVodPlayer(player);
        videoView.startPlay();
    }

    public boolean isPlaying() {
        return videoView.isPlaying();
    }

    public void pause() {
        videoView.pausePlayer();
    }

    public void resume() {
        // Resuming uses startPlay, the same call that play makes.
        videoView.startPlay();
    }

    public void setMute(boolean mute) {
        this.mute = mute;
        if (player != null) {
            player.setMute(mute);
        }
    }

    public void stop() {
        videoView.stopPlayer();
    }

    public void release() {
        stop();
        // With player dropped, a later setMute only records the flag.
        player = null;
    }
}
