/* Stand-in for Firebase's server values: an increment that the in-memory tree adds when it stores it. */
package com.google.firebase.database;

public class ServerValue {
    private ServerValue() {
    }

    public static Object increment(long delta) {
        return new Increment(delta);
    }

    static final class Increment {
        final long delta;

        Increment(long delta) {
            this.delta = delta;
        }
    }
}
