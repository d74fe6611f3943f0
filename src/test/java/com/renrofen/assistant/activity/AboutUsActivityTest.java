/*
 * Checks that AboutUsActivity's WebView first shows the about page from a string resource, then
 * loads each agreement file from the stubs when its row is clicked.
 */
package com.renrofen.assistant.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.renrofen.assistant.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import stubs.Launcher;

@RunWith(RobolectricTestRunner.class)
public class AboutUsActivityTest {
    private Launcher l;

    @After
    public void tearDown() {
        Tv.close(l);
    }

    @Test
    public void showsTheAboutPageAndAgreementsFourAndFive() {
        l = Tv.toMain();
        Tv.open(l, "setting");
        Tv.open(l, "us");
        AboutUsActivity a = (AboutUsActivity) l.front();
        // The shadow records the last data and URL the WebView was given.
        ShadowWebView web = shadowOf((WebView) a.webView.getView());
        // The about page is loaded as data, not as a URL.
        assertEquals(a.getString(R.string.about_us_page), web.getLastLoadDataWithBaseURL().data);
        l.click("software_agreement");
        assertTrue(web.getLastLoadedUrl().endsWith("/stub/files/agreement-4.html"));
        l.click("user_agreement");
        assertTrue(web.getLastLoadedUrl().endsWith("/stub/files/agreement-5.html"));
    }
}
