/*
 * Starts the backend, opens the launcher activity through open and answers the consent dialog if
 * one is showing. It then follows each started activity, for at most three hops, until
 * MainActivity is reached. open builds each screen and passes 500 ms before calling show. show
 * collects visible texts with collect and draws the root view into a PNG, numbered by the shot
 * field. The backend is stopped in finally whether or not a step throws.
 */
package anime.aeawi.dongman;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qmuiteam.qmui.qqface.QMUIQQFaceView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

/**
 * The README's start command (not one of the tests): starts the app from the manifest's launcher
 * activity as a phone's launcher would, with the backend stand-in running, agrees to the consent
 * dialog, and follows the app to its main screen. Prints each screen's activity and visible texts
 * and saves a screenshot of each to target/screenshots.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    /**
     * Counts screenshots in order. It is incremented before use, so the first file begins with
     * "1-".
     */
    private int shot;

    @Test
    public void start() throws Exception {
        // Does nothing if a server is already running, and stop in finally always frees the port.
        BackendServer.start();
        try {
            Intent launch = App.getContext().getPackageManager().getLaunchIntentForPackage(App.getContext().getPackageName());
            Activity screen = open(launch);
            // The dialog can be absent when consent was already given, as StartTest's second start
            // shows, so null and a hidden dialog are both skipped.
            Dialog consent = ShadowDialog.getLatestDialog();
            if (consent != null && consent.isShowing()) {
                show("consent dialog", consent.getWindow().getDecorView());
                Ui.clickInDialog("同意");
            }
            // Stops at MainActivity or after three hops. For example, launcher, then one screen,
            // then MainActivity takes two turns of the loop.
            for (int i = 0; i < 3 && !(screen instanceof MainActivity); i++) {
                screen = open(Ui.next(screen));
                // A screen that is not the main one gets 1500 ms more and a second screenshot,
                // after the one open took at 500 ms. MainActivity is shot only once.
                if (!(screen instanceof MainActivity)) {
                    Ui.pass(1500);
                    show(screen.getClass().getName(), screen.getWindow().getDecorView());
                }
            }
        } finally {
            BackendServer.stop();
        }
    }

    private Activity open(Intent intent) throws Exception {
        // Needs an explicit component in the intent. Class.forName throws if no class has that
        // name.
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        Ui.pass(500);
        show(type.getName(), activity.getWindow().getDecorView());
        return activity;
    }

    private void show(String name, View root) throws Exception {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        System.out.println("== " + name + "\n   " + String.join(" | ", texts));
        // The bitmap takes the root's laid-out size. A root of width or height 0 makes
        // createBitmap throw. The qualifiers give a 360 by 640 dp screen at xhdpi, which is 720 by
        // 1280 pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screenshots");
        dir.mkdirs();
        // Keeps the part after the last dot and turns spaces into underscores. Shot 2 of
        // anime.aeawi.dongman.MainActivity becomes "2-MainActivity.png". "consent dialog" has no
        // dot, so lastIndexOf gives -1 and the whole name is used: "1-consent_dialog.png".
        File file = new File(dir, (++shot) + "-" + name.substring(name.lastIndexOf('.') + 1).replace(' ', '_') + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   screenshot: " + file);
    }

    private static void collect(View view, List<String> texts) {
        // A hidden or fully clipped view is skipped together with all its children.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        // QMUIQQFaceView texts are read separately because only TextView is checked first.
        CharSequence text = view instanceof TextView ? ((TextView) view).getText()
                : view instanceof QMUIQQFaceView ? ((QMUIQQFaceView) view).getText() : null;
        if (text != null && text.length() > 0) {
            texts.add(text.toString());
        }
        // Depth first in child order, so texts are printed in the order the tree draws them.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
