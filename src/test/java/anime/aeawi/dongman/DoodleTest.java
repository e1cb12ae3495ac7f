/*
 * Robolectric tests, run with native graphics so drawn pixels can be read back. They drive drawing
 * from the main screen's second tab into DoodleActivity. open builds the editor with an optional
 * template position and waits for the board inside fl_drawing_board to be laid out. stroke sends a
 * down, move and up gesture across the board's middle, and tip reads the latest dialog's text that
 * contains a full-width exclamation mark. The tests cover the list's intent extras, the grid
 * spacing, single selection in the template picker, the save flow with its all-files-access
 * request, a failed write, the missing-template and undrawn checks, and the confirmation when
 * switching a drawn template.
 */
package anime.aeawi.dongman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import anime.aeawi.dongman.activty.DoodleActivity;
import anime.aeawi.dongman.adapter.ModelAdapter;
import anime.aeawi.dongman.util.ModelData;

/** The draw list opens the doodle editor, which draws, erases, switches templates and saves. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DoodleTest {

    /**
     * Runs before every test, so the list taps go through the ad step that Ui.closeAd dismisses.
     */
    @Before
    public void adsOn() {
        Ui.adsOn();
    }

    /**
     * With a null position no extra is put, the editor opens without a template, and the board is
     * not awaited. With a position, it waits up to 20 rounds for the board to exist and to have a
     * nonzero width, so stroke has real coordinates to use.
     */
    private static DoodleActivity open(Integer position) {
        Intent intent = new Intent(App.getContext(), DoodleActivity.class);
        if (position != null) {
            intent.putExtra("position", position);
        }
        DoodleActivity doodle = Robolectric.buildActivity(DoodleActivity.class, intent).setup().get();
        if (position != null) {
            Ui.until(() -> board(doodle) != null && board(doodle).getWidth() > 0, 20);
        }
        return doodle;
    }

    private static View board(DoodleActivity doodle) {
        ViewGroup frame = doodle.findViewById(R.id.fl_drawing_board);
        // Null while fl_drawing_board has no child, which is why open's wait condition tests for
        // null before reading the width.
        return frame.getChildCount() == 0 ? null : frame.getChildAt(0);
    }

    /**
     * Points are fractions of the board's size. For a board 240 wide and 320 high, the stroke runs
     * through x 72, 120 and 168 along y 160, the pixel drawColourEraseAndSaveAPng expects to be
     * red. All three events share the down time t, and the move and up come 10 and 20 ms later.
     */
    private static void stroke(View board) {
        long t = SystemClock.uptimeMillis();
        int w = board.getWidth();
        int h = board.getHeight();
        board.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, w * 0.3f, h / 2f, 0));
        board.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, w * 0.5f, h / 2f, 0));
        board.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, w * 0.7f, h / 2f, 0));
    }

    /**
     * A dialog must already have been shown, because getLatestDialog is dereferenced directly.
     * Only views whose text contains the full-width "！" are collected, and each checked tip string
     * ends with it. Returns the first match's text, or null while none has appeared, which lets
     * the failed-write test poll it.
     */
    private static String tip() {
        Ui.pass(0);
        ArrayListHolder found = new ArrayListHolder();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(found.views, "！", View.FIND_VIEWS_WITH_TEXT);
        return found.views.isEmpty() ? null : ((TextView) found.views.get(0)).getText().toString();
    }

    /**
     * Gives findViewsWithText a list to fill, since that call writes its matches into the list it
     * is handed.
     */
    private static class ArrayListHolder {
        final java.util.ArrayList<View> views = new java.util.ArrayList<>();
    }

    /**
     * Position 2 is the third grid cell. After its ad is closed, the editor intent must carry that
     * position, while the start button opens the editor on position 0.
     */
    @Test
    public void drawListOpensTheEditorOnTheTappedTemplate() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.tabSegment.selectTab(1);
        Ui.pass(500);
        View draw = ((FragmentPagerAdapter) main.viewPager.getAdapter()).getItem(1).getView();
        RecyclerView list = draw.findViewById(R.id.list);
        // Waits up to 20 rounds, because findViewHolderForAdapterPosition returns null for rows
        // that are not yet laid out.
        Ui.until(() -> list.findViewHolderForAdapterPosition(2) != null, 20);
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        Ui.pass(0);
        Ui.closeAd();
        Intent doodle = Ui.next(main);
        assertEquals(DoodleActivity.class.getName(), doodle.getComponent().getClassName());
        assertEquals(2, doodle.getIntExtra("position", -1));
        Ui.pass(100);
        draw.findViewById(R.id.start).performClick();
        Ui.pass(0);
        Ui.closeAd();
        assertEquals(0, Ui.next(main).getIntExtra("position", -1));
    }

    @Test
    public void drawGridSharesTheColumnGapAndSpacesRows() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.tabSegment.selectTab(1);
        Ui.pass(500);
        RecyclerView list = ((FragmentPagerAdapter) main.viewPager.getAdapter()).getItem(1).getView().findViewById(R.id.list);
        Ui.until(() -> list.findViewHolderForAdapterPosition(2) != null, 20);
        RecyclerView.LayoutManager grid = list.getLayoutManager();
        // The spacing is 13 dp converted to pixels with the screen density and then rounded, so at
        // density 2 the expected gap is 26 px.
        int gap = Math.round(13 * main.getResources().getDisplayMetrics().density);
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        View second = list.findViewHolderForAdapterPosition(1).itemView;
        View third = list.findViewHolderForAdapterPosition(2).itemView;
        // Together these checks fix two columns. The first cell has no left offset, the first and
        // second cells split one gap between them, and the second has no right offset. The top row
        // has no top offset, and the third cell, which starts row two, gets the full gap above it.
        assertEquals(0, grid.getLeftDecorationWidth(first));
        assertEquals(gap, grid.getRightDecorationWidth(first) + grid.getLeftDecorationWidth(second));
        assertEquals(0, grid.getRightDecorationWidth(second));
        assertEquals(0, grid.getTopDecorationHeight(second));
        assertEquals(gap, grid.getTopDecorationHeight(third));
    }

    @Test
    public void templatePickerChecksOneTemplateAtATime() {
        // Starts with nothing checked (-1). Positions outside 0 to count-1 are rejected with
        // false, a new position returns true, and checking the already checked one again returns
        // false while the selection stays at 2.
        ModelAdapter models = new ModelAdapter(ModelData.modelThumbs());
        assertEquals(-1, models.getSelectedPosition());
        assertFalse("outside the list", models.setSelectedPosition(models.getItemCount()));
        assertFalse(models.setSelectedPosition(-1));
        assertTrue(models.setSelectedPosition(2));
        assertFalse("already checked", models.setSelectedPosition(2));
        assertEquals(2, models.getSelectedPosition());
    }

    @Test
    public void drawColourEraseAndSaveAPng() throws Exception {
        // Template 1 is loaded. Tab one shows the paint panel, the colour dialog's swatch
        // described as #FF0000 is picked, and one stroke is drawn. Tab three then hides the paint
        // panel and shows the rubber panel.
        DoodleActivity doodle = open(1);
        doodle.findViewById(R.id.qib_tab1).performClick();
        assertEquals(View.VISIBLE, doodle.findViewById(R.id.ll_paint).getVisibility());
        doodle.findViewById(R.id.qriv_paint_color).performClick();
        Ui.pass(0);
        Ui.clickTextByDescription(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "#FF0000");
        stroke(board(doodle));

        doodle.findViewById(R.id.qib_tab3).performClick();
        assertEquals(View.GONE, doodle.findViewById(R.id.ll_paint).getVisibility());
        assertEquals(View.VISIBLE, doodle.findViewById(R.id.ll_rubber).getVisibility());

        // Registering the image folder's parent with ShadowEnvironment makes that path count as
        // external storage for the save.
        File dir = new File(App.getContext().getImgPath());
        ShadowEnvironment.addExternalDir(dir.getParent());
        AppOpsManager appOps = App.getContext().getSystemService(AppOpsManager.class);
        int uid = App.getContext().getApplicationInfo().uid;
        // With all-files access denied, the first save does not write; it opens the settings
        // screen for that permission with request code 1025. The mode is then set to allowed, and
        // the second save writes the file and finishes the editor.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, uid, App.getContext().getPackageName(), AppOpsManager.MODE_IGNORED);
        doodle.findViewById(R.id.qib_save).performClick();
        ShadowActivity.IntentForResult ask = shadowOf(doodle).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, ask.intent.getAction());
        assertEquals(1025, ask.requestCode);
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, uid, App.getContext().getPackageName(), AppOpsManager.MODE_ALLOWED);
        doodle.findViewById(R.id.qib_save).performClick();
        Ui.until(doodle::isFinishing, 20);
        assertEquals("保存成功~", ShadowToast.getTextOfLatestToast());
        File[] saved = dir.listFiles();
        // Exactly one file must be in the folder after the save.
        assertEquals(1, saved.length);
        Bitmap png = BitmapFactory.decodeStream(new java.io.FileInputStream(saved[0]));
        // The saved image is 240 px wide. Its middle pixel lies on the red stroke, and the corner
        // at (5, 5) keeps the white background.
        assertEquals(240, png.getWidth());
        assertEquals(0xFFFF0000, png.getPixel(120, 160));
        assertEquals(0xFFFFFFFF, png.getPixel(5, 5));
    }

    @Test
    public void aFailedWriteShowsTheFailTipAndKeepsTheEditorOpen() throws Exception {
        DoodleActivity doodle = open(0);
        doodle.findViewById(R.id.qib_tab1).performClick();
        stroke(board(doodle));
        File dir = new File(App.getContext().getImgPath());
        ShadowEnvironment.addExternalDir(dir.getParent());
        // A plain file is created where the image folder should be, so the save cannot create the
        // folder and fails.
        dir.getParentFile().mkdirs();
        // createNewFile returns false if something already exists at that path, so this assertion
        // also proves the path was free.
        assertTrue("a file where the folder goes", dir.createNewFile());
        AppOpsManager appOps = App.getContext().getSystemService(AppOpsManager.class);
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, App.getContext().getApplicationInfo().uid,
                App.getContext().getPackageName(), AppOpsManager.MODE_ALLOWED);
        doodle.findViewById(R.id.qib_save).performClick();
        // Polls tip for up to 20 rounds until the fail text shows. The editor must still be open
        // afterwards.
        Ui.until(() -> "保存失败！".equals(tip()), 20);
        assertFalse(doodle.isFinishing());
    }

    @Test
    public void savingAsksForATemplateThenForADrawing() {
        // Without a template, the save asks for one first, and tab one does not reveal the paint
        // panel. With template 0 loaded but nothing drawn, the save reports that drawing has not
        // started, and the editor stays open.
        DoodleActivity empty = open(null);
        empty.findViewById(R.id.qib_save).performClick();
        assertEquals("请先选择模板！", tip());
        empty.findViewById(R.id.qib_tab1).performClick();
        assertEquals(View.GONE, empty.findViewById(R.id.ll_paint).getVisibility());

        DoodleActivity undrawn = open(0);
        undrawn.findViewById(R.id.qib_save).performClick();
        assertEquals("您还未开始绘制！", tip());
        assertFalse(undrawn.isFinishing());
    }

    @Test
    public void switchingADrawnTemplateAsksFirst() {
        DoodleActivity doodle = open(0);
        doodle.findViewById(R.id.qib_tab1).performClick();
        View first = board(doodle);
        stroke(first);
        // qib_shape opens the template picker dialog. Tapping the already checked template 0
        // leaves it open, while tapping template 3 on a drawn board asks for confirmation.
        doodle.findViewById(R.id.qib_shape).performClick();
        Ui.pass(0);
        RecyclerView models = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_model);
        Ui.until(() -> models.findViewHolderForAdapterPosition(3) != null, 20);
        models.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue("tapping the checked template keeps the picker open", ShadowDialog.getLatestDialog().isShowing());
        models.findViewHolderForAdapterPosition(3).itemView.performClick();
        Ui.pass(0);
        Ui.clickInDialog("取消");
        // Cancelling must leave the same board view in place.
        assertEquals(first, board(doodle));
        doodle.findViewById(R.id.qib_shape).performClick();
        Ui.pass(0);
        models.findViewHolderForAdapterPosition(3).itemView.performClick();
        Ui.pass(0);
        Ui.clickInDialog("确定");
        // Confirming swaps in a new board view, which is awaited until it is laid out.
        Ui.until(() -> board(doodle) != first && board(doodle).getWidth() > 0, 20);
        assertNotEquals(first, board(doodle));
        doodle.findViewById(R.id.qib_save).performClick();
        // The save right after the switch reports that nothing is drawn, so the earlier stroke no
        // longer counts.
        assertEquals("drawing flags are cleared with the switch", "您还未开始绘制！", tip());
    }
}
