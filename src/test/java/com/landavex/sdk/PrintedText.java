package com.landavex.sdk;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.media.Image;

import com.google.android.gms.common.Feature;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.odml.image.MlImage;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.interfaces.Detector;
import com.google.mlkit.vision.text.Text;
import com.google.mlkit.vision.text.TextRecognition;
import com.google.mlkit.vision.text.TextRecognizer;
import com.google.mlkit.vision.text.TextRecognizerOptionsInterface;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * ML Kit's on-device text recognition under Robolectric, whose model is a native library the JVM
 * can't load. The SDK's calls run as written; only the recognizer is played here, the plain way: a
 * row of print is darker than its ground in more than one place, a run of such rows is one line of
 * text, and each line is a text block bounded by its dark pixels. It finds where text is, not what
 * it says.
 */
@Implements(TextRecognition.class)
public class PrintedText {

    @Implementation
    protected static TextRecognizer getClient(TextRecognizerOptionsInterface options) {
        return new Reader();
    }

    static final class Reader implements TextRecognizer {
        @Override public Task<Text> process(InputImage image) { return process(image.getBitmapInternal(), 0); }
        @Override public Task<Text> process(Bitmap bitmap, int rotation) { return Tasks.forResult(read(bitmap)); }
        @Override public Task<Text> process(MlImage image) { throw new UnsupportedOperationException(); }
        @Override public Task<Text> process(Image image, int rotation) { throw new UnsupportedOperationException(); }
        @Override public Task<Text> process(Image image, int rotation, android.graphics.Matrix m) { throw new UnsupportedOperationException(); }
        @Override public Task<Text> process(ByteBuffer b, int w, int h, int rotation, int format) { throw new UnsupportedOperationException(); }
        @Override public int getDetectorType() { return Detector.TYPE_TEXT_RECOGNITION; }
        @Override public Feature[] getOptionalFeatures() { return new Feature[0]; }
        @Override public void close() {}
    }

    private static int luma(int pixel) {
        return (Color.red(pixel) * 299 + Color.green(pixel) * 587 + Color.blue(pixel) * 114) / 1000;
    }

    private static Text read(Bitmap bitmap) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] row = new int[w];
        List<Text.TextBlock> blocks = new ArrayList<>();
        int top = -1, left = w, right = -1, gap = 0;
        for (int y = 0; y <= h; y++) {
            int crossings = 0, first = -1, last = -1;
            if (y < h) {
                bitmap.getPixels(row, 0, w, 0, y, w, 1);
                long sum = 0;
                for (int x = 0; x < w; x++) sum += row[x] = luma(row[x]);
                int ink = (int) (sum / w) - 30;
                for (int x = 0; x < w; x++) {
                    if (row[x] >= ink) continue;
                    if (x == 0 || row[x - 1] >= ink) crossings++;
                    if (first < 0) first = x;
                    last = x;
                }
            }
            if (crossings >= 2) {
                if (top < 0) top = y;
                left = Math.min(left, first);
                right = Math.max(right, last);
                gap = 0;
            } else if (top >= 0 && (++gap > 2 || y == h)) {
                int bottom = y - gap + 1;
                if (bottom - top >= 4) blocks.add(new Text.TextBlock("", new Rect(left, top, right + 1, bottom), List.of(), "und", null, List.of()));
                top = -1; left = w; right = -1; gap = 0;
            }
        }
        return new Text("", blocks);
    }
}
