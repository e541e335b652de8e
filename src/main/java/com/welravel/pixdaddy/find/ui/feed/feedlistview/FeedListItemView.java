/*
 * A recycled feed row. bindData copies a VideoItem into the views and gives its video URL to the
 * row's FeedPlayerView, and play starts that player at the stored position. The row knows its
 * RecyclerView only between attachRecyclerView and detachRecyclerView, and the sound toggle needs
 * that reference to reach the adapter. When the holder is detached or recycled, the row releases
 * the shared controller only if the controller's current player is this row's.
 */
package com.welravel.pixdaddy.find.ui.feed.feedlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.welravel.pixdaddy.find.R;
import com.welravel.pixdaddy.find.databinding.FeedviewListItemLayoutBinding;
import com.welravel.pixdaddy.find.ui.feed.player.FeedPlayerView;

import app.feed.model.VideoItem;
import app.feed.player.FeedVideoController;

/**
 * One row of the find feed: the template's video playing inline, its title, description and counts, the
 * sound toggle and the play and create buttons.
 */
public class FeedListItemView extends FrameLayout {

    public final FeedviewListItemLayoutBinding binding;
    public VideoItem videoItem;
    public FeedItemClickListener itemClickListener;
    /**
     * The index from the last bindData, -1 until bound. play passes it to the player as the
     * controller's position.
     */
    public int position = -1;
    public RecyclerView recyclerView;

    public FeedListItemView(Context context) {
        this(context, null);
    }

    public FeedListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflated with attachToParent set to true, so the layout's root becomes a child of this
        // FrameLayout.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.feedview_list_item_layout, this, true);
        // The sound toggle mutes or unmutes every row of the list, through its adapter.
        binding.ivSound.setOnClickListener(v -> {
            if (recyclerView != null && recyclerView.getAdapter() instanceof FeedListAdapter) {
                ((FeedListAdapter) recyclerView.getAdapter()).toggleMute();
            }
        });
    }

    /**
     * Overwrites every shown field, because a recycled row still holds the previous item's texts
     * and URL.
     */
    public void bindData(VideoItem item, FeedItemClickListener listener, int index) {
        videoItem = item;
        itemClickListener = listener;
        position = index;
        binding.tvTitle.setText(item.title);
        binding.feedListHolderTitleTxt.setText(item.title);
        binding.feedListHolderDescribeTxt.setText(item.description);
        binding.tvPlayCount.setText(String.valueOf(item.playCount));
        binding.tvFavoriteCount.setText(String.valueOf(item.favoriteCount));
        // Glide replaces any load still pending on the same ImageView, so a recycled row does not
        // end up with the old cover.
        Glide.with(getContext()).load(item.coverUrl).into(binding.feedListHolderHeadImg);
        // Only stores the URL; nothing plays until play is called.
        binding.feedListItemPlayer.setVideoUrl(item.videoUrl);
        binding.pcv.setVideoModel(item);
    }

    public FeedPlayerView getFeedPlayerView() {
        return binding.feedListItemPlayer;
    }

    /** Plays this row's video, and stops the row that played before. */
    public void play() {
        binding.feedListItemPlayer.play(position);
    }

    public void setMute(boolean mute) {
        // Sets the icon and the player together, so the two always agree.
        binding.ivSound.setImageResource(mute ? R.mipmap.icon_feed_sound_off : R.mipmap.icon_feed_sound_on);
        binding.feedListItemPlayer.setMute(mute);
    }

    public void attachRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public void detachRecyclerView(RecyclerView recyclerView) {
        // Clears the reference only when it is the same list, so a detach from another list leaves
        // the current one in place.
        if (this.recyclerView == recyclerView) {
            this.recyclerView = null;
        }
    }

    /** A row that leaves the screen stops playing. */
    public void onHolderDetached() {
        stopIfPlaying();
    }

    public void onHolderRecycled() {
        stopIfPlaying();
    }

    public final void stopIfPlaying() {
        FeedVideoController controller = binding.feedListItemPlayer.feedPlayerManager;
        // The identity check stops a recycled row from releasing the controller while another
        // row's player holds it. A null controller means this player was never wired to one.
        if (controller != null && controller.getPlayerView() == binding.feedListItemPlayer) {
            controller.release();
        }
    }

    public void release() {
        // Stops this row's own player and drops its reference, without touching the shared
        // controller.
        binding.feedListItemPlayer.release();
    }

    public interface FeedItemClickListener {
        void onItemClick(FeedListItemView view, VideoItem item, int position);
    }
}
