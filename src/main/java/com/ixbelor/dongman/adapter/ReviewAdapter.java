/*
 * Binds DataModel entries to review_cell rows: the image is loaded through Glide with extra
 * transforms, followed by a title and a type line.
 */
package com.ixbelor.dongman.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import anime.aeawi.dongman.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.q.d.i;
import com.bumptech.glide.load.q.d.y;
import com.bumptech.glide.request.RequestOptions;
import com.ixbelor.dongman.entity.DataModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class ReviewAdapter extends BaseQuickAdapter<DataModel, BaseViewHolder> {

    public ReviewAdapter(List<DataModel> data) {
        super(R.layout.review_cell,data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, DataModel item) {
        // The image from getImg shows a placeholder first, then passes through a RequestOptions
        // transform chain of i followed by y(20) before it is set on img.
        Glide.with(getContext())
                .load(item.getImg())
                .placeholder(R.drawable.placeholder)
                .apply(new RequestOptions().transform(new i(),
                        new y(20)))
                .into((ImageView) helper.findView(R.id.img));
        helper.setText(R.id.title,item.getTitle());
        // title2 shows getType, unlike IntroAdapter, which uses getMiaoshu there.
        helper.setText(R.id.title2,item.getType());
    }
}
