// Stand-in replacement for the androidx data-binding runtime (androidx.databinding:databinding-runtime /
// -adapters, not served by Maven Central), written from the app's calls: only the members the app uses.
package androidx.databinding.adapters;

import android.text.Editable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.TextView;

import androidx.databinding.InverseBindingListener;

/** Text of a TextView/EditText, both ways: setText from the model, a watcher back to the model. */
public class TextViewBindingAdapter {
    /** View-tag key of the watcher set by setTextWatcher (package 0x02 holds no resource of the app). */
    private static final int WATCHER_TAG_KEY = 0x02fdb002;

    private TextViewBindingAdapter() {
    }

    public interface BeforeTextChanged {
        void beforeTextChanged(CharSequence s, int start, int count, int after);
    }

    public interface OnTextChanged {
        void onTextChanged(CharSequence s, int start, int before, int count);
    }

    public interface AfterTextChanged {
        void afterTextChanged(Editable s);
    }

    public static String getTextString(TextView view) {
        return view.getText().toString();
    }

    /**
     * Leaves the view alone when it already shows the text, so a value the user typed that comes
     * back through the model does not reset the cursor or loop through the watcher.
     */
    public static void setText(TextView view, CharSequence text) {
        CharSequence old = view.getText();
        if (text == old || (text == null && old.length() == 0)) {
            return;
        }
        boolean same = text instanceof Spanned ? text.equals(old) : TextUtils.equals(text, old);
        if (!same) {
            view.setText(text);
        }
    }

    /** Replaces the watcher an earlier call set; textAttrChanged hears of every text change. */
    public static void setTextWatcher(TextView view, final BeforeTextChanged before, final OnTextChanged on,
            final AfterTextChanged after, final InverseBindingListener textAttrChanged) {
        TextWatcher watcher = null;
        if (before != null || on != null || after != null || textAttrChanged != null) {
            watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int afterCount) {
                    if (before != null) {
                        before.beforeTextChanged(s, start, count, afterCount);
                    }
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int beforeCount, int count) {
                    if (on != null) {
                        on.onTextChanged(s, start, beforeCount, count);
                    }
                    if (textAttrChanged != null) {
                        textAttrChanged.onChange();
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (after != null) {
                        after.afterTextChanged(s);
                    }
                }
            };
        }
        Object previous = view.getTag(WATCHER_TAG_KEY);
        if (previous instanceof TextWatcher) {
            view.removeTextChangedListener((TextWatcher) previous);
        }
        view.setTag(WATCHER_TAG_KEY, watcher);
        if (watcher != null) {
            view.addTextChangedListener(watcher);
        }
    }
}
