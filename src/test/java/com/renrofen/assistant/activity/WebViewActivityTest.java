/*
 * Opens the work viewer directly once the agreement is allowed, and follows one showing from start
 * to end. An analytics listener records every tracked event into a synchronized list, and tracked
 * finds one by name. The work's id and name come from preferences put before the viewer starts.
 * The viewer's start time is moved back so that the display time in the end event can be checked
 * without waiting a minute.
 */
package com.renrofen.assistant.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.PermissionRequest;

import com.renrofen.assistant.Phone;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.listener.SAEventListener;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.util.IntentUtils;
import app.util.PreferenceUtil;
import stubs.Launcher;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private Launcher launcher;

    @After
    public void close() {
        launcher.close();
    }

    private static String tracked(List<JSONObject> events, String event) {
        // Copying to an array first lets the loop run while the listener may still be adding
        // events. Iterating the synchronized list directly would need its lock.
        for (JSONObject e : events.toArray(new JSONObject[0])) {
            if (event.equals(e.optString("event"))) {
                return e.toString();
            }
        }
        // An empty string means the event has not been tracked yet, which is the state Phone.until
        // polls on.
        return "";
    }

    /**
     * Mute by the centre key, UserCenter by the right key, icons hide after 5 s, withdraw closes, analytics
     * with the whole display time; a page's camera and microphone request is denied.
     */
    @Test
    public void showsAWork() {
        launcher = Launcher.launch();
        launcher.pump(3300);
        launcher.click("allow");
        List<JSONObject> events = Collections.synchronizedList(new ArrayList<>());
        SensorsDataAPI.sharedInstance().addEventListener(new SAEventListener() {
            public void trackEvent(JSONObject json) {
                events.add(json);
            }

            public void login() {
            }

            public void logout() {
            }

            public void identify() {
            }

            public void resetAnonymousId() {
            }
        });
        // These keys give the work id and name that the display events below must carry.
        PreferenceUtil.put(app, "last_user_work_id", "7");
        PreferenceUtil.put(app, "last_user_work_name", "Hello");
        String url = "https://tv.report.example/stub/files/work.html";
        IntentUtils.startAppIntent(new Intent(app, WebViewActivity.class).putExtra("web", url));
        launcher.pump(300);
        WebViewActivity web = (WebViewActivity) launcher.front();
        android.webkit.WebView view = (android.webkit.WebView) web.webView.getView();
        assertEquals(url, web.url);
        // The start event is not expected at once, so the launcher is pumped until it has been
        // recorded.
        Phone.until(launcher, 3000, () -> !tracked(events, "worksDisplayStart").isEmpty());
        String start = tracked(events, "worksDisplayStart");
        assertTrue(start, start.contains("\"worksID\":\"7\"") && start.contains("\"worksName\":\"Hello\"") && start.contains("displayID"));

        List<String> answers = new ArrayList<>();
        // The request is built by hand and handed to the web view's own chrome client. grant and
        // deny only record which one was called, so the list holds the client's answer.
        shadowOf(view).getWebChromeClient().onPermissionRequest(new PermissionRequest() {
            public Uri getOrigin() {
                return Uri.parse(url);
            }

            public String[] getResources() {
                return new String[]{RESOURCE_VIDEO_CAPTURE, RESOURCE_AUDIO_CAPTURE};
            }

            public void grant(String[] resources) {
                answers.add("grant");
            }

            public void deny() {
                answers.add("deny");
            }
        });
        assertEquals(List.of("deny"), answers);
        // Moving the start time back 65 s makes the end event's display time at least 65. The
        // later check allows up to 119 for the real time spent.
        web.startTime -= 65_000; // as when the work has been shown for over a minute

        launcher.key(KeyEvent.KEYCODE_DPAD_CENTER);
        // which way it toggles follows the page's isMute answer, which may or may not come here
        String script = shadowOf(view).getLastLoadedUrl();
        // making is true when the centre key told the page to mute. In that case the no-mute icon
        // is the one expected to show; otherwise it is the mute icon.
        boolean making = "javascript:vue.makeMute()".equals(script);
        assertTrue(script, making || "javascript:vue.removeMute()".equals(script));
        assertEquals(View.VISIBLE, (making ? web.binding.noMute : web.binding.mute).getVisibility());
        launcher.key(KeyEvent.KEYCODE_DPAD_RIGHT);
        assertTrue(launcher.front() instanceof UserCenterActivity);
        Phone.until(launcher, 3000, () -> !tracked(events, "worksDisplayEnd").isEmpty());
        String end = tracked(events, "worksDisplayEnd");
        assertTrue(end, end.contains("\"worksID\":\"7\""));
        // displayTime is cut out as the text between its quoted key and the next quote, so
        // "displayTime":"66" gives 66.
        int seconds = Integer.parseInt(end.split("\"displayTime\":\"")[1].split("\"")[0]);
        assertTrue(end, seconds >= 65 && seconds < 120);
        launcher.back();
        assertEquals(web, launcher.front());
        // Back on the viewer, 5500 ms passes the hiding delay, and both icons end up invisible
        // rather than gone.
        launcher.pump(5500);
        assertEquals(View.INVISIBLE, web.binding.noMute.getVisibility());
        assertEquals(View.INVISIBLE, web.binding.mute.getVisibility());
        // After this broadcast and a short pump, the viewer has closed and Main is on top.
        app.sendBroadcast(new Intent("com.renrofen.assistant.LocatiopnBroadcast"));
        launcher.pump(300);
        assertTrue(launcher.front() instanceof MainActivity);
    }
}
