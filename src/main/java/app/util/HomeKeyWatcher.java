/*
 * Reports Home and Recent Apps presses by listening for the system broadcast sent when system
 * dialogs close and reading its reason extra. The receiver exists only after setListener, so
 * setListener must come before register, and unregister must follow a matching register.
 */
package app.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public class HomeKeyWatcher {
    public Context context;
    public IntentFilter filter;
    public HomeKeyReceiver receiver;
    public HomeKeyListener listener;

    public HomeKeyWatcher(Context context) {
        this.context = context;
        filter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
    }

    /**
     * Lets the inner receiver read the listener at broadcast time, so a changed listener takes
     * effect at once.
     */
    public static HomeKeyListener getListener(HomeKeyWatcher watcher) {
        return watcher.listener;
    }

    public void setListener(HomeKeyListener listener) {
        this.listener = listener;
        // Each call makes a new receiver. Calling it after register leaves unregister pointing at
        // the new receiver, which was never registered.
        receiver = new HomeKeyReceiver();
    }

    public void register() {
        if (receiver != null) {
            context.registerReceiver(receiver, filter);
        }
    }

    public void unregister() {
        if (receiver != null) {
            context.unregisterReceiver(receiver);
        }
    }

    public interface HomeKeyListener {
        void onHomeKey();
        void onRecentApps();
    }

    public class HomeKeyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                String reason = intent.getStringExtra("reason");

                // A broadcast with no reason, or with no listener set, is ignored; any reason
                // other than the two checked is also dropped.
                if (reason != null && HomeKeyWatcher.getListener(HomeKeyWatcher.this) != null) {
                    if (reason.equals("homekey")) {
                        HomeKeyWatcher.getListener(HomeKeyWatcher.this).onHomeKey();
                    } else if (reason.equals("recentapps")) {
                        HomeKeyWatcher.getListener(HomeKeyWatcher.this).onRecentApps();
                    }
                }
            }
        }
    }

}
