/*
 * Checks that the settings screen shows the notice stored at category/categoryimage and stops
 * following it once the screen is destroyed.
 */
package com.zenvodex.tenquiz;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class SettingTest extends Screens {
    @Test
    public void theSettingsShowTheNoticeFromTheDatabase() {
        at("category/categoryimage").setValue("Version 17: six quizzes");
        ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class).setup();
        idle();
        SettingActivity setting = controller.get();
        assertEquals("Version 17: six quizzes", text(setting, R.id.settingtextView));

        // A closed screen no longer hears the database.
        controller.pause().stop().destroy();
        // The whole category node is cleared before the new text is written, so categoryimage
        // really changes.
        at("category").setValue(null);
        at("category/categoryimage").setValue("Version 18");
        idle();
        // The old text stays because the destroyed screen no longer updates the view.
        assertEquals("Version 17: six quizzes", text(setting, R.id.settingtextView));
    }
}
