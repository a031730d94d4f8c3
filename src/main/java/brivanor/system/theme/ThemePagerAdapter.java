/*
 * Pager adapter that shows each theme as a preview card with its image, a type icon and the
 * current time, date and weekday. Cards are inflated once per themeId and kept in viewCache.
 * instantiateItem reuses them, and destroyItem only detaches them from the container. The object
 * returned for a page is the card view itself, which is why isViewFromObject compares by identity.
 */
package brivanor.system.theme;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import brivanor.system.wallpaper.ApplicationLike;
import brivanor.system.wallpaper.helper.DateFormats;
import brivanor.system.wallpaper.helper.ResourceUtil;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ThemePagerAdapter extends PagerAdapter {
    /**
     * Keyed by themeId and never cleared, so every card stays in memory once built;
     * ConcurrentHashMap rejects null keys, so a theme without an id throws.
     */
    private Map<String, View> viewCache = new ConcurrentHashMap<>();
    Context context;
    private LayoutInflater inflater;
    List<ThemeItem> themes;

    public ThemePagerAdapter(Context context, List<ThemeItem> themes) {
        this.context = context;
        this.themes = themes;
        this.inflater = (LayoutInflater) ApplicationLike.getInstance().getSystemService("layout_inflater");
    }

    private ThemeItem getTheme(int position) {
        return this.themes.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ThemeItem theme = this.getTheme(position);
        // Detaches the cached card but keeps it in the cache for a later instantiateItem.
        container.removeView(this.viewCache.get(theme.themeId));
    }

    @Override
    public int getCount() {
        return this.themes.size();
    }

    @Override
    public float getPageWidth(int position) {
        // Each page takes 0.7 of the pager width, leaving room for neighbouring cards at the
        // sides.
        return 0.7f;
    }

    public View getPagerView(String themeId) {
        return (View) this.viewCache.get(themeId);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ThemeItem theme = this.getTheme(position);
        // Only the first request for a themeId builds the card, so the time and date written below
        // are those at inflation and are not refreshed on reuse.
        if (!this.viewCache.containsKey(theme.themeId)) {
            View itemView = this.inflater.inflate(R.layout.layout_theme_preview_item, (ViewGroup) null);
            ImageView themeImage = itemView.findViewById(R.id.theme_image);
            this.viewCache.put(theme.themeId, itemView);
            // Remote themes load through ThemeImageLoader; local image themes use localResId, and
            // other local themes use snapshotResId.
            if (theme.isRemote) {
                ThemeImageLoader.setRemoteImageView(themeImage, theme, this.context);
            } else if (theme.isImage()) {
                themeImage.setImageResource(theme.localResId);
            } else {
                themeImage.setImageResource(theme.snapshotResId);
            }

            ImageView typeView = itemView.findViewById(R.id.theme_type);
            // Subtypes 1, 2 and 3 pick the image, video or GDX icon; any other value leaves the
            // type icon unset.
            switch (theme.subtype) {
                case 1:
                    typeView.setImageResource(R.drawable.image);
                    break;
                case 2:
                    typeView.setImageResource(R.drawable.video);
                    break;
                case 3:
                    typeView.setImageResource(R.drawable.gdx);
                    break;
                default:
                    break;
            }

            TextView timeView = itemView.findViewById(R.id.tv_time);
            TextView dateView = itemView.findViewById(R.id.tv_date);
            TextView weekView = itemView.findViewById(R.id.tv_week);
            long now = System.currentTimeMillis();
            String text = DateFormats.formatTimeWithStyle(now, "HH:mm");
            timeView.setText(text);
            text = DateFormats.getWeekString();
            String month = DateFormats.getMonthString();
            StringBuilder dayBuilder = new StringBuilder();
            dayBuilder.append(DateFormats.getDayInMonth(now));
            dayBuilder.append(ResourceUtil.getString(brivanor.system.wallpaper.R.string.empty_string));
            String day = dayBuilder.toString();
            // The date line is the month, a space, then the day of month followed by a string
            // resource.
            StringBuilder dateBuilder = new StringBuilder();
            dateBuilder.append(month);
            dateBuilder.append(" ");
            dateBuilder.append(day);
            dateView.setText(dateBuilder.toString());
            weekView.setText(text);
        }

        View view = (View) this.viewCache.get(theme.themeId);
        // A cached card may still be attached to an earlier container, and addView throws for a
        // view that already has a parent, so it is detached first. Two positions with the same
        // themeId share one card, which ends up wherever it was added last.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }

        container.addView(view);
        return this.viewCache.get(theme.themeId);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
