package com.elvodex.util;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Well-known apps by the letter the menu files them under, to seed the favourites on first use.
 */
public class LetterIndex {
    private static final HashMap<String, List<String>> index = new HashMap<String, List<String>>();

    static {
        index.put("a", Arrays.asList("com.android.chrome", "com.android.dialer", "com.google.android.dialer"));
        index.put("b", Arrays.asList("com.android.camera", "com.android.camera2", "com.google.android.GoogleCamera",
                "com.android.gallery3d", "com.google.android.apps.photos"));
        index.put("c", Arrays.asList("com.android.mms", "com.google.android.apps.messaging"));
        index.put("d", Arrays.asList("com.android.contacts", "com.google.android.contacts"));
        index.put("e", Arrays.asList("com.android.settings"));
    }

    public static HashMap<String, List<String>> getIndex() {
        return index;
    }
}
