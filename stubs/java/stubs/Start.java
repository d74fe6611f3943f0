package stubs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * The README's start, not a test of the app: runs the app through stubs.Launcher (Android's part)
 * for a person, who gives one command a line on standard input:
 * click <view id name>, key <KEYCODE name>, back, wait <seconds>, screen, launch, start <activity>,
 * quit. EOF quits. Between commands the app keeps running in real time.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Launcher.Pages.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class Start {

    @Test
    public void start() throws Exception {
        BlockingQueue<String> commands = new LinkedBlockingQueue<>();
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in))) {
                for (String line; (line = in.readLine()) != null; ) {
                    commands.add(line.trim());
                }
            } catch (Exception e) {
                System.out.println("stdin: " + e);
            }
            commands.add("quit");
        });
        reader.setDaemon(true);
        reader.start();
        Launcher launcher = Launcher.launch();
        int screens = 0;
        boolean told = false;
        while (true) {
            if (launcher.exited() && !told) {
                System.out.println("app exited");
                told = true;
            }
            String line = commands.poll();
            if (line == null) {
                launcher.pump(50);
                continue;
            }
            if (line.isEmpty()) {
                continue;
            }
            System.out.println("> " + line);
            String[] words = line.split("\\s+", 2);
            String arg = words.length > 1 ? words[1] : "";
            try {
                switch (words[0]) {
                    case "click":
                        launcher.click(arg);
                        break;
                    case "key":
                        launcher.key(Launcher.keyCode(arg));
                        break;
                    case "back":
                        launcher.back();
                        break;
                    case "wait":
                        launcher.pump((long) (Double.parseDouble(arg) * 1000));
                        break;
                    case "launch":
                        launcher = launcher.relaunch();
                        told = false;
                        break;
                    case "start":
                        launcher.am(arg);
                        break;
                    case "screen":
                        launcher.screen(new File("target/screens/screen-" + ++screens + ".png"));
                        break;
                    case "quit":
                        launcher.close();
                        return;
                    default:
                        System.out.println("commands: click <id>, key <KEYCODE>, back, wait <seconds>, screen, launch, start <activity>, quit");
                }
            } catch (RuntimeException e) {
                System.out.println("error: " + e);
            }
        }
    }
}
