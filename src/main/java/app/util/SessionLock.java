/*
 * Empty class whose Class object SessionStore.getInstance locks on when creating its instance.
 */
package app.util;

public class SessionLock {
}
