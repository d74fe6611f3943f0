package com.renrofen.assistant;

import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import app.util.PreferenceUtil;
import stubs.Launcher;

/** Test helper: what the phone and the person do beside the TV (HTTP to the stubs), and waiting for the app. */
public final class Phone {
    public static final String STUB = "http://127.0.0.1";

    private Phone() {
    }

    /** GET or, with a form, POST; returns the body. */
    public static String http(String url, String form) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(url.startsWith("/") ? STUB + url : url).openConnection();
            if (form != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = c.getOutputStream()) {
                    out.write(form.getBytes(StandardCharsets.UTF_8));
                }
            }
            try (InputStream in = c.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Bob publishes a work (the form names it) to a screen from his phone; returns the work's id. */
    public static String publish(String form) {
        return JsonParser.parseString(http("/stub/publish", "userName=Bob&" + form))
                .getAsJsonObject().getAsJsonObject("data").get("workId").getAsString();
    }

    /** The billing stand-in answers paid (test code only). */
    public static void paid(boolean paid) {
        System.getProperties().put("stubs.paid", new AtomicBoolean(paid));
    }

    /** The billing stand-in's VIP right, once paid, is a trial (test code only). */
    public static void trial(boolean trial) {
        System.getProperties().put("stubs.trial", new AtomicBoolean(trial));
    }

    /** The stubs' live data (devices, works) or their request log. */
    public static String stub(String file) {
        try {
            return Files.readString(Paths.get("target/stubs", file));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Pumps the app until the condition holds, at most that long. */
    public static boolean until(Launcher launcher, long millis, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            launcher.pump(100);
        }
        return true;
    }

    /** On Main: clicks login, then opens the code's verification page as the phone does after scanning. */
    public static void logIn(Launcher launcher) {
        PreferenceUtil.put(launcher.front(), "userCodeKey", "");
        launcher.click("login");
        until(launcher, 5000, () -> !"".equals(PreferenceUtil.get(launcher.front(), "userCodeKey", "")));
        http("/oauth2-ucenter/activate?user_code=" + PreferenceUtil.get(launcher.front(), "userCodeKey", ""), null);
        until(launcher, 10000, () -> launcher.toasts().contains("登录成功"));
    }
}
