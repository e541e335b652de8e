/*
 * Process-wide holder for the single feed player view now in use and its list position, where -1
 * means none. attach records both; pause, resume and setMute forward to the view and do nothing
 * when none is attached. release stops and releases the view, then clears both fields, while reset
 * and resetIfPosition only forget it and leave the view itself untouched.
 */
package app.feed.player;

import com.welravel.pixdaddy.find.ui.feed.player.FeedPlayerView;

public class FeedVideoController {
    public static volatile FeedVideoController instance;
    public int position = -1;
    public FeedPlayerView playerView = null;
    public boolean isEnabled = true;


    /**
     * Double-checked locking: the volatile field lets other threads see the finished instance
     * without taking the lock.
     */
    public static FeedVideoController getInstance() {
        if (instance == null) {
            synchronized (FeedVideoController.class) {
                if (instance == null) {
                    instance = new FeedVideoController();
                }
            }
        }
        return instance;
    }

    public int getPosition() {
        return position;
    }

    public FeedPlayerView getPlayerView() {
        return playerView;
    }


    public boolean isEnabled() {
        return isEnabled;
    }


    public void setEnabled(boolean enabled) {
        isEnabled = enabled;
    }

    /**
     * playerView must not be null, because it is dereferenced before it is stored.
     */
    public void attach(FeedPlayerView playerView, int position) {
        playerView.isPlaying();
        this.position = position;
        this.playerView = playerView;
    }

    public boolean isPlaying() {
        return playerView != null && playerView.isPlaying();
    }

    public void reset() {
        this.position = -1;
        this.playerView = null;
    }

    /**
     * Example: with position 4 attached, resetIfPosition(3) changes nothing and resetIfPosition(4)
     * clears the state.
     */
    public void resetIfPosition(int position) {
        if (this.position == position) {
            reset();
        }
    }

    public void pause() {
        if (playerView == null) {
            return;
        }
        playerView.pause();
    }

    public void resume() {
        if (playerView == null) {
            return;
        }
        playerView.resume();
    }


    public void setMute(boolean mute) {
        if (playerView != null) {
            playerView.setMute(mute);
        }
    }

    public void release() {
        if (playerView != null) {
            playerView.stop();
            playerView.release();
        }
        reset();
    }
}
