package stubs;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.math.BigInteger;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * A plain stand-in for the update server (host type VERSION_UP, GET /bradypod/api/apps): it answers
 * the newest entry of the data file's "versions" (highest versionCode), with the address, size and
 * MD5 of its package file. A package file that is missing is made as a small stand-in file in
 * target/stubs/files, served at /stub/files/; it is no installable APK.
 */
final class VersionUp {
    private VersionUp() {
    }

    static boolean handle(Stubs.Call c) throws IOException {
        if (!c.path.equals("/bradypod/api/apps")) {
            return false;
        }
        JsonObject newest = null;
        for (JsonElement v : Stubs.data().getAsJsonArray("versions")) {
            if (newest == null || v.getAsJsonObject().get("versionCode").getAsInt() > newest.get("versionCode").getAsInt()) {
                newest = v.getAsJsonObject();
            }
        }
        if (newest == null) {
            c.json(200, new JsonObject());
            return true;
        }
        String name = "assistant-" + newest.get("versionCode").getAsString() + ".apk";
        Path file = Stubs.DIR.resolve("files").resolve(name);
        if (!Files.exists(file)) {
            Files.writeString(file, "Stand-in update package, version " + newest.get("versionName").getAsString() + "\n", UTF_8);
        }
        byte[] bytes = Files.readAllBytes(file);
        JsonObject answer = newest.deepCopy();
        answer.addProperty("appKey", c.param("appKey"));
        answer.addProperty("channelCode", c.param("channelCode"));
        answer.addProperty("packageAddr", "/stub/files/" + name);
        answer.addProperty("packageSize", bytes.length);
        answer.addProperty("packageMD5", md5(bytes));
        c.json(200, answer);
        return true;
    }

    private static String md5(byte[] bytes) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(bytes)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
