package com.renrofen.lib.sensor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.ContextWrapper;
import android.os.Looper;
import android.os.SystemClock;

import com.renrofen.lib.sensor.SensorDataSdk.PubData;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SensorDataSdkTest {
    private static int screens;
    private final List<String> sent = new ArrayList<>();
    private final List<Screen> begun = new ArrayList<>();
    private Configuration before;

    /** A screen as the library sees one: a context with its own sensor key. */
    private static final class Screen extends ContextWrapper implements ISensorData {
        private final String key = "screen" + ++screens;

        Screen() {
            super(RuntimeEnvironment.getApplication());
        }

        @Override
        public String getSensorKey() {
            return key;
        }
    }

    /** The SDK's configuration hands each sent event to this handler. */
    private Configuration.Builder recording() {
        return new Configuration.Builder().setHandler(new SensorHandler() {
            @Override
            public boolean disableStopTrackThreadEvent(String eventName) {
                return false;
            }

            @Override
            public boolean needFlushEvent(String eventName) {
                return false;
            }

            @Override
            public void onTrackEventHandler(String eventName, JSONObject data) {
                sent.add(eventName + " " + data);
            }
        });
    }

    @Before
    public void setUp() {
        before = Configuration.Companion.get();
        recording().setEnableHeartBeat(false).build();
        SensorDataSdk.init(null);
        SensorDataSdk.appendEvent("shown", new String[]{"a", "b"});
    }

    @After
    public void tearDown() {
        begun.forEach(SensorDataSdk::endSensorTrack);
        SensorDataSdk.startTrackThread();
        SensorDataSdk.cancelHeartBeat();
        Configuration.Companion.setInstance(before);
    }

    private Screen begin() {
        Screen screen = new Screen();
        SensorDataSdk.beginSensorTrack(screen);
        begun.add(screen);
        return screen;
    }

    private static ISensorTarget target(Screen screen) {
        return SensorDataSdk.getSensorTarget(screen);
    }

    @Test
    public void aScreensTargetSendsItsEventsRegisteredParametersUntilItEnds() throws Exception {
        Screen screen = begin();
        target(screen).putValue("a", "1");
        target(screen).putValue("c", "not registered");
        target(screen).trackEvent("shown");
        SensorDataSdk.trackEvent(screen, "never registered");
        SensorDataSdk.beginSensorTrack(screen);
        SensorDataSdk.trackEvent(screen, "shown", new JSONObject().put("b", "caller's").put("c", 3));
        ISensorTarget ended = target(screen);
        SensorDataSdk.endSensorTrack(screen);
        assertNull(target(screen));
        ended.trackEvent("shown");
        assertEquals(List.of("shown {\"a\":\"1\",\"b\":\"\"}", "shown {\"a\":\"1\",\"b\":\"caller's\"}"), sent);
        assertThrows(IllegalArgumentException.class,
                () -> SensorDataSdk.beginSensorTrack(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void publicValuesReachLaterScreensWhileNextScreenValuesAreCopiedIntoTheNextOnly() throws Exception {
        SensorDataSdk.appendEvent("pub", new String[]{"p", "q"});
        SensorDataSdk.setPubValue(new PubData("p", "everywhere"));
        Screen first = begin();
        target(first).setPubValue(new PubData("p", "after first"), new PubData("q", "first's", true));
        target(first).trackEvent("pub");
        Screen second = begin();
        target(second).trackEvent("pub");
        SensorDataSdk.setNextSensorValue("p");
        SensorDataSdk.setNextSensorData(new JSONObject().put("q", "given"));
        Screen third = begin();
        target(first).setPubValue(new PubData("p", "changed"));
        target(second).trackEvent("pub");
        target(third).trackEvent("pub");
        Screen fourth = begin();
        target(fourth).trackEvent("pub");
        assertEquals(List.of(
                "pub {\"p\":\"everywhere\",\"q\":\"first's\"}",
                "pub {\"p\":\"after first\",\"q\":\"first's\"}",
                "pub {\"p\":\"changed\",\"q\":\"first's\"}",
                "pub {\"p\":\"after first\",\"q\":\"given\"}",
                "pub {\"p\":\"changed\",\"q\":\"first's\"}"), sent);
    }

    /** In a new process the first screens join the chain of public values before any value is set. */
    @Test
    public void screensBegunBeforeAnyPublicValueKeepTheirOrder() throws Exception {
        ReflectionHelpers.setStaticField(PubDataCenter.class, "rootSensorPub", null);
        SensorDataSdk.appendEvent("pub", new String[]{"p"});
        Screen first = begin();
        Screen second = begin();
        target(second).setPubValue(new PubData("p", "second's"));
        target(first).setPubValue(new PubData("p", "first's"));
        target(begin()).trackEvent("pub");
        assertEquals(List.of("pub {\"p\":\"second's\"}"), sent);
    }

    @Test
    public void pausedTrackingKeepsTheLastOfEachEventAndResumeSendsThem() {
        Screen screen = begin();
        SensorDataSdk.stopTrackThread();
        target(screen).putValue("a", "old");
        target(screen).trackEvent("shown");
        target(screen).putValue("a", "new");
        target(screen).trackEvent("shown");
        Screen later = begin();
        target(later).putValue("b", "later");
        target(later).trackEvent("shown");
        assertEquals(List.of(), sent);
        SensorDataSdk.startTrackThread();
        sent.sort(null);
        assertEquals(List.of("shown {\"a\":\"\",\"b\":\"later\"}", "shown {\"a\":\"new\",\"b\":\"\"}"), sent);
    }

    @Test
    public void onlineHeartbeatIsAnAlarmThatTracksAndRearms() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        recording().setContext(app).setHeartBeatDelay(5).build();
        ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertEquals(AlarmManager.ELAPSED_REALTIME_WAKEUP, alarm.type);
        assertEquals(SystemClock.elapsedRealtime() + 5000, alarm.triggerAtTime);
        alarms.fireAlarm(alarm);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("Heartbeat {}"), sent);
        assertEquals(1, alarms.getScheduledAlarms().size());

        SensorDataSdk.updateOnlineHeartBeatConfig(new OnLineHeartBeatConfig(false, 5));
        assertTrue(alarms.getScheduledAlarms().isEmpty());
        SensorDataSdk.updateOnlineHeartBeatConfig(new OnLineHeartBeatConfig(true, 5));
        assertEquals(1, alarms.getScheduledAlarms().size());
        SensorDataSdk.updateOnlineHeartBeatConfig(new OnLineHeartBeatConfig(true, 60));
        assertEquals(1, alarms.getScheduledAlarms().size());
        assertEquals(SystemClock.elapsedRealtime() + 60000, alarms.peekNextScheduledAlarm().triggerAtTime);
    }

    /** Play length counts whole seconds of the wall clock, so this waits for its second to turn. */
    @Test
    public void playLengthLeavesOutPausesAndEndsAtStop() throws Exception {
        IPlayerStruct player = target(begin()).getPlayerObj();
        long second = System.currentTimeMillis() / 1000 + 1;
        Thread.sleep(second * 1000 + 100 - System.currentTimeMillis());
        player.playTure();
        Thread.sleep((second + 1) * 1000 + 100 - System.currentTimeMillis());
        player.playHeartbeat();
        assertEquals(1, player.getPlayLengthForHeartbeat(1));
        assertEquals(0, player.getPlayLengthForHeartbeat(0));
        player.pause();
        Thread.sleep((second + 2) * 1000 + 100 - System.currentTimeMillis());
        player.playContinue();
        Thread.sleep((second + 3) * 1000 + 100 - System.currentTimeMillis());
        player.stop();
        assertEquals(2, player.getPlayLengthWithoutAd());
        assertEquals(2, player.getPlayLengthWithAd());
    }

    /** An ad's play length runs from its start, each span counted once. */
    @Test
    public void adPlayLengthCountsFromStartOnce() throws Exception {
        IPlayerStruct player = target(begin()).getPlayerObj();
        long second = System.currentTimeMillis() / 1000 + 1;
        Thread.sleep(second * 1000 + 100 - System.currentTimeMillis());
        player.start(true);
        Thread.sleep((second + 1) * 1000 + 100 - System.currentTimeMillis());
        player.playHeartbeat();
        player.stop();
        assertEquals(1, player.getPlayLengthWithAd());
    }
}
