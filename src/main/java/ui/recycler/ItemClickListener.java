/*
 * Forwards a click on a holder's view to every ItemAction in the adapter's list, in list order.
 */
package ui.recycler;

import android.view.View;

public class ItemClickListener implements View.OnClickListener {
    public final ItemAdapter adapter;
    public final ItemViewHolder viewHolder;

    public ItemClickListener(final ItemAdapter adapter, final ItemViewHolder viewHolder) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onClick(final View view) {
        if (this.adapter.itemActions != null && this.adapter.itemActions.size() > 0) {
            for (int i = 0; i < this.adapter.itemActions.size(); i++) {
                final ItemAction itemAction = (ItemAction) this.adapter.itemActions.get(i);
                // The position is shifted past header rows. Adapter position 5 with 2 headers
                // reaches the actions as 3, and a header row itself yields a negative number.
                itemAction.onItemClick(this.viewHolder, this.viewHolder.getAdapterPosition() - this.adapter.getHeaderCount());
            }
        }
    }
}
