/*
 * One page of the home pager: a header image, a two-column grid of four items and a vertical list,
 * all drawn from fixed ranges of the shared model list chosen by the type argument. newInstance
 * stores the type in the fragment's arguments, and initView reads it back to pick the ranges. Any
 * tap stores the chosen model in selectedModel and calls showAd(). onFirstVisible later posts
 * openSelectedArticle, which starts ArticleDetailActivity and clears the selection.
 */
package anime.aeawi.dongman.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import anime.aeawi.dongman.R;
import anime.aeawi.dongman.activty.ArticleDetailActivity;
import anime.aeawi.dongman.ad.AdFragment;
import anime.aeawi.dongman.adapter.ModelGridAdapter;
import anime.aeawi.dongman.adapter.ModelListAdapter;
import anime.aeawi.dongman.base.BaseFragment;
import anime.aeawi.dongman.data.DataProvider;
import anime.aeawi.dongman.entity.DataModel;

import butterknife.BindView;

import com.bumptech.glide.Glide;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.List;

public class TypeFragment extends AdFragment {

    @BindView(R.id.iv_h1)
    ImageView iv_h1;
    @BindView(R.id.list1)
    RecyclerView list1;
    @BindView(R.id.list2)
    RecyclerView list2;

    private ModelGridAdapter headerAdapter;
    private ModelListAdapter listAdapter;
    private List<DataModel> models = DataProvider.getModels();

    /**
     * The header image's item, set in initView from the type and read by the image click.
     */
    private DataModel headerModel;

    /**
     * Pending pick from the header, grid or list; null when nothing waits to be opened.
     */
    private DataModel selectedModel;


    /**
     * The type travels in the arguments Bundle, which Android restores when it recreates the
     * fragment, so initView can read it back.
     */
    public static BaseFragment newInstance(int type) {

        TypeFragment f = new TypeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        f.setArguments(bundle);
        return f;
    }

    private void openSelectedArticle() {
        if (selectedModel != null) {
            ArticleDetailActivity.start(getContext(), selectedModel);
            selectedModel = null;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_type;
    }

    @Override
    protected void initView() {
        // A 2-column grid for the four header items and a plain vertical list for the rest.
        list1.setLayoutManager(new GridLayoutManager(getContext(), 2));
        list2.setLayoutManager(new LinearLayoutManager(getContext()));
        Bundle bundle = getArguments();
        // Any type outside 1 to 4 leaves both adapters null, and then the listener calls below throw.
        int type = bundle.getInt("type");
        switch (type) {
            case 1: {
                // Header model, image and grid shift with the type. Type 1 uses model 1 and grid
                // indices 6 to 9, type 2 uses model 2 and indices 16 to 19, and so on in steps of
                // 10.
                headerModel = models.get(1);
                Glide.with(getContext()).load(models.get(1).getImg()).into(iv_h1);
                headerAdapter = new ModelGridAdapter(models.subList(6, 10));
                // Lists hold 20 items for types 1 to 3, for example 45 to 64 here. Type 4's list
                // is subList(120, 240), which is 120 items, so the model list needs at least 240
                // entries.
                listAdapter = new ModelListAdapter(models.subList(45, 65));

            }

            break;
            case 2: {
                headerModel = models.get(2);
                Glide.with(getContext()).load(models.get(2).getImg()).into(iv_h1);
                headerAdapter = new ModelGridAdapter(models.subList(16, 20));
                listAdapter = new ModelListAdapter(models.subList(70, 90));

            }
            break;

            case 3: {
                headerModel = models.get(3);
                Glide.with(getContext()).load(models.get(3).getImg()).into(iv_h1);
                headerAdapter = new ModelGridAdapter(models.subList(26, 30));
                listAdapter = new ModelListAdapter(models.subList(95, 115));

            }

            break;

            case 4: {
                headerModel = models.get(4);
                Glide.with(getContext()).load(models.get(4).getImg()).into(iv_h1);
                headerAdapter = new ModelGridAdapter(models.subList(36, 40));
                listAdapter = new ModelListAdapter(models.subList(120, 240));

            }
            break;

        }

        iv_h1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads headerModel at tap time, so the tap selects the item chosen for this
                // fragment's type.
                selectedModel = headerModel;
                showAd();
            }
        });


        list1.setAdapter(headerAdapter);
        list2.setAdapter(listAdapter);

        headerAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Uses the typed headerAdapter instead of the listener's adapter parameter, so no
                // cast is needed; both refer to the same adapter.
                selectedModel = headerAdapter.getItem(position);
                showAd();
            }
        });

        listAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                selectedModel = listAdapter.getItem(position);
                showAd();
            }
        });

    }

    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
        // Opens the chosen article after layout. selectedModel is cleared once opened, so it
        // opens once per tap.
        list1.post(() -> openSelectedArticle());
    }

}
