/*
 * Binds DataModel entries to intro_cell rows, each with a Glide-loaded image, a title and a second
 * text line.
 */
package anime.aeawi.dongman.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import anime.aeawi.dongman.R;

import com.bumptech.glide.Glide;
import anime.aeawi.dongman.entity.DataModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class DataListAdapter extends BaseQuickAdapter<DataModel, BaseViewHolder> {

    public DataListAdapter(List<DataModel> data) {
        super(R.layout.intro_cell,data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, DataModel item) {
        // Glide shows the placeholder drawable until the image from getImg arrives, and the
        // request is tied to the adapter's context.
        Glide.with(getContext())
                .load(item.getImg())
                .placeholder(R.drawable.placeholder)
                .into((ImageView) helper.findView(R.id.img));
        helper.setText(R.id.title,item.getTitle());
        // title2 shows getMiaoshu here, while RankAdapter puts getType in the same view id.
        helper.setText(R.id.title2,item.getMiaoshu());
    }
}
