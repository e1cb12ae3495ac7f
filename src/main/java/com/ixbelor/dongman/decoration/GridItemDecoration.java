/*
 * Adds a divider-sized offset before every item except the first, at the top for vertical
 * orientation and on the left for horizontal. It then draws the divider along the left and top
 * edges of every visible child. When divider is null it adds no offset and draws nothing.
 */
package com.ixbelor.dongman.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格上面的间距布局
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {
    private int orientation; // 方向
    private Drawable divider; // Item Divider

    /**
     * @param orientation LinearLayout.VERTICAL or LinearLayout.HORIZONTAL
     */
    public GridItemDecoration(int orientation, Drawable divider) {
        this.orientation = orientation;
        this.divider = divider;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) {
            return;
        } else if (parent.getChildLayoutPosition(view) < 1) {
            // 第一个Item不需要偏移
            return;
        }

        // Any other orientation value leaves outRect unchanged.
        if (orientation == LinearLayout.VERTICAL) {
            outRect.top = divider.getIntrinsicHeight();
        } else if (orientation == LinearLayout.HORIZONTAL) {
            outRect.left = divider.getIntrinsicWidth();
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) {
            return;
        }

        int childCount = parent.getChildCount();
        int width = parent.getWidth();
        for (int childViewIndex = 0; childViewIndex < childCount; childViewIndex++) {
            View view = parent.getChildAt(childViewIndex);

            ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) view
                    .getLayoutParams();

            int left = parent.getPaddingLeft() + view.getPaddingLeft();
            // This strip has the divider's height and ends just above the child's top margin. It
            // runs from the padded left edge to the full parent width.
            int top = view.getTop() - params.topMargin - divider.getIntrinsicHeight();
            int right = width;
            int bottom = view.getTop() - params.topMargin;

            // This strip has the divider's width and ends at the child's left margin. It runs from
            // the child's top plus its top margin down to its bottom plus its bottom margin.
            int dividerTop = view.getTop() + params.topMargin;
            int dividerLeft = view.getLeft() - params.leftMargin - divider.getIntrinsicWidth();
            int dividerBottom = view.getBottom() + params.bottomMargin;
            int dividerRight = view.getLeft() - params.leftMargin;

            // Draw Divider for Left of View.
            divider.setBounds(dividerLeft, dividerTop, dividerRight, dividerBottom);
            // onDrawOver paints after the items, so both strips are drawn on top of them for every
            // child, including the first.
            divider.draw(c);

            // Draw Divider for Top of View.
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }
}
