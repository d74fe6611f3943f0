/*
 * Checks the paid path. The subscribe dialog leads to UserCenter, and once payment answers paid,
 * the VIP texts refresh and a countdown dialog runs. The waiting work then opens, and the stubs
 * report its status as 1.
 */
package com.renrofen.assistant.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.google.gson.JsonParser;
import com.renrofen.assistant.Phone;
import com.renrofen.assistant.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.callback.SessionStore;
import app.dialog.CountdownDialog;
import app.dialog.SubscribeRequiredDialog;
import app.util.NetInfoManager;
import stubs.Launcher;

/** The paid path, with the billing stand-in set to paid by this test. */
@RunWith(RobolectricTestRunner.class)
public class PaidVipTest {
    private Launcher l;
    /**
     * Kept so that tearDown can pass the published work along.
     */
    private String workId;

    @After
    public void tearDown() {
        Tv.close(l, workId);
    }

    @Test
    public void paymentRefreshesVipTextsCountsDownAndPassesTheWaitingWorkOn() throws Exception {
        l = Tv.toMainLoggedIn(false);
        workId = Tv.publish(l, "Waiting");
        String mac = NetInfoManager.INSTANCE.getCompactMac(l.front());
        l.pump(4000);
        assertTrue(l.dialog() instanceof SubscribeRequiredDialog);
        l.click("alter_btn_ok");
        l.pump(1500);
        UserCenterActivity u = (UserCenterActivity) l.front();
        u.getBinding().payListRecyclerView.getChildAt(0).requestFocusFromTouch();
        l.pump(1500);
        // From here on, the payment check answers paid.
        Phone.paid(true);
        // shown over UserCenter, behind the waiting work that opens at once
        for (int i = 0; i < 40 && !(ShadowDialog.getLatestDialog() instanceof CountdownDialog); i++) {
            l.pump(100);
        }
        CountdownDialog done = (CountdownDialog) ShadowDialog.getLatestDialog();
        assertTrue(u.getBinding().userTime.getText().toString().startsWith("会员有效期至:"));
        assertTrue(SessionStore.getInstance(u).isVip());
        l.pump(1500);
        // After 1.5 s more, the countdown has moved but not finished.
        int left = Integer.parseInt(((TextView) done.findViewById(R.id.countTime)).getText().toString());
        assertTrue(left < 5 && left > 0);
        assertTrue(l.front() instanceof WebViewActivity);
        // Asks the stubs for this device's copy of the work.
        assertEquals("1", JsonParser.parseString(Phone.http("/api/main/getDeviceWork", "device_mac=" + mac + "&work_id=" + workId))
                .getAsJsonObject().getAsJsonObject("data").get("status").getAsString());
    }
}
