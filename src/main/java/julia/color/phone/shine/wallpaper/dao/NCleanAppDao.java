/*
 * greenDAO mapping between CleanApp and the NCLEAN_APP table. The table has one TEXT column,
 * PACKAGE_NAME, which is both the only stored field and the primary key. The static methods create
 * and drop the table for CleanDaoMaster. The bind methods write an entity into insert or update
 * statements. The read methods turn cursor rows back into entities, and the key methods let
 * greenDAO identify rows by package name.
 */
package julia.color.phone.shine.wallpaper.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import julia.color.phone.shine.wallpaper.model.CleanApp;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class NCleanAppDao extends AbstractDao<CleanApp, String> {

    public static final String TABLENAME = "NCLEAN_APP";

    public static class Properties {
        /**
         * The only property: ordinal 0, String type, marked as primary key, stored in column
         * PACKAGE_NAME.
         */
        public final static Property packageName = new Property(0, String.class, "packageName", true, "PACKAGE_NAME");
    }


    public NCleanAppDao(DaoConfig config, CleanDaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "NCLEAN_APP"
        // (...), so running it against an existing table does not fail.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"NCLEAN_APP\" (" +
                "\"PACKAGE_NAME\" TEXT PRIMARY KEY NOT NULL );"); // 0: packageName
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NCLEAN_APP\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CleanApp entity) {
        // clearBindings is called first so no value left from an earlier entity stays bound to the
        // reused statement.
        stmt.clearBindings();

        String packageName = entity.getPackageName();
        // A null package name leaves parameter 1 unbound, which SQLite treats as NULL, and the NOT
        // NULL primary key then rejects the row.
        if (packageName != null) {
            stmt.bindString(1, packageName);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CleanApp entity) {
        stmt.clearBindings();

        String packageName = entity.getPackageName();
        if (packageName != null) {
            stmt.bindString(1, packageName);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns start, so the key is read from
        // column offset+0.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public CleanApp readEntity(Cursor cursor, int offset) {
        CleanApp entity = new CleanApp(
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0) // packageName
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, CleanApp entity, int offset) {
        // Fills an existing CleanApp in place instead of allocating a new one, using the same
        // column as the other read methods.
        entity.setPackageName(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));

    }

    /**
     * @inheritdoc
     */
    @Override
    protected final String updateKeyAfterInsert(CleanApp entity, long rowId) {
        // The key is the package name itself, so the SQLite rowId from the insert is not used.
        return entity.getPackageName();
    }

    /**
     * @inheritdoc
     */
    @Override
    public String getKey(CleanApp entity) {
        if (entity != null) {
            return entity.getPackageName();
        } else {
            return null;
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public boolean hasKey(CleanApp entity) {
        // An entity whose package name is null counts as having no key.
        return entity.getPackageName() != null;
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
