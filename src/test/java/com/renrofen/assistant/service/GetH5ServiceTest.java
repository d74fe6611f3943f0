/*
 * Exercises how published works reach the screen. Phone.publish sends a work; the app then opens
 * it, asks for login, asks for VIP or shows a receive dialog, depending on login, VIP state and
 * the noAnswerGet preference. Each test starts from a fresh session, cleared channel settings and
 * an accepted agreement. The ids it publishes are kept so that teardown sets those works back to
 * status 0. Each work's status is read from data.json while a test waits for the app's reports.
 */
package com.renrofen.assistant.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.renrofen.assistant.Phone;
import com.renrofen.assistant.activity.MainActivity;
import com.renrofen.assistant.activity.UserCenterActivity;
import com.renrofen.assistant.activity.WebViewActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.callback.SessionStore;
import app.dialog.LoginRequiredDialog;
import app.dialog.SubscribeRequiredDialog;
import app.dialog.WorkReceiveDialog;
import app.util.AssistantConfig;
import app.util.NetInfoManager;
import app.util.PreferenceUtil;
import stubs.Launcher;

@RunWith(RobolectricTestRunner.class)
public class GetH5ServiceTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private Launcher launcher;
    /**
     * JUnit makes a new instance for each test, so this list only ever holds the current test's
     * works.
     */
    private final List<String> published = new ArrayList<>();

    @Before
    public void agreed() {
        SessionStore.instance = null; // a new run of the app, as in a new process
        EventBus.getDefault().removeAllStickyEvents();
        // The config singleton outlives each test, so its channel values and check result are
        // reset here.
        AssistantConfig.getInstance().setChannelCode("");
        AssistantConfig.getInstance().setCheckResult(null);
        AssistantConfig.getInstance().setChannelName("");
        NetInfoManager.INSTANCE.setAgreed(app);
        launcher = Launcher.launch();
        // The agreement is already set, so 3300 ms takes the launch past the splash straight onto
        // Main.
        launcher.pump(3300);
    }

    @After
    public void close() throws InterruptedException {
        launcher.close();
        // Each work this test published is set back to status 0 before the next test starts.
        published.forEach(id -> Phone.http("/api/main/editStatus", "work_id=" + id + "&status=0"));
        Thread.sleep(500); // answers still on their way end here, not in the next test
        shadowOf(Looper.getMainLooper()).idle();
        Phone.paid(false);
    }

    private String publish(String name) {
        published.add(Phone.publish("name=" + name + "&url=/stub/files/work.html?" + name));
        return published.get(published.size() - 1);
    }

    private static String status(String workId) {
        // Reads a status from the raw data.json text. It takes the part after "workId": <id>, then
        // the value after the next "status": up to its comma, so ..."workId": 12, ... "status":
        // 1,... gives 1. It relies on that spacing and on status coming after workId.
        return Phone.stub("data.json").split("\"workId\": " + workId + ",")[1].split("\"status\": ")[1].split(",")[0];
    }

    /** A work published for a VIP opens directly (noAnswerGet 0), is reported shown, and closes when withdrawn. */
    @Test
    public void publishedWorkOpensAndWithdrawCloses() {
        Phone.paid(true);
        Phone.logIn(launcher);
        String id = publish("Hello");
        assertTrue(Phone.until(launcher, 8000, () -> launcher.front() instanceof WebViewActivity));
        assertEquals("https://tv.report.example/stub/files/work.html?Hello", launcher.front().getIntent().getStringExtra("web"));
        // The shown report is sent asynchronously, so the status is polled until it reads 1.
        assertTrue(Phone.until(launcher, 3000, () -> status(id).equals("1")));
        assertEquals(id, PreferenceUtil.get(app, "last_user_work_id", ""));
        Phone.http("/api/main/editStatus", "work_id=" + id + "&status=3");
        assertTrue(Phone.until(launcher, 8000, () -> launcher.front() instanceof MainActivity));
        // Withdrawal also clears last_user_url, the key TimerServiceTest uses for the idle
        // relaunch.
        assertEquals("", PreferenceUtil.get(app, "last_user_url", ""));
    }

    /** Logged out, a work asks for login; logged in without VIP, it asks for VIP and opens UserCenter. */
    @Test
    public void workAsksLoginThenSubscription() {
        publish("One");
        assertTrue(Phone.until(launcher, 8000, () -> launcher.dialog() instanceof LoginRequiredDialog));
        // The login dialog is dismissed so that the second publish can show its own dialog.
        launcher.dialog().dismiss();
        // Only the login flag is set and paid stays off, which gives the logged-in non-VIP case.
        SessionStore.getInstance(app).setLogin(true);
        publish("Two");
        assertTrue(Phone.until(launcher, 8000, () -> launcher.dialog() instanceof SubscribeRequiredDialog));
        launcher.click("alter_btn_ok");
        assertTrue(launcher.front() instanceof UserCenterActivity);
    }

    /** With noAnswerGet 1 a VIP is asked; no answer in 60 s refuses the work (status 0). */
    @Test
    public void unansweredWorkIsRefusedAfterAMinute() {
        Phone.paid(true);
        Phone.logIn(launcher);
        PreferenceUtil.put(app, "noAnswerGet", "1");
        String id = publish("Ask");
        assertTrue(Phone.until(launcher, 8000, () -> launcher.dialog() instanceof WorkReceiveDialog));
        // Idling the main looper for 61 s runs the one-minute timeout at once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(Phone.until(launcher, 3000, () -> launcher.dialog() == null && status(id).equals("0")));
        assertTrue(launcher.front() instanceof MainActivity);
    }

    /** A refusal whose status report fails (offline), by the button or after the minute, still lets the next work ask. */
    @Test
    public void failedRefusalReportsLeaveTheNextWorkAsking() {
        Phone.paid(true);
        Phone.logIn(launcher);
        PreferenceUtil.put(app, "noAnswerGet", "1");
        // The current network info is kept so it can be put back after each offline spell.
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        publish("One");
        assertTrue(Phone.until(launcher, 8000, () -> launcher.dialog() instanceof WorkReceiveDialog));
        // With no active network, the refusal's status report fails, which is the case under test.
        shadowOf(cm).setActiveNetworkInfo(null);
        launcher.click("alter_btn_cancel");
        shadowOf(cm).setActiveNetworkInfo(online);
        // Online again, a new dialog for the next work shows that the failed report did not block
        // it.
        publish("Two");
        assertTrue(Phone.until(launcher, 8000, () -> launcher.dialog() instanceof WorkReceiveDialog));
        shadowOf(cm).setActiveNetworkInfo(null);
        // This time the refusal comes from the one-minute timeout rather than the button, again
        // while offline.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        shadowOf(cm).setActiveNetworkInfo(online);
        publish("Three");
        assertTrue(Phone.until(launcher, 8000, () -> launcher.dialog() instanceof WorkReceiveDialog));
    }
}
