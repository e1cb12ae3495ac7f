/*
 * Robolectric tests of MainActivity with ads turned on. The five tabs select their pages, and the
 * banner holds one ad view unless ads are closed. Taps in the home, ranking and intro lists open
 * ArticleDetailActivity with the tapped DataProvider model once the ad is closed. tapThenAd is the
 * shared path: wait for the row, click it, close the ad, and read the model title from the next
 * started intent. The last two tests check when no ad dialog appears: after the one-time skip
 * flag, inside adDelayMillis, and with the video count already at its limit.
 */
package anime.aeawi.dongman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import anime.aeawi.dongman.activty.ArticleDetailActivity;
import anime.aeawi.dongman.ad.AdActivity;
import anime.aeawi.dongman.ad.AdSettings;
import anime.aeawi.dongman.data.DataProvider;
import anime.aeawi.dongman.entity.DataModel;
import anime.aeawi.dongman.fragment.DrawFragment;
import anime.aeawi.dongman.fragment.HomeFrament;
import anime.aeawi.dongman.fragment.IntroFragment;
import anime.aeawi.dongman.fragment.ReviewFrament;
import anime.aeawi.dongman.fragment.SettingFragment;

/** The main screen's tabs and banner, and the lists whose taps open articles after an ad. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * Rebuilt before each test after ads are turned on, so no screen state carries between tests.
     */
    private MainActivity main;

    @Before
    public void start() {
        Ui.adsOn();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Ui.pass(0);
    }

    /**
     * Selects the tab, calls Ui.pass(500), and checks that the pager followed before returning the
     * adapter's fragment at that index.
     */
    private Fragment page(int index) {
        main.tabSegment.selectTab(index);
        Ui.pass(500);
        assertEquals(index, main.viewPager.getCurrentItem());
        return ((androidx.fragment.app.FragmentPagerAdapter) main.viewPager.getAdapter()).getItem(index);
    }

    /**
     * Waits for the row, taps it, closes the ad, and checks that the next intent targets
     * ArticleDetailActivity. Returns the title of the model that intent carries.
     */
    private String tapThenAd(RecyclerView list, int position) {
        Ui.until(() -> list.findViewHolderForAdapterPosition(position) != null, 20);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        Ui.pass(0);
        Ui.closeAd();
        Intent article = Ui.next(main);
        assertEquals(ArticleDetailActivity.class.getName(), article.getComponent().getClassName());
        return ((DataModel) article.getSerializableExtra("model")).getTitle();
    }

    @Test
    public void fiveTabsSwitchFivePagesAndTheBannerShows() {
        assertEquals(5, main.tabSegment.getTabCount());
        Class<?>[] pages = {HomeFrament.class, DrawFragment.class, ReviewFrament.class, IntroFragment.class, SettingFragment.class};
        // Walks from the last tab back to the first, so even index 0, the pager's starting item,
        // is reached by switching away and back.
        for (int i = pages.length - 1; i >= 0; i--) {
            assertEquals(pages[i], page(i).getClass());
        }
        ViewGroup banner = main.bannerView;
        // The banner container holds exactly one ad view and is visible.
        assertEquals(1, banner.getChildCount());
        assertEquals(View.VISIBLE, banner.getVisibility());
    }

    @Test
    public void noBannerWhenAdsAreClosed() {
        // adClosed is set before a second MainActivity is built, so that screen's banner container
        // stays empty.
        AdSettings.adClosed = true;
        MainActivity closed = Robolectric.buildActivity(MainActivity.class).setup().get();
        Ui.pass(0);
        assertEquals(0, closed.bannerView.getChildCount());
    }

    @Test
    public void homeGridAndListTapsOpenTheirArticleAfterTheAd() {
        Fragment home = page(0);
        View type1 = home.getChildFragmentManager().getFragments().get(0).getView();
        // Home's first grid starts at model 6, and its list shows model 46 at row 1. Both taps
        // went through an ad, leaving the video count at 2.
        assertEquals(DataProvider.getModels().get(6).getTitle(), tapThenAd(type1.findViewById(R.id.list1), 0));
        assertEquals(DataProvider.getModels().get(46).getTitle(), tapThenAd(type1.findViewById(R.id.list2), 1));
        assertEquals(2, AdSettings.videoAdCount);
        androidx.viewpager.widget.ViewPager categories = home.getView().findViewById(R.id.pager);
        // Category pages 1 to 3 start their grids at models 16, 26 and 36, ten apart.
        int[] firstGridItems = {16, 26, 36};
        for (int i = 1; i <= 3; i++) {
            categories.setCurrentItem(i);
            Ui.pass(100);
            View type = ((androidx.fragment.app.FragmentPagerAdapter) categories.getAdapter()).getItem(i).getView();
            assertEquals(DataProvider.getModels().get(firstGridItems[i - 1]).getTitle(), tapThenAd(type.findViewById(R.id.list1), 0));
        }
    }

    @Test
    public void rankingButtonsSwitchListsAndATapOpensTheArticle() {
        View ranking = page(2).getView();
        RecyclerView list = ranking.findViewById(R.id.list);
        int[] buttons = {R.id.xinzuo, R.id.tuijian, R.id.pingfen, R.id.renqi};
        // Each button's list has 30 rows, and the first rows are models 182, 215, 250 and 150, in
        // button order.
        int[] firsts = {182, 215, 250, 150};
        for (int i = 0; i < buttons.length; i++) {
            ranking.findViewById(buttons[i]).performClick();
            Ui.pass(0);
            assertEquals(30, list.getAdapter().getItemCount());
            assertEquals(DataProvider.getModels().get(firsts[i]), ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getItem(0));
        }
        ranking.findViewById(R.id.pingfen).performClick();
        Ui.pass(0);
        // The pingfen list starts at model 250, and its row 2 is model 252.
        assertEquals(DataProvider.getModels().get(252).getTitle(), tapThenAd(list, 2));
    }

    @Test
    public void introShowsTheFeaturedArticleAndItsListOpensArticles() {
        View intro = page(3).getView();
        // The featured title is model 285, and the 60-row list below it starts at model 290.
        assertEquals(DataProvider.getModels().get(285).getTitle(), ((android.widget.TextView) intro.findViewById(R.id.title)).getText().toString());
        RecyclerView list = intro.findViewById(R.id.list1);
        assertEquals(60, list.getAdapter().getItemCount());
        assertEquals(DataProvider.getModels().get(290).getTitle(), tapThenAd(list, 0));
    }

    @Test
    public void noAdRightAfterTheSplashOrWithinTheDelay() {
        View intro = page(3).getView();
        // skipAdOnce lets the first tap on the featured image open the article with no dialog. The
        // second tap shows the ad, which is then closed.
        AdActivity.skipAdOnce = true;
        intro.findViewById(R.id.img).performClick();
        Ui.pass(0);
        assertEquals(null, ShadowDialog.getLatestDialog());
        Ui.next(main);
        intro.findViewById(R.id.img).performClick();
        Ui.pass(0);
        Ui.closeAd();
        Ui.next(main);
        // ShadowDialog.reset clears the latest dialog, so a null below means no new ad dialog
        // appeared. With adDelayMillis at one minute and the last ad just closed, the tap opens
        // the article directly. The delay is set back to 0 at once because it is static and would
        // otherwise carry into later tests.
        ShadowDialog.reset();
        AdActivity.adDelayMillis = 60_000;
        intro.findViewById(R.id.img).performClick();
        Ui.pass(0);
        AdActivity.adDelayMillis = 0;
        assertEquals("the last ad closed under a minute ago", null, ShadowDialog.getLatestDialog());
        assertEquals(DataProvider.getModels().get(285).getTitle(), ((DataModel) Ui.next(main).getSerializableExtra("model")).getTitle());
    }

    @Test
    public void noAdOverTheLimitTheArticleOpensAtOnce() {
        // With the count set to the limit, no ad dialog appears and the featured article opens at
        // once.
        AdSettings.videoAdCount = AdSettings.videoAdLimit;
        ShadowDialog.reset();
        View intro = page(3).getView();
        intro.findViewById(R.id.img).performClick();
        Ui.pass(0);
        assertTrue(ShadowDialog.getLatestDialog() == null);
        assertEquals(DataProvider.getModels().get(285).getTitle(), ((DataModel) Ui.next(main).getSerializableExtra("model")).getTitle());
    }
}
