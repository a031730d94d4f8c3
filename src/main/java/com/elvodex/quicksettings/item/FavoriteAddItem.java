/*
 * Add tile that opens the favorite-apps picker. A click builds a new dialog preloaded with the
 * stored favorites unless one is already showing, and the FavoriteAddListener attached to it saves
 * the selection. dismiss closes that dialog if it is open.
 */
package com.elvodex.quicksettings.item;

import android.content.Context;
import android.view.View;

import com.elvodex.favorite.FavoriteDialog;
import com.elvodex.util.FavoriteStore;

import java.util.List;

public class FavoriteAddItem extends BaseItem {

    private FavoriteDialog dialog;

    private Context context;

    /**
     * Package-private so FavoriteAddListener can write the chosen apps through it.
     */
    FavoriteStore cache;

    public FavoriteAddItem(Context context) {
        super(context);
        this.context = context;
        this.cache = FavoriteStore.getInstance();
    }

    @Override
    public void onClick(View view) {

        // Keeps a second dialog from being stacked over a visible one.
        if (dialog == null || !dialog.isShowing()) {

            List selected = cache.getFavoriteApps();
            dialog = new FavoriteDialog(context, selected);
            dialog.setListener(new FavoriteAddListener(this));
            dialog.show();
        }
    }

    @Override
    public void dismiss() {

        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public Object getTag() {
        return "favorite_app_add";
    }
}
