/*
 * Binds DataModel entries to type_cell2 rows, showing an image, a title, a description and a view
 * count.
 */
package anime.aeawi.dongman.adapter;

import android.widget.ImageView;

import anime.aeawi.dongman.R;

import com.bumptech.glide.Glide;
import anime.aeawi.dongman.entity.DataModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class ModelListAdapter extends BaseQuickAdapter<DataModel, BaseViewHolder> {

    public ModelListAdapter(List<DataModel> data) {
        super(R.layout.type_cell2,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataModel item) {
        Glide.with(getContext())
                .load(item.getImg())
                .placeholder(R.mipmap.ic_empty)
                .into((ImageView) helper.findView(R.id.img));
        helper.setText(R.id.title,item.getTitle());
        helper.setText(R.id.title2,item.getMiaoshu());
        // The count is joined to the suffix text meaning people have watched, so a count of 12
        // shows as 12 followed by that suffix.
        helper.setText(R.id.title3,item.getCount() + "人已看过");
    }
}
