/*
 * Runs the app screen by screen under Robolectric with native graphics. It starts one activity,
 * lets the main looper run for two seconds of its clock, and follows at most one started intent
 * through Backend.open. It then lays the last screen out at 1080 by 1920 and draws it into a PNG.
 * print and collect walk the view tree depth-first to list each non-empty visible text. The
 * Backend rule supplies the server and the Android steps that Robolectric skips.
 */
package eu.lorvetro.nisgodrive;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import eu.lorvetro.nisgodrive.ui.start.splash.SplashActivity;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command: the backend stand-in, then App and the launcher intent (or the
 * screen named by -Dlaunch.activity) under Robolectric. Prints each screen shown (activity and visible texts) and saves the last one as
 * target/screen.png. Not a test: surefire runs it only when asked with -Dtest=Launch.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
    @Rule
    public final Backend backend = new Backend();

    @Test
    public void start() throws Exception {
        // -Dlaunch.activity=<class> starts that screen by an explicit intent, as `am start -n` does,
        // with -Dlaunch.extras=key=value,... (true/false as booleans); else the launcher intent.
        String component = System.getProperty("launch.activity", "");
        // With no launch.activity, this intent has no component; SplashActivity in type is the
        // class that buildActivity builds for it.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Class<? extends Activity> type = SplashActivity.class;
        if (!component.isEmpty()) {
            type = Class.forName(component).asSubclass(Activity.class);
            intent = new Intent(Backend.context(), type);
            // An empty launch.extras splits into one empty string, which yields one part and is
            // skipped. Example: "pin=1234,fresh=true" puts the string "1234" under pin and the
            // boolean true under fresh.
            for (String extra : System.getProperty("launch.extras", "").split(",")) {
                // The limit of 2 keeps any further '=' in the value: "a=b=c" gives key a and value
                // "b=c".
                String[] kv = extra.split("=", 2);
                if (kv.length < 2) continue;
                if (kv[1].equals("true") || kv[1].equals("false")) intent.putExtra(kv[0], Boolean.parseBoolean(kv[1]));
                else intent.putExtra(kv[0], kv[1]);
            }
        }
        Activity screen = Robolectric.buildActivity(type, intent).setup().get();
        print(screen);
        // Advancing the looper clock two seconds runs the delayed posts of that window, so a
        // screen that moves on by itself has started its next activity; only that first intent is
        // followed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(screen).getNextStartedActivity();
        if (next != null) {
            screen = Backend.open(next);
            print(screen);
        }
        // Measuring and laying out at exactly 1080 by 1920 fixes the size the picture is drawn at;
        // the bitmap has the same bounds, so nothing is clipped.
        View root = screen.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // try-with-resources closes the file even if compress throws; FileOutputStream creates no
        // directories, so target must already exist.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/screen.png");
    }

    private static void print(Activity screen) {
        List<String> texts = new ArrayList<>();
        collect(screen.getWindow().getDecorView(), texts);
        System.out.println("Screen: " + screen.getClass().getSimpleName() + " " + texts);
    }

    private static void collect(View view, List<String> texts) {
        // A view that is not VISIBLE drops its whole subtree, because its children cannot show
        // either.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped, so the printed list holds only words that appear on screen.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
