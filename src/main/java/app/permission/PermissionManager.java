/*
 * Runs each runtime-permission request as one RxJava chain. If the permissions are already
 * granted, yes runs at once. Otherwise an explanation dialog is shown, and confirming it starts
 * the system request through RxPermissions, which passes one result per permission to
 * PermissionObserver. The shared singleton holds the current dialog and subscription, and both are
 * cleared by release.
 */
package app.permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.welravel.pixdaddy.base.dialog.BaseDialog;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class PermissionManager {
    public static String[] phonePermissions = {"android.permission.READ_PHONE_STATE"};

    public static PermissionManager instance;
    public Disposable disposable;
    public BaseDialog dialog;

    /**
     * Double-checked lazy creation; every caller shares this one manager along with its dialog and
     * subscription fields.
     */
    public static PermissionManager getInstance() {
        if (instance == null) {
            synchronized (PermissionManager.class) {
                if (instance == null) {
                    instance = new PermissionManager();
                }
            }
        }

        return instance;
    }

    public final void release() {
        // Dismisses the dialog only if it is still on screen, but drops the reference either way
        // so the next request starts clean.
        if (dialog != null && (dialog.getDialog() != null && dialog.getDialog().isShowing())) {
            dialog.dismiss();
        }
        dialog = null;
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            disposable = null;
        }
    }

    /**
     * yes runs once for each granted permission, and no runs on denial, cancel or error. A null
     * activity, or a rationale checker that refuses, returns without calling either.
     */
    public void request(AppCompatActivity activity, String title, String content, Runnable yes, Runnable no, String... permission) {
        if (activity == null) {
            return;
        }

        if (rationaleChecker != null && !rationaleChecker.allowRequest(activity)) {
            return;
        }

        // Ends any earlier request first: its dialog is dismissed and its subscription disposed,
        // so its observer receives nothing more.
        release();

        Observable.<Integer>create(emitter -> {
            try {
                // Already granted means no dialog and no system request; completing reaches the
                // observer's onComplete, which releases.
                if (hasPermissions(activity, permission)) {
                    yes.run();
                    emitter.onComplete();
                } else {
                    // Stored in the shared field so release can dismiss it; title and content fall
                    // back to "" when empty.
                    dialog = PermissionUtils.showPermissionDialog(activity,
                            (TextUtils.isEmpty(title)) ? "" : title,
                            (TextUtils.isEmpty(content)) ? "" : content,
                            new PermissionCallback(this, emitter, no)
                    );

                }
            } catch (Exception e) {
                e.printStackTrace();
                // The error reaches PermissionObserver.onError, which runs no and releases the
                // manager.
                emitter.onError(e);
            }
        }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(shouldRequests -> new RxPermissions(activity).requestEach(permission))
                .subscribe(new PermissionObserver(activity, yes, no));
    }

    /**
     * Returns true for an empty list and stops at the first permission that is not granted.
     */
    public boolean hasPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public interface RationaleChecker {
        boolean allowRequest(Context activity);
    }

    public RationaleChecker rationaleChecker;


    public static void releaseInstance(PermissionManager permissionManager) {
        permissionManager.release();
    }

    public static Disposable setDisposable(PermissionManager permissionManager, Disposable disposable) {
        permissionManager.disposable = disposable;
        return disposable;
    }

    public class PermissionObserver implements Observer<Permission> {
        public final Activity activity;
        public final Runnable yes;
        public final Runnable no;

        public PermissionObserver(Activity activity, Runnable yes, Runnable no) {
            this.activity = activity;
            this.yes = yes;
            this.no = no;
        }

        @Override
        public void onNext(Permission response) {
            // No release here, so with several permissions the stream stays open for the remaining
            // results.
            if (response.granted) {
                yes.run();
            } else if (response.shouldShowRequestPermissionRationale) {
                no.run();
                releaseInstance(PermissionManager.this);
            } else {
                // permanently denied: open the app's settings page
                try {
                    // Opens this package's details screen in system settings, started in its own
                    // task.
                    Intent intent = new Intent();
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                    activity.startActivity(intent);
                } catch (Exception e) {
                    // If the settings screen cannot be opened, the calling activity is closed
                    // instead; no still runs after the release.
                    activity.finish();
                } finally {
                    releaseInstance(PermissionManager.this);
                }

                no.run();
            }
        }

        @Override
        public void onComplete() {
            releaseInstance(PermissionManager.this);
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            // Storing the subscription lets a later release cancel this request.
            setDisposable(PermissionManager.this, disposable);
        }

        @Override
        public void onError(Throwable e) {
            no.run();
            releaseInstance(PermissionManager.this);
        }
    }

}
