/*
 * Drives the app from its launcher under Robolectric with native graphics, so the decor view can
 * be drawn to a bitmap. start() launches the first activity and then follows up to five intents
 * that HostSupport captures. When none arrives, it taps through at most one dialog and waits once
 * more. Report and screenshot work on the last activity reached. The helpers walk fragment trees,
 * including child fragments, and view trees depth-first, considering only visible views.
 */
package net.telvanor.news;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import server.ServerSupport;


/**
 * The program's start, as the README's start command runs it (not part of the test suite): starts the
 * replacement server, launches the manifest's launcher activity under Robolectric, follows each
 * activity it starts, and prints the activity, its fragments and visible texts; saves a screenshot
 * of the last screen to target/screenshot.png (or -Dscreenshot=FILE).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {

    @Test
    public void start() throws Exception {
        ServerSupport.start();
        // The package manager's launch intent is the one the manifest marks as launcher.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity activity = launch(launch);
        // At most five follow-on activities, so activities that keep starting each other still end
        // the loop.
        for (int hops = 0; hops < 5; hops++) {
            // Waits up to 8000 ms for an intent from the current activity; null means none was
            // sent.
            Intent next = HostSupport.awaitNextActivity(8000);
            // A dialog is tried only when no activity arrived, and a tapped button earns one more
            // 8000 ms wait.
            if (next == null && continueDialog(activity)) {
                next = HostSupport.awaitNextActivity(8000);
            }
            // Nothing new started even after the dialog step, so the current activity is the last
            // screen.
            if (next == null) {
                break;
            }
            activity = launch(next);
        }
        // Idles before reporting, so late loads show in the texts and the screenshot.
        HostSupport.idleFor(2000);
        report(activity);
        // The screenshot system property overrides the default path.
        String path = System.getProperty("screenshot", "target/screenshot.png");
        screenshot(activity, new File(path));
        System.out.println("Screenshot: " + new File(path).getAbsolutePath());
    }

    private static Activity launch(Intent intent) {
        // HostSupport resolves the activity class from the intent.
        Class<? extends Activity> type = HostSupport.activityClass(intent);
        System.out.println("Starting " + type.getName() + (intent.getData() != null ? " " + intent.getData() : ""));
        // setup() takes the activity through to resumed and visible.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        // Runs work queued on the main looper during start-up before the activity is returned.
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /** A start-up dialog waits for the user: print it and tap its first button, as a person would. */
    private static boolean continueDialog(Activity activity) {
        // Dialogs are found only as dialog fragments in a support fragment manager, so other
        // activities never have one.
        if (!(activity instanceof FragmentActivity)) {
            return false;
        }
        for (Fragment f : allFragments(((FragmentActivity) activity).getSupportFragmentManager().getFragments())) {
            // Only dialog fragments whose dialog exists are considered.
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) {
                View root = ((DialogFragment) f).getDialog().getWindow().getDecorView();
                List<String> texts = new ArrayList<>();
                collectTexts(root, texts);
                System.out.println("Dialog: " + f.getClass().getName() + " " + texts);
                // Takes the first visible Button in depth-first order and returns right after
                // tapping it, so at most one dialog is handled per call.
                Button button = firstButton(root);
                if (button != null) {
                    System.out.println("Tapping \"" + button.getText() + "\"");
                    button.performClick();
                    shadowOf(Looper.getMainLooper()).idle();
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Lists parents before their children, depth-first; child managers are read only for fragments
     * that are added.
     */
    private static List<Fragment> allFragments(List<Fragment> fragments) {
        List<Fragment> all = new ArrayList<>();
        for (Fragment f : fragments) {
            all.add(f);
            if (f.isAdded()) {
                all.addAll(allFragments(f.getChildFragmentManager().getFragments()));
            }
        }
        return all;
    }

    private static Button firstButton(View view) {
        // A view that is not VISIBLE hides its whole subtree, so a button inside a gone container
        // is never returned.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof Button) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = firstButton(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void report(Activity activity) {
        // Marks an activity that is already finishing.
        System.out.println("Activity on screen: " + activity.getClass().getName()
                + (activity.isFinishing() ? " (finishing)" : ""));
        if (activity instanceof FragmentActivity) {
            for (Fragment f : allFragments(((FragmentActivity) activity).getSupportFragmentManager().getFragments())) {
                // Fragments that are not visible are still listed, but marked hidden.
                System.out.println("Fragment: " + f.getClass().getName() + (f.isVisible() ? "" : " (hidden)"));
            }
        }
        List<String> texts = new ArrayList<>();
        collectTexts(activity.getWindow().getDecorView(), texts);
        System.out.println("Visible texts: " + texts);
    }

    /**
     * Walks depth-first and skips any subtree that is not VISIBLE; texts are trimmed and blanks
     * dropped, so "  Top Stories \n" is recorded as "Top Stories".
     */
    private static void collectTexts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons are TextViews too, so their labels appear among the texts.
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

    private static void screenshot(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        // A decor view that was never laid out has zero size, so a 480 by 800 bitmap is used
        // instead.
        int width = root.getWidth() > 0 ? root.getWidth() : 480;
        int height = root.getHeight() > 0 ? root.getHeight() : 800;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // A white fill first, so areas the views leave transparent come out white in the PNG.
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        // getAbsoluteFile() gives even a bare file name a parent directory, so mkdirs can create
        // the folders.
        file.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
