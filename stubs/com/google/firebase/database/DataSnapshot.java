/*
 * Stand-in for the Firebase Realtime Database snapshot: the key and the value of one place of
 * the in-memory tree at one moment.
 */
package com.google.firebase.database;

public class DataSnapshot {
    private final String key;
    private final Object value;

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public boolean exists() {
        return value != null;
    }

    /** A Map for a place with children, Long for a whole number, else the value stored. */
    public Object getValue() {
        return value;
    }

    public <T> T getValue(Class<T> valueType) {
        return Values.toObject(value, valueType);
    }
}
