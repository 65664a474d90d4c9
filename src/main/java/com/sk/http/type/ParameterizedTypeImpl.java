/*
 * Builds a ParameterizedType from a raw class and its type arguments, so a generic type such as
 * List of some element type can be described at runtime. ownerType is never assigned, so
 * getOwnerType returns null.
 */
package com.sk.http.type;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class ParameterizedTypeImpl implements ParameterizedType {
    private Type ownerType;       // 拥有者类型
    private final Class rawType;  // 原始类型
    private final Type[] typeArguments;  // 泛型类型列表

    public ParameterizedTypeImpl(Class rawType, Type[] typeArguments) {
        this.rawType = rawType;
        // A null argument list becomes an empty array. A non-null array is stored as given, and
        // getActualTypeArguments returns that same array.
        this.typeArguments = typeArguments == null ? new Type[0] : typeArguments;
    }

    @Override
    public Type[] getActualTypeArguments() {
        return typeArguments;
    }

    @Override
    public Type getOwnerType() {
        return ownerType;
    }

    @Override
    public Type getRawType() {
        return rawType;
    }
}
