/*
 * Starts MemberActivity by its name and checks that it comes to the front showing the member QR
 * code.
 */
package com.renrofen.assistant.activity;

import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import stubs.Launcher;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MemberActivityTest {
    private Launcher l;

    @After
    public void tearDown() {
        Tv.close(l);
    }

    @Test
    public void showsTheMemberQr() {
        l = Tv.toMain();
        l.am("MemberActivity"); // nothing in the app opens it: it is exported for other apps and adb
        // Half a second gives the activity time to start.
        l.pump(500);
        assertTrue(l.front() instanceof MemberActivity);
        // The screen dump lists a shown QR code as "QR: <text>".
        assertTrue(l.screen(null).contains("QR: https://member.example/vip"));
    }
}
