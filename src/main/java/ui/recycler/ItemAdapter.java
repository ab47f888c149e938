package ui.recycler;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter base whose item views run the registered ItemActions on a click or long click. It has
 * no header rows and no full-span view types.
 */
public abstract class ItemAdapter<VH extends ItemViewHolder> extends RecyclerView.Adapter<VH> {
    public final List<ItemAction> itemActions = new ArrayList<>();

    public void setOnItemClickListener(ItemAction action) {
        itemActions.add(action);
    }

    /** setOnItemClickListener under the name AlarmFragment uses. */
    public void setOnItemAction(ItemAction action) {
        setOnItemClickListener(action);
    }

    public int getHeaderCount() {
        return 0;
    }

    public boolean isFullSpanType(int viewType) {
        return false;
    }

    /** Points the holder's item view at the item actions. */
    public void attachItemActions(VH holder) {
        holder.itemView.setOnClickListener(new ItemClickListener(this, holder));
        holder.itemView.setOnLongClickListener(new ItemLongClickListener(this, holder));
    }
}
