package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;

import static stubs.Stubs.obj;

/**
 * A small working replacement for the app's own backend (host type VERODATA, paths /api/main/*),
 * with only the calls the app makes. Devices, works published to a device with their status,
 * agreements, settings images, the bind-QR address, linked users and play records live in
 * target/stubs/data.json (stubs/data/stubs.json copied at start, read again when edited).
 * Two stub paths play the phone's part: POST /stub/publish publishes a work to the screen, and
 * the bind-QR address, GET /stub/bind?mac=..., links a phone user to it.
 * Work status: 2 published and waiting, 1 shown (reported by the app), 0 refused, 3 withdrawn.
 */
final class Verodata {
    private Verodata() {
    }

    static boolean handle(Stubs.Call c) throws IOException {
        if (!c.path.startsWith("/api/main/") && !c.path.equals("/stub/publish") && !c.path.equals("/stub/bind")) {
            return false;
        }
        JsonObject data = Stubs.data();
        JsonObject devices = data.getAsJsonObject("devices");
        String mac = c.param("device_mac", "");
        JsonObject device = devices.getAsJsonObject(mac);
        switch (c.path) {
            case "/api/main/registerDevice":
                device = device(devices, mac, c.param("model_code", mac));
                device.addProperty("type", c.param("type"));
                device.addProperty("versionCode", c.param("version_code"));
                device.addProperty("channelCode", c.param("channel_code"));
                Stubs.save();
                c.ok(device);
                break;
            case "/api/main/getDeviceUsers":
                // the app reads the screen's name (modelCode) from this answer
                if (device == null) {
                    c.json(200, obj("code", 404, "msg", "device not registered"));
                } else {
                    c.ok(device);
                }
                break;
            case "/api/main/getDeviceWorks":
                // the app lists these as the users linked to the screen (avator, name)
                c.ok(device == null ? new JsonArray() : device.get("users"));
                break;
            case "/api/main/nowWork":
                JsonArray records = new JsonArray();
                for (JsonElement record : data.getAsJsonArray("records")) {
                    if (mac.equals(record.getAsJsonObject().get("device_mac").getAsString())) {
                        records.add(record);
                    }
                }
                JsonArray newestFirst = new JsonArray();
                for (int i = records.size() - 1; i >= 0; i--) {
                    newestFirst.add(records.get(i));
                }
                c.ok(newestFirst);
                break;
            case "/api/main/getWxUrl":
                c.ok(obj("url", data.get("wxUrl")));
                break;
            case "/api/main/getAgreement":
                JsonElement address = data.getAsJsonObject("agreements").get(c.param("id", ""));
                if (address == null) {
                    c.json(200, obj("code", 404, "msg", "no such agreement"));
                } else {
                    c.ok(obj("id", c.param("id"), "address", address));
                }
                break;
            case "/api/main/getSeeting":
                JsonArray images = new JsonArray();
                JsonElement listed = data.getAsJsonObject("settings").get(c.param("type", ""));
                if (listed != null) {
                    listed.getAsJsonArray().forEach(img -> images.add(obj("img", img)));
                }
                c.ok(images);
                break;
            case "/api/main/getDeviceWork":
                c.ok(currentWork(data, mac, c.param("work_id", "")));
                break;
            case "/api/main/editStatus":
                JsonObject work = find(data, c.param("work_id", ""));
                if (work == null) {
                    c.json(200, obj("code", 404, "msg", "no such work"));
                    break;
                }
                work.addProperty("status", Integer.parseInt(c.param("status", "0")));
                if (work.get("status").getAsInt() == 1) {
                    data.getAsJsonArray("records").add(obj("device_mac", mac, "workId", work.get("workId"),
                            "name", work.get("name"), "userName", work.get("userName"), "createTime", Stubs.now()));
                }
                Stubs.save();
                c.ok(work);
                break;
            case "/stub/publish":
                JsonArray works = data.getAsJsonArray("works");
                int id = 1;
                for (JsonElement w : works) {
                    id = Math.max(id, w.getAsJsonObject().get("workId").getAsInt() + 1);
                }
                work = obj("workId", id, "device_mac", c.param("device_mac"), "name", c.param("name", "Work " + id),
                        "userName", c.param("userName", "Phone user"), "url", c.param("url", "/stub/files/work.html"),
                        "status", 2, "createTime", Stubs.now());
                works.add(work);
                Stubs.save();
                c.ok(work);
                break;
            case "/stub/bind":
                if (c.param("mac", "").isEmpty()) {
                    c.page("Not linked", "The address names no screen (mac).");
                    break;
                }
                device = device(devices, c.param("mac"), c.param("modelCode", c.param("mac")));
                JsonArray users = device.getAsJsonArray("users");
                String name = c.param("name", "Phone user " + (users.size() + 1));
                users.add(obj("avator", "/stub/img/96x96/8E44AD.png", "name", name));
                Stubs.save();
                c.page("Linked", name + " is now linked to the screen " + device.get("modelCode").getAsString() + ".");
                break;
            default:
                return false;
        }
        return true;
    }

    private static JsonObject device(JsonObject devices, String mac, String modelCode) {
        JsonObject device = devices.getAsJsonObject(mac);
        if (device == null) {
            device = obj("mac", mac, "modelCode", modelCode, "users", new JsonArray());
            devices.add(mac, device);
        }
        return device;
    }

    /**
     * The newest work waiting for this screen; else the work it shows (work_id), with its status, so
     * that a withdrawal reaches the app; else no work (no url).
     */
    private static JsonObject currentWork(JsonObject data, String mac, String shownId) {
        JsonObject waiting = null;
        for (JsonElement w : data.getAsJsonArray("works")) {
            JsonObject work = w.getAsJsonObject();
            JsonElement to = work.get("device_mac");
            boolean forThisScreen = to == null || to.isJsonNull() || to.getAsString().isEmpty() || to.getAsString().equals(mac);
            if (forThisScreen && work.get("status").getAsInt() == 2) {
                waiting = work;
            }
        }
        JsonObject shown = find(data, shownId);
        return waiting != null ? waiting : shown != null ? shown : obj("workId", 0, "status", 0);
    }

    private static JsonObject find(JsonObject data, String workId) {
        for (JsonElement w : data.getAsJsonArray("works")) {
            if (w.getAsJsonObject().get("workId").getAsString().equals(workId)) {
                return w.getAsJsonObject();
            }
        }
        return null;
    }
}
