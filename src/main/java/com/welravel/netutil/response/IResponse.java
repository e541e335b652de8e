/*
 * Common read-only view of a parsed reply: payload, status code, message and success flag.
 */
package com.welravel.netutil.response;

        public interface IResponse<T> {
    T getData();
    int getCode();
    String getMsg();
    boolean isSuccess();
}
