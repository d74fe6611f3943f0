package stubs;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.test.platform.app.InstrumentationRegistry;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.Permission;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/**
 * A stand-in for Android's part, not the app's code: the launcher, the activity manager and the TV
 * remote. Under Robolectric it starts the manifest's launcher activity on a 1920x1080 TV screen,
 * out of touch mode as a TV without a touch screen is, runs the main looper in real time, starts
 * each activity and service that the app asks for, keeps the running-task list naming the activity
 * in front, and gives clicks and remote keys to the window in front; screen() tells what shows
 * (texts, toasts, QR codes, web pages, focus) and saves a PNG of it. It starts the app again
 * after it exited, and an exported activity from outside, as adb does.
 * The app's own System.exit/exitProcess ends no JVM here: exited() reports it, as it reports that
 * all activities finished. External storage shows as mounted, as a TV's does.
 * Used by stubs.Start (the README's command) and by the tests.
 */
public final class Launcher {
    public static final String PKG = "com.renrofen.assistant";
    public static final String TV = "w960dp-h540dp-land-television-xhdpi";
    private static final String EXIT = "stubs.app.exit";

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<ActivityController<?>> stack = new ArrayList<>();
    private final Map<String, ServiceController<?>> services = new HashMap<>();
    private final List<String> toasts = new ArrayList<>();
    private int toastsTold;
    /** Toasts and dialogs of an earlier start of the app, which died with its process. */
    private final int oldToasts = shadowOf(app).getShownToasts().size();
    private final int oldDialogs = ShadowDialog.getShownDialogs().size();
    private boolean exited;

    private interface Step {
        void run() throws Exception;
    }

    /** Starts the stub servers and the app's launcher activity, as the TV's launcher does. */
    @SuppressWarnings("removal")
    public static Launcher launch() {
        Stubs.start();
        if (System.getSecurityManager() == null) {
            System.setSecurityManager(new ExitGuard());
        }
        System.clearProperty(EXIT);
        RuntimeEnvironment.setQualifiers(TV);
        ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
        Launcher launcher = new Launcher();
        launcher.startActivity(launcher.app.getPackageManager().getLaunchIntentForPackage(PKG));
        launcher.pump(0);
        return launcher;
    }

    /**
     * Starts the app again after it exited, as the TV's launcher does. Android would start a new
     * process; here the same JVM creates the application again: its onCreate runs anew and its
     * data stays, but the statics of its classes stay too.
     */
    public Launcher relaunch() {
        if (!exited) {
            throw new IllegalStateException("the app still runs");
        }
        close();
        ShadowApplication shadow = shadowOf(app);
        while (shadow.getNextStartedActivity() != null || shadow.getNextStartedService() != null
                || shadow.getNextStoppedService() != null) {
            // what the old process asked for dies with it
        }
        System.clearProperty(EXIT);
        app.onCreate();
        return launch();
    }

    /**
     * Starts the app's activity of that class name (MemberActivity, or a full name) from outside the
     * app, as `adb shell am start -n` does: only an exported activity.
     */
    public void am(String activity) {
        Intent intent = new Intent().setClassName(PKG, activity.contains(".") ? activity : PKG + ".activity." + activity);
        ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
        if (info == null || !info.activityInfo.exported) {
            throw new IllegalArgumentException("no exported activity " + activity);
        }
        startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        pump(0);
    }

    /** Runs the main looper for that many milliseconds of real time, handing on what the app asks for. */
    public void pump(long millis) {
        long last = System.nanoTime();
        long end = last + millis * 1_000_000L;
        do {
            if (millis > 0) {
                guard(() -> Thread.sleep(25));
            }
            Duration elapsed = Duration.ofNanos(-last + (last = System.nanoTime()));
            guard(() -> shadowOf(Looper.getMainLooper()).idleFor(elapsed));
            handOn();
        } while (!exited && System.nanoTime() < end);
    }

    private void handOn() {
        ShadowApplication shadow = shadowOf(app);
        for (Intent i; !exited && (i = shadow.getNextStartedService()) != null; ) {
            startService(i);
        }
        for (Intent i; (i = shadow.getNextStoppedService()) != null; ) {
            ServiceController<?> c = services.remove(i.getComponent().getClassName());
            if (c != null) {
                guard(c::destroy);
            }
        }
        for (Intent i; !exited && (i = shadow.getNextStartedActivity()) != null; ) {
            startActivity(i);
        }
        for (int k = stack.size() - 1; k >= 0 && !exited; k--) {
            ActivityController<?> c = stack.get(k);
            boolean top = k == stack.size() - 1;
            if (c.get().isFinishing()) {
                stack.remove(k);
                guard(() -> {
                    if (top) {
                        c.pause();
                        if (!stack.isEmpty()) {
                            stack.get(stack.size() - 1).restart().resume();
                        }
                        c.stop();
                    }
                    c.destroy();
                });
            }
        }
        exited |= stack.isEmpty();
        List<ActivityManager.RunningTaskInfo> tasks = new ArrayList<>();
        if (!exited) {
            tasks.add(new ActivityManager.RunningTaskInfo());
            tasks.get(0).topActivity = front().getComponentName();
            tasks.get(0).baseActivity = stack.get(0).get().getComponentName();
        }
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(tasks);
    }

    private void startActivity(Intent intent) {
        ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
        if (info == null || !info.activityInfo.packageName.equals(PKG)) {
            System.out.println("launcher: nothing here opens " + intent);
            return;
        }
        ActivityController<?> below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        guard(() -> {
            if (below != null) {
                below.pause();
            }
            Class<?> type = Class.forName(info.activityInfo.name);
            stack.add(Robolectric.buildActivity(type.asSubclass(Activity.class), intent).setup());
            if (below != null) {
                below.stop();
            }
        });
    }

    private void startService(Intent intent) {
        String name = intent.getComponent().getClassName();
        guard(() -> {
            if (!services.containsKey(name)) {
                Class<?> type = Class.forName(name);
                services.put(name, Robolectric.buildService(type.asSubclass(Service.class), intent).create());
            }
            services.get(name).get().onStartCommand(intent, 0, 0);
        });
    }

    /** Runs a step of the app; an exit that the app asked for ends the app here instead of the JVM. */
    private void guard(Step step) {
        try {
            step.run();
        } catch (Throwable e) {
            if (System.getProperty(EXIT) == null) {
                if (e instanceof Error) {
                    throw (Error) e;
                }
                throw e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
            }
        }
        exited |= System.getProperty(EXIT) != null;
    }

    /** True once the app called System.exit or finished all its activities. */
    public boolean exited() {
        return exited;
    }

    public Activity front() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** The latest dialog that still shows over the activity in front, or null. */
    public Dialog dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= oldDialogs; i--) {
            Context owner = shown.get(i).getContext();
            while (owner instanceof ContextWrapper && !(owner instanceof Activity)) {
                owner = ((ContextWrapper) owner).getBaseContext();
            }
            if (shown.get(i).isShowing() && (!(owner instanceof Activity) || owner == front())) {
                return shown.get(i);
            }
        }
        return null;
    }

    private View window() {
        Dialog d = dialog();
        if (d == null && front() == null) {
            throw new IllegalStateException("no window shows");
        }
        return (d != null ? d.getWindow() : front().getWindow()).getDecorView();
    }

    /** Focuses and clicks the view of that id name in the window in front. */
    public void click(String idName) {
        int id = app.getResources().getIdentifier(idName, "id", PKG);
        View view = id == 0 ? null : window().findViewById(id);
        if (view == null) {
            throw new IllegalArgumentException("no view " + idName + " in front");
        }
        guard(() -> {
            view.requestFocusFromTouch();
            view.performClick();
        });
        pump(0);
    }

    /**
     * A key of the remote, down and up, to the window in front; an arrow that no view takes moves the
     * focus, and Home goes to the system, which tells the app by the close-system-dialogs broadcast.
     */
    public void key(int keyCode) {
        if (keyCode == KeyEvent.KEYCODE_HOME) {
            app.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
        } else {
            View root = window();
            guard(() -> {
                long now = SystemClock.uptimeMillis();
                if (!root.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, keyCode, 0))) {
                    int way = keyCode == KeyEvent.KEYCODE_DPAD_LEFT ? View.FOCUS_LEFT
                            : keyCode == KeyEvent.KEYCODE_DPAD_RIGHT ? View.FOCUS_RIGHT
                            : keyCode == KeyEvent.KEYCODE_DPAD_UP ? View.FOCUS_UP
                            : keyCode == KeyEvent.KEYCODE_DPAD_DOWN ? View.FOCUS_DOWN : 0;
                    View next = way == 0 ? null : root.findFocus() == null ? root : root.findFocus().focusSearch(way);
                    if (next != null) {
                        next.requestFocusFromTouch();
                    }
                }
                root.dispatchKeyEvent(new KeyEvent(now, SystemClock.uptimeMillis(), KeyEvent.ACTION_UP, keyCode, 0));
            });
        }
        pump(0);
    }

    public void back() {
        key(KeyEvent.KEYCODE_BACK);
    }

    /** A key code from its name, with or without KEYCODE_ (DPAD_CENTER, KEYCODE_BACK). */
    public static int keyCode(String name) {
        int code = KeyEvent.keyCodeFromString(name.startsWith("KEYCODE_") ? name : "KEYCODE_" + name);
        if (code == KeyEvent.KEYCODE_UNKNOWN) {
            throw new IllegalArgumentException("no key " + name);
        }
        return code;
    }

    /** The texts of all toasts shown since this start of the app. */
    public List<String> toasts() {
        List<Toast> shown = shadowOf(app).getShownToasts();
        for (int i = oldToasts + toasts.size(); i < shown.size(); i++) {
            String text = ReflectionHelpers.getField(Shadow.extract(shown.get(i)), "text");
            StringBuilder b = new StringBuilder(text == null ? "" : text);
            for (View v : views(text == null ? shown.get(i).getView() : null, new ArrayList<>(), false)) {
                b.append(v instanceof TextView ? ((TextView) v).getText() : "");
            }
            toasts.add(b.toString());
        }
        return toasts;
    }

    /**
     * Prints and returns what shows: the activity and dialog in front, their visible texts, the QR
     * codes in their images, the toasts since the last call; saves a PNG of the screen if png is given.
     */
    public String screen(File png) {
        Activity a = exited ? null : front();
        Dialog d = exited ? null : dialog();
        StringBuilder s = new StringBuilder("activity: " + (a == null ? "none" : a.getClass().getSimpleName()));
        s.append(d == null ? "" : "  dialog: " + d.getClass().getSimpleName()).append('\n');
        List<View> views = new ArrayList<>();
        for (Window w : new Window[]{a == null ? null : a.getWindow(), d == null ? null : d.getWindow()}) {
            views(w == null ? null : w.getDecorView(), views, true);
        }
        for (View v : views) {
            if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
                s.append("text: ").append(((TextView) v).getText()).append('\n');
            } else if (v instanceof ImageView && ((ImageView) v).getDrawable() != null && v.getWidth() > 0) {
                String qr = qr((ImageView) v);
                s.append(qr == null ? "" : "QR: " + qr + "\n");
            } else if (v instanceof WebView && Shadow.extract(v) instanceof Pages && ((Pages) Shadow.extract(v)).page != null) {
                s.append("web: ").append(((Pages) Shadow.extract(v)).page.replaceAll("\\s+", " ").trim()).append('\n');
            }
        }
        View focus = a == null && d == null ? null : window().findFocus();
        s.append(focus == null ? "" : "focus: " + name(focus) + '\n');
        List<String> all = toasts();
        all.subList(toastsTold, all.size()).forEach(t -> s.append("toast: ").append(t).append('\n'));
        toastsTold = all.size();
        if (png != null && (a != null || d != null)) {
            try {
                snap(png, a, d);
                s.append("png: ").append(png.getPath()).append('\n');
            } catch (IOException e) {
                s.append("png: ").append(e).append('\n');
            }
        }
        System.out.print(s);
        return s.toString();
    }

    /** The view's id name, or its class and the id name of the nearest parent that has one. */
    private String name(View v) {
        String name = v.getClass().getSimpleName();
        for (View p = v; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
            if (p.getId() > 0 && (p.getId() >>> 24) == 0x7f) {
                String id = app.getResources().getResourceEntryName(p.getId());
                return p == v ? id : name + " in " + id;
            }
        }
        return name;
    }

    private static List<View> views(View v, List<View> out, boolean shownOnly) {
        if (v != null && (!shownOnly || v.isShown())) {
            out.add(v);
            for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
                views(((ViewGroup) v).getChildAt(i), out, shownOnly);
            }
        }
        return out;
    }

    /** The QR code in the image: its bitmap, or under native graphics any drawable as drawn. */
    private static String qr(ImageView view) {
        Bitmap bitmap = view.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) view.getDrawable()).getBitmap()
                : Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        if (!(view.getDrawable() instanceof BitmapDrawable)) {
            view.draw(new Canvas(bitmap));
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)));
        for (DecodeHintType hint : new DecodeHintType[]{DecodeHintType.TRY_HARDER, DecodeHintType.PURE_BARCODE}) {
            try {
                return new QRCodeReader().decode(image, Map.of(hint, Boolean.TRUE)).getText();
            } catch (Exception e) {
                // no QR code found this way
            }
        }
        return null;
    }

    /** The activity's window, dimmed as the dialog's window says, and the dialog's window centred on it. */
    private void snap(File png, Activity a, Dialog d) throws IOException {
        DisplayMetrics m = app.getResources().getDisplayMetrics();
        Bitmap bitmap = Bitmap.createBitmap(m.widthPixels, m.heightPixels, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        if (a != null) {
            a.getWindow().getDecorView().draw(canvas);
        }
        if (d != null) {
            WindowManager.LayoutParams p = d.getWindow().getAttributes();
            if ((p.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                canvas.drawColor(Color.argb((int) (p.dimAmount * 255), 0, 0, 0));
            }
            View v = d.getWindow().getDecorView();
            canvas.translate((m.widthPixels - v.getWidth()) / 2f, (m.heightPixels - v.getHeight()) / 2f);
            v.draw(canvas);
        }
        png.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Ends the session: destroys the activities, the one in front first, and the services. */
    public void close() {
        for (boolean top = true; !stack.isEmpty(); top = false) {
            ActivityController<?> c = stack.remove(stack.size() - 1);
            boolean resumed = top;
            guard(() -> (resumed ? c.pause().stop() : c).destroy());
        }
        services.values().forEach(c -> guard(() -> c.destroy()));
        services.clear();
    }

    /**
     * The start's web view (stubs.Start configures it): no page is drawn here, so it keeps the page
     * it shows for screen(), its address or, for a page given as data, its text.
     */
    @Implements(WebView.class)
    public static class Pages extends ShadowWebView {
        private String page;

        @Implementation
        @Override
        protected void loadUrl(String url) {
            page = url.startsWith("javascript:") ? page : url;
            super.loadUrl(url);
        }

        @Implementation
        @Override
        protected void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
            page = data.replaceAll("<[^>]*>", " ");
            super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
        }
    }

    /**
     * Keeps the app's own System.exit from ending the JVM: an exit called from the app's code is
     * recorded and thrown back as ThreadDeath, which ends the app's thread that called it (the main
     * thread's step is caught by guard).
     */
    @SuppressWarnings("removal")
    private static final class ExitGuard extends SecurityManager {
        @Override
        public void checkPermission(Permission perm) {
        }

        @Override
        public void checkPermission(Permission perm, Object context) {
        }

        @Override
        public void checkExit(int status) {
            for (Class<?> c : getClassContext()) {
                if (c.getName().startsWith("com.renrofen.") || c.getName().startsWith("app.")) {
                    System.setProperty(EXIT, String.valueOf(status));
                    throw new ThreadDeath();
                }
            }
        }
    }
}
