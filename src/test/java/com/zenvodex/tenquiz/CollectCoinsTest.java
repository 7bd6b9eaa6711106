/*
 * Plays the first quiz to its result and collects the coins. option_32 is right on questions 1 and
 * 2, so the result shows 2/5 and 2 coins. Collecting adds them to the sign-up balance of 1, giving
 * 3, disables the button and opens home. Back on the result screen also opens home.
 */
package com.zenvodex.tenquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class CollectCoinsTest extends Screens {
    @Test
    public void collectingAddsTheCoinsToTheBalanceAndGoesHome() {
        String uid = signUp("rakib@example.com", "secret1");
        LanguashActivity quiz = start(LanguashActivity.class);
        click(quiz, R.id.option_32);
        click(quiz, R.id.next_btn2);
        click(quiz, R.id.option_32);
        click(quiz, R.id.rakibbtn);

        // follow hands over the quiz's own intent, so the score extras reach the result screen.
        Activity result = follow(quiz, ResultActivity.class);
        assertEquals("2/5", text(result, R.id.Score));
        assertEquals("2", text(result, R.id.earnedCoins));
        click(result, R.id.button999);
        assertFalse(result.findViewById(R.id.button999).isEnabled());
        // The balance comes back as a Long, so assertEquals needs 3L to match.
        assertEquals(3L, read("POST/" + uid + "/coin"));
        assertEquals("Data upate", ShadowToast.getTextOfLatestToast());
        follow(result, MainActivity.class);

        result.onBackPressed();
        follow(result, MainActivity.class);
    }
}
