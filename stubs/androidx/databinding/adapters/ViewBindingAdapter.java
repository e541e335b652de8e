// Stand-in replacement for the androidx data-binding runtime (androidx.databinding:databinding-runtime /
// -adapters, not served by Maven Central), written from the app's calls: only the members the app uses.
package androidx.databinding.adapters;

import android.view.View;

/** Click handling of any view. */
public class ViewBindingAdapter {
    private ViewBindingAdapter() {
    }

    /** Sets the listener, then the clickable state (setOnClickListener alone would make it clickable). */
    public static void setOnClick(View view, View.OnClickListener clickListener, boolean clickable) {
        view.setOnClickListener(clickListener);
        view.setClickable(clickable);
    }
}
