/*
 * Drives MainActivity through the Launcher against the stubs: the home screen's device name, bind
 * QR, images and saved session rows, and the my-works button for logged-out, non-VIP and VIP
 * users. Each test starts as a fresh process with the agreement already given, so the splash leads
 * straight to Main. Afterwards each test closes the launcher and resets the paid answer.
 */
package com.renrofen.assistant.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;

import com.renrofen.assistant.Phone;
import com.renrofen.assistant.databinding.ActivityMainBinding;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import app.callback.SessionStore;
import app.util.ImageDialogUtil;
import app.util.NetInfoManager;
import app.util.PreferenceUtil;
import stubs.Launcher;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private Launcher launcher;

    @Before
    public void agreed() {
        SessionStore.instance = null; // a new run of the app, as in a new process
        // Without this, sticky events from an earlier test would carry over into this run.
        EventBus.getDefault().removeAllStickyEvents();
        // With the agreement given, the splash opens Main rather than Welcome.
        NetInfoManager.INSTANCE.setAgreed(app);
    }

    @After
    public void close() {
        launcher.close();
        // Resets the paid property that the VIP test sets, so later tests start unpaid.
        Phone.paid(false);
    }

    private MainActivity main() {
        launcher.pump(3300);
        return (MainActivity) launcher.front();
    }

    /** Device name from VERODATA, the bind QR, banner and top image, and the saved session's rows. */
    @Test
    public void homeShowsDeviceQrImagesAndSavedSession() {
        // The session is saved before launch, so Main has to read it back rather than receive it.
        SessionStore session = SessionStore.getInstance(app);
        session.setLogin(true);
        session.setNickName("Ann");
        session.setUserCard("1000****0001");
        session.setVipEndTime("会员有效期至:2030-01-01 00:00:00");
        launcher = Launcher.launch();
        String mac = NetInfoManager.INSTANCE.getCompactMac(app);
        // Binds this device with a model name; the URL-encoded space arrives as "Living room".
        Phone.http("/stub/bind?mac=" + mac + "&modelCode=Living%20room", null);
        ActivityMainBinding b = main().mBinding;
        assertTrue(Phone.until(launcher, 5000, () -> b.screenName.getText().toString().equals("Living room")
                && b.mainImageTop.getDrawable() != null && b.bannerImg.getVisibility() == View.GONE));
        assertEquals(2, ((MainActivity) launcher.front()).imageList.size());
        // The screen dump has a line "QR: <text>"; this takes the text between that prefix and the
        // end of the line.
        String qr = launcher.screen(null).split("QR: ")[1].split("\n")[0];
        assertTrue(qr, qr.startsWith("https://tv.report.example/stub/bind?modelCode="));
        // The code ends with the version code, the channel, the compact MAC and the heap level as
        // isLowPerformance.
        assertTrue(qr, qr.endsWith("&versionCode=1&channelCode=1001&mac=" + mac + "&isLowPerformance="
                + NetInfoManager.INSTANCE.getHeapLevel()));
        assertEquals(View.VISIBLE, b.linearLogin.getVisibility());
        assertEquals(View.GONE, b.linearUnlogin.getVisibility());
        assertEquals("Ann", b.userName.getText().toString());
        assertEquals("用户id:1000****0001", b.userId.getText().toString());
        // Only the date part is kept: "...2030-01-01 00:00:00" is shown as "...2030-01-01".
        assertEquals("会员有效期至:2030-01-01", b.userTime.getText().toString());
    }

    /** For a logged-in VIP, "web" opens the last work, or tells that there is none. */
    @Test
    public void myWorksOpensTheLastWorkForAVip() {
        // This is set before login so that the logged-in user becomes VIP.
        Phone.paid(true);
        launcher = Launcher.launch();
        main();
        Phone.logIn(launcher);
        assertTrue(Phone.until(launcher, 3000, () -> SessionStore.getInstance(app).isVip()));
        launcher.pump(600);
        launcher.click("web");
        // No last_user_url is saved yet, so the click only shows the no-works toast.
        assertTrue(launcher.toasts().toString(), launcher.toasts().contains("您还没有发布作品"));
        PreferenceUtil.put(app, "last_user_url", Phone.STUB + "/stub/files/work.html");
        launcher.pump(600);
        launcher.click("web");
        assertTrue(launcher.front() instanceof WebViewActivity);
        // The saved URL is passed to WebViewActivity as its "web" extra.
        assertEquals(Phone.STUB + "/stub/files/work.html", launcher.front().getIntent().getStringExtra("web"));
    }

    /** Logged out, "web" asks for login with the QR; logged in without VIP, it opens UserCenter. */
    @Test
    public void myWorksAsksLoginThenVip() {
        // The URL is present from the start, so only the login and VIP checks can stop the click.
        PreferenceUtil.put(app, "last_user_url", Phone.STUB + "/stub/files/work.html");
        launcher = Launcher.launch();
        main();
        launcher.click("web");
        assertTrue(Phone.until(launcher, 3000, () -> ImageDialogUtil.dialog != null && ImageDialogUtil.dialog.isShowing()));
        assertTrue(launcher.toasts().contains("请先登录!"));
        ImageDialogUtil.dismiss();
        // Logging in without paying gives a non-VIP session.
        SessionStore.getInstance(app).setLogin(true);
        launcher.pump(600);
        launcher.click("web");
        assertTrue(launcher.toasts().contains("当前还不是会员!"));
        assertTrue(launcher.front() instanceof UserCenterActivity);
    }
}
