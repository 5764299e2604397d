// The program's start on this machine: the backend stand-in, then the launcher activity in
// Robolectric as the system would launch it, following the screens it reaches.
package host;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the program as a new user would and prints what each screen shows.
 * <p>
 * {@code mvn test -Dtest=host.Start} starts the backend stand-in (port {@code baiting.backend.port},
 * default a free one) and points the app at it, launches the manifest's launcher activity with the
 * launcher intent on a device with Wi-Fi (host.Device), and follows each activity the screens start; where a screen waits for the user
 * it acts as a new user (reads the welcome guide and drags on; taps each entry of the main menu).
 * For each screen, page and dialog it prints the visible texts and saves a PNG under
 * {@code start.screens} (default target/screens).
 * {@code -Dstart.activity=<class>} starts that activity directly instead, behind the launcher's
 * licence check (com.garveto.hdbaiting.init.WelcomeActivity for a first run, or
 * com.garveto.hdbaiting.ui.MainActivity); {@code -Dstart.qualifiers=<qualifiers>} gives the
 * device configuration (for example w1280dp-h800dp-land for a tablet).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    /** How long a screen is given to settle: its timers run and its requests come back. */
    private static final long SETTLE_MILLIS = Long.getLong("start.settle", 3000);

    /** Screens followed at most, so a screen that restarts itself can't loop forever. */
    private static final int MAX_SCREENS = 8;

    private final File screens = new File(System.getProperty("start.screens", "target/screens"));
    private final Map<Dialog, Boolean> printedDialogs = new IdentityHashMap<>();
    private int shot;

    @Test
    public void start() throws Exception {
        String qualifiers = System.getProperty("start.qualifiers");
        if (qualifiers != null && !qualifiers.isEmpty()) {
            RuntimeEnvironment.setQualifiers(qualifiers);
        }
        BackendServer server = Device.serve(Integer.getInteger("baiting.backend.port", 0));
        System.out.println("Backend stand-in at http://127.0.0.1:" + server.port() + "/");
        try {
            Intent intent = firstIntent();
            for (int n = 0; intent != null && n < MAX_SCREENS; n++) {
                Activity activity = launch(intent);
                settle();
                print(activity);
                intent = shadowOf(activity).getNextStartedActivity();
                if (intent == null) {
                    intent = actAsUser(activity);
                }
            }
        } finally {
            server.stop();
        }
    }

    /**
     * The launcher intent resolved as the system does (action MAIN, category LAUNCHER, this
     * package), or the intent of start.activity.
     */
    private Intent firstIntent() {
        Context context = RuntimeEnvironment.getApplication();
        String direct = System.getProperty("start.activity");
        if (direct != null && !direct.isEmpty()) {
            return new Intent().setClassName(context, direct);
        }
        Intent launcher = new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        ResolveInfo info = context.getPackageManager().resolveActivity(launcher, 0);
        if (info == null) {
            throw new IllegalStateException("the manifest names no launcher activity");
        }
        return launcher.setClassName(info.activityInfo.packageName, info.activityInfo.name)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    private Activity launch(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        System.out.println();
        System.out.println("=== " + type.getName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * What a new user does on a screen that waits for them: reads the guide's pages and drags on
     * from the last one; on the main screen, taps each entry of the menu in turn. Returns the
     * activity this started, if any.
     */
    private Intent actAsUser(Activity activity) throws Exception {
        ViewPager guide = find(activity, "viewpager_guide_welcome", ViewPager.class);
        if (guide != null && guide.getAdapter() != null) {
            for (int page = 1; page < guide.getAdapter().getCount(); page++) {
                guide.setCurrentItem(page, false);
                settle();
                System.out.println("--- page " + (page + 1));
                print(activity);
            }
            drag(guide);
            return shadowOf(activity).getNextStartedActivity();
        }
        RadioGroup menu = find(activity, "bottom_radiogroup", RadioGroup.class);
        if (menu == null) {
            menu = find(activity, "radiogroup", RadioGroup.class);
        }
        if (menu != null) {
            for (int i = 0; i < menu.getChildCount(); i++) {
                View entry = menu.getChildAt(i);
                if (entry instanceof RadioButton && entry.getVisibility() == View.VISIBLE) {
                    System.out.println("--- tap " + ((RadioButton) entry).getText());
                    entry.performClick();
                    settle();
                    Intent started = shadowOf(activity).getNextStartedActivity();
                    if (started != null) {
                        System.out.println("  opens " + started.getComponent().getClassName());
                    } else {
                        print(activity);
                    }
                }
            }
        }
        return null;
    }

    private static <V extends View> V find(Activity activity, String idName, Class<V> type) {
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        View view = id == 0 ? null : activity.findViewById(id);
        return type.isInstance(view) ? type.cast(view) : null;
    }

    /** A finger put on the view and moved a fifth of its width to the left. */
    private static void drag(View view) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() * 0.6f;
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x - view.getWidth() / 5f, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x - view.getWidth() / 5f, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main thread's timers and what background requests post back, for SETTLE_MILLIS. */
    private void settle() throws InterruptedException {
        for (long t = 0; t < SETTLE_MILLIS; t += 100) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private void print(Activity activity) throws IOException {
        if (activity.getTitle() != null) {
            System.out.println("title: " + activity.getTitle());
        }
        View decor = activity.getWindow().getDecorView();
        printTexts(decor);
        save(decor, activity.getClass().getSimpleName());
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && printedDialogs.put(dialog, Boolean.TRUE) == null) {
                System.out.println("--- dialog");
                View dialogView = dialog.getWindow().getDecorView();
                printTexts(dialogView);
                save(dialogView, activity.getClass().getSimpleName() + "-dialog");
            }
        }
    }

    private static void printTexts(View root) {
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        for (String text : texts) {
            System.out.println("  " + text.replace('\n', ' '));
        }
    }

    /** The texts on screen: views shown and at least partly inside the window. */
    private static void collectTexts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                out.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), out);
            }
        }
    }

    /** Draws the view into a PNG; a view not laid out yet is laid out at the screen's size. */
    private void save(View view, String name) throws IOException {
        DisplayMetrics metrics = view.getResources().getDisplayMetrics();
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.AT_MOST));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        screens.mkdirs();
        File file = new File(screens, String.format("%02d-%s.png", ++shot, name));
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  [png " + file.getPath() + "]");
    }
}
