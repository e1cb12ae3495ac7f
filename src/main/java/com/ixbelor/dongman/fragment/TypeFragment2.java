/*
 * Shows one of four fixed slices of DataProvider.getModels() as a header image, a two-column grid
 * and a vertical list, chosen by the int "type" argument set in newInstance. Tapping the header or
 * an item stores that model in selectedItem and calls showAd() instead of opening it at once.
 * openSelectedArticle, posted from onFirstVisible, then starts ArticleDetailActivity with the
 * stored model and clears it. initView reads the arguments, so instances must be created through
 * newInstance.
 */
package com.ixbelor.dongman.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import anime.aeawi.dongman.R;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import anime.aeawi.dongman.data.DataProvider;
import com.ixbelor.dongman.activty.ArticleDetailActivity;
import anime.aeawi.dongman.ad.AdFragment;
import anime.aeawi.dongman.adapter.ModelGridAdapter;
import anime.aeawi.dongman.adapter.ModelListAdapter;
import anime.aeawi.dongman.base.BaseFragment;
import anime.aeawi.dongman.entity.DataModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.List;

public class TypeFragment2 extends AdFragment {


    @BindView(R.id.list1)
    RecyclerView list1;
    @BindView(R.id.list2)
    RecyclerView list2;
    @BindView(R.id.iv_h1)
    ImageView iv_h1;

    /**
     * Read once per instance; all slices below are subList views of it, and type 4 needs at least
     * 240 entries.
     */
    private List<DataModel> dataList = DataProvider.getModels();
    private DataModel headerItem;
    private ModelGridAdapter gridAdapter;
    private ModelListAdapter listAdapter;

    /**
     * Pending model shared by the three click handlers and openSelectedArticle; null means nothing
     * to open.
     */
    private DataModel selectedItem;

    /**
     * The stored value must be 1 to 4 to match a case in initView, which reads it back under the
     * "type" key.
     */
    public static BaseFragment newInstance(int type) {
        TypeFragment2 fragment = new TypeFragment2();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Resets the field after starting the activity so a later call does not open the same model
     * again.
     */
    private void openSelectedArticle() {
        if (selectedItem != null) {
            ArticleDetailActivity.start(getContext(), selectedItem);
            selectedItem = null;
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_type;
    }
    @Override
    protected void initView() {
        list1.setLayoutManager(new GridLayoutManager(getContext(), 2));
        list2.setLayoutManager(new LinearLayoutManager(getContext()));

        int type = getArguments().getInt("type");

        // Every case fills headerItem and both adapters used after the switch. Example, type 2:
        // the header is index 2, the grid shows indices 16 to 19 (four items in two rows) and the
        // list shows 70 to 89 (twenty items).
        switch (type){
            case 1:
                headerItem = dataList.get(1);
                Glide.with(getContext()).load(dataList.get(1).getImg()).into(iv_h1);
                gridAdapter = new ModelGridAdapter(dataList.subList(6, 10));
                listAdapter = new ModelListAdapter(dataList.subList(45, 65));
                break;
            case 2:
                headerItem = dataList.get(2);
                Glide.with(getContext()).load(dataList.get(2).getImg()).into(iv_h1);
                gridAdapter = new ModelGridAdapter(dataList.subList(16, 20));
                listAdapter = new ModelListAdapter(dataList.subList(70, 90));
                break;
            case 3:
                headerItem = dataList.get(3);
                Glide.with(getContext()).load(dataList.get(3).getImg()).into(iv_h1);
                gridAdapter = new ModelGridAdapter(dataList.subList(26, 30));
                listAdapter = new ModelListAdapter(dataList.subList(95, 115));
                break;
            case 4:
                headerItem = dataList.get(4);
                Glide.with(getContext()).load(dataList.get(4).getImg()).into(iv_h1);
                gridAdapter = new ModelGridAdapter(dataList.subList(36, 40));
                // This slice spans indices 120 to 239, 120 items, and throws
                // IndexOutOfBoundsException when dataList is shorter than 240.
                listAdapter = new ModelListAdapter(dataList.subList(120, 240));
                break;
        }

        iv_h1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedItem = headerItem;
                showAd();
            }
        });


        list1.setAdapter(gridAdapter);
        list2.setAdapter(listAdapter);

        gridAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // position counts within the grid's slice, so for type 2 position 0 maps to
                // dataList index 16.
                selectedItem = (DataModel) gridAdapter.getItem(position);
                showAd();
            }
        });

        listAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                selectedItem = (DataModel) listAdapter.getItem(position);
                showAd();
            }
        });
    }

    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
        // Posted to list1 so the pending model, if any, is opened once this callback has returned;
        // a null selectedItem makes it a no-op.
        list1.post(() -> {
            openSelectedArticle();
        });
    }
}
