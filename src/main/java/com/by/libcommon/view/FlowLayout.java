/*
 * Lays children out left to right, wrapping to a new row when the next child would exceed the
 * inner width, and keeps at most maxRowCount rows. onMeasure groups the children into rows and
 * stores them in rows. onLayout then places only those stored rows, so layout depends on the
 * measure pass before it. Children come from a FlowLayoutAdapter: refresh rebuilds every child
 * view and wires each click to the listener with that child's index.
 */
package com.by.libcommon.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.by.libcommon.R;

import java.util.ArrayList;
import java.util.List;

/** 流式标签布局：子 View 从左到右排列，放不下时换行，最多 maxRowCount 行 */
public class FlowLayout extends ViewGroup {
    public interface OnItemClickListener {
        void onItemClick(FlowLayout flowLayout, FlowLayoutAdapter adapter, View view, int position);
    }

    private int horizontalSpacing;
    private int verticalSpacing;
    private int maxRowCount;
    private FlowLayoutAdapter adapter;
    /**
     * True once measuring produced at least maxRowCount rows, including exactly that many.
     */
    private boolean max;
    private OnItemClickListener onItemClickListener;
    private final List<List<View>> rows = new ArrayList<>();

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FlowLayout);
        horizontalSpacing = a.getDimensionPixelSize(R.styleable.FlowLayout_flow_horizontal_spacing, 0);
        verticalSpacing = a.getDimensionPixelSize(R.styleable.FlowLayout_flow_vertical_spacing, 0);
        // Defaults to no row limit when the attribute is absent.
        maxRowCount = a.getInt(R.styleable.FlowLayout_flow_max_row_count, Integer.MAX_VALUE);
        a.recycle();
    }

    public FlowLayoutAdapter getAdapter() {
        return adapter;
    }

    /**
     * Links the adapter back to this layout so that its notifyChange can call refresh, then builds
     * the children.
     */
    public void setAdapter(FlowLayoutAdapter adapter) {
        this.adapter = adapter;
        adapter.attach(this);
        refresh();
    }

    public int getMaxRowCount() {
        return maxRowCount;
    }

    public void setMaxRowCount(int maxRowCount) {
        this.maxRowCount = maxRowCount;
        requestLayout();
    }

    /** 是否已排满 maxRowCount 行 */
    public boolean isMax() {
        return max;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    void refresh() {
        removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Each view's click reports the index it was created at. notifyChange rebuilds all
            // views, so the indexes match the data after each refresh.
            final int position = i;
            View view = adapter.createView(getContext(), this, i);
            view.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(this, adapter, v, position);
                }
            });
            addView(view);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        rows.clear();
        List<View> row = new ArrayList<>();
        int rowWidth = 0, height = 0, rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            // Wrapping happens only for a non-empty row and a bounded width; with an UNSPECIFIED
            // width every child stays on one row. Example: inner width 300, spacing 10 and three
            // children 100 wide; the third child gives 210 + 10 + 100 = 320, which is over 300, so
            // it starts row two.
            if (!row.isEmpty() && MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED
                    && rowWidth + horizontalSpacing + w > maxWidth) {
                rows.add(row);
                height += rowHeight + verticalSpacing;
                row = new ArrayList<>();
                rowWidth = 0;
                rowHeight = 0;
            }
            // The first child in a row adds no leading spacing.
            rowWidth += (row.isEmpty() ? 0 : horizontalSpacing) + w;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
            row.add(child);
        }
        if (!row.isEmpty()) {
            rows.add(row);
            height += rowHeight;
        }
        max = rows.size() >= maxRowCount;
        // Each dropped trailing row subtracts its tallest child plus the spacing before it.
        // Example: three 40-high rows with spacing 8 measure 136, and a limit of 2 leaves 88.
        while (rows.size() > maxRowCount) {
            List<View> last = rows.remove(rows.size() - 1);
            int h = 0;
            for (View v : last) {
                h = Math.max(h, v.getMeasuredHeight());
            }
            height -= h + verticalSpacing;
        }
        setMeasuredDimension(resolveSize(maxWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Children of rows dropped in onMeasure are still attached, so laying every child out at
        // zero size first hides them.
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).layout(0, 0, 0, 0);
        }
        int top = getPaddingTop();
        for (List<View> row : rows) {
            int rowHeight = 0;
            int left = getPaddingLeft();
            for (View v : row) {
                v.layout(left, top, left + v.getMeasuredWidth(), top + v.getMeasuredHeight());
                left += v.getMeasuredWidth() + horizontalSpacing;
                rowHeight = Math.max(rowHeight, v.getMeasuredHeight());
            }
            top += rowHeight + verticalSpacing;
        }
    }
}
