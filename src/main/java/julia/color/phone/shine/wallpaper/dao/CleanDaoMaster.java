/*
 * greenDAO master for a schema with the single table NCLEAN_APP. Table creation and dropping are
 * delegated to NCleanAppDao. The constructor registers that DAO class, so every CleanDaoSession
 * built from this master gets its config from the shared map. OpenHelper creates the table when a
 * new database file is made. UpgradeOpenHelper meets any version change by dropping and recreating
 * the table, so stored rows do not survive an upgrade.
 */
package julia.color.phone.shine.wallpaper.dao;

import android.content.Context;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class CleanDaoMaster extends AbstractDaoMaster {
    /**
     * Passed to the open helper as the database version. Raising it makes
     * UpgradeOpenHelper.onUpgrade run on existing databases, which wipes the table.
     */
    public static final int SCHEMA_VERSION = 1;

    /**
     * Creates underlying database table using DAOs.
     */
    public static void createAllTables(Database db, boolean ifNotExists) {
        NCleanAppDao.createTable(db, ifNotExists);
    }

    /**
     * Drops underlying database table using DAOs.
     */
    public static void dropAllTables(Database db, boolean ifExists) {
        NCleanAppDao.dropTable(db, ifExists);
    }

    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // false is enough here: this runs on a new database, or after onUpgrade has already
            // dropped the table.
            createAllTables(db, false);
        }
    }

    /**
     * WARNING: Drops all table on Upgrade!
     */
    public static class UpgradeOpenHelper extends OpenHelper {
        public UpgradeOpenHelper(Context context, String name) {
            super(context, name);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            dropAllTables(db, true);
            // Recreates the schema right after the drop, so the table exists again before the
            // helper hands the database out.
            onCreate(db);
        }
    }

    public CleanDaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Must happen before newSession, because CleanDaoSession looks up NCleanAppDao's config in
        // daoConfigMap and cannot build its DAO without that entry.
        registerDaoClass(NCleanAppDao.class);
    }

    @Override
    public CleanDaoSession newSession() {
        // The default session uses a session identity scope. Within one session, loading the same
        // package name returns the cached CleanApp object instead of a new one.
        return new CleanDaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public CleanDaoSession newSession(IdentityScopeType type) {
        return new CleanDaoSession(db, type, daoConfigMap);
    }

}
