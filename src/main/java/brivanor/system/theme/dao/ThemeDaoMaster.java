/*
 * Schema entry point for the theme database. It builds and drops the single THEME_OBJECT table
 * through ThemeObjectDao and hands out sessions over an open Database. ThemeDatabase creates a
 * ThemeDevOpenHelper, opens a writable Database, wraps it in this master and calls newSession. The
 * helper's onCreate creates the table when the database file is first made.
 */
package brivanor.system.theme.dao;

import android.content.Context;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1): knows all DAOs.
*/
public class ThemeDaoMaster extends AbstractDaoMaster {
    /**
     * Passed to the open helper as the database version. Raising it makes the dev helper's
     * onUpgrade drop and recreate the table, which discards the stored themes.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        ThemeObjectDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        ThemeObjectDao.dropTable(db, ifExists);
    }
    
    public static abstract class ThemeOpenHelper extends DatabaseOpenHelper {
        public ThemeOpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Passing false means CREATE TABLE without IF NOT EXISTS, so a table that already
            // exists would make this call fail.
            createAllTables(db, false);
        }
    }
    
    /** Drops all tables on upgrade. */
    public static class ThemeDevOpenHelper extends ThemeOpenHelper {
        public ThemeDevOpenHelper(Context context, String name) {
            super(context, name);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            dropAllTables(db, true);
            // The table is recreated right after the drop, so an upgraded database ends up empty
            // but usable.
            onCreate(db);
        }
    }

    public ThemeDaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Registering ThemeObjectDao puts its DaoConfig into daoConfigMap. Each newSession call
        // then clones that config.
        registerDaoClass(ThemeObjectDao.class);
    }
    
    @Override
    public ThemeDaoSession newSession() {
        // Session identity scope is used by default, so entities loaded twice within one session
        // resolve to the same object.
        return new ThemeDaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    @Override
    public ThemeDaoSession newSession(IdentityScopeType type) {
        return new ThemeDaoSession(db, type, daoConfigMap);
    }
    
}
