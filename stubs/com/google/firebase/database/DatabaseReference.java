/*
 * Stand-in for the Firebase Realtime Database reference: a place in the in-memory tree of
 * FirebaseDatabase. Writes hand back real Tasks that succeed once stored.
 */
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

public class DatabaseReference {
    private final FirebaseDatabase database;
    private final String[] path;

    DatabaseReference(FirebaseDatabase database, String[] path) {
        this.database = database;
        this.path = path;
    }

    static String[] join(String[] base, String relative) {
        String[] keys = Arrays.stream(relative.split("/")).filter(key -> !key.isEmpty()).toArray(String[]::new);
        String[] joined = Arrays.copyOf(base, base.length + keys.length);
        System.arraycopy(keys, 0, joined, base.length, keys.length);
        return joined;
    }

    /**
     * Keys holding . # $ [ or ] are accepted here as they are, while the Firebase client throws on
     * such a path.
     */
    public DatabaseReference child(String pathString) {
        return new DatabaseReference(database, join(path, pathString));
    }

    /** A new child whose key sorts after every key pushed before it. */
    public DatabaseReference push() {
        return child(database.nextPushKey());
    }

    public Task<Void> setValue(Object value) {
        database.write(path, Collections.singletonMap("", value));
        return Tasks.forResult(null);
    }

    public Task<Void> updateChildren(Map<String, Object> update) {
        database.write(path, update);
        return Tasks.forResult(null);
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.addValueListener(path, listener);
        return listener;
    }

    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        database.addChildListener(path, listener);
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        database.removeListener(path, listener);
    }

    public void removeEventListener(ChildEventListener listener) {
        database.removeListener(path, listener);
    }
}
