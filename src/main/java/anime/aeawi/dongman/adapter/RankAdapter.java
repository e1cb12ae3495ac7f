/*
 * Binds DataModel entries to review_cell rows: the image is loaded through Glide with extra
 * transforms, followed by a title and a type line.
 */
package anime.aeawi.dongman.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import anime.aeawi.dongman.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import anime.aeawi.dongman.entity.DataModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class RankAdapter extends BaseQuickAdapter<DataModel, BaseViewHolder> {

    public RankAdapter(List<DataModel> data) {
        super(R.layout.review_cell,data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, DataModel item) {
        // The image from getImg shows a placeholder first, then passes through a RequestOptions
        // transform chain of CenterCrop followed by RoundedCorners(20) before it is set on img.
        Glide.with(getContext())
                .load(item.getImg())
                .placeholder(R.drawable.placeholder)
                .apply(new RequestOptions().transform(new CenterCrop(),
                        new RoundedCorners(20)))
                .into((ImageView) helper.findView(R.id.img));
        helper.setText(R.id.title,item.getTitle());
        // title2 shows getType, unlike DataListAdapter, which uses getMiaoshu there.
        helper.setText(R.id.title2,item.getType());
    }
}
