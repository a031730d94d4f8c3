/*
 * Maps ThemeItem objects to rows of the THEME_OBJECT table for greenDAO, keyed by the String
 * themeId. createTable and dropTable manage the table's SQL. The bindValues overloads write an
 * entity's eleven fields into statement parameters 1 to 11, and the readEntity methods read them
 * back from cursor columns offset to offset+10 in the same order. Booleans are stored as INTEGER 1
 * or 0 and nullable strings as TEXT. The key methods tell greenDAO that the key comes from the
 * entity rather than from SQLite's row id.
 */
package brivanor.system.theme.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import brivanor.system.theme.ThemeItem;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "THEME_OBJECT".
*/
public class ThemeObjectDao extends AbstractDao<ThemeItem, String> {

    /**
     * This is the table name used by greenDAO. The quoted name in createTable and dropTable must
     * match it.
     */
    public static final String TABLENAME = "THEME_OBJECT";

    /**
     * Properties of entity ThemeItem.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 10 give each column's position. They match createTable's column order, the
         * bind indexes (ordinal plus one) and the cursor offsets. Only themeId is flagged as
         * primary key.
         */
        public final static Property themeIdProperty = new Property(0, String.class, "themeId", true, "THEME_ID");
        public final static Property categoryProperty = new Property(1, String.class, "category", false, "CATEGORY");
        public final static Property subtypeProperty = new Property(2, int.class, "subtype", false, "SUBTYPE");
        public final static Property isRemoteProperty = new Property(3, boolean.class, "isRemote", false, "IS_REMOTE");
        public final static Property snapshotResIdProperty = new Property(4, int.class, "snapshotResId", false, "SNAPSHOT_RES_ID");
        public final static Property snapShotRemoteAddressProperty = new Property(5, String.class, "snapShotRemoteAddress", false, "SNAP_SHOT_REMOTE_ADDRESS");
        public final static Property localResIdProperty = new Property(6, int.class, "localResId", false, "LOCAL_RES_ID");
        public final static Property remoteResAddressProperty = new Property(7, String.class, "remoteResAddress", false, "REMOTE_RES_ADDRESS");
        public final static Property portraitProperty = new Property(8, boolean.class, "portrait", false, "PORTRAIT");
        public final static Property rawFileSizeProperty = new Property(9, int.class, "rawFileSize", false, "RAW_FILE_SIZE");
        public final static Property isTopicProperty = new Property(10, boolean.class, "isTopic", false, "IS_TOPIC");
    }


    public ThemeObjectDao(DaoConfig config, ThemeDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true this yields CREATE TABLE IF NOT EXISTS "THEME_OBJECT" (...), which
        // does nothing when the table is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"THEME_OBJECT\" (" +
                "\"THEME_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: themeId
                "\"CATEGORY\" TEXT," + // 1: category
                "\"SUBTYPE\" INTEGER NOT NULL ," + // 2: subtype
                "\"IS_REMOTE\" INTEGER NOT NULL ," + // 3: isRemote
                "\"SNAPSHOT_RES_ID\" INTEGER NOT NULL ," + // 4: snapshotResId
                "\"SNAP_SHOT_REMOTE_ADDRESS\" TEXT," + // 5: snapShotRemoteAddress
                "\"LOCAL_RES_ID\" INTEGER NOT NULL ," + // 6: localResId
                "\"REMOTE_RES_ADDRESS\" TEXT," + // 7: remoteResAddress
                "\"PORTRAIT\" INTEGER NOT NULL ," + // 8: portrait
                "\"RAW_FILE_SIZE\" INTEGER NOT NULL ," + // 9: rawFileSize
                "\"IS_TOPIC\" INTEGER NOT NULL );"); // 10: isTopic
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"THEME_OBJECT\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ThemeItem entity) {
        // Clearing first matters because greenDAO reuses statements. A null string field is simply
        // skipped, so without clearing it would keep the previous entity's value instead of NULL.
        stmt.clearBindings();
 
        String themeId = entity.getThemeId();
        if (themeId != null) {
            // A null themeId leaves parameter 1 NULL, which the NOT NULL primary key rejects on
            // insert.
            stmt.bindString(1, themeId);
        }
 
        String category = entity.getCategory();
        if (category != null) {
            stmt.bindString(2, category);
        }
        stmt.bindLong(3, entity.getSubtype());
        // Booleans are stored as 1 or 0, and readEntity turns any non-zero value back into true.
        stmt.bindLong(4, entity.getIsRemote() ? 1L: 0L);
        stmt.bindLong(5, entity.getSnapshotResId());
 
        String snapShotRemoteAddress = entity.getSnapShotRemoteAddress();
        if (snapShotRemoteAddress != null) {
            stmt.bindString(6, snapShotRemoteAddress);
        }
        stmt.bindLong(7, entity.getLocalResId());
 
        String remoteResAddress = entity.getRemoteResAddress();
        if (remoteResAddress != null) {
            stmt.bindString(8, remoteResAddress);
        }
        stmt.bindLong(9, entity.getPortrait() ? 1L: 0L);
        stmt.bindLong(10, entity.getRawFileSize());
        stmt.bindLong(11, entity.getIsTopic() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ThemeItem entity) {
        // Same binding as the DatabaseStatement overload, but for a raw SQLiteStatement. The
        // parameter order must stay identical in both.
        stmt.clearBindings();
 
        String themeId = entity.getThemeId();
        if (themeId != null) {
            stmt.bindString(1, themeId);
        }
 
        String category = entity.getCategory();
        if (category != null) {
            stmt.bindString(2, category);
        }
        stmt.bindLong(3, entity.getSubtype());
        stmt.bindLong(4, entity.getIsRemote() ? 1L: 0L);
        stmt.bindLong(5, entity.getSnapshotResId());
 
        String snapShotRemoteAddress = entity.getSnapShotRemoteAddress();
        if (snapShotRemoteAddress != null) {
            stmt.bindString(6, snapShotRemoteAddress);
        }
        stmt.bindLong(7, entity.getLocalResId());
 
        String remoteResAddress = entity.getRemoteResAddress();
        if (remoteResAddress != null) {
            stmt.bindString(8, remoteResAddress);
        }
        stmt.bindLong(9, entity.getPortrait() ? 1L: 0L);
        stmt.bindLong(10, entity.getRawFileSize());
        stmt.bindLong(11, entity.getIsTopic() ? 1L: 0L);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Column offset+0 holds themeId, so the key can be read without building the whole entity.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ThemeItem readEntity(Cursor cursor, int offset) {
        // Columns are read by position from offset, so the constructor argument order must follow
        // the Properties ordinals. For example, with offset 3, subtype comes from column 5 and
        // isRemote from column 6.
        ThemeItem entity = new ThemeItem(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // themeId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // category
            cursor.getInt(offset + 2), // subtype
            cursor.getShort(offset + 3) != 0, // isRemote
            cursor.getInt(offset + 4), // snapshotResId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // snapShotRemoteAddress
            cursor.getInt(offset + 6), // localResId
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // remoteResAddress
            cursor.getShort(offset + 8) != 0, // portrait
            cursor.getInt(offset + 9), // rawFileSize
            cursor.getShort(offset + 10) != 0 // isTopic
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ThemeItem entity, int offset) {
        // Refills an existing entity in place with the same column mapping, keeping nulls for TEXT
        // columns.
        entity.setThemeId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCategory(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSubtype(cursor.getInt(offset + 2));
        entity.setIsRemote(cursor.getShort(offset + 3) != 0);
        entity.setSnapshotResId(cursor.getInt(offset + 4));
        entity.setSnapShotRemoteAddress(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setLocalResId(cursor.getInt(offset + 6));
        entity.setRemoteResAddress(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPortrait(cursor.getShort(offset + 8) != 0);
        entity.setRawFileSize(cursor.getInt(offset + 9));
        entity.setIsTopic(cursor.getShort(offset + 10) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(ThemeItem entity, long rowId) {
        // SQLite's rowId is ignored because the key is the entity's own themeId, not an
        // auto-increment id.
        return entity.getThemeId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(ThemeItem entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getThemeId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ThemeItem entity) {
        // Unlike getKey, a null entity here throws NullPointerException.
        return entity.getThemeId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO update stored rows from an entity, matching them by
        // themeId.
        return true;
    }
    
}
