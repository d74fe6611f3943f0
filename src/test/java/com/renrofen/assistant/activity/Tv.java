package com.renrofen.assistant.activity;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.renrofen.assistant.Phone;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.RuntimeEnvironment;

import app.callback.SessionStore;
import app.dialog.UpdateDialog;
import app.util.AssistantConfig;
import app.util.NetInfoManager;
import stubs.Launcher;

/** Test help: the app started by stubs.Launcher up to Main as a person does, and the state tests leave behind. */
final class Tv {
    private Tv() {
    }

    /** Splash, then allow on the agreement screen, then Main, without an update prompt. */
    static Launcher toMain() {
        Launcher l = Launcher.launch();
        l.pump(3500);
        l.click("allow");
        l.pump(1000);
        assertTrue(l.front() instanceof MainActivity);
        if (l.dialog() instanceof UpdateDialog) {
            l.click("alter_btn_cancel"); // the update check answered before Main was made: later
        }
        return l;
    }

    /** Main with a saved login, the billing stand-in answering paid or not (test code only). */
    static Launcher toMainLoggedIn(boolean paid) {
        Phone.paid(paid);
        SessionStore.getInstance(RuntimeEnvironment.getApplication()).setLogin(true);
        SessionStore.getInstance(RuntimeEnvironment.getApplication()).setToken("token");
        return toMain();
    }

    /** Bob publishes a work of that name to this screen from his phone; returns the work's id. */
    static String publish(Launcher l, String name) {
        return Phone.publish("name=" + name + "&device_mac=" + NetInfoManager.INSTANCE.getCompactMac(l.front()));
    }

    /** Clicks after the app's ClickGuard pause and lets the answers come. */
    static void open(Launcher l, String id) {
        l.pump(600);
        l.click(id);
        l.pump(1500);
    }

    static <T extends View> T view(Launcher l, int id) {
        return l.front().findViewById(id);
    }

    /** Withdraws the work that the test published (status 3), then closes. */
    static void close(Launcher l, String workId) {
        if (workId != null) {
            Phone.http("/api/main/editStatus", "status=3&work_id=" + workId);
        }
        close(l);
    }

    /** Robolectric keeps the app's statics from test to test; the next app starts without them. */
    static void close(Launcher l) {
        if (l != null) {
            l.close();
        }
        System.getProperties().remove("stubs.paid");
        EventBus.getDefault().removeAllStickyEvents();
        SessionStore.instance = null;
        AssistantConfig.instance = null;
    }
}
