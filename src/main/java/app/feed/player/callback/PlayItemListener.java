/*
 * Receives the video item and its list position when it should play.
 */
package app.feed.player.callback;

import app.feed.model.VideoItem;

public interface PlayItemListener {
    void onPlay(VideoItem item, int position);
}
