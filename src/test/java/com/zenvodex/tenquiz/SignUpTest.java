/*
 * Drives the sign-up screen. A full form creates the account, stores the player under POST/<uid>
 * and opens home, and a second try with the same email is refused. A blank password gives a toast.
 * A player who is already signed in is sent straight home on a cleared task. The login link opens
 * the login screen.
 */
package com.zenvodex.tenquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

public class SignUpTest extends Screens {
    @Test
    public void createStoresThePlayerAndOpensHomeAndTheSameEmailIsRefused() {
        Sinup sinup = start(Sinup.class);
        type(sinup, R.id.sinupnamebox, "Rakib");
        type(sinup, R.id.logupemailbux, "rakib@example.com");
        type(sinup, R.id.sinuppasswordbox, "secret1");
        type(sinup, R.id.sinupphonenumberbox, "01700000000");
        click(sinup, R.id.accountcreate);

        // follow consumes the home intent, so the later null check sees only what the second click
        // started.
        follow(sinup, MainActivity.class);
        String uid = com.google.firebase.auth.FirebaseAuth.getInstance().getUid();
        Map<?, ?> post = (Map<?, ?>) read("POST/" + uid);
        assertEquals("rakib@example.com", post.get("email"));
        assertEquals("01700000000", post.get("phonenumber"));
        assertEquals("Rakib", post.get("username"));
        // A new player starts with 1 coin, which is read back as a Long.
        assertEquals(1L, post.get("coin"));
        // usrerid holds the same uid that the auth service reports.
        assertEquals(uid, post.get("usrerid"));

        // The form still holds the same email, so this click tries to make a second account with
        // it.
        click(sinup, R.id.accountcreate);
        assertEquals("The email address is already in use by another account.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(sinup).getNextStartedActivity());
    }

    @Test
    public void anEmptyEmailOrPasswordIsAskedForAgain() {
        Sinup sinup = start(Sinup.class);
        type(sinup, R.id.logupemailbux, "rakib@example.com");
        // Only the email is filled, so the email-and-password check fails.
        click(sinup, R.id.accountcreate);
        assertEquals("Enter email and password", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(sinup).getNextStartedActivity());
    }

    @Test
    public void aSignedInPlayerGoesStraightHome() {
        signUp("rakib@example.com", "secret1");
        Sinup sinup = start(Sinup.class);
        Intent home = shadowOf(sinup).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // The flags must be exactly new task plus clear task, which leaves home as the only screen
        // in its task.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, home.getFlags());
    }

    @Test
    public void theLoginButtonOpensLogin() {
        Sinup sinup = start(Sinup.class);
        click(sinup, R.id.sinuptologinbtn);
        follow(sinup, MainActivity2.class);
    }
}
