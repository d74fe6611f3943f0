/*
 * Checks that accepting the agreement on the Welcome screen starts the app's services. Analytics
 * leaves its empty implementation, the config gets update info and channels, and the device is
 * registered with the stubs.
 */
package com.renrofen.assistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPIEmptyImplementation;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.util.AssistantConfig;
import app.util.NetInfoManager;
import stubs.Launcher;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {
    private Launcher launcher;

    @After
    public void close() {
        launcher.close();
    }

    /** Allow runs initServices: device registered, update and hidden channels stored, analytics started. */
    @Test
    public void allowStartsTheServices() {
        AssistantConfig config = AssistantConfig.getInstance();
        // Before launch, analytics has not been started yet.
        assertTrue(SensorsDataAPI.sharedInstance() instanceof SensorsDataAPIEmptyImplementation);
        launcher = Launcher.launch();
        // 3.3 s passes the 3 s splash, so Welcome is in front for the click.
        launcher.pump(3300);
        launcher.click("allow");
        String mac = NetInfoManager.INSTANCE.getCompactMac(RuntimeEnvironment.getApplication());
        // Polls for up to 5 s until both config values are set and the stubs' data file lists this
        // device's MAC.
        assertTrue(Phone.until(launcher, 5000, () -> config.getChannels() != null && config.getUpdateInfo() != null
                && Phone.stub("data.json").contains("\"mac\": \"" + mac + "\"")));
        assertEquals("2", config.getUpdateInfo().getVersionCode());
        assertEquals(List.of("hidden-channel"), config.getChannels());
        assertFalse(config.isInChannels());
        assertFalse(SensorsDataAPI.sharedInstance() instanceof SensorsDataAPIEmptyImplementation);
    }
}
