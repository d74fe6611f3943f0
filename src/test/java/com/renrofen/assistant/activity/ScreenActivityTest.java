package com.renrofen.assistant.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Build;

import com.renrofen.assistant.Phone;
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
    public void tearDown() throws Exception {
        if (workId != null) {
            Phone.http("/api/main/editStatus", "status=3&work_id=" + workId);
        }
        Tv.close(l);
    }

    @Test
    public void showsMacNameAndTheWorkItPlayed() throws Exception {
        l = Tv.toMainLoggedIn(true);
        String mac = NetInfoManager.INSTANCE.getCompactMac(l.front());
        workId = Phone.publish("name=Played&device_mac=" + mac);
        l.pump(4000);
        assertTrue(l.front() instanceof WebViewActivity);
        l.back();
        l.pump(500);
        Tv.open(l, "setting");
        Tv.open(l, "screen");
        ScreenActivity s = (ScreenActivity) l.front();
        assertEquals(mac, s.binding.macTextValue.getText().toString());
        assertEquals(Build.MODEL, s.binding.deviceTextValue.getText().toString());
        ScreenBean newest = s.screenBeans.get(0);
        assertEquals("Played", newest.getWorksName());
        assertEquals("Bob", newest.getWorksAuthor());
    }
}
