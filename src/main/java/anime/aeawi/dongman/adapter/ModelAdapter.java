/*
 * Lists drawable ids as selectable models and marks the chosen row by showing its v_item view.
 */
package anime.aeawi.dongman.adapter;

import anime.aeawi.dongman.R;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class ModelAdapter extends BaseCheckPositionAdapter<Integer, BaseViewHolder> {

    public ModelAdapter(List<Integer> data) {
        super(R.layout.item_model, data);
        // Starting at -1 means no row index can match, so every v_item stays hidden until
        // setSelectedPosition is called.
        selectedPosition = -1;
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        helper.setImageResource(R.id.iv_item, item);
        // 根据当前选择的位置来进行选中显示设置
        helper.setVisible(R.id.v_item, getItemPosition(item) == selectedPosition);
    }

}
