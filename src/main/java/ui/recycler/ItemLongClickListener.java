/*
 * Forwards a long press to every ItemAction in the adapter's list, using the same header-adjusted
 * position as clicks.
 */
package ui.recycler;

import android.view.View;

public class ItemLongClickListener implements View.OnLongClickListener {
    public final ItemAdapter adapter;
    public final ItemViewHolder viewHolder;

    public ItemLongClickListener(final ItemAdapter adapter, final ItemViewHolder viewHolder) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
    }

    @Override
    public boolean onLongClick(final View view) {
        if (this.adapter.itemActions != null && this.adapter.itemActions.size() > 0) {
            for (int i = 0; i < this.adapter.itemActions.size(); i++) {
                final ItemAction itemAction = (ItemAction) this.adapter.itemActions.get(i);
                itemAction.onItemLongClick(this.viewHolder, this.viewHolder.getAdapterPosition() - this.adapter.getHeaderCount());
            }
            // Returns true, consuming the press, whenever at least one action exists, even if each
            // action ignores it.
            return true;
        }
        // With no actions, false leaves the long press unhandled by this listener.
        return false;
    }
}
