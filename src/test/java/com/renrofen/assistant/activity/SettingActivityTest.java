/*
 * Checks the Settings screen. It covers the update dot, switching the receive mode between now and
 * on answer with the saved noAnswerGet value and the selected icon, and that each row opens its
 * screen and Back returns to the same Settings instance.
 */
package com.renrofen.assistant.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.util.PreferenceUtil;
import stubs.Launcher;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    private Launcher l;

    @After
    public void tearDown() {
        Tv.close(l);
    }

    @Test
    public void rowsOpenTheirScreensReceiveModeIsSavedAndUpdateDotShows() {
        l = Tv.toMain();
        Tv.open(l, "setting");
        SettingActivity s = (SettingActivity) l.front();
        assertEquals(View.VISIBLE, s.binding.versionRed.getVisibility());
        assertSame(s.selectedDrawable, s.binding.nowGet.getCompoundDrawables()[0]);
        l.click("answer_get");
        // The default passed is the opposite value, so a match proves the click stored it.
        assertEquals("1", PreferenceUtil.get(s, "noAnswerGet", "0"));
        assertSame(s.selectedDrawable, s.binding.answerGet.getCompoundDrawables()[0]);
        assertSame(s.unselectedDrawable, s.binding.nowGet.getCompoundDrawables()[0]);
        l.click("now_get");
        assertEquals("0", PreferenceUtil.get(s, "noAnswerGet", "1"));
        assertSame(s.selectedDrawable, s.binding.nowGet.getCompoundDrawables()[0]);
        // Rows and screens are parallel arrays: row i must open screens[i].
        String[] rows = {"user", "screen", "us", "version"};
        Class<?>[] screens = {UserActivity.class, ScreenActivity.class, AboutUsActivity.class, SettingInfoActivity.class};
        for (int i = 0; i < rows.length; i++) {
            l.click(rows[i]);
            assertEquals(screens[i], l.front().getClass());
            l.back();
            // assertSame shows that Back resumed the existing instance rather than creating a new
            // one.
            assertSame(s, l.front());
        }
    }
}
