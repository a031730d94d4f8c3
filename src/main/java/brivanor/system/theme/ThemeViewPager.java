package brivanor.system.theme;

import android.content.Context;
import android.support.v4.view.ViewPager;

/**
 * Only subclasses can construct it, with the context the pager is built in.
 */
public class ThemeViewPager extends ViewPager {
    protected ThemeViewPager(Context context) {
        super(context);
    }
}
