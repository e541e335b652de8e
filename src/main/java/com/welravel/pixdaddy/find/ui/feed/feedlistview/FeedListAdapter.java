/*
 * Feeds VideoItem entries to full-width rows whose views come from a FeedItemViewPool built for a
 * 16:9 row height. Binding only tags each row with its position, while onViewAttachedToWindow does
 * the data binding, player hookup and RecyclerView attachment, and detach and recycle undo them.
 * The mute flag lives in the pool: toggleMute flips it and sends a payload to the visible rows, so
 * they update mute without a full rebind. The RecyclerView is captured when the adapter is
 * attached, and detaching the adapter, like releasePlayer, recycles all pooled views.
 */
package com.welravel.pixdaddy.find.ui.feed.feedlistview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.feed.model.VideoItem;
import app.feed.player.FeedVideoController;
import app.feed.list.FeedItemViewPool;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FeedListAdapter extends RecyclerView.Adapter<FeedListAdapter.FeedItemViewHolder>{
    /**
     * A refresh clears the previous list in place before replacing it, so a caller that keeps its
     * old list reference sees it emptied.
     */
    public List<VideoItem> items = null;
    public FeedListItemView.FeedItemClickListener itemClickListener = null;
    public FeedVideoController playerManager = null;
    /**
     * Screen width times 9/16 in pixels; a 1080px wide screen gives 607 after integer division.
     */
    public int itemHeight = 0;
    public final FeedItemViewPool itemHelper;
    /**
     * Set in onAttachedToRecyclerView; attaching and detaching rows use it only when it is
     * non-null.
     */
    public RecyclerView recyclerView;


    public FeedListAdapter(Context context,
                           FeedListItemView.FeedItemClickListener itemClickListener,
                           FeedVideoController manager) {
        this.itemClickListener = itemClickListener;
        this.playerManager = manager;
        itemHeight = context.getResources().getDisplayMetrics().widthPixels * 9 / 16;
        itemHelper = new FeedItemViewPool(context, itemHeight, 5);
    }

    /**
     * A refresh replaces the list and redraws everything, and a null refresh empties the list; an
     * append adds newItems to the end and notifies only the new range, so 10 items plus 5 new ones
     * notify positions 10 to 14, and a null or empty append does nothing.
     */
    public void updateItems(List<VideoItem> newItems, boolean refresh) {
        if(refresh) {
            // Skipped when the same list is passed back, since clearing it would also erase the
            // new data.
            if (items != null && items != newItems) {
                items.clear();
            }
            items = newItems;
            notifyDataSetChanged();
        } else {
            if (newItems == null || newItems.size() <= 0) {
                return;
            }

            if (items == null) {
                items = new ArrayList<>();
            }

            int start = items.size();
            items.addAll(newItems);
            notifyItemRangeInserted(start, getItemCount() - start);
        }
    }

    public void releasePlayer() {
        itemHelper.recycleAll();
    }

    public int getItemHeight() {
        return itemHeight;
    }

    @Override
    public void onBindViewHolder(@NonNull FeedItemViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // Only the position is stored here; onViewAttachedToWindow and the holder's click handler
        // read it back from the tag.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull FeedItemViewHolder holder, int position, @NonNull List<Object> payloads) {
        // An empty payload list means a full bind, and any payload, such as the one toggleMute
        // sends, only re-applies the pool's mute flag.
        if(payloads.isEmpty()) {
            this.onBindViewHolder(holder, position);
        } else {
            FeedListItemView listItemView = holder.listItemView;
            listItemView.setMute(itemHelper.isMute());
        }
    }

    @NonNull
    @Override
    public FeedItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored, and each holder wraps a view taken from the pool.
        return new FeedItemViewHolder(itemHelper.acquire());
    }

    @Override
    public void onViewAttachedToWindow(@NonNull FeedItemViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        FeedListItemView listItemView = holder.listItemView;
        // Relies on the tag that onBindViewHolder set, which RecyclerView applies before the view
        // is attached.
        int index = (Integer)holder.itemView.getTag();
        listItemView.setMute(itemHelper.isMute());
        listItemView.bindData(items.get(index), itemClickListener, index);
        listItemView.getFeedPlayerView().setFeedPlayerManager(playerManager);
        if(recyclerView != null) {
            listItemView.attachRecyclerView(recyclerView);
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull FeedItemViewHolder holder) {
        super.onViewDetachedFromWindow(holder);

        // Tells the row first, then unhooks it from the RecyclerView, undoing what
        // onViewAttachedToWindow set up.
        holder.listItemView.onHolderDetached();

        if(recyclerView != null) {
            holder.listItemView.detachRecyclerView(recyclerView);
        }
    }

    @Override
    public void onViewRecycled(@NonNull FeedItemViewHolder holder) {
        super.onViewRecycled(holder);

        holder.listItemView.onHolderRecycled();

        if(recyclerView != null) {
            holder.listItemView.detachRecyclerView(recyclerView);
        }
    }

    public class FeedItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener  {

        public FeedListItemView listItemView;

        public FeedItemViewHolder(@NonNull View itemView) {
            super(itemView);

            // Only FeedListItemView rows get the click handler; for any other view listItemView
            // stays null.
            if (itemView instanceof FeedListItemView){
                listItemView = (FeedListItemView)itemView;
                listItemView.setOnClickListener(this);
            }
        }

        @Override
        public void onClick(View v) {
            // The position comes from the tag, so a tap uses the position from the row's last
            // bind.
            int position = (int) listItemView.getTag();
            itemClickListener.onItemClick(listItemView, items.get(position), position);
        }
    }

    public void toggleMute() {
        itemHelper.setMute(!itemHelper.isMute());

        // The payload's content is never read; onBindViewHolder only checks that the list is
        // non-empty.
        List<Object> payloads = new ArrayList<>(Arrays.asList(true));
        LinearLayoutManager layoutManager = (LinearLayoutManager) this.recyclerView.getLayoutManager();
        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
        int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
        // Only the visible rows are notified, so visible positions 2 to 4 give a range of 3
        // starting at 2; rows attached later pick up the flag in onViewAttachedToWindow.
        notifyItemRangeChanged(firstVisibleItem, lastVisibleItem - firstVisibleItem + 1, payloads);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Returns every pooled view, just as releasePlayer does.
        itemHelper.recycleAll();
    }
}
