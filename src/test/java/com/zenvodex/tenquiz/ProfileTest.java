/*
 * Checks withdrawal requests on the profile screen. The balance and the notice are written before
 * the screen opens, so it shows them on load. A blank link sets an error and writes nothing. A
 * filled link is trimmed and stored as one request under withdrows with the player's details,
 * after which the balance drops to 1. Without stored player data the screen toasts and stores
 * nothing.
 */
package com.zenvodex.tenquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

public class ProfileTest extends Screens {
    @Test
    public void aWithdrawalNeedsALinkThenIsRequestedAndResetsTheBalance() {
        String uid = signUp("rakib@example.com", "secret1");
        at("POST/" + uid + "/coin").setValue(7);
        at("category/categoryimage2").setValue("Withdrawals are paid on Friday");
        Activity profile = start(ProfieActivity.class);
        assertEquals("7", text(profile, R.id.datacoins));
        assertEquals("Withdrawals are paid on Friday", text(profile, R.id.noticeText));

        click(profile, R.id.sendlinkbutton);
        assertEquals("Enter your Link", ((EditText) profile.findViewById(R.id.sendlink)).getError().toString());
        // null means no withdrows node exists at all.
        assertNull(read("withdrows"));

        // The spaces around the link check that it is trimmed before it is stored.
        type(profile, R.id.sendlink, " https://pay.example/rakib ");
        click(profile, R.id.sendlinkbutton);
        Map<?, ?> withdrows = (Map<?, ?>) read("withdrows");
        assertEquals(1, withdrows.size());
        // The app makes the request's key, so the test takes the only value instead of looking it
        // up by name.
        Map<?, ?> request = (Map<?, ?>) withdrows.values().iterator().next();
        assertEquals(uid, request.get("userid"));
        assertEquals("https://pay.example/rakib", request.get("emailLink"));
        assertEquals("Rakib", request.get("requserby"));
        assertEquals("rakib@example.com", request.get("gmail"));
        assertEquals("01700000000", request.get("phonenumber"));
        assertEquals("panding", request.get("panding"));
        // Database numbers come back as Long; 7L is the full balance held when the request was
        // made.
        assertEquals(7L, request.get("coin"));
        // The balance is set to 1, not 0, and the screen shows the new value.
        assertEquals(1L, read("POST/" + uid + "/coin"));
        assertEquals("1", text(profile, R.id.datacoins));
        follow(profile, MainActivity.class);
    }

    @Test
    public void sendingWithoutAStoredPlayerAsksForTheData() {
        String uid = signUp("rakib@example.com", "secret1");
        // Writing null removes the whole POST/<uid> node, so the screen finds no player.
        at("POST/" + uid).setValue(null);
        Activity profile = start(ProfieActivity.class);
        type(profile, R.id.sendlink, "https://pay.example/rakib");
        click(profile, R.id.sendlinkbutton);
        assertEquals("data not set", ShadowToast.getTextOfLatestToast());
        assertNull(read("withdrows"));
    }
}
