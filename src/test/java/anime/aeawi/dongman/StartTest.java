/*
 * Checks both answers to the consent dialog on StartActivity: agreeing opens LauncherActivity and
 * is remembered for the next start, while disagreeing only finishes the activity.
 */
package anime.aeawi.dongman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;


import anime.aeawi.dongman.activty.LauncherActivity;
import anime.aeawi.dongman.activty.StartActivity;

/** The consent dialog on the first start. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void agreeIsRememberedAndOpensTheLauncher() {
        StartActivity first = Robolectric.buildActivity(StartActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        Ui.clickText(dialog.getWindow().getDecorView(), "同意");
        Intent next = shadowOf(first).getNextStartedActivity();
        assertEquals(LauncherActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(first.isFinishing());

        // Without the reset, getLatestDialog would still return the first run's dialog. After the
        // reset, null proves the second start showed none.
        ShadowDialog.reset();
        // The agreement recorded by the first activity must carry over, so this start goes
        // straight to LauncherActivity.
        StartActivity second = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(LauncherActivity.class.getName(), shadowOf(second).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void disagreeClosesTheApp() {
        ActivityController<StartActivity> controller = Robolectric.buildActivity(StartActivity.class).setup();
        Ui.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "不同意");
        assertTrue(controller.get().isFinishing());
        // A null here proves that no activity at all was started after the refusal.
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }
}
