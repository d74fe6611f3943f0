/*
 * Checks the version info screen's fields and that the version row offers the newer version from
 * the update info. It also checks that a failed download returns the dialog to its buttons, and
 * that with no newer version the row only shows a toast.
 */
package com.renrofen.assistant.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Build;
import android.view.View;

import com.renrofen.assistant.Phone;
import com.renrofen.assistant.R;
import com.renrofen.assistant.bean.UpdateBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.dialog.UpdateDialog;
import app.util.AssistantConfig;
import app.util.JsonUtils;
import app.util.NetInfoManager;
import stubs.Launcher;

@RunWith(RobolectricTestRunner.class)
public class SettingInfoActivityTest {
    private Launcher l;

    @After
    public void tearDown() {
        Tv.close(l);
    }

    @Test
    public void showsDeviceInfoAndVersionRowOffersOnlyANewerVersion() {
        l = Tv.toMain();
        Tv.open(l, "setting");
        Tv.open(l, "version");
        SettingInfoActivity s = (SettingInfoActivity) l.front();
        assertEquals("V1.0.0", s.binding.versionTextV.getText().toString());
        assertEquals(NetInfoManager.INSTANCE.getLocalInetAddress().getHostAddress(), s.binding.ipTextValue.getText().toString());
        assertEquals(NetInfoManager.INSTANCE.getCompactMac(s), s.binding.macTextValue.getText().toString());
        assertEquals("1001", s.binding.channelTextValue.getText().toString());
        assertEquals(Build.MODEL, s.binding.deviceTextValue.getText().toString());
        l.click("version");
        // The fetched update info offers V1.1.0 over the installed V1.0.0.
        assertTrue(l.dialog() instanceof UpdateDialog);
        assertTrue(l.screen(null).contains("text: V1.1.0"));
        // a download that fails gives the dialog its buttons back
        UpdateBean newer = AssistantConfig.getInstance().getUpdateInfo();
        // Replaces the last path segment, so a/b/app.apk becomes a/b/missing.apk, which makes the
        // download fail.
        newer.setPackageAddr(newer.getPackageAddr().replaceAll("[^/]*$", "missing.apk"));
        UpdateDialog d = (UpdateDialog) l.dialog();
        l.click("alter_btn_ok");
        // Polls for up to 5 s for the buttons to come back; the progress bar is then hidden.
        assertTrue(Phone.until(l, 5000, () -> d.findViewById(R.id.buttonLinear).getVisibility() == View.VISIBLE));
        assertEquals(View.INVISIBLE, d.findViewById(R.id.idProgress).getVisibility());
        l.click("alter_btn_cancel");
        // Version code 1 matches the installed build, so the row has nothing newer to offer.
        AssistantConfig.getInstance().setUpdateInfo(JsonUtils.fromJson(
                "{\"versionCode\":\"1\",\"versionName\":\"1.0.0\",\"packageSize\":1,\"packageAddr\":\"x\"}", UpdateBean.class));
        l.click("version");
        assertFalse(l.dialog() instanceof UpdateDialog);
        // The last toast tells the user the app is up to date.
        assertEquals("当前已是最新版本", l.toasts().get(l.toasts().size() - 1));
    }
}
