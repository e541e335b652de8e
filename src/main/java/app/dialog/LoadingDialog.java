/*
 * Builds a loading dialog from the dialog_loading layout and the MyDialogStyle theme. The Builder
 * collects the tip text and the cancel flags, and each build call creates a new dialog from them.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.welravel.pixdaddy.base.R;

public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        public Context context;

        public String tipText;
        /**
         * By default the tip is shown, and the dialog ignores back presses and outside touches.
         */
        public boolean showTip = true;

        public boolean cancelable = false;
        public boolean canceledOnTouchOutside = false;

        public Builder(Context context) {
            this.context = context;
        }

        public LoadingDialog build() {
            // With a null parent the layout is inflated detached, and setContentView attaches it
            // below.
            View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);
            LoadingDialog dialog = new LoadingDialog(context, R.style.MyDialogStyle);
            TextView tipTextView = dialogView.findViewById(R.id.tipTextView);
            if (showTip) {
                // If no tip text was set, setText(null) leaves the label empty but still visible.
                tipTextView.setText(tipText);
            } else {
                // GONE rather than INVISIBLE, so the hidden label takes no space in the layout.
                tipTextView.setVisibility(View.GONE);
            }

            dialog.setContentView(dialogView);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            return dialog;
        }

        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setTipText(String tipText) {
            this.tipText = tipText;
            return this;
        }

        public Builder setShowTip(boolean showTip) {
            this.showTip = showTip;
            return this;
        }
    }

}
