/*
 * Grid adapter that draws the themes in the list activity's gridThemes as preview tiles. Each
 * getView inflates a fresh item layout, sizes the snapshot by orientation, loads a remote or
 * bundled image, sets a badge for the theme type, and writes the current time, month, day and
 * weekday over the tile. Portrait tiles show either the clock or the search overlay at random. The
 * position is stored as the view tag, so ThemeItemClickListener2 can look up the item and open its
 * preview.
 */
package brivanor.system.theme;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import brivanor.system.wallpaper.helper.DateFormats;
import brivanor.system.wallpaper.helper.DeviceUtil;
import brivanor.system.wallpaper.helper.ResourceUtil;
import brivanor.system.wallpaper.helper.SystemUtil;

class ThemeGridAdapter extends BaseAdapter {
    final ThemeListActivity activity;

    ThemeGridAdapter(ThemeListActivity themeListActivity) {
        this.activity = themeListActivity;
    }

    @Override
    public int getCount() {
        return this.activity.gridThemes.size();
    }

    @Override
    public Object getItem(int n) {
        return this.activity.gridThemes.get(n);
    }

    /**
     * The position itself serves as the id.
     */
    @Override
    public long getItemId(int n) {
        return n;
    }

    @Override
    public View getView(int n, View view, ViewGroup viewGroup) {
        // A new view is inflated on every call, so a recycled view is never reused; all the
        // drawing below depends on the inflater being present.
        if (this.activity.inflater != null) {
            view = this.activity.inflater.inflate(R.layout.layout_theme_list_item, null);
            ImageView imageView = view.findViewById(R.id.theme_snapshot);
            ThemeItem item = this.activity.gridThemes.get(n);
            // Portrait items get shortItemHeight and all others get tallItemHeight; the same
            // heights are applied again below, together with the foreground layer.
            if (item.portrait) {
                ViewGroup.LayoutParams params = imageView.getLayoutParams();
                params.height = this.activity.shortItemHeight;
                imageView.setLayoutParams(params);
            } else {
                ViewGroup.LayoutParams params = imageView.getLayoutParams();
                params.height = this.activity.tallItemHeight;
                imageView.setLayoutParams(params);
            }
            // Remote themes load their snapshot through ThemeImageLoader, and bundled themes use a
            // drawable resource id.
            if (item.isRemote) {
                ThemeImageLoader.setRemoteImageView(imageView, item, activity);
            } else {
                imageView.setImageResource(item.snapshotResId);
            }
            ImageView imageView2 = view.findViewById(R.id.theme_type);
            // Subtypes 1, 2 and 3 get the image, video and gdx badges; any other value leaves the
            // badge as the layout defines it.
            switch (item.subtype) {
                case 1:
                    imageView2.setImageResource(R.drawable.image);
                    break;
                case 2:
                    imageView2.setImageResource(R.drawable.video);
                    break;
                case 3:
                    imageView2.setImageResource(R.drawable.gdx);
                    break;
                default:
                    break;
            }
            View previewForeground = view.findViewById(R.id.preview_foreground);
            View layoutTime = view.findViewById(R.id.layout_time);
            View layoutForegroundSearch = view.findViewById(R.id.layout_foreground_search);
            TextView textView = view.findViewById(R.id.tv_time);
            TextView textView2 = view.findViewById(R.id.tv_date);
            TextView textView3 = view.findViewById(R.id.tv_week);
            // One timestamp feeds both the HH:mm clock and the day of the month, so the two agree;
            // the week and month strings come from DateFormats itself.
            long currentTimeMillis = System.currentTimeMillis();
            textView.setText(DateFormats.formatTimeWithStyle(currentTimeMillis, "HH:mm"));
            String weekString = DateFormats.getWeekString();
            String monthString = DateFormats.getMonthString();
            // Appending a string resource turns the day number into a String before it is joined
            // with the month name.
            String monthDate = DateFormats.getDayInMonth(currentTimeMillis) + ResourceUtil.getString(brivanor.system.wallpaper.R.string.empty_string);
            textView2.setText(monthString + " " + monthDate);
            textView3.setText(weekString);
            // Portrait tiles apply the short height to the snapshot and foreground and move the
            // search overlay to 20 dp from the top before one overlay is hidden.
            if (item.portrait) {
                imageView.getLayoutParams().height = this.activity.shortItemHeight;
                previewForeground.getLayoutParams().height = this.activity.shortItemHeight;
                ((RelativeLayout.LayoutParams) layoutForegroundSearch.getLayoutParams()).topMargin = SystemUtil.dp2Px(20);

                // randomly show either the clock or the search bar on portrait items
                if (DeviceUtil.isRandomHit(50)) {
                    layoutForegroundSearch.setVisibility(View.GONE);
                } else {
                    layoutTime.setVisibility(View.GONE);
                }
            } else {
                imageView.getLayoutParams().height = this.activity.tallItemHeight;
                previewForeground.getLayoutParams().height = this.activity.tallItemHeight;
            }
        }
        // A new listener is attached on each call; the tag carries the position it reads back on
        // click.
        view.setOnClickListener(new ThemeItemClickListener2(this));
        view.setTag(n);
        return view;
    }
}
