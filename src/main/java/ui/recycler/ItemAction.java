/*
 * Base callback for item taps: subclasses must handle clicks, while long clicks do nothing unless
 * overridden.
 */
package ui.recycler;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemAction {
    public abstract void onItemClick(final RecyclerView.ViewHolder viewHolder, final int position);

    public void onItemLongClick(final RecyclerView.ViewHolder holder, final int position) {
    }
}
