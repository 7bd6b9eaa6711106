/*
 * Part of the in-memory Realtime Database stand-in: turns what the app stores into the tree's
 * values (String, Long, Double, Boolean, sorted maps) and builds objects back from them.
 */
package com.google.firebase.database;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collections;
import java.util.Map;
import java.util.TreeMap;

final class Values {
    private Values() {
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> children(Object node) {
        return node instanceof Map ? (Map<String, Object>) node : Collections.<String, Object>emptyMap();
    }

    /** The tree's form of value; stored is what the place held before, for an increment. */
    static Object toStored(Object value, Object stored) {
        if (value == null || value instanceof String || value instanceof Boolean) {
            return value;
        }
        if (value instanceof ServerValue.Increment) {
            long delta = ((ServerValue.Increment) value).delta;
            return stored instanceof Number ? ((Number) stored).longValue() + delta : delta;
        }
        if (value instanceof Number) {
            Number number = (Number) value;
            return number.doubleValue() == number.longValue() ? (Object) number.longValue() : (Object) number.doubleValue();
        }
        TreeMap<String, Object> node = new TreeMap<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                putChild(node, String.valueOf(entry.getKey()), entry.getValue());
            }
        } else {
            // Only public instance fields are read here, where the Firebase client also uses
            // getters. A List has no such fields, so it stores nothing, while the service keeps
            // its items under keys 0, 1 and so on.
            for (Field field : value.getClass().getFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    try {
                        putChild(node, field.getName(), field.get(value));
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
        return node.isEmpty() ? null : node;
    }

    private static void putChild(TreeMap<String, Object> node, String key, Object value) {
        Object child = toStored(value, null);
        if (child != null) {
            node.put(key, child);
        }
    }

    /** Builds type through its no-argument constructor, filling its public fields. */
    static <T> T toObject(Object value, Class<T> type) {
        if (value == null) {
            return null;
        }
        if (type.isInstance(value)) {
            return type.cast(value);
        }
        try {
            T object = type.getConstructor().newInstance();
            Map<String, Object> node = children(value);
            for (Field field : type.getFields()) {
                Object child = node.get(field.getName());
                if (child == null || Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                Class<?> fieldType = field.getType();
                // Only int fields are converted from a number here. A long or double field fails
                // with an exception, and setters are ignored, unlike the Firebase client.
                if (fieldType == int.class || fieldType == Integer.class) {
                    field.set(object, ((Number) child).intValue());
                } else {
                    field.set(object, toObject(child, fieldType));
                }
            }
            return object;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Can't build " + type.getName(), e);
        }
    }
}
