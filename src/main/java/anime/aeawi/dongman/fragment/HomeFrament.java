/*
 * Home screen that pairs a four-tab segment with a non-swipeable pager of four content fragments.
 * initView builds the tabs first and then the pager, and setupWithViewPager links them so that tab
 * i shows page i. The tab order in initTabs therefore has to match the order of the fragments
 * list. The first page is a TypeFragment for type 1, and the other pages are created with types 2
 * to 4.
 */
package anime.aeawi.dongman.fragment;

import android.graphics.Color;
import android.graphics.Typeface;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import anime.aeawi.dongman.R;
import anime.aeawi.dongman.ad.AdFragment;
import anime.aeawi.dongman.base.BaseFragment;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITab;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.ArrayList;
import java.util.List;

public class HomeFrament extends AdFragment {
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.tabs)
    QMUITabSegment tabSegment;
    @BindView(R.id.pager)
    QMUIViewPager pager;

    /**
     * Built once in initPager. The adapter hands out these same instances rather than creating new
     * ones.
     */
    private ArrayList<BaseFragment> fragments;

    private void initPager() {
        fragments = new ArrayList<>();
        fragments.add(TypeFragment.newInstance(1));
        fragments.add(TypeFragment2.newInstance(2));
        fragments.add(TypeFragment3.newInstance(3));
        fragments.add(TypeFragment4.newInstance(4));
        // The child fragment manager is used because the pages live inside this fragment, not
        // directly in the activity.
        pager.setAdapter(new HomeFragmentAdapter(getChildFragmentManager(), fragments));
        // Swiping is off, so pages change only through the tabs.
        pager.setSwipeable(false);
        // false keeps the tabs built in initTabs instead of taking titles from the adapter, which
        // defines none.
        tabSegment.setupWithViewPager(pager, false);
    }

    private class HomeFragmentAdapter extends FragmentPagerAdapter {


        private List<BaseFragment> fragments;

        public HomeFragmentAdapter(FragmentManager fm, List<BaseFragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {

            return fragments.get(position);
        }
    }

    private void initTabs() {

        // One builder makes all four tabs. Its settings stay on it between build calls, so every
        // tab gets the bold face, colours and size set here and differs only in its text.
        QMUITabBuilder builder = tabSegment.tabBuilder();
        builder.setTypeface(null, Typeface.DEFAULT_BOLD);
        builder.setSelectedIconScale(1.0f);
        builder.setColor(Color.parseColor("#624A4E"), Color.parseColor("#FF6D87"));
        // The same size is used for normal and selected, so the selected tab changes colour but
        // not size.
        builder.setTextSize(QMUIDisplayHelper.sp2px(getContext(), 16), QMUIDisplayHelper.sp2px(getContext(), 16));
        builder.setDynamicChangeIconColor(false);

        builder.setText("推荐");
        builder.setDynamicChangeIconColor(false);
        builder.skinChangeWithTintColor(false);
        QMUITab tab = builder.build(getContext());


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
        QMUITab tab4= builder.build(getContext());


        tabSegment.addTab(tab);
        tabSegment.addTab(tab2);
        tabSegment.addTab(tab3);
        tabSegment.addTab(tab4);
        tabSegment.notifyDataChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_ui;
    }

    @Override
    protected void initView() {

        initTabs();
        initPager();

    }

    @Override
    protected void onFirstVisible() {

    }

}
