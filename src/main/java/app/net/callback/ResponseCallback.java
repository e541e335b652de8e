/*
 * Receives one request's lifecycle from RxNet: start, then success or failed, then complete.
 */
package app.net.callback;

import io.reactivex.disposables.Disposable;

public interface ResponseCallback<E> {
    void success(E data);

    void failed(String errorCode, String errorMsg);

    void complete();

    void start(Disposable disposable);
}
