/*
 * Starts the launcher activity under Robolectric with native graphics, lets three seconds of
 * splash time pass, then records what the screen shows. Visible texts are gathered by a recursive
 * walk of the view tree, written to target/start-screen.txt and printed. The decor view is also
 * drawn into a bitmap and saved as target/start-screen.png.
 */
package com.landavex;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): with the stand-in backend up, opens the launcher activity under
 * Robolectric, waits for the splash, and leaves what the screen shows in target/start-screen.txt
 * and target/start-screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestBase {

    @Test
    public void start() throws Exception {
        Start_page_activity activity = Robolectric.buildActivity(Start_page_activity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        View root = activity.getWindow().getDecorView();

        StringBuilder texts = new StringBuilder();
        collectTexts(root, texts);
        Files.writeString(new File("target/start-screen.txt").toPath(), texts);

        // Native graphics mode makes draw produce real pixels; the quality of 100 is ignored for
        // PNG, which is lossless.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println(texts);
    }

    private static void collectTexts(View view, StringBuilder out) {
        // A view that is not shown, on its own or through a hidden parent, is skipped along with
        // all its children, so hidden layers add no text.
        if (!view.isShown()) return;
        // Empty text views are left out, and each non-empty text becomes one line.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
