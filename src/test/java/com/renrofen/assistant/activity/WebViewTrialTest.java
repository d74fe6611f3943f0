package com.renrofen.assistant.activity;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.renrofen.assistant.Phone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.util.IntentUtils;
import stubs.Launcher;

/** In a JVM of its own (the X5 web view keeps state from one shown work to the next). */
@RunWith(RobolectricTestRunner.class)
public class WebViewTrialTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private Launcher launcher;

    @After
    public void close() {
        launcher.close();
        Phone.paid(false);
        Phone.trial(false);
    }

    /** The trial mark shows for a logged-in trial VIP. */
    @Test
    public void marksATrial() {
        launcher = Launcher.launch();
        launcher.pump(3300);
        launcher.click("allow");
        Phone.logIn(launcher);
        Phone.paid(true);
        Phone.trial(true);
        IntentUtils.startAppIntent(new Intent(app, WebViewActivity.class).putExtra("web", "https://tv.report.example/stub/files/work.html"));
        launcher.pump(300);
        WebViewActivity web = (WebViewActivity) launcher.front();
        assertTrue(Phone.until(launcher, 5000, () -> web.binding.shuyin.getVisibility() == View.VISIBLE));
    }
}
