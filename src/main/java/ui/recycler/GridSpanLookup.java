/*
 * Tells a GridLayoutManager how many spans each position takes: a position whose view type
 * itemTypeChecker reports as full-span takes the whole row, and any other takes one.
 */
package ui.recycler;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridSpanLookup extends GridLayoutManager.SpanSizeLookup {
    public final ItemAdapter itemTypeChecker;
    public final RecyclerView recyclerView;
    public final GridLayoutManager layoutManager;

    public GridSpanLookup(final ItemAdapter itemTypeChecker, final RecyclerView recyclerView, final GridLayoutManager layoutManager) {

        this.itemTypeChecker = itemTypeChecker;
        this.recyclerView = recyclerView;
        this.layoutManager = layoutManager;
    }

    @Override
    public int getSpanSize(final int position) {
        // The adapter is fetched on every call and cast, so the RecyclerView must hold an
        // ItemAdapter.
        final ItemAdapter adapter = (ItemAdapter) recyclerView.getAdapter();
        // Items of a full-span type take the whole row
        if (this.itemTypeChecker.isFullSpanType(adapter.getItemViewType(position))) {
            // With a span count of 3, a full-span item returns 3 and fills its row alone.
            return this.layoutManager.getSpanCount();
        }
        return 1;
    }
}
