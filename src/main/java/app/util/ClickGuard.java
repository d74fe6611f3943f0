/*
 * Allows a click only if 500 ms have passed since the previous call, whether that call was allowed
 * or not.
 */
package app.util;

public class ClickGuard {

    public static long lastClickTime;

    /**
     * Example: with calls at 0, 300 and 900 ms, the one at 300 is refused and the one at 900 is
     * allowed, 600 ms after 300.
     */
    public static boolean isClickAllowed() {
        long currentTime = System.currentTimeMillis();
        boolean isClickAllowed = (currentTime - lastClickTime) >= 500;
        lastClickTime = currentTime;
        return isClickAllowed;
    }
}
