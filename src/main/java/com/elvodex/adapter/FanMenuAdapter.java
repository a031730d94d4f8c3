/*
 * Binds menu items to fan menu rows, drawing plain items from their own icon and native ad items
 * from an icon loaded by URL. Rows are recycled through MenuItemViewHolder tags, except that ad
 * items and rows that held an ad always get a new view. A MenuItemActionListener, when set,
 * controls whether delete icons show and receives delete clicks through MenuItemClickListener.
 */
package com.elvodex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvodex.R;
import com.elvodex.menu.BaseMenuAdapter;
import com.elvodex.image.ImageLoader;
import com.elvodex.quicksettings.item.Item;
import com.elvodex.quicksettings.item.NativeAdItem;

public class FanMenuAdapter extends BaseMenuAdapter {
    /**
     * Package-private so MenuItemClickListener can read it when a delete icon is clicked.
     */
    MenuItemActionListener listener;
    private Context context;

    public FanMenuAdapter(Context context) {
        super(context);
        this.context = context;
    }

    public MenuItemActionListener getListener() {
        return listener;
    }

    public void setListener(MenuItemActionListener listener) {
        this.listener = listener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        // Positions at or past getCount return convertView unchanged, which may be null.
        if (position >= getCount()) {
            return convertView;
        }

        View view;
        MenuItemViewHolder viewHolder;
        Item item = (Item) getItem(position);
        // Ad items always get a fresh view and never reuse one that held an ad
        if (convertView == null || ((MenuItemViewHolder) convertView.getTag()).isAd || item instanceof NativeAdItem) {
            viewHolder = new MenuItemViewHolder(this);
            view = View.inflate(context, R.layout.fan_menu_item_layout, null);

            viewHolder.icon = view.findViewById(R.id.image_icon);
            viewHolder.title = view.findViewById(R.id.app_name);
            viewHolder.deleteIcon = view.findViewById(R.id.del_icon);
            viewHolder.adLabel = view.findViewById(R.id.ad_label);
            // The ad flag is recorded when the view is created, so a later bind knows not to reuse
            // it.
            viewHolder.isAd = (item instanceof NativeAdItem);

            view.setTag(viewHolder);
        } else {
            viewHolder = (MenuItemViewHolder) convertView.getTag();
            view = convertView;
        }
        // Ad rows show the ad label and get their icon from the ad's URL below, while other rows
        // use the item's own icon and hide the label.
        if (item instanceof NativeAdItem) {
            viewHolder.adLabel.setVisibility(View.VISIBLE);
        } else {
            viewHolder.icon.setImageDrawable(item.getIcon());
            viewHolder.adLabel.setVisibility(View.INVISIBLE);
        }
        viewHolder.title.setText(item.getTitle());

        // The delete icon shows only when a listener exists, it allows deletion and the item is
        // not fixed; in every other case it stays invisible.
        viewHolder.deleteIcon.setVisibility((listener != null && listener.canDelete()) ? (item.isFixed() ? View.INVISIBLE : View.VISIBLE) : View.INVISIBLE);
        view.setRotation(0);

        // A new listener is attached on each bind with the current position, so a reused row
        // reports the position it shows now.
        viewHolder.deleteIcon.setOnClickListener(new MenuItemClickListener(this, position));

        if (item instanceof NativeAdItem) {
            // Ad rows pad the icon and the ad label on the left and at the top by dimension
            // values.
            int padding = context.getResources().getDimensionPixelOffset(R.dimen.duswipe_menu_item_padding_left);
            int paddingTop = context.getResources().getDimensionPixelOffset(R.dimen.duswipe_menu_item_padding_top);
            viewHolder.icon.setPadding(padding, paddingTop, padding, 0);
            viewHolder.adLabel.setPadding(padding, paddingTop, 0, 0);

            NativeAdItem adItem = (NativeAdItem) item;
            // The ad item keeps a reference to the row view it is bound to.
            adItem.setView(view);
            ImageLoader.getInstance().loadImage(adItem.getAd().getIconUrl(), viewHolder.icon);
        }
        return view;
    }

}
