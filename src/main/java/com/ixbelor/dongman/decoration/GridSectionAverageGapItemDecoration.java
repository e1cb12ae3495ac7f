/*
 * Grid spacing for a sectioned quick adapter. Header rows get no offset, and the items between
 * headers form separate sections, each counting columns from its own first item. Sections are
 * rebuilt by scanning the adapter's header flags. getItemOffsets finds an item's section to choose
 * edge, middle, first-row and last-row spacing. Horizontal gaps are split so that every item's
 * left plus right offset equals the same average gap, which gives all columns equal width. It only
 * applies with a GridLayoutManager and a BaseSectionQuickAdapter; otherwise the default offsets
 * are used.
 */
package com.ixbelor.dongman.decoration;

import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.entity.SectionEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 分组同时均分间隔的网格间距
 */
public class GridSectionAverageGapItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * An inclusive range of adapter positions for one section's items, with the header excluded.
     */
    private class Section {
        public int startPos = 0;
        public int endPos = 0;

        public boolean contains(int position) {
            return position >= startPos && position <= endPos;
        }

        public int size() {
            // Both bounds are included, so startPos 1 and endPos 6 give a size of 6.
            return endPos - startPos + 1;
        }

        @Override
        public String toString() {
            return "Section{" +
                    "startPos=" + startPos +
                    ", endPos=" + endPos +
                    '}';
        }
    }

    private List<Section> sections = new ArrayList<>();
    /**
     * Comparing against this reference tells getItemOffsets when the RecyclerView's adapter has
     * changed.
     */
    private BaseSectionQuickAdapter adapter; // 用来统计每组的数量
    private RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        // Any change to the adapter's items can move the headers, so the sections are rebuilt.
        @Override
        public void onChanged() {
            buildSections();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            buildSections();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            buildSections();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            buildSections();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            buildSections();
        }
    };

    // 横向间隔
    private float horizontalSpacing;
    private int horizontalSpacingPx = -1;
    // 竖向间隔
    private float verticalSpacing;
    private int verticalSpacingPx = -1;
    // 边缘间隔
    private float edgeSpacing;
    private int edgeSpacingPx;
    // 每组之间的间距
    private float sectionSpacing;
    private int sectionSpacingPx;
    // 均分间隔
    private int averageGapPx;

    /**
     * Spacings in dp; they are turned into pixels on the first offset, when the display is known.
     */
    public GridSectionAverageGapItemDecoration(float horizontalSpacing, float verticalSpacing, float edgeSpacing,
                                               float sectionSpacing) {
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
        this.edgeSpacing = edgeSpacing;
        this.sectionSpacing = sectionSpacing;
    }

    private Section findSection(int position) {
        for (Section section : sections) {
            if (section.contains(position)) {
                return section;
            }
        }
        return null;
    }

    /**
     * Here position is 1-based within the section, and count is the size of the last row, or a
     * full row when size divides evenly. With size 7 and spanCount 3, count is 1, so only position
     * 7 (greater than 6) is in the last row. With size 6, count is 3, so positions 4 to 6 are.
     */
    private boolean isLastRow(int position, int spanCount, int size) {
        int count = size % spanCount;
        if (count == 0) {
            count = spanCount;
        }
        return position > size - count;
    }

    // 按 header 找出每组的起止位置
    private void buildSections() {
        // Does nothing until an adapter has been set.
        if (adapter != null) {
            sections.clear();

            // Items that come before any header fall into a first section starting at 0.
            Section section = new Section();
            int count = adapter.getItemCount();
            for (int i = 0; i < count; i++) {
                SectionEntity item = (SectionEntity) adapter.getItem(i);
                if (item != null && item.isHeader()) {
                    // A header at i closes the previous section at i - 1, and the header belongs
                    // to no section. Headers at 0 and 4 with six items after them give sections 1
                    // to 3 and 5 to 6.
                    if (i != 0) {
                        // 给上一组最后一个位置赋值
                        section.endPos = i - 1;
                        sections.add(section);
                    }
                    section = new Section();
                    section.startPos = i + 1;
                } else {
                    section.endPos = i;
                }
            }
            // The last open section is added here because no later header closes it. Section does
            // not override equals, so this only stops the same object from being added twice.
            if (!sections.contains(section)) {
                sections.add(section);
            }
        }
    }

    /**
     * Moves the observer from the old adapter to the new one so only the current adapter's changes
     * reach it, then rebuilds the sections right away.
     */
    private void setAdapter(BaseSectionQuickAdapter<SectionEntity, BaseViewHolder> adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterAdapterDataObserver(dataObserver);
        }

        this.adapter = adapter;

        this.adapter.registerAdapterDataObserver(dataObserver);

        buildSections();
    }

    // 平均间隔 = (边缘间隔 * 2 + 横向间隔 * (一排多少个 - 1)) / 一排多少个
    private void calculateGaps(RecyclerView parent, int spanCount) {
        DisplayMetrics metrics = new DisplayMetrics();
        // parent.getDisplay exists only from API 17, so older devices keep the default metrics.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            parent.getDisplay().getMetrics(metrics);
        }
        // Converting dp to pixels truncates to whole pixels; the integer division for averageGapPx
        // truncates too.
        horizontalSpacingPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, horizontalSpacing, metrics);
        verticalSpacingPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, verticalSpacing, metrics);
        edgeSpacingPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, edgeSpacing, metrics);
        sectionSpacingPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, sectionSpacing, metrics);
        averageGapPx = (edgeSpacingPx * 2 + horizontalSpacingPx * (spanCount - 1)) / spanCount;
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {
        if (!(parent.getLayoutManager() instanceof GridLayoutManager) ||
                !(parent.getAdapter() instanceof BaseSectionQuickAdapter)) {
            super.getItemOffsets(rect, view, parent, state);
            return;
        }

        GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
        BaseSectionQuickAdapter adapter = (BaseSectionQuickAdapter) parent.getAdapter();
        if (this.adapter != adapter) {
            setAdapter(adapter);
        }

        int spanCount = layoutManager.getSpanCount();

        // Subtracting the header layout count makes the position index the adapter's data used by
        // getItem and the sections.
        int position = parent.getChildAdapterPosition(view) - adapter.getHeaderLayoutCount();
        SectionEntity item = (SectionEntity) adapter.getItem(position);
        // Section headers and positions with no item get zero offsets.
        if (item == null || item.isHeader()) {
            rect.set(0, 0, 0, 0);
            return;
        }
        Section section = findSection(position);

        // Pixel gaps are recomputed only while a pixel spacing is negative; otherwise the stored
        // values are reused.
        if (horizontalSpacingPx < 0 || verticalSpacingPx < 0) {
            calculateGaps(parent, spanCount);
        }

        // 默认 top 为竖向间隔，bottom 为 0
        rect.top = verticalSpacingPx;
        rect.bottom = 0;

        // 每个Item的左右间隔之和都等于平均间隔
        int columnIndex = (position + 1 - section.startPos) % spanCount;
        if (columnIndex == 1) {
            // 最左一列，左边为边缘间隔
            rect.left = edgeSpacingPx;
            rect.right = averageGapPx - rect.left;
        } else if (columnIndex == 0) {
            // 最右一列，右边为边缘间隔
            rect.left = averageGapPx - edgeSpacingPx;
            rect.right = averageGapPx - rect.left;
        } else {
            // 中间列
            rect.left = edgeSpacingPx + (columnIndex - 1) * (horizontalSpacingPx - averageGapPx);
            rect.right = averageGapPx - rect.left;
        }

        // The first row of a section gets sectionSpacing on top instead of the vertical spacing;
        // with spanCount 3 that is the section's first three items.
        if ((position + 1 - section.startPos) - spanCount <= 0) {
            // 每组第一行
            rect.top = sectionSpacingPx;
        }

        // The last row gets sectionSpacing at the bottom. Other rows keep bottom 0, so rows are
        // separated only by the next row's top offset.
        if (isLastRow((position + 1 - section.startPos), spanCount, section.size())) {
            // 每组最后一行
            rect.bottom = sectionSpacingPx;
        }
    }
}
