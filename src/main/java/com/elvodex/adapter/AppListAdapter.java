/*
 * Binds a list of AppItem entries to rows that show an icon, a label and an edit marker, reusing
 * rows through AppViewHolder tags. Icons come from an IconLoader bound to the adapter, with the
 * platform default icon shown whenever no icon is returned; release frees that loader. Edit mode
 * changes only which markers are enabled.
 */
package com.elvodex.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvodex.R;
import com.elvodex.util.IconLoader;

import java.util.ArrayList;
import java.util.List;

public class AppListAdapter extends BaseAdapter {
    private Context context;
    /**
     * A copy of the list given to the constructor, so later changes to the caller's list do not
     * show up here; a null list gives an empty adapter.
     */
    private List items = new ArrayList();
    private IconLoader iconLoader;
    private boolean editMode = false;

    public AppListAdapter(Context context, List list) {
        this.context = context;
        // The icon loader is given this adapter and lives as long as it does, until release is
        // called.
        iconLoader = new IconLoader(this);
        if (list != null) {
            items.addAll(list);
        }
    }

    public void release() {
        iconLoader.release();
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0, so the adapter gives no stable ids.
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        AppViewHolder viewHolder;
        // A new row is inflated and its views are looked up once, then kept in the tag; recycled
        // rows reuse that holder.
        if (view == null) {
            viewHolder = new AppViewHolder(this);
            view = LayoutInflater.from(context).inflate(R.layout.edit_app_item_layout, null);
            viewHolder.icon = view.findViewById(R.id.edit_app_image_icon);
            viewHolder.name = view.findViewById(R.id.edit_app_app_name);
            viewHolder.editIcon = view.findViewById(R.id.edit_app_edit_icon);

            view.setTag(viewHolder);
        } else {
            viewHolder = (AppViewHolder) view.getTag();
        }

        AppItem item = (AppItem) items.get(i);
        viewHolder.editIcon.setSelected(item.selected);
        // In edit mode only selected items stay enabled, so an unselected item there is disabled;
        // outside edit mode every marker is enabled.
        viewHolder.editIcon.setEnabled(item.selected || !editMode);
        viewHolder.name.setText(item.label);
        // The lookup uses the package name and the row's icon view hash code; when it returns null
        // the default app icon is set, so a recycled row never keeps the previous app's icon.
        Drawable iconDrawable = iconLoader.getIcon(item.packageName, viewHolder.icon.hashCode());
        if (iconDrawable != null) {
            viewHolder.icon.setImageDrawable(iconDrawable);
        } else {
            viewHolder.icon.setImageResource(android.R.drawable.sym_def_app_icon);
        }

        return view;
    }
}
