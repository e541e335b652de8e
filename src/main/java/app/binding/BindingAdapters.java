/*
 * Data binding adapters for ImageView. One sets a drawable by resource id. The other loads a URL
 * through Glide with optional size, placeholder, error image and rounded corners, and falls back
 * to a transparent drawable when no URL is given.
 */
package app.binding;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import com.blankj.utilcode.util.ResourceUtils;
import com.welravel.pixdaddy.base.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

public class BindingAdapters {

    /**
     * Built once when the class loads and shared by every bind that has an empty URL.
     */
    public static Drawable placeholderDrawable = ResourceUtils.getDrawable(R.color.transparent);

    @BindingAdapter("bindImageResId")
    public static void setImageResId(ImageView imageView, int resId) {
        // An id of 0, the default for an unset int binding, leaves the current image untouched.
        if (resId > 0) imageView.setImageResource(resId);
    }

    @SuppressLint("CheckResult")
    @BindingAdapter(requireAll = false, value = {"bindImage", "imgWidth", "imgHeight", "bindPlaceholder", "bindError", "bindRoundingRadius"})
    public static void loadImage(ImageView imageView, String url, int wid, int hei, int placeholderId, int errorId, int radius) {
        // A null or empty URL shows the transparent drawable without starting Glide, so
        // bindPlaceholder and bindError are not used in this case.
        if (TextUtils.isEmpty(url)) {
            imageView.setImageDrawable(placeholderDrawable);
            return;
        }

        RequestBuilder<Drawable> glideRequest = Glide.with(imageView).load(url).centerCrop();

        // With requireAll false, unset int attributes arrive as 0, so the size is overridden only
        // when both imgWidth and imgHeight are given.
        if (wid > 0 && hei > 0) {
            glideRequest.override(wid, hei);
        }

        if (placeholderId != 0) {
            glideRequest.placeholder(placeholderId);
        }

        if (errorId != 0) {
            glideRequest.error(errorId);
        }

        if (radius > 0) {
            glideRequest.apply(RequestOptions.bitmapTransform(new RoundedCorners(radius)));
        }

        glideRequest.into(imageView);
    }

}
