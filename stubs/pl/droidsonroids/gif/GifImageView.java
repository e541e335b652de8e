/*
 * Stand-in for android-gif-drawable's GifImageView: the real view decodes GIFs through an Android-only native
 * library that can't load on the JVM, so this one is a plain ImageView (the drawable shows as a still image).
 */
package pl.droidsonroids.gif;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GifImageView extends ImageView {
    public GifImageView(Context context) {
        super(context);
    }

    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
