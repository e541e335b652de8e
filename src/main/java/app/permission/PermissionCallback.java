/*
 * Links the permission dialog's two buttons to the request's Rx emitter, and completes that
 * emitter on either button.
 */
package app.permission;

import io.reactivex.ObservableEmitter;

public class PermissionCallback implements PermissionUtils.PermissionDialogCallback {
    public final ObservableEmitter<Integer> emitter;
    public final Runnable cancelAction;
    public PermissionCallback(PermissionManager manager, ObservableEmitter<Integer> emitter, Runnable cancelAction) {
        this.emitter = emitter;
        this.cancelAction = cancelAction;
    }
    @Override
    public void onConfirm() {
        // The value itself is ignored downstream; this one emission is what triggers the system
        // request.
        emitter.onNext(0);
        emitter.onComplete();
    }
    @Override
    public void cancel() {
        cancelAction.run();
        emitter.onComplete();
    }
}
