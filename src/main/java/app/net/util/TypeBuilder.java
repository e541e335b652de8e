/*
 * Nests builders into a tree: each child keeps its parent and collects type arguments, endSubType
 * hands its finished type up, and build turns the root into a Type.
 */
package app.net.util;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Builds a parameterized type such as {@code BaseResponse<List<User>>} for Gson, one level at a time:
 * beginSubType opens a type argument, endSubType closes it and adds it to its enclosing type.
 */
public class TypeBuilder {
    private final TypeBuilder parent;
    private final Class<?> raw;
    private final List<Type> params = new ArrayList<>();

    private TypeBuilder(Class<?> raw, TypeBuilder parent) {
        this.raw = raw;
        this.parent = parent;
    }

    public static TypeBuilder newInstance(Class<?> raw) {
        return new TypeBuilder(raw, null);
    }

    public TypeBuilder beginSubType(Class<?> raw) {
        return new TypeBuilder(raw, this);
    }

    public TypeBuilder addTypeParam(Type type) {
        params.add(type);
        return this;
    }

    /**
     * Only valid on a builder from beginSubType, because the root's parent is null. For
     * BaseResponse of a List of User:
     * newInstance(BaseResponse.class).beginSubType(List.class).addTypeParam(User.class).endSubType().build();
     * a builder with no arguments builds its raw class.
     */
    public TypeBuilder endSubType() {
        parent.addTypeParam(build());
        return parent;
    }

    public Type build() {
        return params.isEmpty() ? raw : TypeToken.getParameterized(raw, params.toArray(new Type[0])).getType();
    }
}
