/*
 * Keeps one selected row index for a quick adapter so subclasses can draw that row as checked.
 * setSelectedPosition checks the index and refreshes only the old row and the new row.
 */
package anime.aeawi.dongman.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * Item能被选择的抽象基类
 * T是原始的数据实体类，VH是ViewHolder
 *
 */
public abstract class BaseCheckPositionAdapter<T, VH extends BaseViewHolder> extends BaseQuickAdapter<T, VH> {
    /**
     * Subclasses set the start value and read it in convert to decide which row is drawn as
     * selected.
     */
    protected int selectedPosition;

    public BaseCheckPositionAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    /**
     * 获取选择的position
     */
    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * 设置选择的position, 并重新绘制
     */
    public boolean setSelectedPosition(int position) {
        // Out-of-range indices and reselecting the current row both return false without a redraw,
        // so callers can tell whether anything changed.
        if (position >= getItemCount() || position < 0) {
            return false;
        }

        final int oldPosition = selectedPosition;
        if (oldPosition == position) {
            return false;
        }

        selectedPosition = position;
        // Both rows are rebound so the old one loses its mark and the new one gains it; moving
        // from 2 to 5 rebinds rows 2 and 5 only.
        notifyItemChanged(oldPosition);
        notifyItemChanged(selectedPosition);
        return true;
    }

}
