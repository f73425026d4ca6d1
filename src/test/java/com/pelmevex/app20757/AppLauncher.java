package com.pelmevex.app20757;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelmevex.app20757.activity.StartActivity;

import lib.common.http.HttpClient;
import standin.backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

/**
 * Starts the program on its host (README: `mvn test -Dtest=AppLauncher`): the launcher as Android
 * launches it, then each screen it opens, and leaves what the last one shows under target/screen/
 * (visible texts in screen.txt, the picture in screen.png). The app talks to the backend stand-in
 * (stubs/standin/backend) on loopback. Not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        HttpClient.setBaseUrl(BackendServer.start().baseUrl());
        Activity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        for (int i = 0; i < 10; i++) {
            // Lets the server's answers arrive and the start ad count down (two seconds at most).
            Intent next = null;
            for (int wait = 0; wait < 20 && next == null; wait++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
                next = shadowOf(activity).getNextStartedActivity();
            }
            if (next == null) break;
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(type, next).setup().visible().get();
        }
        ShadowLooper.idleMainLooper();
        File dir = new File("target/screen");
        dir.mkdirs();
        View root = activity.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder(activity.getClass().getName()).append('\n');
        collectTexts(root, texts);
        Files.write(new File(dir, "screen.txt").toPath(), texts.toString().getBytes(StandardCharsets.UTF_8));
        int width = Math.max(root.getWidth(), 1);
        int height = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File(dir, "screen.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println(texts);
    }

    private static void collectTexts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collectTexts(group.getChildAt(i), out);
        }
    }
}
