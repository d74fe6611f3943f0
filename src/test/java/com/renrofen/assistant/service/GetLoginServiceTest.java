/*
 * Covers QR login from Main and the two poll services. The first test opens the login dialog and
 * checks that the QR's centre pixel is neither of two plain colours. It then reads the QR address
 * from the screen text and opens it with Phone.http, after which the poll fills the session and
 * Main's user rows. The second test starts each poll service twice while offline, destroys it, and
 * checks that nothing remains scheduled on the main looper.
 */
package com.renrofen.assistant.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import com.makeramen.roundedimageview.RoundedDrawable;
import com.makeramen.roundedimageview.RoundedImageView;
import com.renrofen.assistant.Phone;
import com.renrofen.assistant.activity.MainActivity;
import com.renrofen.assistant.databinding.ActivityMainBinding;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.List;

import app.callback.SessionStore;
import app.util.ImageDialogUtil;
import app.util.NetInfoManager;
import stubs.Launcher;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GetLoginServiceTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private Launcher launcher;

    @After
    public void close() {
        if (launcher != null) {
            launcher.close();
        }
    }

    /** The login QR (with logo) is polled for until the phone opens it; the session and Main's rows follow. */
    @Test
    public void loginByQr() {
        NetInfoManager.INSTANCE.setAgreed(app);
        launcher = Launcher.launch();
        launcher.pump(3300);
        ActivityMainBinding b = ((MainActivity) launcher.front()).mBinding;
        launcher.click("login");
        // The non-null check keeps the match from passing when both the launcher's dialog and
        // ImageDialogUtil.dialog are null.
        assertTrue(Phone.until(launcher, 3000, () -> launcher.dialog() == ImageDialogUtil.dialog && launcher.dialog() != null));
        Bitmap qr = ((RoundedDrawable) ((RoundedImageView) ImageDialogUtil.dialog.findViewById(2131230960)).getDrawable()).getSourceBitmap();
        // The middle pixel is tested against the two plain colours; a logo drawn at the centre
        // gives some other colour there.
        int centre = qr.getPixel(qr.getWidth() / 2, qr.getHeight() / 2);
        assertNotEquals(0xFF000000, centre);
        assertNotEquals(0xFFE5E5E5, centre);
        String[] shown = launcher.screen(null).split("QR: ");
        // The screen text may hold several QR: entries, so the last one is taken and cut at its
        // line end.
        String uri = shown[shown.length - 1].split("\n")[0];
        assertTrue(uri, uri.startsWith("https://user.cloud.example/oauth2-ucenter/activate?user_code="));
        // 3.5 s of polling before the phone opens the address must leave the token empty, so the
        // poll does not log in by itself.
        launcher.pump(3500);
        assertEquals("", SessionStore.getInstance(app).getToken());
        Phone.http(uri, null);
        assertTrue(Phone.until(launcher, 8000, () -> launcher.toasts().contains("登录成功")));
        // After the toast, a further pump lets the session and Main's rows take the new user.
        launcher.pump(500);
        SessionStore session = SessionStore.getInstance(app);
        assertTrue(session.isLogin());
        assertEquals("Stub User", session.getNickName());
        assertEquals(Long.valueOf(10001), session.getUserId());
        assertEquals("https://user.cloud.example/stub/img/96x96/8E44AD.png", session.getAvatar());
        assertTrue(launcher.dialog() == null);
        assertEquals(View.VISIBLE, b.linearLogin.getVisibility());
        assertEquals("Stub User", b.userName.getText().toString());
        assertEquals("用户id:1000****0001", b.userId.getText().toString());
        assertEquals("订购会员尊享特权", b.userTime.getText().toString());
    }

    /** A second start of the login or pay-result poll replaces its timer, so destroy leaves no poll behind. */
    @Test
    public void aSecondStartLeavesOnePoll() {
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null); // polls send nothing
        for (Class<? extends Service> type : List.of(GetLoginService.class, GetPayResultService.class)) {
            ServiceController<? extends Service> c = Robolectric.buildService(type).create();
            // Two start commands with different start ids start the poll a second time on the same
            // service.
            c.startCommand(0, 1);
            c.startCommand(0, 2);
            c.destroy();
            shadowOf(Looper.getMainLooper()).idle();
            // getNextScheduledTaskTime returning Duration.ZERO means no task is left queued after
            // destroy. The type's simple name labels which service failed.
            assertEquals(type.getSimpleName(), Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
        }
    }
}
