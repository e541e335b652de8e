/*
 * Parses JSON text with Gson into the current response wrapper class, parameterized by the
 * caller's data class, either as a single object or as a list. The wrapper class is a static
 * setting that setDefaultResponseClass changes for all later parses.
 */
package app.net.util;

import com.google.gson.Gson;
import com.welravel.netutil.response.BaseResponse;
import com.welravel.netutil.response.IResponse;

import java.lang.reflect.Type;
import java.util.List;

public class ResponseHelper {
    /**
     * Default wrapper, kept as a constant while responseClass may change.
     */
    public final static Class<? extends IResponse> BASE_RESPONSE_CLASS = BaseResponse.class;
    public static Class<? extends IResponse> responseClass = BaseResponse.class;


    /**
     * With responseClass BaseResponse and cls User the built type is BaseResponse<List<User>>, so
     * Gson fills the data as a List<User> rather than generic maps.
     */
    public static <T> IResponse<List<T>> parseList(String json, Class<T> cls) {
        // 构造 responseClass<List<cls>> 类型
        TypeBuilder typeHelper = TypeBuilder.newInstance(responseClass).beginSubType(List.class);
        typeHelper.addTypeParam(cls);
        Type type = typeHelper.endSubType().build();
        return new Gson().fromJson(json, type);
    }

    public static <T> IResponse<T> parseObject(String json, Class<T> cls) {
        // 构造 responseClass<cls> 类型
        TypeBuilder typeHelper = TypeBuilder.newInstance(responseClass);
        typeHelper.addTypeParam(cls);
        Type type = typeHelper.build();
        return new Gson().fromJson(json, type);
    }

    public static void setDefaultResponseClass(Class<? extends IResponse> responseClass) {
        // A null argument keeps the current class.
        if (responseClass != null) {
            ResponseHelper.responseClass = responseClass;
        }
    }
}
