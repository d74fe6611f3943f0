/*
 * Checks the splash screen. It runs under the manifest's application class with its binding as
 * content, and after 3 s it opens Welcome until the agreement is given, and Main afterwards.
 */
package com.renrofen.assistant.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.renrofen.assistant.MyApplication;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.util.NetInfoManager;
import stubs.Launcher;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {
    private Launcher launcher;

    @After
    public void close() {
        // The first test never launches, so launcher stays null there.
        if (launcher != null) {
            launcher.close();
        }
    }

    @Test
    public void splashShowsItsLayoutUnderTheManifestsApplication() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The binding's root must be the first child of the content frame.
        assertEquals(activity.binding.getRoot(), content.getChildAt(0));
    }

    /** After 3 s the splash opens Welcome while the agreement is needed, Main once it was given. */
    @Test
    public void splashOpensWelcomeThenMainOnceAgreed() {
        launcher = Launcher.launch();
        assertTrue(launcher.front() instanceof StartActivity);
        // 3.3 s is past the 3 s splash delay.
        launcher.pump(3300);
        assertTrue(launcher.front() instanceof WelcomeActivity);
        // Closes the first run before the second launch, which happens after the agreement is
        // given.
        launcher.close();
        NetInfoManager.INSTANCE.setAgreed(RuntimeEnvironment.getApplication());
        launcher = Launcher.launch();
        launcher.pump(3300);
        assertTrue(launcher.front() instanceof MainActivity);
    }
}
