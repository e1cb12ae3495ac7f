/*
 * Reads the full article list from DataProvider once. Entry 285 becomes the header card and
 * entries 290 to 349 the vertical list. The list must hold at least 350 entries, or get(285) and
 * subList(290, 350) throw IndexOutOfBoundsException. Both tap paths only set selectedItem and call
 * showAd. The later posted openDetail consumes that state.
 */
package com.ixbelor.dongman.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import anime.aeawi.dongman.R;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import anime.aeawi.dongman.data.DataProvider;
import com.ixbelor.dongman.activty.ArticleDetailActivity;
import anime.aeawi.dongman.ad.AdFragment;
import anime.aeawi.dongman.adapter.DataListAdapter;
import anime.aeawi.dongman.entity.DataModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.List;

/**
 * Shows one header article plus a list of articles; any tap stores the chosen item, shows an ad,
 * and opens the detail once the ad is done.
 */
public class IntroFragment extends AdFragment {
    @BindView(R.id.fl)
    FrameLayout fl;

    @BindView(R.id.img)
    ImageView img;

    @BindView(R.id.list1)
    RecyclerView list1;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.title2)
    TextView title2;
    private DataListAdapter adapter;
    /**
     * Loaded when the fragment object is created, before any view exists, and shared by the header
     * and the list.
     */
    private List<DataModel> dataList = DataProvider.getModels();
    private DataModel selectedItem;

    /**
     * Does nothing when no item is pending, so a visible event without an earlier tap opens
     * nothing.
     */
    private void openDetail() {
        if (selectedItem != null) {
            ArticleDetailActivity.start(getActivity(), selectedItem);
            selectedItem = null;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab3;
    }

    @Override
    protected void initView() {
        showBannerAd(fl);

        // Kept in a local so the header click listener below can capture it.
        DataModel headerItem = dataList.get(285);
        Glide.with(getContext()).load(headerItem.getImg()).into(img);
        title.setText(headerItem.getTitle());
        title2.setText(headerItem.getMiaoshu());
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedItem = headerItem;
                showAd();
            }
        });

        // subList is a view over dataList covering 60 entries. Adapter position 0 is entry 290 and
        // position 59 is entry 349.
        adapter = new DataListAdapter(dataList.subList(290, 350));
        list1.setLayoutManager(new LinearLayoutManager(getContext()));
        list1.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The cast matches the adapter's data, which came from the DataModel list above.
                selectedItem = (DataModel) adapter.getItem(position);
                showAd();
            }
        });

    }

    /**
     * Runs after the ad; selectedItem is cleared after opening, so the last chosen article opens
     * once.
     */
    @Override
    protected void onFirstVisible() {
        // Posted to the list so the detail screen opens on the UI thread after this callback
        // returns.
        list1.post(() -> {
            openDetail();
        });
    }
}
