/*
 * Orders app settings with grouped apps first, then enabled ones, then by package name in reverse
 * order. Each comparison takes o2 against o1, which makes every key descending.
 */
package julia.color.phone.shine.wallpaper.activity;

import java.util.Comparator;

class AppItemComparator implements Comparator<NCleanSettingFragment.AppSetting> {
    final NCleanListLoader owner;

    AppItemComparator(NCleanListLoader ccleanListLoader) {
        this.owner  = ccleanListLoader;
    }

    @Override public int compare(NCleanSettingFragment.AppSetting o1, NCleanSettingFragment.AppSetting o2) {
        // Boolean true compares above false. So o2.group true and o1.group false gives 1, and o1
        // sorts after o2.
        Integer x1 = new Boolean(o2.group).compareTo(o1.group);
        if (x1 == 0) {
            x1 = new Boolean(o2.status).compareTo(o1.status);
            if (x1 == 0) {
                x1 = o2.packageName.compareTo(o1.packageName);
                return x1;
            }
            return x1;
        }

        return x1;
    }
}
