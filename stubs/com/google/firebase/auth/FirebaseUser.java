/* Stand-in for a Firebase Authentication user: the account's uid. */
package com.google.firebase.auth;

public class FirebaseUser {
    final String uid;

    FirebaseUser(String uid) {
        this.uid = uid;
    }
}
