// Stand-in for groupie's GroupAdapter (com.xwray.groupie, not served): a RecyclerView adapter over a
// list of groups, whose rows take their view type from their item's layout.
package com.xwray.groupie;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class GroupAdapter<VH extends ViewHolder> extends RecyclerView.Adapter<VH> {

    private final List<Group> groups = new ArrayList<>();
    @Nullable
    private OnItemClickListener onItemClickListener;
    private int spanCount = 1;

    public void add(@NonNull Group group) {
        groups.add(group);
        // Adding redraws the whole list in this stub, where groupie's GroupAdapter tells
        // RecyclerView only the inserted range; remove below does the same for the removed range.
        notifyDataSetChanged();
    }

    public void add(int index, @NonNull Group group) {
        groups.add(index, group);
        notifyDataSetChanged();
    }

    public void remove(@NonNull Group group) {
        groups.remove(group);
        notifyDataSetChanged();
    }

    public void clear() {
        groups.clear();
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(@Nullable OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public int getSpanCount() {
        return spanCount;
    }

    /**
     * The count is only stored in this stub; groupie's GroupAdapter also uses it in the span size
     * lookup it gives a GridLayoutManager.
     */
    public void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
    }

    @NonNull
    public Item getItem(int position) {
        int offset = 0;
        for (Group group : groups) {
            int count = group.getItemCount();
            if (position < offset + count) return group.getItem(position - offset);
            offset += count;
        }
        throw new IndexOutOfBoundsException("No item at " + position + " of " + offset);
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (Group group : groups) count += group.getItemCount();
        return count;
    }

    // the item whose type RecyclerView asked last, which is the one it then makes a holder for
    @Nullable
    private Item lastTypedItem;

    @Override
    public int getItemViewType(int position) {
        lastTypedItem = getItem(position);
        return lastTypedItem.getLayout();
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        if (lastTypedItem != null && lastTypedItem.getLayout() == viewType) return (VH) lastTypedItem.createViewHolder(view);
        for (int i = 0; i < getItemCount(); i++) {
            Item item = getItem(i);
            if (item.getLayout() == viewType) return (VH) item.createViewHolder(view);
        }
        return (VH) new ViewHolder(view);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        final Item item = getItem(position);
        if (!item.isRecyclable()) holder.setIsRecyclable(false);
        // set before bind, so that a row's own click handler wins
        if (onItemClickListener != null) {
            final OnItemClickListener listener = onItemClickListener;
            holder.itemView.setOnClickListener(view -> listener.onItemClick(item, view));
        }
        item.bind(holder, position);
    }
}
