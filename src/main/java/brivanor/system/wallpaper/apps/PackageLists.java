package brivanor.system.wallpaper.apps;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;

public class PackageLists {
    /**
     * Phone and messaging apps, whose notifications the cleaner lists apart.
     */
    public static Collection<String> watchedApps = new HashSet<String>(Arrays.asList(
            "com.android.phone", "com.android.dialer", "com.android.mms", "com.google.android.dialer",
            "com.google.android.apps.messaging"));
}
