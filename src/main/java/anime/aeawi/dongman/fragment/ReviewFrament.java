/*
 * Ranking screen. Four image buttons each swap the list to a different 30-item slice of the shared
 * model list, and a tap on a list row opens that item's article. A row tap stores the item in
 * selectedModel and calls showAd(). onFirstVisible posts openSelectedArticle, which starts
 * ArticleDetailActivity and clears the field. initView starts with the same slice as the first
 * button.
 */
package anime.aeawi.dongman.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import anime.aeawi.dongman.R;
import anime.aeawi.dongman.activty.ArticleDetailActivity;
import anime.aeawi.dongman.ad.AdFragment;
import anime.aeawi.dongman.adapter.RankAdapter;
import anime.aeawi.dongman.data.DataProvider;
import anime.aeawi.dongman.entity.DataModel;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.List;

public class ReviewFrament extends AdFragment {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.renqi)
    ImageView renqi;
    @BindView(R.id.xinzuo)
    ImageView xinzuo;
    @BindView(R.id.tuijian)
    ImageView tuijian;
    @BindView(R.id.pingfen)
    ImageView pingfen;
    @BindView(R.id.list)
    RecyclerView list;

    private List<DataModel> models = DataProvider.getModels();
    /**
     * Pending pick from the list currently shown; null when nothing waits to be opened.
     */
    private DataModel selectedModel;
    private RankAdapter adapter;

    private void openSelectedArticle() {
        if (selectedModel != null) {
            ArticleDetailActivity.start(getContext(), selectedModel);
            selectedModel = null;

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab2;
    }

    @Override
    protected void initView() {


        topBar.setTitle("排行榜");
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        // Indices 150 to 179 are the same 30 items the renqi button shows, so the first button's
        // slice is on screen before any tap.
        adapter = new RankAdapter(models.subList(150, 180));
        list.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                selectedModel = (DataModel) adapter.getItem(position);
                showAd();
            }
        });


    }

    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
        // Opens the last tapped item once layout is done. The selection is cleared once opened,
        // so it opens once per tap.
        list.post(() -> openSelectedArticle());
    }



    @OnClick
    public void onClick(View view) {
        // Each slice holds 30 items. The highest end index, 280, means the model list needs at
        // least 280 entries for every button to work.
        switch (view.getId()) {
            case R.id.renqi:
                adapter = new RankAdapter(models.subList(150, 180));
                break;

            case R.id.xinzuo:
                adapter = new RankAdapter(models.subList(182, 212));
                break;
            case R.id.tuijian:
                adapter = new RankAdapter(models.subList(215, 245));
                break;

            case R.id.pingfen:
                adapter = new RankAdapter(models.subList(250, 280));
                break;

        }

        // A fresh adapter replaces the old one, so its click listener has to be set again below,
        // or row taps would do nothing.
        list.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // position indexes the slice now shown; for the xinzuo slice, position 0 is model
                // 182.
                selectedModel = (DataModel) adapter.getItem(position);
                showAd();
            }
        });

    }


}
