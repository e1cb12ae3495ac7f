/*
 * Shows one category screen: a header image, a two-column grid and a vertical list, each built
 * from a fixed slice of the shared model list selected by the type argument. newInstance stores
 * the type, and initView reads it once to choose the slices and register the click handlers. A tap
 * only records its model in selectedModel and calls showAd. The only shown caller of
 * openSelectedArticle is the runnable that onFirstVisible posts to list1, and it consumes and
 * clears that field.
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

public
class TypeFragment4 extends AdFragment {
    
    @BindView(R.id.iv_h1)
    ImageView iv_h1;
    @BindView(R.id.list1)
    RecyclerView list1;
    @BindView(R.id.list2)
    RecyclerView list2;
    
    /**
     * Fetched once at construction, and all slices below index into it. For type 4 it must hold at
     * least 240 entries, or subList(120, 240) throws IndexOutOfBoundsException.
     */
    private List<DataModel> dataModels = DataProvider.getModels();
    
    /**
     * Both adapters are null until initView assigns them, and the click listeners fetch items
     * through these fields.
     */
    private ModelListAdapter listAdapter;
    private ModelGridAdapter gridAdapter;
    
    /**
     * Stores the type in the arguments Bundle so it survives fragment recreation; only 1 to 4 are
     * handled by initView.
     */
    public static
    BaseFragment newInstance(int type)
    {
        TypeFragment4 fragment = new TypeFragment4();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }
    
    /**
     * The model displayed in iv_h1, kept so the header click can select it; it is set alongside
     * the image load.
     */
    private DataModel headerModel;
    /**
     * The pending choice: each tap overwrites it, so only the latest tap before opening counts.
     */
    private DataModel selectedModel;
    
    /**
     * Opens the pending model a single time. Clearing selectedModel after starting the activity
     * turns a repeat call into a no-op until another tap, and with no tap nothing opens.
     */
    private
    void openSelectedArticle()
    {
        if (selectedModel != null) {
            ArticleDetailActivity.start(getContext(), selectedModel);
            selectedModel = null;
        }
    }
    
    @Override
    protected
    int getLayoutId()
    {
        // The layout has to contain iv_h1, list1 and list2, or the required-view binding fails.
        return R.layout.fragment_type;
    }
    
    @Override
    protected
    void initView()
    {
        // Two spans, so the four grid items of each type sit in two rows of two.
        list1.setLayoutManager(new GridLayoutManager(getContext(), 2));
        list2.setLayoutManager(new LinearLayoutManager(getContext()));
        
        //noinspection ConstantConditions
        int type = getArguments().getInt("type");
        // Any type other than 1 to 4 leaves both adapters null, and the setAdapter and listener calls
        // below then fail with a NullPointerException. Example: type 1 shows model 1 as header,
        // models 6 to 9 in the grid and 45 to 64 in the list.
        switch (type) {
            case 4:
                headerModel = dataModels.get(4);
                Glide.with(getContext()).load(dataModels.get(4).getImg()).into(iv_h1);
                // subList returns a view backed by dataModels with an exclusive end index, so
                // subList(36, 40) is models 36 to 39.
                gridAdapter = new ModelGridAdapter(dataModels.subList(36, 40));
                // Type 4 alone lists 120 items (indices 120 to 239); every other type lists 20.
                listAdapter = new ModelListAdapter(dataModels.subList(120, 240));
                break;
            case 3:
                headerModel = dataModels.get(3);
                Glide.with(getContext()).load(dataModels.get(3).getImg()).into(iv_h1);
                gridAdapter = new ModelGridAdapter(dataModels.subList(26, 30));
                listAdapter = new ModelListAdapter(dataModels.subList(95, 115));
                break;
            case 2:
                headerModel = dataModels.get(2);
                Glide.with(getContext()).load(dataModels.get(2).getImg()).into(iv_h1);
                gridAdapter = new ModelGridAdapter(dataModels.subList(16, 20));
                listAdapter = new ModelListAdapter(dataModels.subList(70, 90));
                break;
            case 1:
                headerModel = dataModels.get(1);
                Glide.with(getContext()).load(dataModels.get(1).getImg()).into(iv_h1);
                gridAdapter = new ModelGridAdapter(dataModels.subList(6, 10));
                listAdapter = new ModelListAdapter(dataModels.subList(45, 65));
                break;
        }
        
        // headerModel is read on click, so it reflects the model picked in the switch.
        iv_h1.setOnClickListener(new View.OnClickListener() {
            @Override
            public
            void onClick(View v)
            {
                selectedModel = headerModel;
                showAd();
            }
        });
        
        // The adapters must already exist here, which holds only for types 1 to 4.
        list1.setAdapter(gridAdapter);
        list2.setAdapter(listAdapter);
        
        gridAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public
            void onItemClick(BaseQuickAdapter<?, ?> adapter, View v, int index)
            {
                // No header views are added, so position 3 in type 4's grid selects model 39.
                selectedModel = gridAdapter.getItem(index);
                showAd();
            }
        });
        
        listAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public
            void onItemClick(BaseQuickAdapter<?, ?> adapter, View v, int index)
            {
                // For example, position 5 in type 4's list selects model 125.
                selectedModel = listAdapter.getItem(index);
                showAd();
            }
        });
    }
    
    @Override
    protected
    void onFirstVisible()
    {
        super.onFirstVisible();
        // Posting defers opening until list1 has been laid out; this runs after each tap's ad,
        // so selectedModel holds that tap's choice.
        list1.post(() -> openSelectedArticle());
    }
}
