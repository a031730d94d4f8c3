package com.elvodex.menu;

import android.content.Context;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.elvodex.drag.DragAdapter;
import com.elvodex.quicksettings.item.Item;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * The items of one arc of the menu. Each item keeps its id wherever it moves, since the arc finds
 * views by id; fixed items cannot be dragged.
 */
public abstract class BaseMenuAdapter extends BaseAdapter implements DragAdapter {
    private final List<Object> items = new ArrayList<Object>();
    private final Map<Object, Long> ids = new IdentityHashMap<Object, Long>();
    private long nextId;

    public BaseMenuAdapter(Context context) {
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // A child still laid out after its item was removed has no id.
        if (position >= items.size()) {
            return AdapterView.INVALID_ROW_ID;
        }
        Object item = items.get(position);
        Long id = ids.get(item);
        if (id == null) {
            id = nextId++;
            ids.put(item, id);
        }
        return id;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    public void setData(List data) {
        items.clear();
        items.addAll(data);
        notifyDataSetChanged();
    }

    public List getItems() {
        return items;
    }

    public void removeItem(int position) {
        items.remove(position);
        notifyDataSetChanged();
    }

    public void addItem(Object item) {
        items.add(item);
        notifyDataSetChanged();
    }

    @Override
    public void swapItems(int from, int to) {
        items.add(to, items.remove(from));
        notifyDataSetChanged();
    }

    @Override
    public boolean isDraggable(int position) {
        return !(items.get(position) instanceof Item) || !((Item) items.get(position)).isFixed();
    }
}
