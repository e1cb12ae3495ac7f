/*
 * Shows one featured item and a list of sixty more from the shared model list, and opens the
 * article for whichever was tapped. Both tap paths store the item in selectedModel and call
 * showAd(). onFirstVisible then posts openSelectedArticle, which starts ArticleDetailActivity and
 * clears the field.
 */
package anime.aeawi.dongman.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import anime.aeawi.dongman.R;
import anime.aeawi.dongman.activty.ArticleDetailActivity;
import anime.aeawi.dongman.ad.AdFragment;
import anime.aeawi.dongman.adapter.DataListAdapter;
import anime.aeawi.dongman.data.DataProvider;
import anime.aeawi.dongman.entity.DataModel;

import butterknife.BindView;

import com.bumptech.glide.Glide;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.List;

/**
 * Intro tab: one featured item plus a list. Taps record the item and show an ad; the article opens
 * once the ad is done.
 */
public class IntroFragment extends AdFragment {
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.title2)
    TextView title2;
    @BindView(R.id.list1)
    RecyclerView list1;


    private List<DataModel> models = DataProvider.getModels();
    /**
     * Pending pick from either the featured image or the list; null means there is nothing to
     * open.
     */
    private DataModel selectedModel;
    private DataListAdapter adapter;

    private void openSelectedArticle() {
        if (selectedModel != null) {
            ArticleDetailActivity.start(getActivity(), selectedModel);
            selectedModel = null;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab3;
    }

    @Override
    protected void initView() {
        // This is a fixed index, so the model list must hold at least 286 entries or get throws
        // IndexOutOfBoundsException.
        DataModel model = models.get(285);
        Glide.with(getContext()).load(model.getImg()).into(img);
        title.setText(model.getTitle());
        title2.setText(model.getMiaoshu());
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // model is the featured item captured by this listener, so the image always
                // selects it.
                selectedModel = model;
                showAd();
            }
        });

        // subList(290, 350) is a view of 60 items, indices 290 to 349, and requires at least 350
        // models.
        adapter = new DataListAdapter(models.subList(290, 350));
        list1.setLayoutManager(new LinearLayoutManager(getContext()));
        list1.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // position indexes the adapter's 60-item sublist, not the full model list;
                // position 0 is model 290.
                selectedModel = (DataModel) adapter.getItem(position);
                showAd();
            }
        });

    }

    @Override
    protected void onFirstVisible() {
        // Posted so the article opens after layout. selectedModel is cleared once opened, so the
        // article opens once per tap.
        list1.post(() -> openSelectedArticle());
    }
}
