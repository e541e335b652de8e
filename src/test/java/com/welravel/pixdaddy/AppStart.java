/*
 * One JUnit class in which the order of steps matters. The runner's static block chooses the
 * graphics mode before Robolectric reads its configuration. @BeforeClass sets base_url before the
 * activity is built. The test then draws the decor view and every shown dialog onto a single
 * bitmap.
 */
package com.welravel.pixdaddy;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.welravel.pixdaddy.main.ui.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.config.ConfigurationRegistry;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Locale;

import server.StandInServer;

/**
 * The start (not a test): the host's part only. Starts the stand-in server (port from -Dport, else any free one),
 * launches the app's launcher activity under Robolectric and writes target/screenshots/main.png where Robolectric's
 * native runtime, which its native graphics need, ships for the machine (android-all holds it for x86-64 and Arm64
 * Linux, macOS and x86-64 Windows); elsewhere the app starts in the legacy graphics mode and no picture is written.
 * Run: mvn -B test -Dtest=AppStart
 */
@RunWith(AppStart.Runner.class)
public class AppStart {
    /** Robolectric's runner, in the native graphics mode where the classpath has a native runtime for this machine. */
    public static class Runner extends RobolectricTestRunner {
        /**
         * Builds a path such as native/linux/x86_64/ from os.name and os.arch, mapping amd64 to
         * x86_64 and arm64 to aarch64.
         */
        static final String NATIVE_DIR = "native/" + os() + "/"
                + System.getProperty("os.arch").replace("amd64", "x86_64").replace("arm64", "aarch64") + "/";

        static {
            // Runs when the runner class loads, before any test is configured, so the property is
            // already in place when the mode is read. Without a matching resource the default mode
            // stays.
            if (Runner.class.getClassLoader().getResource(NATIVE_DIR) != null) {
                System.setProperty("robolectric.graphicsMode", "NATIVE");
            }
        }

        private static String os() {
            String name = System.getProperty("os.name").toLowerCase(Locale.ROOT);
            // Any name that contains neither mac nor win is treated as linux.
            return name.contains("mac") ? "mac" : name.contains("win") ? "windows" : "linux";
        }

        public Runner(Class<?> testClass) throws InitializationError {
            super(testClass);
        }
    }

    @BeforeClass
    public static void startServer() {
        // Integer.getInteger returns 0 when -Dport is absent, and port 0 lets the server take any
        // free port.
        StandInServer server = StandInServer.start(Integer.getInteger("port", 0));
        System.setProperty("base_url", server.baseUrl());
        System.out.println("Stand-in server at " + server.baseUrl());
    }

    @Test
    public void start() throws Exception {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        long end = System.currentTimeMillis() + 2000;
        // Keeps pumping the main looper for about two seconds, so server replies and posted work
        // reach the screen before it is drawn.
        AppTestSupport.waitFor(() -> System.currentTimeMillis() > end);
        System.out.println("The app is started (" + activity.getClass().getName() + ")");
        if (ConfigurationRegistry.get(GraphicsMode.Mode.class) != GraphicsMode.Mode.NATIVE) {
            System.out.println("No screen written: the classpath has no native runtime (" + Runner.NATIVE_DIR + ") for this machine");
            return;
        }
        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size in ARGB_8888.
        Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(screen);
        root.draw(canvas);
        // Each dialog has its own window, so every one still showing is drawn on top, centred. For
        // a 1080x1920 screen and a 900x600 dialog the offset is (90, 660).
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                View window = dialog.getWindow().getDecorView();
                // Saving and restoring the canvas keeps one dialog's translation from shifting the
                // next one.
                canvas.save();
                canvas.translate((root.getWidth() - window.getWidth()) / 2f, (root.getHeight() - window.getHeight()) / 2f);
                window.draw(canvas);
                canvas.restore();
            }
        }
        File png = new File("target/screenshots/main.png");
        // Creates target/screenshots under the working directory when it is missing.
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to " + png.getAbsolutePath());
    }
}
