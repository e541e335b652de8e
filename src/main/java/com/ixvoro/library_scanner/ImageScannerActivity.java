/*
 * Starts the scanner screen with a ParamsBean extra. On creation it checks the scanner SDK's
 * AppKey and keeps the result code in CommonUtil's static field, where it outlives this activity.
 * A non-zero code replaces the screen with centred text: CommonUtil's message for that code and
 * the text of getPkgSigKeyLog.
 */
package com.ixvoro.library_scanner;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.pelrofen.scanner.CommonUtil;
import com.welravel.pixdaddy.base.contract.ParamsBean;

import sdk.license.appkey.AppKeyUtil;

/**
 * The document scanner. Its SDK's licence is checked first; a refused licence is shown with CommonUtil's
 * messages and the scanner goes no further.
 */
public class ImageScannerActivity extends AppCompatActivity {
    /** The scanner SDK's AppKey for this app; none ships with it. */
    private static final String APP_KEY = "";

    public static void start(Context context, ParamsBean params) {
        Intent intent = new Intent(context, ImageScannerActivity.class);
        // This putExtra call compiles only because ParamsBean is Parcelable or Serializable.
        intent.putExtra("key_param_bean", params);
        // A context that isn't an activity has no task to start into, so Android requires
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonUtil.code = AppKeyUtil.checkAppKey(this, APP_KEY);
        if (CommonUtil.code != 0) {
            TextView refusal = new TextView(this);
            refusal.setGravity(Gravity.CENTER);
            // Padding is in pixels, not dp.
            refusal.setPadding(48, 48, 48, 48);
            refusal.setText(CommonUtil.commentMsg(CommonUtil.code) + "\n\n" + CommonUtil.getPkgSigKeyLog(this, APP_KEY));
            setContentView(refusal);
        }
    }
}
