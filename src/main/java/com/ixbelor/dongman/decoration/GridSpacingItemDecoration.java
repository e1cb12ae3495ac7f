/*
 * Grid spacing that gives headerCount leading items no offset and spaces the rest by column. With
 * includeEdge, spacing is also put on the outer edges; without it, spacing goes only between
 * columns and rows.
 */
package com.ixbelor.dongman.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
  private int spanCount;
  private int spacing;
  private int topSpacing;
  private boolean includeEdge;
  private int headerCount;

  public GridSpacingItemDecoration(int spanCount, int spacing, int topSpacing, boolean includeEdge, int headerCount) {
    this.spanCount = spanCount;
    this.spacing = spacing;
    this.topSpacing = topSpacing;
    this.includeEdge = includeEdge;
    this.headerCount = headerCount;
  }

  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

    // Header positions become negative after this subtraction and take the zero-offset branch.
    int position = parent.getChildAdapterPosition(view) - headerCount;

    if (position >= 0) {
      int column = position % spanCount;

      if (includeEdge) {
        // With spacing 12 and spanCount 3, the columns get left/right 12/4, 8/8 and 4/12, so the
        // outer edges and every gap between columns all come to 12.
        outRect.left = spacing - column * spacing / spanCount;
        outRect.right = (column + 1) * spacing / spanCount;

        if (position < spanCount) {
          // In edge mode only the first row gets topSpacing, and every row gets bottom spacing.
          outRect.top = topSpacing;
        }
        outRect.bottom = spacing;
      } else {
        outRect.left = column * spacing / spanCount;
        outRect.right = spacing - (column + 1) * spacing / spanCount;
        // Without edges, every row except the first gets topSpacing, so the top of the grid stays
        // flush.
        if (position >= spanCount) {
          outRect.top = topSpacing;
        }
      }
    } else {
      outRect.left = 0;
      outRect.right = 0;
      outRect.top = 0;
      outRect.bottom = 0;
    }
  }
}
