// Stand-in for com.github.aurae.retrofit2:converter-logansquare (LoganSquareConverterFactory), which no
// registry serves: a Retrofit converter that reads response bodies with LoganSquare's mappers, plain
// classes and generic ones such as ApiResponse<T> and ListResponse<T> alike. Only response bodies: the
// app's requests are all form-encoded.
package com.github.aurae.retrofit2;

import com.bluelinelabs.logansquare.ConverterUtils;
import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.ParameterizedType;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

public final class LoganSquareConverterFactory extends Converter.Factory {

    public static LoganSquareConverterFactory create() {
        return new LoganSquareConverterFactory();
    }

    private LoganSquareConverterFactory() {
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        if (type instanceof Class) {
            return new ClassConverter<>(LoganSquare.mapperFor((Class<?>) type));
        }
        if (type instanceof java.lang.reflect.ParameterizedType) {
            ParameterizedType<?> parameterizedType = ConverterUtils.parameterizedTypeOf(type);
            // Fails here, when the service is set up, if the type has no mapper.
            LoganSquare.mapperFor(parameterizedType);
            return new GenericConverter<>(parameterizedType);
        }
        return null;
    }

    private static final class ClassConverter<T> implements Converter<ResponseBody, T> {
        private final JsonMapper<T> mapper;

        ClassConverter(JsonMapper<T> mapper) {
            this.mapper = mapper;
        }

        @Override
        public T convert(ResponseBody body) throws IOException {
            try {
                return mapper.parse(body.byteStream());
            } finally {
                body.close();
            }
        }
    }

    private static final class GenericConverter<T> implements Converter<ResponseBody, T> {
        private final ParameterizedType<T> type;

        GenericConverter(ParameterizedType<T> type) {
            this.type = type;
        }

        @Override
        public T convert(ResponseBody body) throws IOException {
            try {
                return LoganSquare.parse(body.byteStream(), type);
            } finally {
                body.close();
            }
        }
    }
}
