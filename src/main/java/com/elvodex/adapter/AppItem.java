/*
 * A plain record for one app in the edit list, holding its package name, its shown label and
 * whether it is selected.
 */
package com.elvodex.adapter;

public class AppItem {
    public String packageName;
    public String label;
    public boolean selected;

    public AppItem(String packageName, String label) {
        this.packageName = packageName;
        this.label = label;
    }

}
