/*
 * Builds ViewPager pages on demand from a ViewPageProvider. instantiateItem adds the provider's
 * view to the container and returns that view as the page key, isViewFromObject compares by
 * identity, and destroyItem removes the view again.
 */
package brivanor.system.wallpaper.viewpage;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

public class ViewPagerAdapter extends PagerAdapter {

    private int count;
    private ViewPageProvider provider;

    public interface ViewPageProvider {
        View getViewPage(int position);
    }

    public ViewPagerAdapter(int count,ViewPageProvider provider) {
        this.count = count;
        this.provider = provider;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = provider.getViewPage(position);
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting every page as gone makes notifyDataSetChanged destroy and rebuild all pages;
        // the page count itself stays fixed at construction.
        return POSITION_NONE;
    }
}
