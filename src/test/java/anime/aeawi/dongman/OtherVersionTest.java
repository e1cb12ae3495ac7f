/*
 * Robolectric tests of the com.ixbelor.dongman screens, which use this package's R, App, ad
 * settings and DataProvider. The launcher runs against BackendServer or against a MockWebServer
 * answering one JSON config, and the tests read back adMode, showAd, adClosed and adDelayMillis.
 * PrivacyActivity loads its page from the backend and falls back to an asset when the backend is
 * stopped. The article, about and feedback screens are opened directly. The last tests attach each
 * fragment to a host activity, then lay out RecyclerViews with three item decorations and compare
 * per-item offsets read through offsets.
 */
package anime.aeawi.dongman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ShapeDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.ixbelor.dongman.activty.AboutActivity;
import com.ixbelor.dongman.activty.ArticleDetailActivity;
import com.ixbelor.dongman.activty.FeedbackActivity;
import com.ixbelor.dongman.activty.LauncherActivity;
import com.ixbelor.dongman.activty.PrivacyActivity;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.entity.SectionEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixbelor.dongman.decoration.GridItemDecoration;
import com.ixbelor.dongman.decoration.GridSectionAverageGapItemDecoration;
import com.ixbelor.dongman.decoration.GridSpacingItemDecoration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import anime.aeawi.dongman.ad.AdActivity;
import anime.aeawi.dongman.ad.AdSettings;
import anime.aeawi.dongman.data.DataProvider;
import backend.BackendServer;
import okhttp3.mockwebserver.MockWebServer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The other version's launcher, policy page, article, about and feedback screens. */
@RunWith(RobolectricTestRunner.class)
public class OtherVersionTest {

    /**
     * Held in a field so stop can shut it down if a test fails before its own shutdown. launchWith
     * clears it after a clean shutdown.
     */
    private MockWebServer mock;

    @Before
    public void reset() {
        Ui.noConfigYet();
    }

    @After
    public void stop() throws Exception {
        Ui.stopBackends(mock);
    }

    @Test
    public void launcherTakesTheConfigShowsTheSplashThenMain() throws Exception {
        BackendServer.start();
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // AdActivity.skipAdOnce is already true right after setup. The config must then yield a
        // splash id, ad mode 1 and showAd true.
        assertTrue(AdActivity.skipAdOnce);
        Ui.until(() -> !AdSettings.getSplashAdId().isEmpty());
        assertEquals(1, AdSettings.adMode);
        assertTrue(AdSettings.showAd);
        Ui.pass(500);
        // The splash container must hold one view within 10 rounds, with no activity started yet.
        // The next start after that is MainActivity.
        Ui.until(() -> ((ViewGroup) launcher.findViewById(R.id.splash_container)).getChildCount() == 1, 10);
        assertEquals(null, shadowOf(launcher).peekNextStartedActivity());
        assertEquals(MainActivity.class.getName(), Ui.next(launcher).getComponent().getClassName());
    }

    /**
     * Applies the vivo config, launches, and waits for the next activity. It then reads the one
     * request the mock received: the body, with "key=" removed, must be "vivo".
     */
    private void launchWith(String answer) throws Exception {
        mock = Ui.backendAnswering(answer);
        AdSettings.setVivoConfig("887000002");
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Ui.next(launcher);
        assertEquals("vivo", mock.takeRequest().getBody().readUtf8().replace("key=", ""));
        mock.shutdown();
        mock = null;
    }

    @Test
    public void launcherConfigRules() throws Exception {
        // adMode '3' on this channel turns the splash off, and adDelay '2' becomes 120_000 ms, two
        // minutes.
        launchWith("{code:200,closeAd:0,vacation:2,obj:{adMode:'3',adDelay:'2'}}");
        assertEquals(3, AdSettings.adMode);
        assertFalse("ad mode 3 on an allowed channel: no splash", AdSettings.showAd);
        assertEquals(120_000, AdActivity.adDelayMillis);

        // Without adMode, the vacation value 4 becomes the mode. adDelay 'x' is not a number, so
        // the 120_000 from the launch above stays, which means these three launches must run in
        // this order.
        launchWith("{code:200,closeAd:0,vacation:4,obj:{zol:'1',adDelay:'x'}}");
        assertEquals("the vacation value when adMode is missing", 4, AdSettings.adMode);
        assertFalse(AdSettings.showAd);
        assertEquals("a bad adDelay keeps the last one", 120_000, AdActivity.adDelayMillis);

        // status '0' with vivo '1.6' closes ads, yet adMode 5 still leaves showAd true.
        launchWith("{code:200,closeAd:0,vacation:0,obj:{status:'0',vivo:'1.6',adMode:'5'}}");
        assertTrue(AdSettings.adClosed);
        assertEquals(5, AdSettings.adMode);
        assertTrue(AdSettings.showAd);
    }

    @Test
    public void policyPageComesFromTheBackendElseFromAssets() throws Exception {
        BackendServer.start();
        // For types 0 and 1, the backend answers with a page under server_url plus "m/"
        // (privacy.html or user_rule.html), and the WebView loads that URL.
        for (int type = 0; type <= 1; type++) {
            PrivacyActivity activity = Robolectric.buildActivity(PrivacyActivity.class,
                    new Intent(App.getContext(), PrivacyActivity.class).putExtra("type", type)).setup().get();
            ShadowWebView web = shadowOf((WebView) activity.findViewById(R.id.webView));
            Ui.until(() -> web.getLastLoadedUrl() != null);
            String page = type == 0 ? "privacy.html" : "user_rule.html";
            assertEquals(activity.getString(R.string.server_url) + "m/" + page, web.getLastLoadedUrl());
        }
        // With the backend stopped and no type extra, the activity falls back to the bundled
        // privacy_policy.html asset and puts the privacy policy string in the top bar.
        BackendServer.stop();
        PrivacyActivity offline = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        ShadowWebView web = shadowOf((WebView) offline.findViewById(R.id.webView));
        Ui.until(() -> web.getLastLoadedUrl() != null);
        assertEquals("file:///android_asset/privacy_policy.html", web.getLastLoadedUrl());
        assertEquals("隐私政策", Ui.title(offline, R.id.topbar).toString());
    }

    @Test
    public void articleAboutAndFeedbackOpen() {
        // The article screen shows model 3's title in the top bar and loads its HTML through
        // loadDataWithBaseURL. That HTML must contain no "href=".
        Intent intent = new Intent(App.getContext(), ArticleDetailActivity.class).putExtra("model", DataProvider.getModels().get(3));
        ArticleDetailActivity article = Robolectric.buildActivity(ArticleDetailActivity.class, intent).setup().get();
        assertEquals(DataProvider.getModels().get(3).getTitle(), Ui.title(article, R.id.topbar).toString());
        ShadowWebView web = shadowOf((WebView) article.findViewById(R.id.webView));
        Ui.until(() -> web.getLastLoadDataWithBaseURL() != null);
        assertFalse(web.getLastLoadDataWithBaseURL().data.contains("href="));

        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // The about screen shows the version text V1.6.
        assertEquals("V1.6", ((TextView) about.findViewById(R.id.version)).getText().toString());

        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ((EditText) feedback.findViewById(R.id.etContent)).setText("好");
        // Submitting non-empty feedback through the top bar's 提交 button finishes the screen.
        Ui.clickText(feedback.findViewById(R.id.topbar), "提交");
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void fragmentsInflateWithTheirViewsBound() {
        // AboutActivity only hosts the fragments. Each is committed with commitNow so its view
        // exists for the R.id.fl check right after.
        AboutActivity host = Robolectric.buildActivity(AboutActivity.class).setup().get();
        Fragment[] fragments = {new com.ixbelor.dongman.fragment.HomeFrament(), new com.ixbelor.dongman.fragment.DrawFragment(),
                new com.ixbelor.dongman.fragment.ReviewFrament(), new com.ixbelor.dongman.fragment.IntroFragment(),
                new com.ixbelor.dongman.fragment.SettingFragment()};
        for (Fragment fragment : fragments) {
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
            assertTrue(fragment.getView().findViewById(R.id.fl) != null);
        }
        Ui.pass(100);
        Fragment home = fragments[0];
        Fragment type1 = home.getChildFragmentManager().getFragments().get(0);
        // Home's first child fragment binds 4 rows in list1 and 20 in list2.
        assertEquals(4, ((RecyclerView) type1.getView().findViewById(R.id.list1)).getAdapter().getItemCount());
        assertEquals(20, ((RecyclerView) type1.getView().findViewById(R.id.list2)).getAdapter().getItemCount());

        // Ads are turned on only at this point, so tapping iv_h1 goes through the ad before the
        // article for model 1 opens.
        Ui.adsOn();
        type1.getView().findViewById(R.id.iv_h1).performClick();
        Ui.pass(0);
        Ui.closeAd();
        Intent article = Ui.next(host);
        assertEquals(ArticleDetailActivity.class.getName(), article.getComponent().getClassName());
        assertEquals(DataProvider.getModels().get(1).getTitle(), ((anime.aeawi.dongman.entity.DataModel) article.getSerializableExtra("model")).getTitle());
    }

    /**
     * Each call builds its own host activity and attaches the layout manager, decoration and
     * adapter. The list is then set as the content view, so a layout pass places the items before
     * any offsets are read.
     */
    private static RecyclerView laidOut(RecyclerView.LayoutManager layout, RecyclerView.ItemDecoration decoration, RecyclerView.Adapter<?> adapter) {
        AboutActivity host = Robolectric.buildActivity(AboutActivity.class).setup().get();
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(layout);
        list.addItemDecoration(decoration);
        list.setAdapter(adapter);
        host.setContentView(list);
        Ui.pass(0);
        return list;
    }

    /**
     * Returns the left, top, right and bottom decoration sizes, the order the expected strings
     * use. The position must be laid out, or findViewByPosition returns null.
     */
    private static int[] offsets(RecyclerView list, int position) {
        RecyclerView.LayoutManager layout = list.getLayoutManager();
        View item = layout.findViewByPosition(position);
        return new int[] {layout.getLeftDecorationWidth(item), layout.getTopDecorationHeight(item),
                layout.getRightDecorationWidth(item), layout.getBottomDecorationHeight(item)};
    }

    @Test
    public void sectionGridSharesEachGapAndRebuildsItsSectionsWhenItemsComeIn() {
        // header answers isHeader with true and item with false. That gives a header at 0, section
        // items at 1 to 5, a header at 6 and items at 7 to 9.
        SectionEntity header = () -> true;
        SectionEntity item = () -> false;
        List<SectionEntity> entries = new ArrayList<>(Arrays.asList(header, item, item, item, item, item, header, item, item, item));
        BaseSectionQuickAdapter<SectionEntity, BaseViewHolder> adapter = new BaseSectionQuickAdapter<SectionEntity, BaseViewHolder>(
                android.R.layout.simple_list_item_1, android.R.layout.simple_list_item_1, entries) {
            @Override
            protected void convertHeader(BaseViewHolder holder, SectionEntity entry) {
            }

            @Override
            protected void convert(BaseViewHolder holder, SectionEntity entry) {
            }
        };
        // Four columns, 12 between them and none at the edges, 6 between rows, 8 around sections (dp = px here).
        RecyclerView grid = laidOut(new GridLayoutManager(App.getContext(), 4), new GridSectionAverageGapItemDecoration(12, 6, 0, 8), adapter);
        // With four columns, items 1 to 4 fill the first row, and the 12 gap gives each cell 9 in
        // total. Column 1 takes 0 left and 9 right, column 2 takes 3 and 6, column 3 takes 6 and
        // 3, and column 4 takes 9 and 0, so facing sides add to 12. The first row's top is the
        // section's 8.
        assertEquals("[0, 8, 9, 0]", Arrays.toString(offsets(grid, 1)));
        for (int position = 1; position < 4; position++) {
            assertEquals("the gap after column " + position, 12, offsets(grid, position)[2] + offsets(grid, position + 1)[0]);
        }
        assertEquals(0, offsets(grid, 4)[2]);
        // Item 5 starts row two, so its top is the 6 row gap. As its section's last row, it also
        // gets 8 below.
        assertEquals("second row, last of its section", "[0, 6, 9, 8]", Arrays.toString(offsets(grid, 5)));

        // Inserting at 6 grows section one to items 1 to 6 and moves the second header to 7.
        // invalidateItemDecorations makes the decoration compute offsets again for the new
        // positions.
        adapter.addData(6, item);
        Ui.pass(0);
        grid.invalidateItemDecorations();
        Ui.pass(0);
        // Item 6 is now in row two, column 2: 3 left, 6 top, 6 right and 8 bottom.
        assertEquals("[3, 6, 6, 8]", Arrays.toString(offsets(grid, 6)));
        // Item 8 is the first of the second section's three items, which fit in one row, so it
        // gets 8 above and 8 below.
        assertEquals("the second section now starts at 8", "[0, 8, 9, 8]", Arrays.toString(offsets(grid, 8)));
    }

    @Test
    public void spacingAndDividerDecorationsOffsetByTheirSettings() {
        List<String> rows = Arrays.asList("a", "b", "c", "d", "e");
        BaseQuickAdapter<String, BaseViewHolder> adapter = new BaseQuickAdapter<String, BaseViewHolder>(android.R.layout.simple_list_item_1, rows) {
            @Override
            protected void convert(BaseViewHolder holder, String row) {
            }
        };
        // With three columns and five items, items 0 to 2 form row one, and items 3 and 4 form row
        // two.
        RecyclerView grid = laidOut(new GridLayoutManager(App.getContext(), 3), new GridSpacingItemDecoration(3, 12, 5, true, 0), adapter);
        // Column 0 gets 12 left and 4 right, and column 1 gets 8 and 8. Each cell's sides
        // therefore sum to 16, and neighbours' facing sides (4 plus 8) make the spacing of 12. The
        // first row's top is 5, the second row's is 0, and each bottom is 12.
        assertEquals("[12, 5, 4, 12]", Arrays.toString(offsets(grid, 0)));
        assertEquals("[8, 0, 8, 12]", Arrays.toString(offsets(grid, 4)));

        // A ShapeDrawable with intrinsic height 3 serves as the divider. The first row gets no top
        // offset, and the second row gets 3.
        ShapeDrawable divider = new ShapeDrawable();
        divider.setIntrinsicHeight(3);
        RecyclerView list = laidOut(new LinearLayoutManager(App.getContext()), new GridItemDecoration(LinearLayoutManager.VERTICAL, divider), adapter);
        assertEquals(0, offsets(list, 0)[1]);
        assertEquals(3, offsets(list, 1)[1]);
    }
}
