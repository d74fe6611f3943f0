/*
 * Checks that analytics events reach the Sensors SDK, both in a real app run and when they are
 * tracked before the tracker starts. Each test begins from a cleared tracker and a cleared SDK
 * instance map, set through reflection. Both are static and would otherwise carry over between
 * tests in the same JVM. A listener added to the SDK collects every tracked event, and tracked
 * polls until enough of them have arrived.
 */
package app.sensor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.renrofen.assistant.activity.MainActivity;
import com.renrofen.assistant.activity.WebViewActivity;
import com.renrofen.lib.sensor.SensorDataSdk;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.listener.SAEventListener;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import app.util.PreferenceUtil;
import stubs.Launcher;

@RunWith(RobolectricTestRunner.class)
public class SensorsTrackerTest {
    /**
     * Copy-on-write, because the SDK calls the listener from its own threads while the test thread
     * reads the list.
     */
    private final List<JSONObject> events = new CopyOnWriteArrayList<>();
    private Launcher launcher;

    /** A new process: no tracker and no SDK instance left by an earlier test in this JVM. */
    @Before
    public void freshProcess() {
        // Resetting both fields makes initOnce act as if it had never been called.
        ReflectionHelpers.setStaticField(SensorsTracker.class, "instance", null);
        ReflectionHelpers.setStaticField(SensorsTracker.class, "initialized", false);
        ((Map<?, ?>) ReflectionHelpers.getStaticField(SensorsDataAPI.class.getSuperclass(), "sInstanceMap")).clear();
    }

    @After
    public void close() {
        if (launcher != null) {
            launcher.close();
        }
    }

    private void listen() {
        SensorsDataAPI.sharedInstance().addEventListener(new SAEventListener() {
            @Override
            public void trackEvent(JSONObject event) {
                events.add(event);
            }

            @Override
            public void login() {
            }

            @Override
            public void logout() {
            }

            @Override
            public void identify() {
            }

            @Override
            public void resetAnonymousId() {
            }
        });
    }

    /** The names of the events that reached the SDK once count of them did (its track thread is its own). */
    private List<String> tracked(int count) throws InterruptedException {
        // Polls up to 100 times at 20 ms, about two seconds, idling the main looper each round. It
        // returns whatever arrived by then, so a short list fails the caller's assertion.
        for (int i = 0; i < 100 && events.size() < count; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        List<String> names = new ArrayList<>();
        events.forEach(e -> names.add(e.optString("event")));
        return names;
    }

    private JSONObject properties(int index) throws Exception {
        return events.get(index).getJSONObject("properties");
    }

    @Test
    public void agreedAppTracksAShownWorkOnItsScreensTarget() throws Exception {
        launcher = Launcher.launch();
        // Waits out the splash so the allow button is showing, then allowing starts the services
        // and brings MainActivity to the front.
        launcher.pump(3500);
        launcher.click("allow");
        Activity main = launcher.front();
        assertTrue(main instanceof MainActivity);
        assertNotNull(SensorDataSdk.getSensorTarget(main));
        listen();
        // The stored last work id and name are what the display events report as worksID and
        // worksName.
        PreferenceUtil.put(main, "last_user_work_id", "7");
        PreferenceUtil.put(main, "last_user_work_name", "Hello");
        main.startActivity(new Intent(main, WebViewActivity.class).putExtra("web", "http://127.0.0.1/work"));
        launcher.pump(0);
        assertTrue(launcher.front() instanceof WebViewActivity);
        // Leaving the web view ends the display, so the end event follows the start event.
        launcher.back();
        assertEquals(List.of("worksDisplayStart", "worksDisplayEnd"), tracked(2));
        JSONObject start = properties(0);
        assertEquals("7", start.getString("worksID"));
        assertEquals("Hello", start.getString("worksName"));
        assertFalse(start.getString("displayID").isEmpty());
        assertEquals("tvassistant", start.getString("appKey"));
        JSONObject end = properties(1);
        // Start and end share one displayID, and displayTime is a whole number.
        assertEquals(start.getString("displayID"), end.getString("displayID"));
        assertTrue(end.getString("displayTime").matches("\\d+"));
    }

    @Test
    public void eventsTrackedBeforeTheSdkStartsWaitAndFollow() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SensorsTracker.EventDispatcher.initOnce(app, "k", "c");
        assertTrue(SensorsDataAPI.sharedInstance().getServerUrl().endsWith("project=lianhechanpin"));
        listen();
        // the tracker as before its start; the SDK keeps its instance for this app
        ReflectionHelpers.setStaticField(SensorsTracker.class, "instance", null);
        ReflectionHelpers.setStaticField(SensorsTracker.class, "initialized", false);
        // These are tracked while the tracker is not started, so they are held back and none reach
        // the SDK yet.
        SensorsTracker.EventDispatcher.track("first", new JSONObject().put("n", 1));
        SensorsTracker.EventDispatcher.track("second", null);
        // Waits through the full poll for one event and expects none.
        assertEquals(List.of(), tracked(1));
        // Starting again releases the held events, and later events go straight through.
        SensorsTracker.EventDispatcher.initOnce(app, "k", "c");
        SensorsTracker.EventDispatcher.track("third", null);
        // the SDK hands events to its listeners from its own threads, in no fixed order
        List<String> names = tracked(3);
        assertEquals(Set.of("first", "second", "third"), new HashSet<>(names));
        // The properties passed with a held event are kept, so first still carries n = 1.
        assertEquals(1, properties(names.indexOf("first")).getInt("n"));
    }
}
