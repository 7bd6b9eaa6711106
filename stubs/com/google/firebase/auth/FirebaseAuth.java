/*
 * Stand-in for Firebase Authentication: email and password accounts kept in memory for this
 * process. It hands back real Tasks that fail with a message when the sign-up or sign-in is refused,
 * and throws on an empty email or password.
 */
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class FirebaseAuth {
    private static FirebaseAuth instance;

    private final Map<String, String> passwords = new HashMap<>();
    private final Map<String, FirebaseUser> users = new HashMap<>();
    private FirebaseUser currentUser;

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    public synchronized Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        checkNotEmpty(email, password);
        if (users.containsKey(email)) {
            return Tasks.forException(new IllegalStateException(
                    "The email address is already in use by another account."));
        }
        passwords.put(email, password);
        users.put(email, new FirebaseUser(UUID.randomUUID().toString().replace("-", "")));
        return signInWithEmailAndPassword(email, password);
    }

    public synchronized Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        checkNotEmpty(email, password);
        if (!users.containsKey(email)) {
            return Tasks.forException(new IllegalStateException(
                    "There is no user record corresponding to this identifier."));
        }
        if (!passwords.get(email).equals(password)) {
            return Tasks.forException(new IllegalStateException(
                    "The password is invalid or the user does not have a password."));
        }
        currentUser = users.get(email);
        return Tasks.forResult(new AuthResult());
    }

    /** As the service does, an empty email or password is thrown back at once, not failed in a Task. */
    private static void checkNotEmpty(String email, String password) {
        if (email.isEmpty() || password.isEmpty()) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
    }

    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public synchronized String getUid() {
        return currentUser == null ? null : currentUser.uid;
    }
}
