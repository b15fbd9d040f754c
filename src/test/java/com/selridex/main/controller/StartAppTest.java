/*
 * Runs the app's launcher as a one-shot tool rather than a check: no assertion is made, and the
 * test only records what came up. The StubBackend runs once for the class. start() picks the plain
 * launcher or the deep-link route from the url system property. collectTexts walks the decor view
 * for visible text. write() saves the text dump and a rendering of the window, and also echoes the
 * text to standard output.
 */
package com.selridex.main.controller;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selridex.app.App;
import com.selridex.app.DeviceApp;
import com.selridex.deeplink.DeepLinkHandlerActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;

import testing.StubBackend;

/**
 * The start command (see README): starts the backend stub, points the app at it, starts the App
 * and the bottom-bar host (through DeepLinkHandlerActivity when -Durl=... is given), and writes
 * what the window shows to target/start/screen.png and the visible texts to
 * target/start/screen.txt.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = DeviceApp.class, qualifiers = "w411dp-h891dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartAppTest {

    private static final StubBackend backend = new StubBackend();

    @BeforeClass
    public static void startBackend() {
        backend.before();
    }

    @AfterClass
    public static void stopBackend() {
        backend.after();
    }

    @Test
    public void start() throws Exception {
        DeviceApp.markOnboarded();
        // An absent property and a -Durl= with nothing after it both read as empty and take the
        // plain launcher path.
        String url = System.getProperty("url", "");
        StringBuilder texts = new StringBuilder("backend: " + backend.server.baseUrl() + "\n");
        Activity shown;
        if (url.isEmpty()) {
            shown = Robolectric.buildActivity(BottomBarBaseActivity.class).setup().get();
        } else {
            Intent deepLink = new Intent(App.getInstance(), DeepLinkHandlerActivity.class)
                    .putExtra("url", url);
            Activity handler = Robolectric.buildActivity(DeepLinkHandlerActivity.class, deepLink)
                    .setup().get();
            Intent next = shadowOf(handler).getNextStartedActivity();
            texts.append("deep link: ").append(url).append('\n');
            // A started intent with no component was resolved outside the app, for example the
            // browser view intent for a non-tab host, so there is no activity to render.
            // screen.txt gets the action and data, and write() with a null window removes any old
            // screen.png.
            if (next.getComponent() == null) {
                texts.append("opened outside the app: ").append(next.getAction()).append(' ')
                        .append(next.getData()).append('\n');
                write(texts.toString(), null);
                return;
            }
            shown = Robolectric.buildActivity(BottomBarBaseActivity.class, next).setup().get();
        }
        texts.append("screen: ").append(shown.getClass().getSimpleName())
                .append(", tab ").append(((BottomBarBaseActivity) shown).getCurrentTab()).append('\n');
        View window = shown.getWindow().getDecorView();
        collectTexts(window, texts);
        write(texts.toString(), window);
    }

    private static void collectTexts(View view, StringBuilder out) {
        // isShown() is false when this view or any ancestor is not visible, so returning here
        // prunes whole hidden subtrees. Texts come out in depth-first child order.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), out);
            }
        }
    }

    private static void write(String texts, View window) throws Exception {
        File dir = new File("target/start");
        // mkdirs() returns false when the directory already exists. Its result is ignored; if the
        // directory could not be made, the writer below fails.
        dir.mkdirs();
        try (PrintWriter out = new PrintWriter(new File(dir, "screen.txt"), StandardCharsets.UTF_8)) {
            out.print(texts);
        }
        File png = new File(dir, "screen.png");
        // Deleted before any new picture is drawn, so a run that ends outside the app never leaves
        // an earlier run's picture next to the new text.
        png.delete();
        if (window != null) {
            // Sized from the laid-out decor view, whose size follows the screen described by the
            // class config's qualifiers. A zero width or height would make createBitmap throw.
            Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(),
                    Bitmap.Config.ARGB_8888);
            window.draw(new Canvas(bitmap));
            try (OutputStream out = new FileOutputStream(png)) {
                // The PNG format is lossless, so the quality argument of 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        System.out.print(texts);
    }
}
