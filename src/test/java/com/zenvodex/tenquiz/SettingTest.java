package com.zenvodex.tenquiz;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SettingTest extends Screens {
    @Test
    public void theSettingsShowTheNoticeFromTheDatabase() {
        at("category/categoryimage").setValue("Version 17: six quizzes");
        SettingActivity setting = start(SettingActivity.class);
        assertEquals("Version 17: six quizzes", text(setting, R.id.settingtextView));
    }
}
