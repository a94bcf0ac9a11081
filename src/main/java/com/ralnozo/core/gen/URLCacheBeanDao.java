/*
 * Maps URLCacheBean objects to rows of the URLCACHE_BEAN table for greenDAO's AbstractDao, with a
 * Long key held in the "_id" column. The column order 0 to 3 (id, url, json, update_time) in
 * Properties must match the order used in createTable, bindValues and readEntity. Binding uses SQL
 * parameter numbers starting at 1, while reading uses the cursor offset plus the column index.
 * createTable and dropTable are static and take a Database, so they can run before any DAO
 * instance exists.
 */
package com.ralnozo.core.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.ralnozo.core.bean.app.URLCacheBean;

/** 
 * DAO for table "URLCACHE_BEAN".
*/
public class URLCacheBeanDao extends AbstractDao<URLCacheBean, Long> {

    /**
     * createTable and dropTable also spell this name out in quotes, so a rename has to change all
     * three places.
     */
    public static final String TABLENAME = "URLCACHE_BEAN";

    /**
     * Properties of entity URLCacheBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the primary-key flag set to true makes Id the key that getKey, hasKey and
         * updateKeyAfterInsert work with.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Url = new Property(1, String.class, "url", false, "URL");
        public final static Property Json = new Property(2, String.class, "json", false, "JSON");
        /**
         * Declared as primitive long, which matches the NOT NULL column and lets readEntity read
         * it without an isNull check.
         */
        public final static Property Update_time = new Property(3, long.class, "update_time", false, "UPDATE_TIME");
    }


    public URLCacheBeanDao(DaoConfig config) {
        super(config);
    }
    
    public URLCacheBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, the SQL becomes "CREATE TABLE IF NOT EXISTS ...", so calling
        // it again on an existing table does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"URLCACHE_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"URL\" TEXT," + // 1: url
                "\"JSON\" TEXT," + // 2: json
                "\"UPDATE_TIME\" INTEGER NOT NULL );"); // 3: update_time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"URLCACHE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, URLCacheBean entity) {
        // A null field is skipped rather than bound, so clearing first leaves that parameter NULL
        // instead of keeping the previous entity's value on a reused statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // When id is null, parameter 1 stays NULL, and SQLite then assigns a new row id to the
            // INTEGER PRIMARY KEY AUTOINCREMENT column.
            stmt.bindLong(1, id);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(2, url);
        }
 
        String json = entity.getJson();
        if (json != null) {
            stmt.bindString(3, json);
        }
        stmt.bindLong(4, entity.getUpdate_time());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, URLCacheBean entity) {
        // Does the same as the DatabaseStatement version, but for Android's SQLiteStatement; the
        // two must bind identically.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(2, url);
        }
 
        String json = entity.getJson();
        if (json != null) {
            stmt.bindString(3, json);
        }
        stmt.bindLong(4, entity.getUpdate_time());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor: with offset 0 the key is
        // column 0, and with offset 4 it is column 4.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public URLCacheBean readEntity(Cursor cursor, int offset) {
        URLCacheBean entity = new URLCacheBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // url
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // json
            cursor.getLong(offset + 3) // update_time
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, URLCacheBean entity, int offset) {
        // Fills an existing entity instead of building a new one, using the same column order as
        // the constructor call above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUrl(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setJson(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUpdate_time(cursor.getLong(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(URLCacheBean entity, long rowId) {
        // Writes the row id SQLite returned back into the entity, so later updates and deletes
        // through this DAO find the row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(URLCacheBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(URLCacheBean entity) {
        // An entity whose id is still null counts as not yet stored.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows rows to be rewritten through update calls.
        return true;
    }
    
}
