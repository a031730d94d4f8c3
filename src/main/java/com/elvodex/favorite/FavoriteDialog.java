package com.elvodex.favorite;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;

import com.elvodex.R;
import com.elvodex.adapter.AppItem;
import com.elvodex.adapter.AppListAdapter;
import com.elvodex.util.AdSettings2;
import com.elvodex.util.AppStateTracker;

import java.util.ArrayList;
import java.util.List;

import brivanor.system.wallpaper.helper.DeviceUtil;

/**
 * Picks the favourite apps of the menu, nine at most, over the other apps; OK hands the choice to
 * the listener.
 */
public class FavoriteDialog extends Dialog {
    private static final int MAX_FAVORITES = 9;
    private final List<AppItem> apps = new ArrayList<AppItem>();
    private AppListAdapter adapter;
    private FavoriteListener listener;

    public FavoriteDialog(Context context, List<String> selected) {
        super(context);
        List<String> packages = AdSettings2.getInstalledPackages(context);
        packages.removeAll(AdSettings2.getExcludedPackages(context));
        for (String pkg : packages) {
            AppItem item = new AppItem(pkg, AppStateTracker.getInstance().getAppLabel(pkg));
            item.selected = selected.contains(pkg);
            apps.add(item);
        }
        WindowManager.LayoutParams params = getWindow().getAttributes();
        DeviceUtil.resetViewType(params);
        // The menu window keeps the focus, or it would close on losing it and take the dialog along.
        params.flags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        getWindow().setAttributes(params);
    }

    public void setListener(FavoriteListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.favorite_dialog);
        adapter = new AppListAdapter(getContext(), apps);
        adapter.setEditMode(selectedCount() >= MAX_FAVORITES);
        GridView grid = findViewById(R.id.favorite_app_grid);
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                AppItem item = (AppItem) adapter.getItem(position);
                if (item.selected || selectedCount() < MAX_FAVORITES) {
                    item.selected = !item.selected;
                    adapter.setEditMode(selectedCount() >= MAX_FAVORITES);
                    adapter.notifyDataSetChanged();
                }
            }
        });
        findViewById(R.id.favorite_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> chosen = new ArrayList<String>();
                for (AppItem item : apps) {
                    if (item.selected) {
                        chosen.add(item.packageName);
                    }
                }
                if (listener != null) {
                    listener.onItemsSelected(chosen);
                }
                dismiss();
            }
        });
    }

    private int selectedCount() {
        int count = 0;
        for (AppItem item : apps) {
            if (item.selected) {
                count++;
            }
        }
        return count;
    }

    @Override
    public void dismiss() {
        if (adapter != null) {
            adapter.release();
        }
        super.dismiss();
    }
}
