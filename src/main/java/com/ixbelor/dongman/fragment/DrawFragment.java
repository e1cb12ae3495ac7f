/*
 * Shows a two-column grid of drawing items under a banner ad, and opens the doodle screen once an
 * ad has been shown. A tap on a grid item stores its position in clickedPosition, and a tap on the
 * start button stores the view in clickedView. Both taps then call showAd. onFirstVisible later
 * reads that pending state, starts DoodleActivity and clears both fields, so each tap leads to at
 * most one launch.
 */
package com.ixbelor.dongman.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import anime.aeawi.dongman.R;

import butterknife.BindView;
import butterknife.OnClick;

import anime.aeawi.dongman.data.DrawDataProvider;
import anime.aeawi.dongman.activty.DoodleActivity;
import anime.aeawi.dongman.ad.AdFragment;
import anime.aeawi.dongman.adapter.DrawAdapter;
import anime.aeawi.dongman.decoration.GridSpacingDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class DrawFragment extends AdFragment {
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.start)
    ImageView start;
    private DrawAdapter adapter;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.fl)
    FrameLayout fl;


    /**
     * Called from initView, after the bound views exist. It builds the adapter from
     * DrawDataProvider's items and attaches it to the list.
     */
    private void initList() {
        adapter = new DrawAdapter(DrawDataProvider.getDrawItems());
        list.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // Two columns with 13 dp gaps both ways, converted to pixels for the current screen
        // density.
        list.addItemDecoration(new GridSpacingDecoration(2, QMUIDisplayHelper.dp2px(getContext(), 13), QMUIDisplayHelper.dp2px(getContext(), 13)));
        list.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onItemClick);
    }

    /**
     * Only the position is recorded here; the doodle screen is opened later in onFirstVisible, after
     * showAd.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int i) {
        clickedPosition = i;
        showAd();
    }

    /**
     * An Integer rather than an int, so that null can mean no pending item tap while position 0 is
     * still a valid pending tap.
     */
    private Integer clickedPosition;
    private View clickedView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_huihua;
    }

    @Override
    protected void initView() {
        showBannerAd(fl);
        topbar.setTitle("绘画");
        initList();
    }

    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
        // The launch is posted to the top bar, so it runs on the UI thread after this callback
        // returns rather than inside it.
        topbar.post(new Runnable() {
            @Override
            public void run() {
                // An item click opens that position, the start button opens position 0
                if (clickedPosition != null) {
                    DoodleActivity.Companion.start(getContext(), clickedPosition);
                } else if (clickedView != null) {
                    DoodleActivity.Companion.start(getContext(), 0);
                }
                // Both fields are reset whether or not a launch happened, so a later visible event
                // without a new tap opens nothing.
                clickedPosition = null;
                clickedView = null;
            }
        });

    }

    @OnClick
    public void onClick(View view) {
        // clickedView is used only as a flag; onFirstVisible never checks which view it was and
        // always opens position 0 for it.
        clickedView = view;
        showAd();
    }
}
