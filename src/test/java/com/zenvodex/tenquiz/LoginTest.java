/*
 * Drives the login screen. A missing password and a wrong password each give a toast and start
 * nothing. The right password toasts Success and opens home, and the sign-up link opens the
 * sign-up screen.
 */
package com.zenvodex.tenquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends Screens {
    @Test
    public void aWrongPasswordIsRefusedAndTheRightOneOpensHome() {
        signUp("rakib@example.com", "secret1");
        MainActivity2 login = start(MainActivity2.class);
        type(login, R.id.logupemailbux, "rakib@example.com");
        // Only the email is filled, so the blank password box causes the first toast.
        click(login, R.id.accountcreatesin);
        assertEquals("Enter email and password", ShadowToast.getTextOfLatestToast());

        type(login, R.id.loguppasswordbox, "wrong");
        click(login, R.id.accountcreatesin);
        // The toast repeats the error message that sign-in reports, word for word.
        assertEquals("The password is invalid or the user does not have a password.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());

        type(login, R.id.loguppasswordbox, "secret1");
        click(login, R.id.accountcreatesin);
        assertEquals("Success", ShadowToast.getTextOfLatestToast());
        follow(login, MainActivity.class);
    }

    @Test
    public void theSignUpButtonOpensSignUp() {
        MainActivity2 login = start(MainActivity2.class);
        click(login, R.id.logintosinup);
        follow(login, Sinup.class);
    }
}
