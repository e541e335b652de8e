/*
 * A RecyclerView adapter that shows a grid of media items, with an optional capture tile in front
 * of them at adapter position 0. When showCapture is set, every adapter position is one more than
 * its list index, and findPosition, onBindViewHolder and onClick convert between the two. Item
 * views send their clicks to this adapter, which gets the holder from the view's tag and passes
 * the click on to OnItemClickListener. setMediaList replaces the list, reports whether it is
 * empty, and rebinds everything.
 */
package com.welravel.pixdaddy.game.ui.selector.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welravel.pixdaddy.game.R;
import com.welravel.pixdaddy.game.bean.MediaInfo;
import com.welravel.pixdaddy.game.ui.selector.adapter.holder.GalleryItemViewHolder;

import app.game.selector.MediaScanner;

import java.util.ArrayList;
import java.util.List;

public class GalleryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {


    /**
     * The list that is displayed and indexed by list index; it is replaced as a whole in
     * setMediaList, never edited in place here.
     */
    public List<MediaInfo> mediaList = new ArrayList<>();
    public OnItemClickListener onItemClickListener;

    public MediaScanner thumbLoader;
    /**
     * Passed on to each GalleryItemViewHolder when it is created; this adapter does not read it.
     */
    public final List<MediaInfo> medias;

    public boolean showCapture = false;


    public GalleryAdapter(MediaScanner loader, List<MediaInfo> medias, boolean showCapture) {
        this.thumbLoader = loader;
        this.medias = medias;
        this.showCapture = showCapture;
    }

    /**
     * pos is a list index, not an adapter position; this only flips the flag, so the caller must
     * call refreshItem with the adapter position for the check mark to change.
     */
    public void toggleSelected(int pos) {
        boolean selected = mediaList.get(pos).selected;
        mediaList.get(pos).selected = !selected;


    }

    /**
     * Returns the adapter position: the list index, plus one when the capture tile occupies
     * position 0. An id of 0 or an id not in the list gives -1.
     */
    public int findPosition(int id) {

        if (id == 0) {
            return -1;
        }
        for (int i = 0; i < mediaList.size(); i++) {
            if (mediaList.get(i).id == id) {
                return showCapture ? i + 1 : i;
            }
        }

        return -1;
    }

    /**
     * Returns null only when the list is empty; on a non-empty list, an index out of range throws
     * from List.get.
     */
    public MediaInfo getItem(int position) {
        if (mediaList.size() > 0) {
            return mediaList.get(position);
        }
        return null;
    }

    public int getPosition(MediaInfo media) {
        return mediaList.indexOf(media);
    }

    public final void refreshItem(int pos) {
        notifyItemChanged(pos);
    }

    @Override
    public int getItemCount() {
        // The capture tile adds one slot, so 5 media with showCapture give 6 items.
        return showCapture
                ? mediaList.size() + 1
                : mediaList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 is the capture tile and type 1 is a media cell; onCreateViewHolder and
        // onBindViewHolder depend on these same two values.
        return position == 0 && showCapture
                ? 0
                : 1;
    }

    /**
     * Returns the adapter position it refreshed, or -1 when findPosition finds no match.
     */
    public int refreshItemById(int id) {
        int pos = findPosition(id);
        refreshItem(pos);
        return pos;
    }

    public int refreshMedia(MediaInfo media) {
        return refreshItemById(media == null ? -1 : media.id);
    }

    public void setMediaList(List<MediaInfo> mediaList) {
        // A null argument becomes an empty list, so the rest of the adapter never sees null. The
        // listener is told about emptiness from the argument itself.
        this.mediaList = mediaList != null ? mediaList : new ArrayList<>();
        if (onItemClickListener != null) {
            onItemClickListener.onEmptyChanged(mediaList == null || mediaList.size() == 0);
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // The capture tile's click handler is set again on every bind and goes straight to
        // onCaptureClick, not through this adapter's onClick.
        if (position == 0 && showCapture) {
            //可以通过实例化不同的holder进行绑定
            CaptureViewHolder viewHolder = (CaptureViewHolder) holder;

            viewHolder.captureContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (onItemClickListener != null) {

                        onItemClickListener.onCaptureClick();

                    }

                }
            });

        }

        // With an empty list the capture tile has still been bound above; only media cells are
        // skipped.
        if (mediaList == null || mediaList.size() == 0) {
            return;
        }

        int itemViewType = getItemViewType(position);

        if (itemViewType != 1) {
            return;
        }

        GalleryItemViewHolder itemHolder = (GalleryItemViewHolder) holder;
        if (showCapture) {


            // Converts the adapter position to a list index: with the capture tile, position 3
            // binds mediaList index 2.
            itemHolder.bind(getItem(position - 1), false);

        } else {
            itemHolder.bind(getItem(position), false);
        }
    }

    @Override
    public void onClick(View v) {
        // Depends on the clicked view's tag being its holder, which GalleryItemViewHolder sets on
        // its item view.
        RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) v.getTag();
        int pos = holder.getAdapterPosition();
        if (onItemClickListener != null) {
            // A click on the thumbnail background goes to onBeforeSelect first, and the cell is
            // refreshed only if that returns true. Any other view reports onItemClick with the
            // list index and returns without refreshing. With no listener, the cell is just
            // refreshed.
            if (v.getId() == R.id.media_selector_gallery_thumb_bg) {
                if (!onItemClickListener.onBeforeSelect(this, pos)) {
                    return;
                }
            } else {
                if (showCapture) {
                    onItemClickListener.onItemClick(mediaList, pos - 1);
                } else {
                    onItemClickListener.onItemClick(mediaList, pos);
                }
                return;
            }
        }
        refreshItem(pos);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder viewHolder;
        if (viewType == 0) {
            // The capture layout is inflated with no parent, so it does not get the RecyclerView's
            // layout params.
            View view = View.inflate(parent.getContext(), R.layout.item_capture, null);
            viewHolder = new CaptureViewHolder(view);
        } else {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_photo_selector_gallery_media, parent, false);
            viewHolder = new GalleryItemViewHolder(itemView, thumbLoader, medias);
            // Only media cells use this adapter as their click listener; the capture tile's
            // handler is set in onBindViewHolder.
            itemView.setOnClickListener(this);
        }

        return viewHolder;
    }

    public void setOnItemClickListener(GalleryAdapter.OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }


    /**
     * onBeforeSelect acts as a gate, so returning false cancels the refresh; onEmptyChanged is
     * called from setMediaList.
     */
    public interface OnItemClickListener {
        void onItemClick(List<MediaInfo> data, int pos);

        boolean onBeforeSelect(GalleryAdapter adapter, int pos);

        void onEmptyChanged(boolean value);

        void onCaptureClick();
    }

    public class CaptureViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout captureContent;

        public CaptureViewHolder(@NonNull View itemView) {
            super(itemView);
            captureContent = itemView.findViewById(R.id.capture_content);
            // Sets the tag the same way GalleryItemViewHolder does, so a holder can be found from
            // its root view.
            itemView.setTag(this);
        }
    }

}
