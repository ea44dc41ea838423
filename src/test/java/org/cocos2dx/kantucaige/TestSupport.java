package org.cocos2dx.kantucaige;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.robolectric.shadows.ShadowLog;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/** What the stand-ins logged, what the game stand-in printed, and the pictures that a run writes. */
public class TestSupport {
    /**
     * Joins every message logged under the tag, each followed by a newline. A tag that logged
     * nothing gives "".
     */
    public static String log(String tag) {
        StringBuilder text = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            text.append(item.msg).append('\n');
        }
        return text.toString();
    }

    /** Runs the call, idles the main looper (the GL thread here) and returns what the game printed. */
    public static String gameOutput(Runnable call) {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // UTF-8 is used for both writing and reading, so non-ASCII game output compares exactly.
        // System.out is restored even if the call throws.
        System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
        try {
            call.run();
            shadowOf(getMainLooper()).idle();
        } finally {
            System.setOut(out);
        }
        return printed.toString(StandardCharsets.UTF_8);
    }

    public static File picture(File dir, String name, int color) throws IOException {
        // A 60x40 single-colour PNG. The tests rely on the colour surviving a scale and on the
        // file being decodable.
        Bitmap bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
