/*
 * Drives the Launcher to its resumed state, fakes a charging battery and idles the main looper,
 * and only then draws the decor view into a bitmap and writes it as a PNG, so that posted work has
 * run before the picture is taken. The test asserts nothing and fails only if a step throws.
 */
package com.lw.ingeniouslauncher;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): starts the Launcher under Robolectric on a phone-sized screen, lets
 * it settle, and saves a picture of the screen to target/launcher-home.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class StartLauncher {
    @Test
    public void start() throws Exception {
        // setup() runs create, start and resume and makes the window visible, so the decor view
        // has a size when it is drawn.
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        // The host's battery: 76 %, on the charger.
        shadowOf((BatteryManager) launcher.getSystemService(Context.BATTERY_SERVICE)).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 76);
        // The broadcast is sticky, so receivers already registered for battery changes get it now,
        // and a later registration receives it as its result.
        launcher.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_AC));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        View screen = launcher.getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        // The screenshot system property overrides this output path.
        File file = new File(System.getProperty("screenshot", "target/launcher-home.png")).getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved the home screen to " + file);
    }
}
