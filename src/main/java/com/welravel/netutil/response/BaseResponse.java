/*
 * Serializable default IResponse holding the payload, status code and error text in public fields.
 * Its setters return the same instance so that they can be chained.
 */
package com.welravel.netutil.response;

import java.io.Serializable;

        public class BaseResponse<T> implements IResponse<T>,
        Serializable
        {
    public T payload;//数据对象
    public int code;//状态码
    public String errors;//错误信息

    @Override
    public T getData() {
        return payload;
    }

    @Override
    public int getCode() {
        return code;
    }

    @Override
    public String getMsg() {
        // Never returns null: a missing errors value becomes an empty string, so callers can use
        // the message directly.
        return errors != null ? errors : "";
    }

    @Override
    public boolean isSuccess() {
        // Only code 200 counts as success; any other value, including 0 for an unset field, is a
        // failure.
        return code == 200;
    }

    public BaseResponse<T> setStatus(int code) {
        this.code = code;
        return this;
    }

    public BaseResponse<T> setData(T payload) {
        this.payload = payload;
        return this;
    }

    public BaseResponse setMsg(String errors) {
        this.errors = errors;
        return this;
    }
}
