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

import anime.aeawi.dongman.data.DataProvider;
import com.ixbelor.dongman.activty.ArticleDetailActivity;
import anime.aeawi.dongman.ad.AdFragment;
import anime.aeawi.dongman.adapter.RankAdapter;
import anime.aeawi.dongman.entity.DataModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.List;

/**
 * A ranking screen under a banner ad. It shows a 30-entry slice of the DataProvider list, and four
 * image buttons each swap in a different slice. Tapping an entry stores it in selectedItem and
 * calls showAd. onFirstVisible then opens it through openDetail and clears it. The list must hold
 * at least 280 entries, since the largest slice ends at index 279.
 */
public class ReviewFrament extends AdFragment {
    @BindView(R.id.fl)
    FrameLayout fl;
    @BindView(R.id.pingfen)
    ImageView pingfen;
    @BindView(R.id.renqi)
    ImageView renqi;
    @BindView(R.id.tuijian)
    ImageView tuijian;
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.xinzuo)
    ImageView xinzuo;
    private RankAdapter adapter;
    /**
     * Loaded once when the fragment is created. Every slice below is a view over this same list,
     * not a copy.
     */
    private List<DataModel> dataList = DataProvider.getModels();
    private DataModel selectedItem;

    /**
     * Does nothing when selectedItem is null, so a visible event with no pending tap opens
     * nothing.
     */
    private void openDetail() {
        if (selectedItem != null) {
            ArticleDetailActivity.start(getContext(), selectedItem);
            selectedItem = null;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab2;
    }

    @Override
    protected void initView() {
        showBannerAd(fl);
        topBar.setTitle("排行榜");
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        // The default slice is the same one the renqi button shows. Positions 0 to 29 map to
        // entries 150 to 179.
        adapter = new RankAdapter(dataList.subList(150, 180));
        list.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int i) {
                selectedItem = (DataModel) adapter.getItem(i);
                showAd();
            }
        });
    }

    /**
     * Opens the item picked before the ad; selectedItem is cleared after opening, so it opens
     * once.
     */
    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
        list.post(() -> {
            openDetail();
        });
    }

    @OnClick
    public void onClick(View view) {
        // Each button builds a new adapter instead of changing the old one's data. For example,
        // after pingfen, list position 3 is entry 253, and after xinzuo, position 0 is entry 182.
        // If the id matches none of the cases, the current adapter is kept and simply set again.
        switch (view.getId()) {
            case R.id.pingfen:
                adapter = new RankAdapter(dataList.subList(250, 280));
                break;
            case R.id.renqi:
                adapter = new RankAdapter(dataList.subList(150, 180));
                break;
            case R.id.tuijian:
                adapter = new RankAdapter(dataList.subList(215, 245));
                break;
            case R.id.xinzuo:
                adapter = new RankAdapter(dataList.subList(182, 212));
                break;

        }
        list.setAdapter(adapter);
        // The new adapter has no listener of its own, so it must be attached again here or taps on
        // the swapped list would do nothing.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int i) {
                selectedItem = (DataModel) adapter.getItem(i);
                showAd();
            }
        });
    }
}
