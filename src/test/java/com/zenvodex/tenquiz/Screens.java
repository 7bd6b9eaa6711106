/*
 * Base class for the screen tests, run under Robolectric. Before each test, freshServices clears
 * the FirebaseAuth and FirebaseDatabase singletons and wipes the Paper book, so no user, data or
 * lock carries over. start, click and follow each end by idling the main looper, so posted work
 * and callbacks have run before the next assertion. follow opens the next screen from the intent
 * the last one sent.
 */
package com.zenvodex.tenquiz;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.paperdb.Paper;

/** What the screen tests share: fresh services and storage, and walking the app's own intents. */
@RunWith(RobolectricTestRunner.class)
public abstract class Screens {
    @Before
    public void freshServices() throws Exception {
        // Sets each class's static field named instance to null through reflection, so the next
        // getInstance call builds a new object.
        for (Class<?> service : new Class<?>[] {FirebaseAuth.class, FirebaseDatabase.class}) {
            Field instance = service.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        // init must run before book() is used; destroy then removes every key, including the quiz
        // lock entries.
        Paper.init(RuntimeEnvironment.getApplication());
        Paper.book().destroy();
    }

    static void idle() {
        // Runs the tasks already due on the main looper without moving the clock forward.
        shadowOf(getMainLooper()).idle();
    }

    static <T extends Activity> T start(Class<T> screen) {
        // setup takes the activity through create, start, post-create, resume and visible.
        T activity = Robolectric.buildActivity(screen).setup().get();
        idle();
        return activity;
    }

    /** Opens the screen that from asked for last, with the intent it sent. */
    static Activity follow(Activity from, Class<? extends Activity> expected) {
        // getNextStartedActivity removes the intent it returns, so each started screen can be
        // followed once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen was opened", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // The target is built from the same intent, so its extras and flags reach the new screen.
        Activity activity = Robolectric.buildActivity(expected, intent).setup().get();
        idle();
        return activity;
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /** Signs a player up through the sign-up screen and returns the new uid. */
    static String signUp(String email, String password) {
        Sinup sinup = start(Sinup.class);
        type(sinup, R.id.sinupnamebox, "Rakib");
        type(sinup, R.id.logupemailbux, email);
        type(sinup, R.id.sinuppasswordbox, password);
        type(sinup, R.id.sinupphonenumberbox, "01700000000");
        click(sinup, R.id.accountcreate);
        // Each call removes one started intent, so the empty loop drains them all, and later
        // checks on sinup see only what comes after.
        while (shadowOf(sinup).getNextStartedActivity() != null) {
            // the tests start from the screen they name
        }
        // The uid of whoever is signed in now, which is the new player after a successful sign-up.
        return FirebaseAuth.getInstance().getUid();
    }

    static DatabaseReference at(String path) {
        // child takes a slash-separated path, so "POST/uid/coin" reaches a nested value.
        return FirebaseDatabase.getInstance().getReference().child(path);
    }

    /** The value stored at path now. */
    static Object read(String path) {
        // A one-element array lets the anonymous listener store the value that this method
        // returns.
        Object[] value = new Object[1];
        at(path).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                value[0] = snapshot.getValue();
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        // Idling delivers the listener's first callback; if the path holds nothing or no callback
        // arrives, null is returned.
        idle();
        return value[0];
    }
}
