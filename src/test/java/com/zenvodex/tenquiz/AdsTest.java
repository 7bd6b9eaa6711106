/*
 * Checks that three screens open with their banner views in place and survive their delayed ads. A
 * signed-up player opens the quiz, result and profile screens. Each banner container must hold
 * exactly one view of the expected ad class. After six seconds of main-looper time, none of the
 * screens may be finishing or hidden.
 */
package com.zenvodex.tenquiz;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;

import org.junit.Test;

import java.time.Duration;

public class AdsTest extends Screens {
    /**
     * Fails when the container is empty, holds more than one child, or its one child is not an
     * instance of banner.
     */
    static void assertBanner(Activity screen, int container, Class<?> banner) {
        ViewGroup group = screen.findViewById(container);
        assertEquals(1, group.getChildCount());
        assertTrue(banner.isInstance(group.getChildAt(0)));
    }

    @Test
    public void screensOpenWithTheirAdCallsInPlace() {
        signUp("rakib@example.com", "secret1");
        Activity islam = start(IslamActivity.class);
        assertTrue(islam.findViewById(R.id.adview8) instanceof com.google.android.gms.ads.AdView);
        assertBanner(islam, R.id.joyads2, com.unity3d.services.banners.BannerView.class);
        Activity result = start(ResultActivity.class);
        assertBanner(result, R.id.bannneradsfacebook, com.facebook.ads.AdView.class);
        Activity profile = start(ProfieActivity.class);
        assertBanner(profile, R.id.joyadsprofile, com.unity3d.services.banners.BannerView.class);

        // The delayed interstitials run, and every screen is still up.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(6));
        for (Activity screen : new Activity[] {islam, result, profile}) {
            // isShown needs the decor view and every parent visible, and isFinishing catches a
            // screen that closed itself while the ads ran.
            assertTrue(!screen.isFinishing() && screen.getWindow().getDecorView().isShown());
        }
    }
}
