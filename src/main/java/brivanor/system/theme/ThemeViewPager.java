package brivanor.system.theme;

import android.support.v4.view.ViewPager;

/**
 * Only subclasses can construct it, and the pager gets a null context.
 */
public class ThemeViewPager extends ViewPager {
    protected ThemeViewPager() {
        super(null);
    }
}
