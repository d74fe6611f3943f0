/*
 * Drives the real app through the stub launcher. The agreement is set, the splash is waited out,
 * the user logs in, and then the logout button is clicked. Logouts are counted from the stub
 * request log, so the test waits for that count to grow. Only then does it check that the stored
 * session is cleared and that MainActivity shows its logged-out rows.
 */
package app.callback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;

import com.renrofen.assistant.Phone;
import com.renrofen.assistant.activity.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.util.NetInfoManager;
import stubs.Launcher;

@RunWith(RobolectricTestRunner.class)
public class SessionHelperTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private Launcher launcher;

    @After
    public void close() {
        launcher.close();
    }

    private static int logouts() {
        // Splitting with limit -1 keeps trailing empty parts, so the length is the number of
        // logout requests plus one. Only the change in this count is compared.
        return Phone.stub("stubs.log").split("/oauth2-ucenter/user/logout", -1).length;
    }

    /** Logout calls the logout endpoint, clears the session and shows the logged-out rows. */
    @Test
    public void logoutClearsTheSession() {
        NetInfoManager.INSTANCE.setAgreed(app);
        launcher = Launcher.launch();
        launcher.pump(3300);
        Phone.logIn(launcher);
        SessionStore session = SessionStore.getInstance(app);
        assertTrue(session.isLogin());
        int before = logouts();
        launcher.pump(600);
        launcher.click("logout");
        assertTrue(Phone.until(launcher, 3000, () -> logouts() > before));
        assertFalse(session.isLogin());
        assertEquals("", session.getToken());
        assertEquals("", session.getNickName());
        assertEquals(Long.valueOf(0), session.getUserId());
        assertEquals(View.VISIBLE, ((MainActivity) launcher.front()).mBinding.linearUnlogin.getVisibility());
    }
}
