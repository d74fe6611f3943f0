/*
 * Walks the VIP purchase screen opened from Main. It checks the two prices and the agreement link,
 * then moves D-pad focus onto the last price, which shows its amount and a login QR while logged
 * out. Opening the login address from the screen text with Phone.http logs in and leads to a pay
 * QR built from the product code. Ending the QR timer by hand brings a new code and pay QR, and
 * stubs.log shows the pay result being queried with that code.
 */
package com.renrofen.assistant.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.os.CountDownTimer;
import android.view.KeyEvent;

import com.renrofen.assistant.Phone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.util.AssistantConfig;
import stubs.Launcher;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UserCenterActivityTest {
    private Launcher l;

    @After
    public void tearDown() {
        Tv.close(l);
    }

    @Test
    public void pricesShowTheLoginQrThenAfterLoginARefreshedPayQrThatIsPolled() throws Exception {
        l = Tv.toMain();
        Tv.open(l, "vip_buy");
        UserCenterActivity u = (UserCenterActivity) l.front();
        assertEquals(2, u.getPriceList().size());
        Tv.open(l, "agreement");
        assertTrue(l.front().getIntent().getStringExtra("web").endsWith("/stub/files/agreement-6.html"));
        l.back();
        l.key(KeyEvent.KEYCODE_DPAD_UP); // from agreement to history, then to the last price
        l.key(KeyEvent.KEYCODE_DPAD_UP);
        l.pump(1500);
        assertEquals("99", u.getBinding().payMoney.getText().toString());
        assertTrue(l.screen(null).contains("/oauth2-ucenter/activate?user_code="));
        Tv.open(l, "history");
        // The screen text can hold more than one login QR line, so the loop keeps the last match
        // found.
        Matcher login = Pattern.compile("QR: (https://\\S+/oauth2-ucenter/activate\\?user_code=\\d+)").matcher(l.screen(null));
        String dialogQr = null;
        while (login.find()) {
            dialogQr = login.group(1);
        }
        Phone.http(dialogQr, null);
        l.pump(5000);
        String code = AssistantConfig.getInstance().getProductCode();
        // The newline after the code keeps a longer code with the same start from matching.
        assertTrue(l.screen(null).contains("/stub/pay?code=" + code + "\n"));
        // Calling onFinish on the private timer ends its count at once instead of waiting it out.
        // The next checks expect that to bring a fresh product code and a new pay QR.
        ReflectionHelpers.<CountDownTimer>getField(u, "qrTimer").onFinish();
        l.pump(2500);
        assertNotEquals(code, AssistantConfig.getInstance().getProductCode());
        code = AssistantConfig.getInstance().getProductCode();
        assertTrue(l.screen(null).contains("/stub/pay?code=" + code + "\n"));
        assertTrue(Files.readString(Paths.get("target/stubs/stubs.log")).contains("queryPayResult {locale=zh_CN, code=" + code));
        Tv.open(l, "history");
        assertTrue(l.front() instanceof PayVipHistoryActivity);
    }
}
