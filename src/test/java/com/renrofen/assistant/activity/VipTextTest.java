/*
 * Feeds hand-built VIP right lists through EventBus and reads the text each receiver makes. A bare
 * VipBean is posted and Main's user time label is read. A VipBean wrapped in VipBaseBean is posted
 * and the session's stored end time is read. Every case posts to the same Main and session, so
 * each one overwrites the text the previous case left.
 */
package com.renrofen.assistant.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.renrofen.assistant.bean.VipBaseBean;
import com.renrofen.assistant.bean.VipBean;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.callback.SessionStore;
import app.util.JsonUtils;
import stubs.Launcher;

/** The VIP texts that Main and the session build from the VIP rights, for trial and tool entries. */
@RunWith(RobolectricTestRunner.class)
public class VipTextTest {
    /**
     * expireFlag is filled in by String.format. In the cases below, true gives a dated text and
     * false gives the expired text, so the flag works as still valid.
     */
    private static final String TRIAL = "{\"prdAlias\":\"SCREEN_TRIAL_VIP\",\"expireFlag\":%b,\"expireTime\":\"2030-01-02 10:00:00\"}";
    private static final String TOOL = "{\"prdAlias\":\"SCREEN_TOOL_VIP\",\"expireFlag\":%b,\"expireTime\":\"2031-03-04 00:00:00\"}";
    private Launcher l;

    @After
    public void tearDown() {
        Tv.close(l);
    }

    private String mainText(String... entries) {
        // The label is read right after posting with no pump, so the test relies on the event
        // being delivered on the posting thread.
        EventBus.getDefault().post(JsonUtils.fromJson("{\"response\":[" + String.join(",", entries) + "]}", VipBean.class));
        return ((MainActivity) l.front()).binding.userTime.getText().toString();
    }

    private String sessionText(String... entries) {
        VipBean bean = JsonUtils.fromJson("{\"response\":[" + String.join(",", entries) + "]}", VipBean.class);
        EventBus.getDefault().post(new VipBaseBean(bean));
        return SessionStore.getInstance(l.front()).getVipEndTime();
    }

    @Test
    public void trialAloneToolAmongOthersExpiredAndNone() {
        l = Tv.toMain();
        assertEquals("会员试用有效期至:2030-01-02", mainText(String.format(TRIAL, true)));
        assertEquals("会员已过期", mainText(String.format(TRIAL, false)));
        assertEquals("会员有效期至:2031-03-04", mainText(String.format(TRIAL, true), String.format(TOOL, true)));
        assertEquals("会员已过期", mainText(String.format(TOOL, false)));
        assertEquals("订购会员尊享特权", mainText());

        assertEquals("会员试用有效期至:2030-01-02", sessionText(String.format(TRIAL, true)));
        assertTrue(SessionStore.getInstance(l.front()).isVip());
        assertEquals("会员有效期至:2031-03-04", sessionText(String.format(TRIAL, false), String.format(TOOL, true)));
        assertEquals("会员已过期", sessionText(String.format(TOOL, false)));
    }
}
