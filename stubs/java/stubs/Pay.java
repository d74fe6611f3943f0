package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import static stubs.Stubs.obj;

/**
 * A plain stand-in for the billing servers (host types PAY, paths /goldenpheasant/*, and PAYS,
 * /mandrill/*). It answers unpaid: the product prices of the data file, a pay QR per pre-order,
 * pay results that are never PAY_SUCCESS, no VIP rights, an empty order list, and the hidden
 * channel list of the data file. It takes no payment. Only code among the tests can make it
 * answer paid, by putting an AtomicBoolean under the system property key {@link #PAID} and setting
 * it: then the VIP right is answered, pay results are PAY_SUCCESS and the pre-orders are listed.
 * An AtomicBoolean under {@link #TRIAL}, set the same way, makes that right a trial.
 */
final class Pay {
    static final String PAID = "stubs.paid";
    static final String TRIAL = "stubs.trial";
    private static final List<JsonObject> orders = new ArrayList<>();

    private Pay() {
    }

    private static boolean paid() {
        return set(PAID);
    }

    private static boolean set(String key) {
        Object flag = System.getProperties().get(key);
        return flag instanceof AtomicBoolean && ((AtomicBoolean) flag).get();
    }

    static boolean handle(Stubs.Call c) throws IOException {
        JsonObject data = Stubs.data();
        if (c.path.startsWith("/goldenpheasant/service/screen/tool/hide/chans/")) {
            c.json(200, answer(data.get("hiddenChannels")));
            return true;
        }
        switch (c.path) {
            case "/mandrill/service/products/v3/vip":
                c.json(200, obj("statusCode", "0", "message", "success",
                        "response", obj("expId", "", "products", data.get("products"))));
                return true;
            case "/goldenpheasant/service/rights/v2/vips":
                JsonArray rights = new JsonArray();
                if (paid()) {
                    JsonObject product = data.getAsJsonArray("products").get(0).getAsJsonObject();
                    rights.add(obj("appKey", c.param("appKey"), "prdAlias", set(TRIAL) ? "SCREEN_TRIAL_VIP" : "SCREEN_TOOL_VIP", "productId", product.get("id"),
                            "productName", product.get("name"), "prdParentId", 0, "expireFlag", true,
                            "expireTime", Stubs.time(LocalDateTime.now().plusYears(1))));
                }
                c.json(200, answer(rights));
                return true;
            case "/goldenpheasant/v2/service/preOrder/preUnifyScan":
                JsonObject post = JsonParser.parseString(c.body).getAsJsonObject();
                JsonObject price = price(data, post.getAsJsonObject("priceDTO").get("id").getAsInt());
                if (price == null) {
                    c.json(200, obj("errorCode", 404, "errorMessage", "no such price"));
                    return true;
                }
                orders.add(order(price, post.getAsJsonObject("contentCheckDTO").get("appKey")));
                String code = orders.get(orders.size() - 1).get("code").getAsString();
                c.json(200, answer(obj("code", code, "qrCodeUrl", "/stub/pay?code=" + code, "qrExpireTime", 5)));
                return true;
            case "/goldenpheasant/v2/service/payOrder/queryPayResult":
                for (int i = 0; i < orders.size(); i++) {
                    if (orders.get(i).get("code").getAsString().equals(c.param("code"))) {
                        c.json(200, answer(obj("code", c.param("code"), "id", i + 1, "payChannelId", 1,
                                "payChannelName", "QR code", "status", paid() ? "PAY_SUCCESS" : "NOT_PAY")));
                        return true;
                    }
                }
                c.json(200, obj("errorCode", 404, "errorMessage", "no such order"));
                return true;
            case "/goldenpheasant/v2/service/payOrder/list":
                JsonArray listed = new JsonArray();
                if (paid()) {
                    if (orders.isEmpty()) {
                        // bought elsewhere, e.g. on the phone
                        orders.add(order(data.getAsJsonArray("products").get(0).getAsJsonObject()
                                .getAsJsonArray("prices").get(0).getAsJsonObject(), null));
                    }
                    for (JsonObject order : orders) {
                        JsonObject paidOrder = order.deepCopy();
                        paidOrder.addProperty("status", "PAY_SUCCESS");
                        paidOrder.addProperty("statusDes", "Paid");
                        paidOrder.add("payTime", order.get("createTime"));
                        listed.add(paidOrder);
                    }
                }
                c.json(200, answer(obj("orders", listed, "total", listed.size())));
                return true;
            case "/stub/pay":
                c.page("Order " + c.param("code", ""), "This billing stand-in takes no payment; the order stays unpaid.");
                return true;
            default:
                return false;
        }
    }

    private static JsonObject answer(Object response) {
        return obj("errorCode", 0, "errorMessage", "success", "response", response);
    }

    private static JsonObject price(JsonObject data, int id) {
        for (JsonElement product : data.getAsJsonArray("products")) {
            for (JsonElement price : product.getAsJsonObject().getAsJsonArray("prices")) {
                if (price.getAsJsonObject().get("id").getAsInt() == id) {
                    return price.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private static JsonObject order(JsonObject price, JsonElement appKey) {
        LocalDateTime now = LocalDateTime.now();
        return obj("code", "PO" + System.currentTimeMillis() + orders.size(), "appKey", appKey,
                "productId", price.get("prdId"), "priceName", price.get("name"), "productName", price.get("name"),
                "originalPrice", price.get("price"), "amount", price.get("price"), "payAmt", price.get("priceDiscount"),
                "currency", "CNY", "symbol", "¥", "createTime", Stubs.time(now), "sourceFrom", "TV",
                "expireTime", Stubs.time(now.plusDays(price.get("realDuration").getAsInt())),
                "status", "NOT_PAY", "statusDes", "Not paid");
    }
}
