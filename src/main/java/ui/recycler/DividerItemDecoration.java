/*
 * Reserves spacing after RecyclerView items and paints solid-colour dividers. getItemOffsets adds
 * space only under a plain LinearLayoutManager, below each item when orientation is 1 and to its
 * right otherwise. onDraw paints a bar dividerSize thick just past every visible child's bottom or
 * right edge. Offsets use spacing while drawing uses dividerSize, and nothing ties the two
 * together.
 */
package ui.recycler;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * The value 1, which equals LinearLayoutManager.VERTICAL, selects the bottom edge in both
     * methods; any other value selects the right edge.
     */
    public final int orientation;
    public final ColorDrawable divider;
    public final int spacing;
    public final int dividerSize;

    public DividerItemDecoration(final int orientation, final int spacing, final int dividerColor, final int dividerSize) {
        this.divider = new ColorDrawable(dividerColor);
        this.orientation = orientation;
        this.spacing = spacing;
        this.dividerSize = dividerSize;
    }

    @Override
    public void getItemOffsets(final Rect outRect, final View view, final RecyclerView parent, final RecyclerView.State state) {
        ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();

        // Resetting first means the early return and every non-linear layout leave the item with
        // zero spacing.
        outRect.set(0, 0, 0, 0);
        final RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        state.getItemCount();

        // A view for which getChildAdapterPosition returns -1 gets no spacing.
        if (parent.getChildAdapterPosition(view) == -1) {
            return;
        }

        // GridLayoutManager extends LinearLayoutManager, so it has to be excluded explicitly;
        // grids and any other manager get no spacing.
        if (layoutManager instanceof LinearLayoutManager && !(layoutManager instanceof GridLayoutManager)) {
            if (this.orientation == 1) {
                // With spacing 16 and orientation 1, each item gets 16 px below it and none on its
                // other sides.
                outRect.set(0, 0, 0, this.spacing);
            } else {
                outRect.set(0, 0, this.spacing, 0);
            }
        }
    }

    @Override
    public void onDraw(final Canvas canvas, final RecyclerView parent, final RecyclerView.State state) {
        if (this.orientation == 1) {
            final int childCount = parent.getChildCount();
            final int left = parent.getPaddingLeft();
            // The bar spans the parent's width inside its horizontal padding. For example, a width
            // of 1080 with 24 padding on each side gives x 24 to 1056.
            final int right = parent.getWidth() - parent.getPaddingRight();
            for (int i = 0; i < childCount; i++) {
                final View child = parent.getChildAt(i);
                // The first null child ends drawing, so later children get no divider.
                if (child == null) {
                    return;
                }
                final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                // The bar starts below the child's bottom margin. With a bottom of 200, a margin
                // of 8 and dividerSize 2, it covers y 208 to 210.
                final int top = child.getBottom() + params.bottomMargin;
                final int bottom = top + this.dividerSize;
                this.divider.setBounds(left, top, right, bottom);
                this.divider.draw(canvas);
            }
        } else {
            final int childCount = parent.getChildCount();
            final int top = parent.getPaddingTop();
            for (int i = 0; i < childCount; i++) {
                final View child = parent.getChildAt(i);
                if (child == null) {
                    break;
                }
                final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                // Each vertical bar runs from the top padding to the height minus the bottom
                // padding, starting at the child's right edge plus its right margin.
                final int bottom = parent.getHeight() - parent.getPaddingBottom();
                final int left = child.getRight() + params.rightMargin;
                final int right = left + this.dividerSize;
                if (this.divider == null) {
                    break;
                }
                this.divider.setBounds(left, top, right, bottom);
                this.divider.draw(canvas);
            }
        }
    }
}
