/*
 * Walks every way out of the home screen. Each of the six tiles must start its quiz. The profile
 * and settings navigation items must start their screens, while the home item starts nothing.
 */
package com.zenvodex.tenquiz;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;

public class HomeTest extends Screens {
    @Test
    public void homeOpensEachQuizTheProfileAndTheSettings() {
        signUp("rakib@example.com", "secret1");
        MainActivity home = start(MainActivity.class);
        // pops and quizzes are parallel: index i in one pairs with index i in the other.
        int[] pops = {R.id.pop1, R.id.pop2, R.id.pop3, R.id.pop4, R.id.pop5, R.id.pop6};
        Class<?>[] quizzes = {LanguashActivity.class, ArceActivity2.class, IslamActivity.class,
                BanglaActivity.class, KhataActivity.class, PowerBankActivity.class};
        for (int i = 0; i < pops.length; i++) {
            click(home, pops[i]);
            // follow consumes the started intent, so each pass sees only the screen its own tap
            // opened.
            follow(home, quizzes[i].asSubclass(Activity.class));
        }

        BottomNavigationView navigation = home.findViewById(R.id.bnView);
        navigation.setSelectedItemId(R.id.nav_Profile);
        follow(home, ProfieActivity.class);
        navigation.setSelectedItemId(R.id.nav_Setting);
        follow(home, SettingActivity.class);
        navigation.setSelectedItemId(R.id.nav_home);
        // follow has already consumed every earlier intent, so null here means nav_home started
        // nothing.
        assertNull(shadowOf(home).getNextStartedActivity());
    }
}
