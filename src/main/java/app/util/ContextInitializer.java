package app.util;

import android.content.Context;

/**
 * Keeps the application context of the context AssistantConfig is created with.
 */
public class ContextInitializer {

    private static Context applicationContext;

    public static void init(Context context) {
        applicationContext = context.getApplicationContext();
    }
}
