/*
 * Pairs a result entity of type T with a ResponseStatus, and defines a Result callback that
 * receives such a pair once it is ready.
 */
package com.welravel.netutil.module;

public class DataResult<T> {
    public ResponseStatus mResponseStatus;
    public T mEntity;

    public interface Result<T> {
        void onResult(DataResult<T> result);
    }

    public DataResult(T result, ResponseStatus status) {
        this.mEntity = result;
        this.mResponseStatus = status;
    }

    public ResponseStatus getResponseStatus() {
        return mResponseStatus;
    }

    public T getResult() {
        return mEntity;
    }
}
