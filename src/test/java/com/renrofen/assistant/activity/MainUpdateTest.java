/*
 * Checks the update offer on Main: downloading the APK, rejecting a file whose MD5 differs from
 * the expected one, and sending the install intent. It also checks the "later" answer, which hides
 * the offer for the same MD5 for ten days unless the update is forced. Each test starts the
 * services itself, so the update info is fetched during the splash and the update dialog is
 * already up on Main.
 */
package com.renrofen.assistant.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ProgressBar;

import com.renrofen.assistant.MyApplication;
import com.renrofen.assistant.R;
import com.renrofen.assistant.bean.UpdateBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;

import app.dialog.UpdateDialog;
import app.util.AssistantConfig;
import app.util.NetInfoManager;
import app.util.PreferenceUtil;
import stubs.Launcher;
import stubs.Stubs;

@RunWith(RobolectricTestRunner.class)
public class MainUpdateTest {
    private Launcher l;

    @After
    public void tearDown() {
        Tv.close(l);
    }

    /** A start after the agreement was accepted: the update check runs during the splash. */
    private MainActivity agreedMain() {
        // Starts the stubs and runs initServices as the allow click would, since no Welcome screen
        // is passed here.
        Stubs.start();
        NetInfoManager.INSTANCE.setAgreed(RuntimeEnvironment.getApplication());
        MyApplication.initServices();
        l = Launcher.launch();
        l.pump(3500);
        assertTrue(l.dialog() instanceof UpdateDialog);
        return (MainActivity) l.front();
    }

    private MainActivity reopen() {
        // Starting a new MainActivity lets the tests see whether the offer is shown again.
        l.front().startActivity(new Intent(l.front(), MainActivity.class));
        l.pump(300);
        return (MainActivity) l.front();
    }

    /**
     * Clicks the update button and runs the main looper without handing on started activities, until
     * the dialog closes: a Launcher click would hand the install intent on if the download ended first.
     */
    private static void download(MainActivity m) throws InterruptedException {
        m.updateDialog.findViewById(R.id.alter_btn_ok).performClick();
        // Runs at most 200 rounds of 25 ms, about 5 s; the sleep gives the download thread time,
        // and idleFor runs the main looper's due messages.
        for (int i = 0; i < 200 && m.updateDialog.isShowing(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
        }
        assertFalse(m.updateDialog.isShowing());
    }

    @Test
    public void updateDownloadsTheApkChecksItsMd5AndSendsTheInstallIntent() throws Exception {
        MainActivity m = agreedMain();
        UpdateBean info = AssistantConfig.getInstance().getUpdateInfo();
        String md5 = info.getPackageMD5();
        // A different expected MD5 makes the check fail, so no APK is kept and no install is
        // started.
        info.setPackageMD5("00000000000000000000000000000000");
        download(m);
        assertFalse(new File(m.downloadDir, "assistant.apk").exists());
        assertNull(shadowOf(m.getApplication()).getNextStartedActivity());

        m = reopen();
        // The real MD5 is restored before the second try on the new dialog.
        info.setPackageMD5(md5);
        download(m);
        assertTrue(((ProgressBar) m.updateDialog.findViewById(R.id.idProgress)).getProgress() > 0);
        Intent install = shadowOf(m.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(new File(m.downloadDir, "assistant.apk").exists());
    }

    @Test
    public void laterWaitsTenDaysForTheSameMd5AndEndsTheAppWhenForced() {
        MainActivity m = agreedMain();
        l.click("alter_btn_cancel");
        // Later saves the offered MD5, which the next start compares against.
        assertEquals(AssistantConfig.getInstance().getUpdateInfo().getPackageMD5(), PreferenceUtil.get(m, "update_md5", ""));
        reopen();
        assertNull(l.dialog());
        // 11 days ago (950,400,000 ms) is past the ten-day wait, so the offer returns.
        PreferenceUtil.put(m, "last_update_no_allow_time", System.currentTimeMillis() - 11 * 24 * 3600 * 1000L);
        reopen();
        assertTrue(l.dialog() instanceof UpdateDialog);
        // Upgrade type 1 turns cancel into ending the app.
        AssistantConfig.getInstance().getUpdateInfo().setUpgradeType(1);
        l.click("alter_btn_cancel");
        assertTrue(l.exited());
    }
}
