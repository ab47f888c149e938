/*
 * A plain ViewHolder around one item view; the click listeners read its adapter position.
 */
package ui.recycler;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ItemViewHolder extends RecyclerView.ViewHolder {
    public ItemViewHolder(final View view) {
        super(view);
        new SparseArray<>();
    }
}
