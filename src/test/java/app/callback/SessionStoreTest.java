/*
 * Checks the typed preference helper and the session store's defaults and end-time storage,
 * without launching any activity.
 */
package app.callback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.util.PreferenceUtil;

@RunWith(RobolectricTestRunner.class)
public class SessionStoreTest {
    private final Context app = RuntimeEnvironment.getApplication();

    /** The default's type picks the read; unsupported types and null are not written; the end time keeps its date. */
    @Test
    public void typedPreferences() {
        assertEquals(2, SessionStore.getInstance(app).getInterval());
        assertEquals(Long.valueOf(0), SessionStore.getInstance(app).getUserId());
        PreferenceUtil.put(app, "k", 5L);
        assertEquals(5L, PreferenceUtil.get(app, "k", 0L));
        // A Double default is not a supported read type, so null comes back even though the key
        // holds 5L.
        assertNull(PreferenceUtil.get(app, "k", 1.5d));
        PreferenceUtil.put(app, "k", null);
        PreferenceUtil.put(app, "k", 1.5d);
        // Neither the null write nor the Double write replaced the stored 5L.
        assertEquals(5L, PreferenceUtil.get(app, "k", 0L));
        SessionStore store = new SessionStore(app);
        store.setVipEndTime("会员有效期至:2030-01-01 12:00:00");
        // The time of day after the date is dropped: 2030-01-01 12:00:00 keeps only 2030-01-01,
        // with its prefix.
        assertEquals("会员有效期至:2030-01-01", store.getVipEndTime());
        store.setVipEndTime("");
        assertEquals("", store.getVipEndTime());
    }
}
