package com.ralnozo.core.utils;

import android.text.TextUtils;

import com.bluelinelabs.logansquare.LoganSquare;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * JSON conversion. Beans that have a LoganSquare mapper (an X$$JsonObjectMapper class, made for
 * {@code @JsonObject} beans) go through LoganSquare, so the JSON matches what the API and the
 * database hold; everything else (plain classes, and lists or maps of them) goes through Gson.
 * Failures are logged and give null (an empty list for fromListJson).
 */
public class JsonUtil {

    private static final Gson GSON = new Gson();
    private static final Map<Class<?>, Boolean> HAS_MAPPER = new ConcurrentHashMap<>();

    private static boolean hasMapper(Class<?> cls) {
        Boolean has = HAS_MAPPER.get(cls);
        if (has == null) {
            try {
                Class.forName(cls.getName() + "$$JsonObjectMapper", false, cls.getClassLoader());
                has = true;
            } catch (ClassNotFoundException e) {
                has = false;
            }
            HAS_MAPPER.put(cls, has);
        }
        return has;
    }

    /**
     * The class LoganSquare should write the elements as, or null when Gson has to: all non-null
     * elements must be of one class that has a mapper.
     */
    private static Class<?> mappedElementClass(Iterable<?> items) {
        Class<?> cls = null;
        for (Object item : items) {
            if (item == null) {
                continue;
            }
            if (cls == null) {
                cls = item.getClass();
            } else if (cls != item.getClass()) {
                return null;
            }
        }
        return cls != null && hasMapper(cls) ? cls : null;
    }

    /**
     * The JSON text of a bean, a list or a map; null for null.
     */
    @SuppressWarnings("unchecked")
    public static String toJson(Object object) {
        if (object == null) {
            return null;
        }
        try {
            if (object instanceof List) {
                Class cls = mappedElementClass((List<?>) object);
                if (cls != null) {
                    return LoganSquare.serialize((List) object, cls);
                }
            } else if (object instanceof Map) {
                Class cls = mappedElementClass(((Map<?, ?>) object).values());
                if (cls != null) {
                    return LoganSquare.serialize((Map) object, cls);
                }
            } else if (hasMapper(object.getClass())) {
                return LoganSquare.serialize(object);
            }
            return GSON.toJson(object);
        } catch (Exception e) {
            ExceptionUtil.printExceptionStackTrace(e);
            return null;
        }
    }

    /**
     * The bean in the JSON text; null for empty text or text that cannot be read.
     */
    public static <T> T fromJson(String json, Class<T> cls) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            if (hasMapper(cls)) {
                return LoganSquare.parse(json, cls);
            }
            return GSON.fromJson(json, cls);
        } catch (Exception e) {
            ExceptionUtil.printExceptionStackTrace(e);
            return null;
        }
    }

    /**
     * The list in the JSON array text, as an ArrayList; an empty ArrayList for empty text or text
     * that is not a readable array. Never null.
     */
    public static <T> List<T> fromListJson(String json, Class<T> cls) {
        if (TextUtils.isEmpty(json)) {
            return new ArrayList<>();
        }
        try {
            List<T> list;
            if (hasMapper(cls)) {
                list = LoganSquare.parseList(json, cls);
            } else {
                list = GSON.fromJson(json, TypeToken.getParameterized(ArrayList.class, cls).getType());
            }
            return list instanceof ArrayList ? list : list == null ? new ArrayList<T>() : new ArrayList<>(list);
        } catch (Exception e) {
            ExceptionUtil.printExceptionStackTrace(e);
            return new ArrayList<>();
        }
    }
}
