/*
 * Drives the agreement screen shown on first launch. welcome pumps past the splash and then waits
 * until both agreement addresses no longer contain portal, taken as the point where the addresses
 * from data.json have arrived. The second test edits data.json to empty one address and keeps the
 * original text so close can write it back.
 */
package com.renrofen.assistant.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.renrofen.assistant.Phone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import app.util.NetInfoManager;
import stubs.Launcher;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {
    /**
     * The test edits this file and close restores it, so a failing test does not leave the empty
     * address for later tests.
     */
    private static final Path DATA = Paths.get("target/stubs/data.json");
    private Launcher launcher;
    private String data;

    @After
    public void close() throws Exception {
        launcher.close();
        if (data != null) {
            Files.writeString(DATA, data);
        }
    }

    private WelcomeActivity welcome() {
        launcher.pump(3300);
        WelcomeActivity welcome = (WelcomeActivity) launcher.front();
        // The addresses arrive after the screen is shown, so clicks wait until neither one still
        // holds the portal text.
        Phone.until(launcher, 3000, () -> !(welcome.softwareUrl + welcome.personalUrl).contains("portal"));
        return welcome;
    }

    /** Both agreements open in WebViewActivity at the addresses VERODATA gives; allow saves it and opens Main. */
    @Test
    public void agreementsOpenThenAllowOpensMain() {
        launcher = Launcher.launch();
        WelcomeActivity welcome = welcome();
        String[] ids = {"software", "personal"};
        // i 0 is the software link, which expects agreement-4, and i 1 is the personal link, which
        // expects agreement-5.
        for (int i = 0; i < 2; i++) {
            launcher.click(ids[i]);
            assertTrue(launcher.front() instanceof WebViewActivity);
            assertEquals("https://tv.report.example/stub/files/agreement-" + (4 + i) + ".html",
                    launcher.front().getIntent().getStringExtra("web"));
            launcher.back();
            assertEquals(welcome, launcher.front());
        }
        launcher.click("allow");
        assertTrue(launcher.front() instanceof MainActivity);
        // A false here shows that allow saved the agreement, so later launches skip this screen.
        assertFalse(NetInfoManager.INSTANCE.isAgreementNeeded(welcome));
    }

    /** An empty agreement address gives a toast; no_allow ends the app. */
    @Test
    public void emptyAddressToastsAndNoAllowExits() throws Exception {
        launcher = Launcher.launch();
        data = Files.readString(DATA);
        // Only this path is blanked, which turns the software agreement's address into an empty
        // string.
        Files.writeString(DATA, data.replace("/stub/files/agreement-4.html", ""));
        welcome();
        launcher.click("software");
        assertTrue(launcher.front() instanceof WelcomeActivity);
        assertEquals("当前协议为空", launcher.toasts().get(0));
        launcher.click("noAllow");
        // noAllow ends the app rather than going back to Main.
        assertTrue(launcher.exited());
    }
}
