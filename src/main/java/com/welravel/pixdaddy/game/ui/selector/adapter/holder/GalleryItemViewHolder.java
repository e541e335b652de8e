/*
 * Holds the views of one gallery cell and fills them from a MediaInfo with a thumbnail, a duration
 * label and a check mark. Media of type 1 is loaded through Glide from a URI or a file path. Other
 * types ask MediaScanner for a thumbnail asynchronously and check a tag on the image view, so a
 * cell that has since been rebound to other media ignores the late result.
 */
package com.welravel.pixdaddy.game.ui.selector.adapter.holder;

import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welravel.pixdaddy.game.R;
import com.welravel.pixdaddy.game.bean.MediaInfo;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.welravel.pixdaddy.base.util.DensityUtils;
import app.game.selector.MediaScanner;

import java.util.List;

public class GalleryItemViewHolder extends RecyclerView.ViewHolder {

    public ImageView thumbView;
    public TextView durationView;
    public ImageView checkButton;

    public final int radiusPx;

    public MediaScanner loader;
    public View thumbBackground;

    public GalleryItemViewHolder(View itemView, MediaScanner loader, List<MediaInfo> medias) {
        super(itemView);

        // The corner radius for type-1 thumbnails, 8dp converted to pixels once for each holder.
        this.radiusPx = DensityUtils.dp2px(itemView.getContext(), 8f);

        this.loader = loader;
        thumbBackground = itemView.findViewById(R.id.media_selector_gallery_thumb_bg);
        thumbView = itemView.findViewById(R.id.media_selector_gallery_thumb);
        durationView = itemView.findViewById(R.id.media_selector_gallery_duration);
        checkButton = itemView.findViewById(R.id.iv_check_btn);
        itemView.setTag(this);
    }


    /**
     * Forwards to bindMedia; isGif is not read.
     */
    public void bind(MediaInfo media, boolean isGif) {
        bindMedia(media);

    }

    public final void showDuration(TextView duration, int ms) {

        if (ms == 0) {
            return;

        }
        // Rounds to whole seconds and then splits them: 61500 ms becomes 61.5, which rounds to 62,
        // which shows as 1:02.
        int second = Math.round(ms / 1000f);
        int min = second / 60;
        int sec = second % 60;
        duration.setText(String.format(String.format("%d:%02d", min, sec)));
    }

    public void bindMedia(MediaInfo media) {
        if (media == null) {
            return;
        }

        // Records which media this view now shows; the thumbnail callback compares its key against
        // this tag.
        thumbView.setTag(R.id.tag_first, MediaScanner.buildTag(media.mediaType, media.id));

        // load media thumb
        if (media.mediaType == 1) {
            String path = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) ? media.uri : ("file://" + media.path);

            Glide.with(thumbView).load(path).transform(new CenterCrop(), new RoundedCorners(radiusPx))
                    .into(thumbView);
        } else {

            loader.loadThumbnail(media.mediaType, media.id, 0, new MediaScanner.ThumbnailCallback() {
                @Override
                public void onThumbnailLoaded(int key, Bitmap bitmap) {
                    // Drops the bitmap if the cell has been rebound since the request, because the
                    // new bind replaced the tag.
                    if (key == (int) thumbView.getTag(R.id.tag_first)) {
                        Glide.with(thumbView).load(bitmap).into(thumbView);
                    }
                }
            });

        }

        // A duration of 0 hides the label; otherwise the label is shown again, since recycled
        // cells may have hidden it.
        if (media.duration == 0) {
            durationView.setVisibility(View.GONE);
        } else {
            durationView.setVisibility(View.VISIBLE);
            showDuration(durationView, media.duration);
        }


        checkButton.setBackgroundResource(media.selected ? R.mipmap.photo_chooes_selected : R.mipmap.photo_chooes_un_selected);
    }
}
