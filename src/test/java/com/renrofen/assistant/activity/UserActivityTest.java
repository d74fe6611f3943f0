/*
 * Walks to the user list screen from settings twice. The first time no user is linked, so the
 * empty notice shows. Then seven users are bound to this screen's compact MAC through Phone.http,
 * and the list packs them six to a row. Finally the full first row's holder is bound to the short
 * last row, to check that slots with no user are cleared and do not keep the old names.
 */
package com.renrofen.assistant.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renrofen.assistant.Phone;
import com.renrofen.assistant.R;
import com.renrofen.assistant.adapter.UserRecyclerViewAdapter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.util.NetInfoManager;
import stubs.Launcher;

@RunWith(RobolectricTestRunner.class)
public class UserActivityTest {
    private Launcher l;

    @After
    public void tearDown() {
        Tv.close(l);
    }

    @Test
    public void showsNoUserThenTheLinkedUsersSixToARow() throws Exception {
        l = Tv.toMain();
        Tv.open(l, "setting");
        Tv.open(l, "user");
        assertEquals(View.VISIBLE, ((UserActivity) l.front()).binding.noUser.getVisibility());
        l.back();
        String mac = NetInfoManager.INSTANCE.getCompactMac(l.front());
        // Seven users make two rows. The first row is full, with User1 to User6, so User6 sits in
        // the sixth slot. The last row holds only User7, in its first slot.
        for (int i = 1; i <= 7; i++) {
            Phone.http("/stub/bind?mac=" + mac + "&name=User" + i, null);
        }
        Tv.open(l, "user");
        UserActivity u = (UserActivity) l.front();
        assertEquals(View.GONE, u.binding.noUser.getVisibility());
        RecyclerView rows = u.binding.recyclerView;
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("User6", ((TextView) rows.getChildAt(0).findViewById(R.id.item_TextView_6)).getText().toString());
        assertEquals("User7", ((TextView) rows.getChildAt(1).findViewById(R.id.item_TextView_1)).getText().toString());
        // the full first row's holder, bound again to the last row as when the list reuses it
        UserRecyclerViewAdapter.UserViewHolder reused = (UserRecyclerViewAdapter.UserViewHolder) rows.getChildViewHolder(rows.getChildAt(0));
        ((UserRecyclerViewAdapter) rows.getAdapter()).bindViewHolder(reused, 1);
        assertEquals("User7", reused.name1.getText().toString());
        assertEquals("", reused.name2.getText().toString());
        assertEquals("", reused.name6.getText().toString());
    }
}
