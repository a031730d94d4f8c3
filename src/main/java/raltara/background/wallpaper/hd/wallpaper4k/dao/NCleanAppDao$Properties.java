/*
 * greenDAO column metadata: packageName is ordinal 0, of type String, the primary key, stored in
 * column PACKAGE_NAME.
 */
package raltara.background.wallpaper.hd.wallpaper4k.dao;

import org.greenrobot.greendao.Property;

public class NCleanAppDao$Properties {
    public final static Property packageName = new Property(0, String.class, "packageName", true, "PACKAGE_NAME");
}
