/*
 * Two permission helpers. One asks the system only for the permissions not yet granted. The other
 * shows a two-button explanation dialog and passes the button presses to a
 * PermissionDialogCallback.
 */
package app.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.welravel.pixdaddy.base.dialog.BaseDialog;
import com.welravel.pixdaddy.base.dialog.CommonDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtils {
    /**
     * 请求权限
     *
     * @param context 上下文
     * @param code    请求码
     * @param reqPms  申请的权限
     * @return 是否已全部授权
     */
    public static boolean requestMissingPermissions(final Context context, final int code, String[] reqPms) {
        // Only missing permissions are requested; for example, asking for A and B with A already
        // granted sends just B.
        List<String> missingPermissions = new ArrayList<>();
        for (String reqPm : reqPms) {
            if (ContextCompat.checkSelfPermission(context, reqPm) != PackageManager.PERMISSION_GRANTED) {
                missingPermissions.add(reqPm);
            }
        }
        if (!missingPermissions.isEmpty()) {
            // The context must be an Activity or the cast throws. The user's answer arrives later
            // through the activity's onRequestPermissionsResult with this code.
            ActivityCompat.requestPermissions((Activity) context, missingPermissions.toArray(new String[missingPermissions.size()]), code);
            return false;
        } else {
            // Also true for an empty array.
            return true;
        }
    }

    public static BaseDialog showPermissionDialog(
            AppCompatActivity activity, String title, String content,
            PermissionDialogCallback callback) {

        // The first handler calls cancel and the second calls onConfirm; with a null callback,
        // both do nothing.
        CommonDialog dialog = new CommonDialog(
                activity, false,
                title, content,
                "取消", "我知道了",
                new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        if (callback != null) {
                            callback.cancel();
                        }
                        return Unit.INSTANCE;
                    }
                },
                new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        if (callback != null) {
                            callback.onConfirm();
                        }
                        return Unit.INSTANCE;
                    }
                },
                false
        );

        // Shown through the support fragment manager under the tag "permission"; the dialog is
        // returned so the caller can dismiss it later.
        dialog.show(activity.getSupportFragmentManager(), "permission");
        return dialog;
    }

    /**
     * Receives the dialog's outcome; PermissionCallback turns these calls into emitter events.
     */
    public interface PermissionDialogCallback {
        void onConfirm();
        void cancel();
    }

}
