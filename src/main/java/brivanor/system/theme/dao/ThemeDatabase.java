/*
 * Static access point for stored themes. It opens theme.db once, caches the session, and lists or
 * inserts ThemeItem rows through it.
 */
package brivanor.system.theme.dao;

import brivanor.system.theme.ThemeItem;
import brivanor.system.wallpaper.ApplicationLike;

import java.util.List;

import org.greenrobot.greendao.database.Database;

public class ThemeDatabase {
    private static ThemeDaoSession daoSession = null;

    public static ThemeDaoSession getDaoSession() {
        // The session is built on the first call only. Later calls reuse the cached session and
        // its open database.
        if (null == daoSession) {
            ThemeDaoMaster.ThemeDevOpenHelper helper = new ThemeDaoMaster.ThemeDevOpenHelper(ApplicationLike.getInstance(), "theme.db");
            Database db = helper.getWritableDb();
            daoSession = new ThemeDaoMaster(db).newSession();
        }
        return daoSession;
    }

    public static List<ThemeItem> getLocalizedThemeList() {
        final ThemeObjectDao dao = getThemeDao();
        // An empty query builder returns every row of THEME_OBJECT, or an empty list when no theme
        // is stored.
        List<ThemeItem> items = dao.queryBuilder().list();
        return items;
    }

    public static ThemeObjectDao getThemeDao() {
        return getDaoSession().getThemeObjectDao();
    }

    public static void localizeThemeObject(ThemeItem object) {
        ThemeObjectDao dao = getThemeDao();
        // This is a plain insert, so a ThemeItem whose themeId already exists breaks the primary
        // key and the insert fails.
        dao.insert(object);
    }
}
