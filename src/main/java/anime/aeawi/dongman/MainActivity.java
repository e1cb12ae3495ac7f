/*
 * Hosts the main screen: a pager of five fragments, a tab segment of five tabs in the same order,
 * and an optional banner. initData builds the tabs first, so the tab segment already holds them
 * when setupViewPager passes it the pager at its end. Fragments are created once and kept in the
 * fragments list, which PageAdapter reads by index. visitedPages is filled from a callback set on
 * the pager, and the banner step is skipped when AdSettings.adClosed is set.
 */
package anime.aeawi.dongman;

import android.graphics.Typeface;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import anime.aeawi.dongman.ad.AdManager;
import anime.aeawi.dongman.ad.AdSettings;
import anime.aeawi.dongman.ad.AdActivity;
import anime.aeawi.dongman.base.BaseFragment;
import anime.aeawi.dongman.fragment.DrawFragment;
import anime.aeawi.dongman.fragment.HomeFrament;
import anime.aeawi.dongman.fragment.IntroFragment;
import anime.aeawi.dongman.fragment.ReviewFrament;
import anime.aeawi.dongman.fragment.SettingFragment;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITab;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainActivity extends AdActivity {

    @BindView(R.id.pager)
    QMUIViewPager viewPager;

    @BindView(R.id.tabs)
    QMUITabSegment tabSegment;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    /**
     * This is the same list object PageAdapter holds, so index i here is page i there; its order
     * matches the tab order built in setupTabs.
     */
    private ArrayList<BaseFragment> fragments;
    /**
     * Keys are the page position as a decimal string, e.g. position 3 is stored as "3"; values are
     * always true.
     */
    private Map<String, Boolean> visitedPages = new HashMap<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }


    @Override
    protected void initData() {
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        setupTabs();
        setupViewPager();
        setupBanner();
    }


    private void setupViewPager() {
        this.fragments = new ArrayList<>();
        this.fragments.add(new HomeFrament());
        this.fragments.add(new DrawFragment());
        this.fragments.add(new ReviewFrament());
        this.fragments.add(new IntroFragment());
        this.fragments.add(new SettingFragment());
        this.viewPager.setAdapter(new PageAdapter(getSupportFragmentManager(), this.fragments));
        this.viewPager.setSwipeable(false);

        this.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float offset, int offsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }

            @Override
            public void onPageSelected(int i) {
                String index = String.valueOf(i);
                // The containsKey guard records each position once, however many times this
                // callback fires for it; a position already present is left unchanged.
                if (!visitedPages.containsKey(index)) {
                    visitedPages.put(index, true);
                }
            }
        });
        this.tabSegment.setupWithViewPager(this.viewPager, false);
    }

    private void setupBanner() {
        // With ads disabled, nothing below runs, so the AdManager singleton is never attached and
        // showBanner is not called.
        if(AdSettings.adClosed) return ;
        AdManager adManager = AdManager.getInstance();
        adManager.attach(this);
        adManager.setAutoShow(false);
        showBanner(bannerView);
    }

    private void setupTabs() {
        // One builder instance is reused for all five tabs; each chain sets that tab's _nor/_sel
        // mipmap pair and label before build(this) returns the QMUITab.
        QMUITabBuilder builder = this.tabSegment.tabBuilder();
        builder.setTypeface(null, Typeface.DEFAULT_BOLD);
        builder.setSelectedIconScale(1.0f);
        // Both arguments are 13 through QMUIDisplayHelper.dp2px, so the two values are always
        // equal.
        builder.setTextSize(QMUIDisplayHelper.dp2px(this, 13), QMUIDisplayHelper.dp2px(this, 13));
        builder.setDynamicChangeIconColor(false);

        QMUITab tab1 = builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab1_nor))
                .setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab1_sel))
                .setText("首页").setDynamicChangeIconColor(false)
                .skinChangeWithTintColor(false)
                .build(this);
        QMUITab tab2 = builder.setNormalDrawable((ContextCompat.getDrawable(this, R.mipmap.draw_nor)))
                .setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.draw_sel))
                .setText("绘画").setDynamicChangeIconColor(false)
                .skinChangeWithTintColor(false)
                .build(this);
        QMUITab tab3 = builder.setNormalDrawable((ContextCompat.getDrawable(this, R.mipmap.tab2_nor)))
                .setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab2_sel))
                .setText("排行榜").setDynamicChangeIconColor(false)
                .skinChangeWithTintColor(false)
                .build(this);
        QMUITab tab4 = builder.setNormalDrawable((ContextCompat.getDrawable(this, R.mipmap.tab3_nor)))
                .setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab3_sel))
                .setText("简介").setDynamicChangeIconColor(false)
                .skinChangeWithTintColor(false)
                .build(this);
        QMUITab tab5 = builder.setNormalDrawable((ContextCompat.getDrawable(this, R.mipmap.tab5_nor)))
                .setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab5_sel))
                .setText("我的").setDynamicChangeIconColor(false)
                .skinChangeWithTintColor(false)
                .build(this);


        // Tabs are added in the same order as the fragments list, with the HomeFrament tab first
        // and the SettingFragment tab last.
        this.tabSegment.addTab(tab1);
        this.tabSegment.addTab(tab2);
        this.tabSegment.addTab(tab3);
        this.tabSegment.addTab(tab4);
        this.tabSegment.addTab(tab5);

        this.tabSegment.notifyDataChanged();
    }

    /**
     * Returns the fragment instances built in setupViewPager instead of creating new ones; getItem
     * with an index outside 0..4 throws IndexOutOfBoundsException from List.get.
     */
    private class PageAdapter extends FragmentPagerAdapter {

        private List<BaseFragment> fragments;

        public PageAdapter(FragmentManager fm, List<BaseFragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int index) {
            return this.fragments.get(index);
        }

        @Override
        public int getCount() {
            return this.fragments.size();
        }
    }
}
