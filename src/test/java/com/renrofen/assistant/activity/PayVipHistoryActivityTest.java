/*
 * Checks PayVipHistoryActivity for a logged-in user: the first order's status, that the adapter
 * size matches the orders, and the logged list request.
 */
package com.renrofen.assistant.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.renrofen.assistant.bean.Order;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.Paths;

import stubs.Launcher;

@RunWith(RobolectricTestRunner.class)
public class PayVipHistoryActivityTest {
    private Launcher l;

    @After
    public void tearDown() {
        Tv.close(l);
    }

    @Test
    public void listsThePaidOrders() throws Exception {
        l = Tv.toMainLoggedIn(true);
        Tv.open(l, "vip_buy");
        Tv.open(l, "history");
        PayVipHistoryActivity h = (PayVipHistoryActivity) l.front();
        Order first = h.getOrders().get(0);
        assertEquals("PAY_SUCCESS", first.getStatus());
        assertEquals(h.getOrders().size(), h.binding.payHistoryRecyclerView.getAdapter().getItemCount());
        // The stubs log each request with its parameters; the list call must carry locale zh_CN as
        // its first entry.
        assertTrue(Files.readString(Paths.get("target/stubs/stubs.log")).contains("payOrder/list {locale=zh_CN, "));
    }
}
