/*
 * Binds DataModel entries to type_cell rows with a Glide image and a title. The first four adapter
 * positions also get the fixed backgrounds bg_h1 to bg_h4, chosen by the row's position at bind
 * time.
 */
package anime.aeawi.dongman.adapter;

import android.widget.ImageView;

import anime.aeawi.dongman.R;

import com.bumptech.glide.Glide;
import anime.aeawi.dongman.entity.DataModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class ModelGridAdapter extends BaseQuickAdapter<DataModel, BaseViewHolder> {

    private int currentPosition = 0;

    public ModelGridAdapter(List<DataModel> data) {
        super(R.layout.type_cell,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataModel item) {
        Glide.with(getContext())
                .load(item.getImg())
                .placeholder(R.mipmap.ic_empty)
                .into((ImageView) helper.findView(R.id.img));
        helper.setText(R.id.title,item.getTitle());

        // The position comes from the holder during this bind. Rows at index 4 or later match no
        // case, so this method leaves their iv_bg1 unchanged.
        currentPosition = helper.getAdapterPosition();
        switch (currentPosition){
            case 0:
                helper.setImageResource(R.id.iv_bg1,R.mipmap.bg_h1);
                break;
            case 1:
                helper.setImageResource(R.id.iv_bg1,R.mipmap.bg_h2);
                break;
            case 2:
                helper.setImageResource(R.id.iv_bg1,R.mipmap.bg_h3);
                break;
            case 3:
                helper.setImageResource(R.id.iv_bg1,R.mipmap.bg_h4);
                break;
        }
    }
}
