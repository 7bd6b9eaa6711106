/*
 * Stand-in for the Firebase Realtime Database service: a small in-memory replacement, one tree
 * per process, empty at start. Listener calls are posted to the main looper, as the service
 * delivers them.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;

    /** The whole tree; maps are never changed once stored, so an old root is a snapshot. */
    private Object root;
    private long lastPushTime;
    private final List<Registration> registrations = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, new String[0]);
    }

    synchronized String nextPushKey() {
        // Keys here are a dash and fifteen zero-padded digits of milliseconds, not the service's
        // twenty-character push IDs, which also carry random characters.
        lastPushTime = Math.max(System.currentTimeMillis(), lastPushTime + 1);
        return String.format("-%015d", lastPushTime);
    }

    synchronized Object valueAt(String[] path) {
        return valueAt(root, path);
    }

    static Object valueAt(Object node, String[] path) {
        for (String key : path) {
            if (!(node instanceof Map)) {
                return null;
            }
            node = ((Map<?, ?>) node).get(key);
        }
        return node;
    }

    /** Stores each value at its path below base, then tells the listeners what changed. */
    synchronized void write(String[] base, Map<String, Object> values) {
        Object before = root;
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            String[] path = DatabaseReference.join(base, entry.getKey());
            Object stored = valueAt(root, path);
            root = put(root, path, 0, Values.toStored(entry.getValue(), stored));
        }
        for (Registration registration : new ArrayList<>(registrations)) {
            registration.changed(valueAt(before, registration.path), valueAt(root, registration.path));
        }
    }

    private static Object put(Object node, String[] path, int depth, Object value) {
        if (depth == path.length) {
            return value;
        }
        // Keys sort here as plain strings, so 10 comes before 9. The service puts keys that parse
        // as 32-bit integers first, in numeric order, which changes child order and
        // previousChildName.
        TreeMap<String, Object> copy = node instanceof Map
                ? new TreeMap<>(Values.children(node)) : new TreeMap<>();
        Object child = put(copy.get(path[depth]), path, depth + 1, value);
        if (child == null) {
            copy.remove(path[depth]);
        } else {
            copy.put(path[depth], child);
        }
        return copy.isEmpty() ? null : copy;
    }

    void addValueListener(String[] path, final ValueEventListener listener) {
        register(new Registration(path, listener) {
            @Override
            void changed(Object before, Object after) {
                if (!Objects.equals(before, after)) {
                    post(() -> listener.onDataChange(new DataSnapshot(key(), after)));
                }
            }
        });
    }

    void addChildListener(String[] path, final ChildEventListener listener) {
        register(new Registration(path, listener) {
            @Override
            void changed(Object before, Object after) {
                Map<String, Object> old = Values.children(before);
                Map<String, Object> now = Values.children(after);
                for (String key : old.keySet()) {
                    if (!now.containsKey(key)) {
                        DataSnapshot removed = new DataSnapshot(key, old.get(key));
                        post(() -> listener.onChildRemoved(removed));
                    }
                }
                String previous = null;
                for (Map.Entry<String, Object> child : now.entrySet()) {
                    DataSnapshot snapshot = new DataSnapshot(child.getKey(), child.getValue());
                    String previousKey = previous;
                    if (!old.containsKey(child.getKey())) {
                        post(() -> listener.onChildAdded(snapshot, previousKey));
                    } else if (!old.get(child.getKey()).equals(child.getValue())) {
                        post(() -> listener.onChildChanged(snapshot, previousKey));
                    }
                    previous = child.getKey();
                }
            }
        });
    }

    /** The first calls compare the place now with a value that equals nothing. */
    private synchronized void register(Registration registration) {
        registrations.add(registration);
        registration.changed(new Object(), valueAt(registration.path));
    }

    synchronized void removeListener(String[] path, Object listener) {
        registrations.removeIf(registration -> registration.eventListener == listener
                && Arrays.equals(registration.path, path));
    }

    private void post(Runnable call) {
        mainHandler.post(call);
    }

    private abstract static class Registration {
        final String[] path;
        final Object eventListener;

        Registration(String[] path, Object listener) {
            this.path = path;
            this.eventListener = listener;
        }

        String key() {
            return path.length == 0 ? null : path[path.length - 1];
        }

        abstract void changed(Object before, Object after);
    }
}
