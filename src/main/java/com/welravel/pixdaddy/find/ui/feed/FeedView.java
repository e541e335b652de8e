/*
 * Wraps a vertical RecyclerView and the shared FeedVideoController, and decides which row plays.
 * Scroll callbacks drive two paths. Every scrolled frame checks whether the last row is showing
 * and, if so, asks the listener for a page. Each stop picks the row nearest the middle, scrolls it
 * there and plays it. setItems closes the loop: it clears loading, records when a page came back
 * empty, and on a refresh releases the player and arms a one-time play after the next layout.
 * setup must run before setItems or any scrolling, because both use the adapter.
 */
package com.welravel.pixdaddy.find.ui.feed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welravel.pixdaddy.find.ui.feed.feedlistview.FeedLinearSmoothScroller;
import com.welravel.pixdaddy.find.ui.feed.feedlistview.FeedListAdapter;
import com.welravel.pixdaddy.find.ui.feed.feedlistview.FeedListItemView;

import java.util.List;

import app.feed.model.VideoItem;
import app.feed.player.FeedVideoController;

/**
 * The find feed: a list of game templates, one of which plays its video inline: the first row of a new list, then,
 * each time scrolling stops, the row nearest the middle, which is brought to the middle. Reaching the last row asks
 * for the next page.
 */
public class FeedView extends FrameLayout {

    public final RecyclerView recyclerView;
    public final LinearLayoutManager layoutManager;
    /**
     * The same instance is handed to the adapter in setup. Its getPosition and isPlaying tell
     * playCentralItem which row is already playing.
     */
    public final FeedVideoController playerManager = FeedVideoController.getInstance();
    public FeedListAdapter adapter;
    public OnLoadMoreListener loadMoreListener;
    /** A page was asked for and has not come yet. */
    public boolean loading;
    /** False once a next page came back empty. */
    public boolean hasMore = true;
    /**
     * Set by a refreshing setItems and cleared by the first global layout that has children, so a
     * new list starts playing exactly once.
     */
    public boolean playAfterLayout;

    public FeedView(Context context) {
        this(context, null);
    }

    public FeedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                // Only the idle state picks a row, so a fling plays nothing until it settles.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    playCentralItem();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                // Runs on every scrolled frame. The guards in loadMoreIfAtEnd keep it from asking
                // for the same page twice.
                loadMoreIfAtEnd();
            }
        });
        // After new items are laid out, the first row starts playing.
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            // Global layout fires on every layout pass. The flag lets only the first pass after a
            // refresh start playback, and the child count check waits until the new rows exist.
            if (playAfterLayout && layoutManager.getChildCount() > 0) {
                playAfterLayout = false;
                View first = layoutManager.findViewByPosition(layoutManager.findFirstVisibleItemPosition());
                // instanceof also rejects a null view, so a missing first row plays nothing.
                if (first instanceof FeedListItemView) {
                    ((FeedListItemView) first).play();
                }
            }
        });
    }

    public void setup(FeedListItemView.FeedItemClickListener itemClickListener, OnLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
        adapter = new FeedListAdapter(getContext(), itemClickListener, playerManager);
        recyclerView.setAdapter(adapter);
    }

    /** Shows a first page (refresh) or appends the next one. */
    public void setItems(List<VideoItem> items, boolean refresh) {
        // Any answer, even an empty one, ends the wait that loadMoreIfAtEnd started.
        loading = false;
        if (refresh) {
            // A refresh resets paging and stops the current video before the rows are replaced.
            hasMore = true;
            playerManager.release();
        } else if (items == null || items.isEmpty()) {
            // An empty or null next page ends paging, and hasMore stays false until the next
            // refresh.
            hasMore = false;
        }
        adapter.updateItems(items, refresh);
        if (refresh) {
            // Playback waits for the new rows to be laid out; the global layout listener picks it
            // up.
            playAfterLayout = true;
        }
    }

    public final void loadMoreIfAtEnd() {
        // With an empty list, the end test below would pass at once, since NO_POSITION -1 >= 0 -
        // 1. The count check stops that.
        if (loading || !hasMore || loadMoreListener == null || adapter.getItemCount() == 0) {
            return;
        }
        // True when the last row is at least partly visible, for example 10 items with last
        // visible position 9. loading is set first, so later frames return early until setItems
        // clears it.
        if (layoutManager.findLastVisibleItemPosition() >= adapter.getItemCount() - 1) {
            loading = true;
            loadMoreListener.onLoadMore();
        }
    }

    /**
     * Brings the row whose middle is nearest the list's middle to the middle, and plays it.
     */
    public final void playCentralItem() {
        // Example: a list 1800 pixels tall has centre 900. A row spanning 600 to 1400 has middle
        // 1000, so its distance is 100.
        int centre = recyclerView.getHeight() / 2;
        View best = null;
        int bestDistance = Integer.MAX_VALUE;
        // Only the attached children are scanned. On a tie the earlier child wins, because the
        // comparison is strict.
        for (int i = 0; i < layoutManager.getChildCount(); i++) {
            View child = layoutManager.getChildAt(i);
            int distance = Math.abs((child.getTop() + child.getBottom()) / 2 - centre);
            if (distance < bestDistance) {
                best = child;
                bestDistance = distance;
            }
        }
        if (!(best instanceof FeedListItemView)) {
            return;
        }
        int position = recyclerView.getChildAdapterPosition(best);
        // Skips a row not yet bound to an adapter position. It also skips the row that is already
        // playing, so stopping on the same row neither restarts nor re-scrolls it.
        if (position == RecyclerView.NO_POSITION
                || (position == playerManager.getPosition() && playerManager.isPlaying())) {
            return;
        }
        // The scroller gets the adapter's item height. It starts before play, so the video begins
        // while the row moves into place.
        FeedLinearSmoothScroller scroller = new FeedLinearSmoothScroller(getContext(), adapter.getItemHeight());
        scroller.setTargetPosition(position);
        layoutManager.startSmoothScroll(scroller);
        ((FeedListItemView) best).play();
    }

    public void pause() {
        playerManager.pause();
    }

    public void resume() {
        playerManager.resume();
    }

    /**
     * Releases the shared controller first, then the adapter's player. The adapter is null if
     * setup never ran.
     */
    public void release() {
        playerManager.release();
        if (adapter != null) {
            adapter.releasePlayer();
        }
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }
}
