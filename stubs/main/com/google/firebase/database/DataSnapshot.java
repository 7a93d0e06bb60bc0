/*
 * Stand-in for Firebase Realtime Database's DataSnapshot (com.google.firebase:firebase-database), which
 * Maven Central does not serve (not the real SDK): a value read from the stand-in's tree (maps, strings,
 * longs, doubles, booleans), which getValue(Class) fills into an object's public fields, as the real
 * SDK does (fields marked @Exclude are left alone).
 */
package com.google.firebase.database;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DataSnapshot {

    private final String m_key;
    private final Object m_value;

    DataSnapshot(String key, Object value) {
        m_key = key;
        m_value = value;
    }

    public String getKey() {
        return m_key;
    }

    public Object getValue() {
        return m_value;
    }

    public <T> T getValue(Class<T> type) {
        return m_value == null ? null : type.cast(decode(m_value, type));
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> out = new ArrayList<>();
        if (m_value instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) m_value).entrySet()) {
                out.add(new DataSnapshot((String) e.getKey(), e.getValue()));
            }
        }
        return out;
    }

    static Object copy(Object value) {
        if (!(value instanceof Map)) {
            return value;
        }
        Map<String, Object> out = new LinkedHashMap<>();
        for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
            out.put((String) e.getKey(), copy(e.getValue()));
        }
        return out;
    }

    /** An app value as the tree keeps it. */
    static Object encode(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean) {
            return value;
        }
        if (value == ServerValue.TIMESTAMP) {
            // ServerValue.TIMESTAMP becomes this device's clock at the moment of the write,
            // whereas Firebase fills in the server's time.
            return System.currentTimeMillis();
        }
        if (value instanceof Double || value instanceof Float) {
            return ((Number) value).doubleValue();
        }
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        if (value instanceof Enum) {
            return ((Enum<?>) value).name();
        }
        Map<String, Object> out = new LinkedHashMap<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                Object v = encode(e.getValue());
                if (v != null) {
                    out.put(String.valueOf(e.getKey()), v);
                }
            }
        } else if (value instanceof List) {
            List<?> list = (List<?>) value;
            for (int i = 0; i < list.size(); i++) {
                out.put(String.valueOf(i), encode(list.get(i)));
            }
        } else {
            // Only public non-static fields are written here, and decode fills only such fields,
            // while Firebase also uses public getters and setters.
            for (Field f : value.getClass().getFields()) {
                if (Modifier.isStatic(f.getModifiers()) || f.isAnnotationPresent(Exclude.class)) {
                    continue;
                }
                try {
                    Object v = encode(f.get(value));
                    if (v != null) {
                        out.put(f.getName(), v);
                    }
                } catch (IllegalAccessException ignored) {
                }
            }
        }
        return out.isEmpty() ? null : out;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object decode(Object value, Class<?> type) {
        if (value == null) {
            return null;
        }
        if (type == String.class) {
            // Any stored value is turned into its text here, so a number read as String gives its
            // digits, where Firebase throws a DatabaseException.
            return value.toString();
        }
        if (type == long.class || type == Long.class) {
            return ((Number) value).longValue();
        }
        if (type == int.class || type == Integer.class) {
            return ((Number) value).intValue();
        }
        if (type == double.class || type == Double.class) {
            return ((Number) value).doubleValue();
        }
        if (type == float.class || type == Float.class) {
            return ((Number) value).floatValue();
        }
        if (type == boolean.class || type == Boolean.class) {
            return value;
        }
        if (type.isEnum()) {
            return Enum.valueOf((Class<? extends Enum>) type, value.toString());
        }
        // A value that is not a map, asked for as a custom class, comes back unchanged, so the
        // cast in getValue throws ClassCastException rather than the DatabaseException Firebase
        // gives.
        if (type == Object.class || Map.class.isAssignableFrom(type) || !(value instanceof Map)) {
            return value;
        }
        try {
            Object out = type.getDeclaredConstructor().newInstance();
            for (Field f : type.getFields()) {
                if (Modifier.isStatic(f.getModifiers()) || Modifier.isFinal(f.getModifiers())
                        || f.isAnnotationPresent(Exclude.class)) {
                    continue;
                }
                Object v = ((Map<?, ?>) value).get(f.getName());
                if (v != null) {
                    f.set(out, decode(v, f.getType()));
                }
            }
            return out;
        } catch (ReflectiveOperationException e) {
            throw new DatabaseException("Can't convert to " + type.getName() + ": " + e);
        }
    }
}
