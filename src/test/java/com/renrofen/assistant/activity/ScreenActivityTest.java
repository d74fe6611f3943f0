/*
 * Plays a published work, then checks that ScreenActivity shows the device MAC, the model and the
 * played work at the top of its list.
 */
package com.renrofen.assistant.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Build;

import com.renrofen.assistant.bean.ScreenBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.util.NetInfoManager;
import stubs.Launcher;

@RunWith(RobolectricTestRunner.class)
public class ScreenActivityTest {
    private Launcher l;
    private String workId;

    @After
    public void tearDown() {
        Tv.close(l, workId);
    }

    @Test
    public void showsMacNameAndTheWorkItPlayed() throws Exception {
        l = Tv.toMainLoggedIn(true);
        workId = Tv.publish(l, "Played");
        String mac = NetInfoManager.INSTANCE.getCompactMac(l.front());
        // 4 s gives the published work time to reach the device and open in a WebView.
        l.pump(4000);
        assertTrue(l.front() instanceof WebViewActivity);
        l.back();
        l.pump(500);
        Tv.open(l, "setting");
        Tv.open(l, "screen");
        ScreenActivity s = (ScreenActivity) l.front();
        assertEquals(mac, s.binding.macTextValue.getText().toString());
        assertEquals(Build.MODEL, s.binding.deviceTextValue.getText().toString());
        // Index 0 holds the most recent work.
        ScreenBean newest = s.screenBeans.get(0);
        assertEquals("Played", newest.getWorksName());
        // Phone.publish always sends Bob as the author.
        assertEquals("Bob", newest.getWorksAuthor());
    }
}
