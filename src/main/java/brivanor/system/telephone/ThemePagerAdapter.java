/*
 * Shows theme previews in a ViewPager, each page taking 0.56 of the pager width. Page views are
 * cached by themeId and reused. instantiateItem inflates a view and starts its image load only the
 * first time a theme is seen. It then detaches the cached view from any old parent, adds it to the
 * container and returns the view itself as the page key, which isViewFromObject compares by
 * identity. destroyItem removes the view from the container but keeps it in the cache. Tapping a
 * page opens CallerPreviewActivity through ThemePreviewClickListener.
 */
package brivanor.system.telephone;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import quaberel.system.telephone.R;

import brivanor.system.theme.ThemeItem;
import brivanor.system.wallpaper.ApplicationLike;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ThemePagerAdapter extends PagerAdapter {
    List<ThemeItem> themes;
    Context context;
    /**
     * Keyed by themeId, so two positions with the same id share one view and instantiating one
     * moves it away from the other.
     */
    private Map<String, View> viewCache = new ConcurrentHashMap();
    private LayoutInflater inflater;

    public ThemePagerAdapter(Context context, List<ThemeItem> themes) {
        this.context = context;
        this.themes = themes;
        // The inflater comes from the application instance, not the context passed in.
        this.inflater = (LayoutInflater) ApplicationLike.getInstance().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ThemeItem theme = this.getTheme(position);
        container.removeView(viewCache.get(theme.themeId));
    }

    private ThemeItem getTheme(int position) {
        return themes.get(position);
    }

    @Override
    public int getCount() {
        return themes.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ThemeItem theme = this.getTheme(position);

        // Only on the first sight of a theme: remote themes load their thumbnail, local ones load
        // their drawable resource with Glide.
        if (!viewCache.containsKey(theme.themeId)) {
            View itemView = this.inflater.inflate(R.layout.layout_caller_pager_item, null);
            ImageView imageView = itemView.findViewById(R.id.theme_image);
            this.viewCache.put(theme.themeId, itemView);

            if (theme.isRemote) {
                this.loadThumbnail(imageView, theme);
            } else {
                com.bumptech.glide.Glide.with(context).load(Integer.valueOf(theme.snapshotResId)).into(imageView);
            }
        }

        View cached = this.viewCache.get(theme.themeId);
        // A fresh listener is attached each time the page is instantiated.
        cached.setOnClickListener(new ThemePreviewClickListener(this, theme));

        // Android's addView throws IllegalStateException when the child already has a parent, so
        // the cached view is detached first.
        if (cached.getParent() != null) {
            ((ViewGroup) cached.getParent()).removeView(cached);
        }

        container.addView(cached);

        return this.viewCache.get(theme.themeId);
    }

    private void loadThumbnail(ImageView imageView, ThemeItem theme) {

        com.bumptech.glide.BitmapTypeRequest<String> builder = com.bumptech.glide.Glide.with(context).load(theme.snapShotRemoteAddress).asBitmap();

        // DiskCacheStrategy.ALL keeps both the source and the transformed image in Glide's disk
        // cache.
        builder.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL);

        builder.into(new ThemeImageTarget(this, imageView, imageView));
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return (view == object);
    }

    @Override
    public float getPageWidth(int position) {
        // On a 1000 px wide pager each page is 560 px, leaving room for the next page to show.
        return 0.56f;
    }
}
