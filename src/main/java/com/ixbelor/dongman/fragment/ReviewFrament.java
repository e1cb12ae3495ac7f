package com.ixbelor.dongman.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import anime.aeawi.dongman.R;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixbelor.dongman.data.DataModelSource;
import com.ixbelor.dongman.activty.ArticleDetailActivity;
import com.ixbelor.dongman.ad.AdFragment;
import com.ixbelor.dongman.adapter.ReviewAdapter;
import com.ixbelor.dongman.entity.DataModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.d.d_2;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.List;

/**
 * Ranking screen with four category buttons, each swapping the list to a fixed 30-entry slice of
 * the shared data.
 */
public class ReviewFrament extends AdFragment {
    @BindView
    FrameLayout fl;
    @BindView
    ImageView pingfen;
    @BindView
    ImageView renqi;
    @BindView
    ImageView tuijian;
    @BindView
    QMUITopBarLayout topBar;
    @BindView
    RecyclerView list;
    @BindView
    ImageView xinzuo;
    private ReviewAdapter adapter;
    /**
     * The slices below reach index 280, so the list needs at least 280 entries.
     */
    private List<DataModel> dataList = DataModelSource.getDataList();
    private DataModel selectedItem;

    private void openDetail() {
        if (selectedItem != null) {
            ArticleDetailActivity.start(getContext(), selectedItem);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab2;
    }

    @Override
    protected void initView() {
        showBannerAd(fl);
        topBar.m("排行榜");
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ReviewAdapter(dataList.subList(150, 180));
        list.setAdapter(adapter);
        adapter.Q(new d_2() {
            @Override
            public void a(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int i) {
                selectedItem = (DataModel) adapter.getItem(i);
                showAd();
            }
        });
    }

    /**
     * Opens the item picked before the ad; selectedItem is kept, so it opens again on each later
     * lazy load.
     */
    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        list.post(() -> {
            openDetail();
        });
    }

    /**
     * Each case builds a new adapter, so the click listener must be attached again below. Slices:
     * 250-280, 150-180 (the initial one), 215-245, 182-212. An unmatched id re-sets the current
     * adapter unchanged.
     */
    @OnClick
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pingfen:
                adapter = new ReviewAdapter(dataList.subList(250, 280));
                break;
            case R.id.renqi:
                adapter = new ReviewAdapter(dataList.subList(150, 180));
                break;
            case R.id.tuijian:
                adapter = new ReviewAdapter(dataList.subList(215, 245));
                break;
            case R.id.xinzuo:
                adapter = new ReviewAdapter(dataList.subList(182, 212));
                break;

        }
        list.setAdapter(adapter);
        adapter.Q(new d_2() {
            @Override
            public void a(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int i) {
                selectedItem = (DataModel) adapter.getItem(i);
                showAd();
            }
        });
    }
}
