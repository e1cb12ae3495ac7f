/*
 * Shows a plain list of drawable resource ids, one image per item_draw row.
 */
package anime.aeawi.dongman.adapter;

import androidx.annotation.NonNull;

import anime.aeawi.dongman.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class DrawAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    public DrawAdapter(List<Integer> data) {
        super(R.layout.item_draw,data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Integer item) {
        // Each Integer item is used directly as a drawable resource id, so the list must hold
        // valid resource ids.
        helper.setImageResource(R.id.img,item);
    }

}
