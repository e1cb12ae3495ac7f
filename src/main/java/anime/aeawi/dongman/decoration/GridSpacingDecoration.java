/*
 * Spaces grid columns so the gaps inside a row are shared evenly. Every item's left plus right
 * offset comes to the same total, and every item after the first row gets the vertical spacing on
 * top.
 */
package anime.aeawi.dongman.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * description: 同一行内列间距均分，第一行以外的Item加上顶部间距
 */
public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    /** 列数 **/
    private int spanCount;
    /** 每个Item之间的间距 **/
    private int horizontalSpacing;
    private int verticalSpacing;

    /**
     * 构造方法
     * @param spanCount 列数
     * @param verticalSpacing 行间距
     * @param horizontalSpacing 列间距
     */
    public GridSpacingDecoration(int spanCount,int verticalSpacing,int horizontalSpacing){
        this.spanCount = spanCount;
        this.verticalSpacing = verticalSpacing;
        this.horizontalSpacing = horizontalSpacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position  = parent.getChildAdapterPosition(view);

        // Working out the column by modulo assumes each item fills exactly one span and rows fill
        // in order.
        int column = position%spanCount;  //当前Item是第几列

        // With horizontalSpacing 12 and spanCount 3, the columns get left/right 0/8, 4/4 and 8/0.
        // Each gap between columns is 12, and each item loses 8 in total.
        outRect.left = horizontalSpacing * column / spanCount;
        outRect.right = horizontalSpacing - (column + 1) * horizontalSpacing / spanCount;

        // Positions below spanCount form the first row and get no top offset.
        if (position >= spanCount){
            outRect.top = verticalSpacing; //item top
        }
    }
}
