package app.ui.recycler;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ui.recycler.ItemAdapter;
import ui.recycler.ItemViewHolder;

/**
 * List adapter over its own copy of the items. Subclasses make the holders (onCreateViewHolder)
 * and bind one item to a holder (onBindViewHolder(holder, item), or the payloads overload for
 * partial rebinds).
 */
public abstract class BaseRecyclerAdapter<T, VH extends ItemViewHolder> extends ItemAdapter<VH> {
    public final Context context;
    public final List<T> items = new ArrayList<>();

    public BaseRecyclerAdapter(Context context, List<T> items) {
        this.context = context;
        this.items.addAll(items);
    }

    public View inflate(int layoutId, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(layoutId, parent, false);
    }

    public abstract void onBindViewHolder(VH holder, T item);

    public void onBindViewHolder(VH holder, T item, List<Object> payloads) {
        onBindViewHolder(holder, item);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        onBindViewHolder(holder, position, Collections.emptyList());
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position, @NonNull List<Object> payloads) {
        attachItemActions(holder);
        onBindViewHolder(holder, getItem(position), payloads);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public T getItem(int position) {
        return items.get(position);
    }

    /** The adapter's own list: changes to it show after a notify call. */
    public List<T> getData() {
        return items;
    }

    public void setData(List<T> data) {
        items.clear();
        items.addAll(data);
        notifyDataSetChanged();
    }

    /** setData under the name HomeFragment uses. */
    public void setItems(List<T> data) {
        setData(data);
    }

    /** setData under the name PageFragment and SportFragment use. */
    public void updateData(List<T> data) {
        setData(data);
    }

    public void addItem(T item) {
        items.add(item);
        notifyItemInserted(items.size() - 1);
    }
}
