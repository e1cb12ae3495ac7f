/*
 * Hosts four tab pages under a banner ad. initView builds the tab strip first, then the pager, and
 * then links the two. Tabs are added in the same order as the fragments list, so tab i shows page
 * i. setupWithViewPager is called with false, so it takes no titles from the adapter and the tabs
 * built in initTabSegment stay as they are. Swiping is off, so pages change only through the tabs.
 */
package com.ixbelor.dongman.fragment;

import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import anime.aeawi.dongman.R;

import butterknife.BindView;

import anime.aeawi.dongman.ad.AdFragment;
import anime.aeawi.dongman.base.BaseFragment;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITab;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import java.util.ArrayList;
import java.util.List;

public class HomeFrament extends AdFragment {
    @BindView(R.id.fl)
    FrameLayout fl;
    @BindView(R.id.pager)
    QMUIViewPager pager;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.tabs)
    QMUITabSegment tabSegment;
    /**
     * Page order here is the tab order: index 0 pairs with the first tab, index 3 with the last.
     */
    private ArrayList<BaseFragment> fragments;
    private void initTabPager() {
        fragments = new ArrayList<>();
        fragments.add(TypeFragment.newInstance(1));
        fragments.add(TypeFragment2.newInstance(2));
        fragments.add(TypeFragment3.newInstance(3));
        fragments.add(TypeFragment4.newInstance(4));

        // The child fragment manager is used because the pages are nested inside this fragment
        // rather than owned by the activity.
        pager.setAdapter(new FragmentListAdapter(getChildFragmentManager(), fragments));
        pager.setSwipeable(false);
        tabSegment.setupWithViewPager(pager, false);

    }

    private void initTabSegment() {
        // One builder is reused for all four tabs. Style set once carries over to every build
        // call, and only the text changes between tabs.
        QMUITabBuilder builder = tabSegment.tabBuilder();
        builder.setTypeface(null, Typeface.DEFAULT_BOLD);
        builder.setSelectedIconScale(1f);
        // The first color is for unselected tabs and the second for the selected tab. Both are
        // parsed from hex strings.
        builder.setColor(Color.parseColor("#624A4E"), Color.parseColor("#FF6D87"));
        // Normal and selected text sizes are both 16 sp, converted to pixels, so the text does not
        // change size on selection.
        builder.setTextSize(QMUIDisplayHelper.sp2px(getContext(), 16), QMUIDisplayHelper.sp2px(getContext(), 16));
        builder.setDynamicChangeIconColor(false);
        builder.setText("推荐");
        builder.setDynamicChangeIconColor(false);
        builder.skinChangeWithTintColor(false);
        QMUITab tab1 = builder.build(getContext());

        builder.setText("男生");
        builder.setDynamicChangeIconColor(false);
        builder.skinChangeWithTintColor(false);
        QMUITab tab2 = builder.build(getContext());

        builder.setText("女生");
        builder.setDynamicChangeIconColor(false);
        builder.skinChangeWithTintColor(false);
        QMUITab tab3 = builder.build(getContext());

        builder.setText("精选");
        builder.setDynamicChangeIconColor(false);
        builder.skinChangeWithTintColor(false);
        QMUITab tab4 = builder.build(getContext());

        tabSegment.addTab(tab1);
        tabSegment.addTab(tab2);
        tabSegment.addTab(tab3);
        tabSegment.addTab(tab4);
        // Called after all four addTab calls so the segment lays out and draws the new tabs.
        tabSegment.notifyDataChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_ui;
    }

    @Override
    protected void initView() {
        showBannerAd(fl);
        initTabSegment();
        initTabPager();
    }

    @Override
    protected void onFirstVisible() {

    }

    /**
     * Serves pages from the prebuilt list. getCount is the list size, and getItem hands back the
     * existing instance at that index instead of creating a new one.
     */
    private class FragmentListAdapter extends FragmentPagerAdapter {
        private List<BaseFragment> fragments;
        public FragmentListAdapter(@NonNull FragmentManager fm, List<BaseFragment> fragmentList) {
            super(fm);
            fragments = fragmentList;
        }
        @Override
        public int getCount() {
            return fragments.size();
        }
        @NonNull
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }
}
