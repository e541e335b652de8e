/*
 * Maps any throwable to an ApiException by its type, so callers handle one error type with a
 * numeric code.
 */
package app.net.error;

import android.net.ParseException;

import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONException;

public class ExceptionHandler {

    /**
     * Checked in order: parse errors give 1001, ConnectException 1002, unknown host or socket
     * timeout 1003, and an existing ApiException is returned unchanged. Anything else, including
     * null, gives 1000. For example, a SocketTimeoutException yields code 1003.
     */
    public static ApiException toApiException(Throwable e) {
        if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {
            return new ApiException(1001, "数据解析异常");
        } else if (e instanceof ConnectException) {
            return new ApiException(1002, "网络链接异常");
        } else if (e instanceof UnknownHostException || e instanceof SocketTimeoutException) {
            return new ApiException(1003, "网络异常");
        } else if (e instanceof ApiException) {
            return (ApiException) e;
        } else {
            return new ApiException(1000, "未知网络异常");
        }
    }
}
