/*
 * Backs a list built from the activity's visibleThemes. Each row draws a theme snapshot, a type
 * badge and a mock lock screen with the current time, date and weekday. getView stores the row
 * position in the view's tag, and ThemeItemClickListener reads that tag to open the theme's
 * preview.
 */
package brivanor.system.theme;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import brivanor.system.wallpaper.helper.DateFormats;
import brivanor.system.wallpaper.helper.ResourceUtil;

class ThemeListAdapter extends BaseAdapter {
    final PortraitThemeActivity activity;

    ThemeListAdapter(PortraitThemeActivity activity) {
        this.activity = activity;
    }

    /**
     * Count and items read visibleThemes live, so notifyDataSetChanged has to follow any change to
     * that list.
     */
    @Override
    public int getCount() {
        return activity.visibleThemes.size();
    }

    @Override
    public Object getItem(int position) {
        return activity.visibleThemes.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change whenever the list order changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is not reused; without an inflater,
        // the passed view is returned as it came.
        if (activity.inflater != null) {
            convertView = activity.inflater.inflate(R.layout.layout_theme_list_item, null);
            ImageView imageView = convertView.findViewById(R.id.theme_snapshot);
            ThemeItem theme = activity.visibleThemes.get(position);

            // Remote themes load through ThemeImageLoader; bundled ones use their drawable id.
            if (theme.isRemote) {
                ThemeImageLoader.setRemoteImageView(imageView, theme, activity);
            } else {
                imageView.setImageResource(theme.snapshotResId);
            }
            ImageView typeImage = convertView.findViewById(R.id.theme_type);

            // Subtype 1 gets the image badge, 2 the video badge and 3 the gdx badge; other values
            // keep whatever the layout shows.
            switch (theme.subtype) {
                case 1:
                    typeImage.setImageResource(R.drawable.image);
                    break;
                case 2:
                    typeImage.setImageResource(R.drawable.video);
                    break;
                case 3:
                    typeImage.setImageResource(R.drawable.gdx);
                    break;
            }
            TextView timeText = convertView.findViewById(R.id.tv_time);
            TextView dateText = convertView.findViewById(R.id.tv_date);
            TextView weekText = convertView.findViewById(R.id.tv_week);
            // currentTime feeds both the HH:mm text and the day of month, for example 09:05 and
            // day 3; month and weekday come from DateFormats without it.
            long currentTime = System.currentTimeMillis();
            String timeString = DateFormats.formatTimeWithStyle(currentTime, "HH:mm");
            timeText.setText(timeString);
            String week = DateFormats.getWeekString();
            String month = DateFormats.getMonthString();
            int day = DateFormats.getDayInMonth(currentTime);
            String empty = ResourceUtil.getString(brivanor.system.wallpaper.R.string.empty_string);
            dateText.setText(month + " " + day + empty);
            weekText.setText(week);
        }
        // Listener and tag are set on every returned row, so a click maps back to this position.
        convertView.setOnClickListener(new ThemeItemClickListener(this));
        convertView.setTag(position);
        return convertView;
    }
}
