/*
 * Each test builds one screen with Robolectric, either from an explicit intent carrying the extras
 * that screen reads or through MainActivity's tab bar. It then drives the screen with clicks and
 * the main looper and checks what the screen shows or which activity it starts. The Ui helpers do
 * the shared work: until and next poll for up to 10 s, pass moves the looper's clock forward, and
 * title reads the QMUI top bar. The tests keep no state of their own. Only the article test first
 * resets the static ad settings, through Ui.adsOn.
 */
package anime.aeawi.dongman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowWebView;

import anime.aeawi.dongman.activty.AboutActivity;
import anime.aeawi.dongman.activty.ArticleDetailActivity;
import anime.aeawi.dongman.activty.FeedbackActivity;
import anime.aeawi.dongman.activty.PrivacyActivity;
import anime.aeawi.dongman.activty.SimplePlayer;
import anime.aeawi.dongman.data.DataProvider;
import anime.aeawi.dongman.entity.DataModel;

/** The article, me, feedback, policy pages, about and the video player. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * Clicks the top bar's view with id topbar_right_btn. aboutShowsTitleAndVersion expects this
     * click to finish the activity, so there it works as the back action.
     */
    private static void clickBack(QMUITopBarLayout topBar) {
        topBar.getTopBar().findViewById(R.id.topbar_right_btn).performClick();
    }

    @Test
    public void articleShowsTitleRewrittenHtmlAndBanner() {
        // Resets the static ad counters and delays and starts the ad SDK, so the banner can be
        // added. Without this call, the bannerView child count checked below depends on whatever
        // ad state an earlier test left behind.
        Ui.adsOn();
        DataModel model = DataProvider.getModels().get(7);
        // The model travels as the "model" extra, and its title must come back as the top bar
        // title.
        Intent intent = new Intent(App.getContext(), ArticleDetailActivity.class).putExtra("model", model);
        ArticleDetailActivity article = Robolectric.buildActivity(ArticleDetailActivity.class, intent).setup().get();
        assertEquals(model.getTitle(), Ui.title(article, R.id.topbar).toString());
        ShadowWebView web = shadowOf((WebView) article.findViewById(R.id.webView));
        // The HTML can be loaded after setup returns, so wait for it. Ui.until fails the test
        // after 10 s.
        Ui.until(() -> web.getLastLoadDataWithBaseURL() != null);
        String html = web.getLastLoadDataWithBaseURL().data;
        // Each check passes the HTML as the failure message, so a failing run prints the markup.
        // The loaded markup must carry width 100% and height auto, and no style or href attribute
        // may be left. An anchor keeps its text but has no attributes.
        assertTrue(html, html.contains("width=\"100%\" height=\"auto\""));
        assertFalse(html, html.contains("style=") || html.contains("href="));
        assertTrue(html, html.contains("<a>更多</a>"));
        assertEquals(1, ((ViewGroup) article.findViewById(R.id.bannerView)).getChildCount());
        ((QMUITopBarLayout) article.findViewById(R.id.topbar)).getTopBar().getChildAt(0).performClick();
        assertTrue(article.isFinishing());
    }

    @Test
    public void meOpensFeedbackAgreementAndPrivacy() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tab 4 is the one whose fragment holds the feedback, policy and privacy views. The 500 ms
        // pass lets the pager create that fragment and its view; otherwise getView below would
        // give null.
        main.tabSegment.selectTab(4);
        Ui.pass(500);
        android.view.View me = ((FragmentPagerAdapter) main.viewPager.getAdapter()).getItem(4).getView();
        me.findViewById(R.id.feedback).performClick();
        // Ui.next waits for a recorded activity start and removes it from the queue, so each
        // click's intent is read on its own.
        assertEquals(FeedbackActivity.class.getName(), Ui.next(main).getComponent().getClassName());
        Ui.pass(0);
        me.findViewById(R.id.policy).performClick();
        Intent agreement = Ui.next(main);
        assertEquals(PrivacyActivity.class.getName(), agreement.getComponent().getClassName());
        // The extra's default of -1 makes a missing "type" fail. Type 1 is the user agreement and
        // type 0 is privacy, the same mapping the policy-pages test checks.
        assertEquals(1, agreement.getIntExtra("type", -1));
        Ui.pass(0);
        me.findViewById(R.id.layoutPrivacy).performClick();
        assertEquals(0, Ui.next(main).getIntExtra("type", -1));
        Ui.pass(0); // lets ButterKnife's click debouncing enable clicks again
    }

    @Test
    public void feedbackSubmitShowsSuccessClearsAndCloses() {
        // The screen is built without an intent, so it takes no extras.
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        EditText content = feedback.findViewById(R.id.etContent);
        content.setText("希望多一些模板");
        // Tapping the top bar text that reads "提交" must clear the field, finish the activity and
        // leave a dialog showing.
        Ui.clickText(feedback.findViewById(R.id.topbar), "提交");
        assertEquals("", content.getText().toString());
        assertTrue(feedback.isFinishing());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void policyPagesComeFromAssetsWithTheNamesFilledIn() {
        // Each row gives the "type" extra, the expected title and the asset file that must be
        // loaded.
        String[][] pages = {{"0", "隐私政策", "privacy_policy.html"}, {"1", "用户协议", "user_agreement.html"}, {"2", "购买须知", "vip.html"}};
        for (String[] page : pages) {
            Intent intent = new Intent(App.getContext(), PrivacyActivity.class).putExtra("type", Integer.parseInt(page[0]));
            PrivacyActivity activity = Robolectric.buildActivity(PrivacyActivity.class, intent).setup().get();
            assertEquals(page[1], Ui.title(activity, R.id.topbar).toString());
            WebView webView = activity.findViewById(R.id.webView);
            ShadowWebView web = shadowOf(webView);
            assertEquals("file:///android_asset/" + page[2], web.getLastLoadedUrl());
            // Robolectric's WebView does not load pages, so the client's onPageFinished is fired
            // by hand. That call is what triggers the script, which must fill in the app's name.
            web.getWebViewClient().onPageFinished(webView, web.getLastLoadedUrl());
            assertEquals("textModify('" + activity.getString(R.string.app_name) + "')", web.getLastEvaluatedJavascript());
        }
    }

    @Test
    public void aboutShowsTitleAndVersion() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("关于我们", Ui.title(about, R.id.topbar).toString());
        // The version text must read exactly "V1.1".
        assertEquals("V1.1", ((TextView) about.findViewById(R.id.version)).getText().toString());
        clickBack(about.findViewById(R.id.topbar));
        assertTrue(about.isFinishing());
    }

    @Test
    public void playerPlaysWithItsTitleAndBackLeavesFullScreenFirst() {
        Intent intent = new Intent(App.getContext(), SimplePlayer.class)
                .putExtra("title", "线稿入门").putExtra("rawId", "android.resource://anime.aeawi.dongman/raw/intro");
        // Registers the intro resource with Robolectric's media player shadow: a 60,000 ms clip
        // that takes 0 ms to prepare. Unregistered data sources are not accepted by that shadow.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(App.getContext(), Uri.parse(intent.getStringExtra("rawId")), null),
                new ShadowMediaPlayer.MediaInfo(60_000, 0));
        SimplePlayer player = Robolectric.buildActivity(SimplePlayer.class, intent).setup().get();
        assertEquals("线稿入门", Ui.title(player, R.id.topbar).toString());
        NiceVideoPlayer video = player.findViewById(R.id.video_player);
        // 10 ms on the main looper is enough for the zero-delay prepare and start to run.
        Ui.pass(10);
        assertTrue(video.isPlaying());
        // The "全屏" text is searched from the decor view because the control may sit outside the
        // player's own view tree.
        Ui.clickText(player.getWindow().getDecorView(), "全屏");
        assertTrue(video.isFullScreen());
        // The first back only leaves full screen and the activity stays open. The second back then
        // finishes it.
        player.onBackPressed();
        assertFalse(video.isFullScreen());
        assertFalse(player.isFinishing());
        player.onBackPressed();
        assertTrue(player.isFinishing());
    }
}
