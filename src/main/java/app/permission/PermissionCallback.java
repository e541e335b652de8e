package app.permission;

import e.a.n;

/**
 * Confirm emits 0 and completes. Cancel runs cancelAction and completes without emitting.
 */
public class PermissionCallback implements PermissionUtils.PermissionDialogCallback {
    public final n emitter;
    public final Runnable cancelAction;
    public PermissionCallback(PermissionManager manager, n emitter, Runnable cancelAction) {
        this.emitter = emitter;
        this.cancelAction = cancelAction;
    }
    @Override
    public void onConfirm() {
        emitter.onNext(0);
        emitter.onComplete();
    }
    @Override
    public void cancel() {
        cancelAction.run();
        emitter.onComplete();
    }
}
