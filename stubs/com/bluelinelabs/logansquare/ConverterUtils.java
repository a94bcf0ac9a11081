// Stand-in, part of the LoganSquare converter for Retrofit (com.github.aurae.retrofit2:converter-logansquare),
// which no registry serves. It sits in LoganSquare's package because the only way LoganSquare offers to
// make a ParameterizedType from a java.lang.reflect.Type is its package-private ConcreteParameterizedType.
package com.bluelinelabs.logansquare;

import java.lang.reflect.Type;

public final class ConverterUtils {

    private ConverterUtils() {
    }

    /**
     * LoganSquare's description of a generic type such as ApiResponse&lt;Music&gt;, for
     * {@link LoganSquare#mapperFor(ParameterizedType)} and {@link LoganSquare#parse(java.io.InputStream, ParameterizedType)}.
     */
    @SuppressWarnings("unchecked")
    public static <T> ParameterizedType<T> parameterizedTypeOf(Type type) {
        return new ParameterizedType.ConcreteParameterizedType<>(type);
    }
}
