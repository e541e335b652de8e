// Stand-in replacement for the MVVMHabit base library (me.goldze.mvvmhabit), which no registry serves.
// Written from the app's needs: BaseActivity and BaseFragment create the view model named by their
// subclass's type argument, also through intermediate classes (WebGameActivity -> BaseWebActivity ->
// AppBaseActivity<ActivityBaseWebBinding, WebViewViewModel> -> BaseActivity<V, VM>).
package me.goldze.mvvmhabit.base;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.HashMap;
import java.util.Map;

final class TypeArguments {
    private TypeArguments() {
    }

    /**
     * The class that {@code concrete}'s hierarchy gives to type parameter {@code index} of {@code base},
     * or null when it stays a type variable.
     */
    static Class<?> of(Class<?> concrete, Class<?> base, int index) {
        Map<TypeVariable<?>, Type> bound = new HashMap<>();
        Type type = concrete;
        while (type != null) {
            Class<?> raw;
            if (type instanceof ParameterizedType) {
                ParameterizedType parameterized = (ParameterizedType) type;
                raw = (Class<?>) parameterized.getRawType();
                TypeVariable<?>[] variables = raw.getTypeParameters();
                Type[] arguments = parameterized.getActualTypeArguments();
                Map<TypeVariable<?>, Type> next = new HashMap<>();
                for (int i = 0; i < variables.length && i < arguments.length; i++) {
                    Type argument = arguments[i];
                    next.put(variables[i], argument instanceof TypeVariable ? bound.get(argument) : argument);
                }
                bound = next;
            } else if (type instanceof Class) {
                raw = (Class<?>) type;
                bound = new HashMap<>();
            } else {
                return null;
            }
            if (raw == base) {
                Type argument = bound.get(base.getTypeParameters()[index]);
                if (argument instanceof Class) {
                    return (Class<?>) argument;
                }
                if (argument instanceof ParameterizedType) {
                    return (Class<?>) ((ParameterizedType) argument).getRawType();
                }
                return null;
            }
            type = raw.getGenericSuperclass();
        }
        return null;
    }
}
