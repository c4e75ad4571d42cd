/*
 * Reflection help for the screens that build their presenter themselves (BaseActivity<T>): finds
 * the presenter class a screen names as the type argument of its generic base class and that
 * class's (Context, view) constructor, where the screen itself is the view.
 */
package com.dravator.basic.dao.utils;

import android.content.Context;

import com.dravator.basic.dao.presenter.BasePresenter;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public final class ReflectUtils {

    private ReflectUtils() {
    }

    /**
     * The (Context, view) constructor of the presenter class that screenClass, or one of its base
     * classes, gives as a type argument of its generic base class; null when there is none.
     */
    @SuppressWarnings("unchecked")
    public static <T> Constructor<T> reflectConstructor(Class<?> screenClass) {
        for (Class<?> c = screenClass; c != null && c != Object.class; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (!(type instanceof ParameterizedType)) {
                continue;
            }
            for (Type argument : ((ParameterizedType) type).getActualTypeArguments()) {
                if (!(argument instanceof Class) || !BasePresenter.class.isAssignableFrom((Class<?>) argument)) {
                    continue;
                }
                for (Constructor<?> constructor : ((Class<?>) argument).getConstructors()) {
                    Class<?>[] parameters = constructor.getParameterTypes();
                    if (parameters.length == 2 && parameters[0].isAssignableFrom(Context.class)
                            && parameters[1].isAssignableFrom(screenClass)) {
                        return (Constructor<T>) constructor;
                    }
                }
            }
        }
        return null;
    }
}
