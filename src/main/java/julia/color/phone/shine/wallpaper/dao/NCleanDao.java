/*
 * Static access point to the NCLEAN_APP table. On first use it opens "clean.db" through
 * UpgradeOpenHelper and keeps one CleanDaoSession for the rest of the process. It then sends
 * listing, saving and deleting of CleanApp rows through that session's NCleanAppDao.
 */
package julia.color.phone.shine.wallpaper.dao;

import brivanor.system.wallpaper.ApplicationLike;

import java.util.List;

import julia.color.phone.shine.wallpaper.model.CleanApp;

import org.greenrobot.greendao.database.Database;

public class NCleanDao {

    public static void deleteNCleanApp(CleanApp notifyFilterGood) {
        NCleanDao.getNCleanDao().delete(notifyFilterGood);
    }

    private static CleanDaoSession daoSession;

    public static CleanDaoSession getDaoSession() {
        // Only the first call opens the database and builds the session; later calls return the
        // same session.
        if (daoSession == null) {
            CleanDaoMaster.UpgradeOpenHelper helper = new CleanDaoMaster.UpgradeOpenHelper(ApplicationLike.getInstance(), "clean.db");
            Database db = helper.getWritableDb();
            daoSession = new CleanDaoMaster(db).newSession();
        }
        return daoSession;
    }

    public static NCleanAppDao getNCleanDao() {
        return getDaoSession().getNCleanAppDao();
    }

    public static List<CleanApp> selectList() {
        return getNCleanDao().queryBuilder().list();
    }

    public static void updateNCleanApp(CleanApp cleanApp) {
        // Because the package name is the primary key, saving a package that is already stored
        // replaces its row rather than adding a second one.
        getNCleanDao().insertOrReplace(cleanApp);
    }

}
