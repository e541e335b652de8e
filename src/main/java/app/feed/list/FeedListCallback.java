/*
 * Lets the feed list tell its host to refresh, release, start or stop full-screen play, and which
 * item, view and position to play.
 */
package app.feed.list;

import app.feed.model.VideoItem;
import app.feed.player.FeedVideoController;

import com.welravel.pixdaddy.find.ui.feed.feedlistview.FeedListItemView;

public interface FeedListCallback {
    void onRefresh();


    void onRelease();

    void onStartFullScreenPlay();

    void onStopFullScreenPlay();

    void onPlayItem(FeedVideoController feedVideoController, FeedListItemView itemView, VideoItem videoItem, int position);
}
