/*
 * Player-side notifications for refresh, release and entering or leaving full-screen play.
 */
package app.feed.player;

public interface FeedPlayerCallback {
    void onRefresh();

    void onRelease();


    void onStartFullScreenPlay();

    void onStopFullScreenPlay();
}
