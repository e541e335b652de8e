/*
 * Binds a list of VideoItem entries to rows that show a cover image, a title, a description and a
 * formatted duration, and passes a tapped row's item and position to a PlayItemListener. Both
 * items and clickListener are public fields that are set from outside, and a null items list shows
 * as an empty list. Each holder finds its four views once and hands them out through static
 * getters, which onBindViewHolder uses.
 */
package com.welravel.pixdaddy.find.ui.feed.feeddetailview;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.welravel.pixdaddy.find.R;

import app.feed.model.VideoItem;
import app.feed.player.callback.PlayItemListener;

import java.util.List;

public class FeedDetailAdapter extends RecyclerView.Adapter<FeedDetailAdapter.DetailViewHolder> {

    /**
     * Read directly rather than copied, so a change to this list needs a matching notify call
     * before the list shows it.
     */
    public List<VideoItem> items;
    /**
     * Optional; taps do nothing while it is null.
     */
    public PlayItemListener clickListener;

    @Override
    public DetailViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.feedview_detailview_item_layout, parent, false);
        return new DetailViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DetailViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        VideoItem item = items.get(position);
        // Glide loads coverUrl into the thumbnail asynchronously, tied to the row view's context.
        Glide.with(holder.itemView.getContext()).load(item.coverUrl).into(DetailViewHolder.getThumbnail(holder));
        DetailViewHolder.getTitle(holder).setText(item.title);
        DetailViewHolder.getDescribe(holder).setText(item.description);

        // Reads clickListener at tap time, so a listener set after binding still gets taps; it
        // passes the position bound here and looks the item up again when tapped.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onPlay(items.get(position), position);
                }
            }
        });

        DetailViewHolder.getDuration(holder).setText(formatDuration(item.duration));
    }

    /**
     * Treats duration as whole seconds and leaves hours out when they are zero: 3725 splits into
     * 1, 2, 5 and prints 01:02:05, while 125 splits into 0, 2, 5 and prints 02:05.
     */
    public final String formatDuration(long duration) {
        long h = (duration / 3600);
        long m = (duration % 3600) / 60;
        long s = (duration % 3600) % 60;

        if(h == 0) {
            return String.format("%02d:%02d", m,  s);
        } else {
            return  String.format("%02d:%02d:%02d", h, m,  s);
        }
    }

    @Override
    public int getItemCount() {
        // A null items list counts as empty rather than raising an error.
        return items != null ? items.size() : 0;
    }

    /**
     * Holds the four child views of one row so that binding does not search the view tree again.
     */
    public static class DetailViewHolder extends RecyclerView.ViewHolder {

        public ImageView thumbnailView = null;
        public TextView titleView = null;
        public TextView describeView = null;
        public TextView durationView = null;

        public DetailViewHolder(@NonNull View itemView) {
            super(itemView);

            thumbnailView = itemView.findViewById(R.id.feed_detail_holder_img);
            titleView = itemView.findViewById(R.id.feed_detail_holder_title_txt);
            describeView = itemView.findViewById(R.id.feed_detail_holder_describe_txt);
            durationView = itemView.findViewById(R.id.feed_detail_holder_video_duration_tv);
        }

        public static ImageView getThumbnail(DetailViewHolder holder) {
            return holder.thumbnailView;
        }

        public static TextView getTitle(DetailViewHolder holder) {
            return holder.titleView;
        }

        public static TextView getDescribe(DetailViewHolder holder) {
            return holder.describeView;
        }

        public static TextView getDuration(DetailViewHolder holder) {
            return holder.durationView;
        }
    }
}
