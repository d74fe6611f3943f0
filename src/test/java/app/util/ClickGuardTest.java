/*
 * Sets the guard's last click time directly. A click 500 ms after the last one passes, an
 * immediate second click is refused, and a refused click still resets the time.
 */
package app.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ClickGuardTest {
    @Test
    public void aClickWithinHalfASecondIsRefusedAndRestartsTheWait() {
        ClickGuard.lastClickTime = System.currentTimeMillis() - 500;
        assertTrue(ClickGuard.isClickAllowed());
        assertFalse(ClickGuard.isClickAllowed());
        ClickGuard.lastClickTime = System.currentTimeMillis() - 400;
        assertFalse(ClickGuard.isClickAllowed());
        assertTrue(System.currentTimeMillis() - ClickGuard.lastClickTime < 100);
    }
}
