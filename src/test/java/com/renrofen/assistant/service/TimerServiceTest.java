/*
 * Covers the idle timer service through the count it keeps in AssistantConfig's update time. The
 * first test sets the count near one minute, shows that a key press lowers it, then sets it again
 * and waits for the saved work address to open in the viewer. The second gives running tasks to
 * the shadow ActivityManager to check isAppOnTop. The third checks that the count no longer moves
 * after destroy.
 */
package com.renrofen.assistant.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.view.KeyEvent;

import com.renrofen.assistant.Phone;
import com.renrofen.assistant.activity.WebViewActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.util.List;

import app.util.AssistantConfig;
import app.util.NetInfoManager;
import app.util.PreferenceUtil;
import stubs.Launcher;

@RunWith(RobolectricTestRunner.class)
public class TimerServiceTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private Launcher launcher;

    @After
    public void close() {
        if (launcher != null) {
            launcher.close();
        }
        // paid is reset so that a later test does not start as VIP.
        Phone.paid(false);
    }

    /** A key restarts the count; 60 s without keys reopens the last work for a logged-in VIP. */
    @Test
    public void idleRelaunchesTheLastWork() {
        Phone.paid(true);
        NetInfoManager.INSTANCE.setAgreed(app);
        launcher = Launcher.launch();
        launcher.pump(3300);
        Phone.logIn(launcher);
        // This saved address is the work the idle relaunch is expected to open.
        PreferenceUtil.put(app, "last_user_url", Phone.STUB + "/stub/files/work.html");
        AssistantConfig config = AssistantConfig.getInstance();
        config.setUpdateTime(58_000); // as after 58 s without keys, the count the service itself keeps
        launcher.key(KeyEvent.KEYCODE_DPAD_DOWN);
        // The key press restarts the count, so it reads below the 58 000 set just before.
        assertTrue(config.getUpdateTime() < 58_000);
        // Set again, the count needs only about 2 s more to reach 60 s, which fits inside the 4 s
        // wait.
        config.setUpdateTime(58_000);
        assertTrue(Phone.until(launcher, 4000, () -> launcher.front() instanceof WebViewActivity));
        assertEquals(Phone.STUB + "/stub/files/work.html", launcher.front().getIntent().getStringExtra("web"));
    }

    /** The app is on top only when the running task's top activity is one of its own. */
    @Test
    public void appOnTopReadsTheTopActivity() {
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        // With no running tasks set on the shadow, the app does not count as on top.
        assertFalse(TimerService.isAppOnTop(app));
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName("com.renrofen.assistant", WebViewActivity.class.getName());
        shadowOf(am).setTasks(List.of(task));
        assertTrue(TimerService.isAppOnTop(app));
        task.topActivity = new ComponentName("com.android.tv.launcher", "com.android.tv.Home");
        assertFalse(TimerService.isAppOnTop(app));
    }

    /** Once the service is destroyed, its count stops. */
    @Test
    public void destroyStopsTheCount() throws InterruptedException {
        ServiceController<TimerService> c = Robolectric.buildService(TimerService.class).create();
        c.destroy();
        // The test waits in wall-clock time rather than idling the looper. The 1.5 s sleep after
        // zeroing gives a count that was still running time to move the value off 0.
        Thread.sleep(100);
        AssistantConfig.getInstance().setUpdateTime(0);
        Thread.sleep(1500);
        assertEquals(0L, AssistantConfig.getInstance().getUpdateTime());
    }
}
