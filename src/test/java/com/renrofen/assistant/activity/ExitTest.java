/*
 * Checks how the app ends from Main: Back asks for confirmation, where cancel keeps it running and
 * OK ends it, and the Home key ends it at once.
 */
package com.renrofen.assistant.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import app.dialog.ConfirmDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.Launcher;

@RunWith(RobolectricTestRunner.class)
public class ExitTest {
    private Launcher l;

    @After
    public void tearDown() {
        Tv.close(l);
    }

    @Test
    public void backOnMainAsksCancelClosesConfirmEnds() {
        l = Tv.toMain();
        l.back();
        assertTrue(l.dialog() instanceof ConfirmDialog);
        l.click("alter_btn_cancel");
        assertNull(l.dialog());
        assertFalse(l.exited());
        // A second Back shows the confirmation again, this time for the OK case.
        l.back();
        l.click("alter_btn_ok");
        assertTrue(l.exited());
    }

    @Test
    public void homeKeyEndsTheApp() {
        l = Tv.toMain();
        l.key(KeyEvent.KEYCODE_HOME);
        // Pumps once so the key event is handled before the check.
        l.pump(100);
        assertTrue(l.exited());
    }
}
