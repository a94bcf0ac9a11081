/*
 * Maps Music objects to the MUSIC table through greenDAO's AbstractDao, keyed by the
 * caller-supplied text column TSID. Seven properties line up by ordinal with the createTable
 * columns, the bind indexes (ordinal + 1) and the cursor reads (offset + ordinal). duration is the
 * only primitive and sits in a NOT NULL INTEGER column. The rest are text, all nullable except the
 * key, which must be set before an insert.
 */
package com.ralnozo.core.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.ralnozo.core.bean.music.Music;

/** 
 * DAO for table "MUSIC".
*/
public class MusicDao extends AbstractDao<Music, String> {

    public static final String TABLENAME = "MUSIC";

    /**
     * Properties of entity Music.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Unlike the camelCase names of the other properties, this property is named "TSID" in
         * upper case, the same as its column.
         */
        public final static Property TSID = new Property(0, String.class, "TSID", true, "TSID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        /**
         * camelCase property names map to upper-case column names with underscores, e.g.
         * artistName to ARTIST_NAME, so raw SQL must use the column form.
         */
        public final static Property ArtistName = new Property(3, String.class, "artistName", false, "ARTIST_NAME");
        /**
         * duration is an int in the entity, widened to long for bindLong at index 5 and read back
         * with getInt from offset + 4.
         */
        public final static Property Duration = new Property(4, int.class, "duration", false, "DURATION");
        public final static Property Path = new Property(5, String.class, "path", false, "PATH");
        public final static Property DownloadPath = new Property(6, String.class, "downloadPath", false, "DOWNLOAD_PATH");
    }


    public MusicDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Used when the DAO belongs to a DaoSession; the session reaches AbstractDao together with the
     * config.
     */
    public MusicDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // With ifNotExists true the SQL becomes CREATE TABLE IF NOT EXISTS "MUSIC", which is
        // harmless when the table already exists.
        db.execSQL("CREATE TABLE " + constraint + "\"MUSIC\" (" + //
                "\"TSID\" TEXT PRIMARY KEY NOT NULL ," + // 0: TSID
                "\"NAME\" TEXT," + // 1: name
                "\"TITLE\" TEXT," + // 2: title
                "\"ARTIST_NAME\" TEXT," + // 3: artistName
                "\"DURATION\" INTEGER NOT NULL ," + // 4: duration
                "\"PATH\" TEXT," + // 5: path
                "\"DOWNLOAD_PATH\" TEXT);"); // 6: downloadPath
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MUSIC\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Music entity) {
        // Resetting all parameters to NULL first means a null text field skipped below is stored
        // as NULL rather than a value from a previous binding.
        stmt.clearBindings();
 
        // If TSID is null, index 1 stays NULL and the NOT NULL primary key makes SQLite reject the
        // row.
        String TSID = entity.getTSID();
        if (TSID != null) {
            stmt.bindString(1, TSID);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
 
        String artistName = entity.getArtistName();
        if (artistName != null) {
            stmt.bindString(4, artistName);
        }
        // Always bound because the getter returns a primitive; a duration of 245 is written as
        // 245L at index 5.
        stmt.bindLong(5, entity.getDuration());
 
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(6, path);
        }
 
        String downloadPath = entity.getDownloadPath();
        if (downloadPath != null) {
            stmt.bindString(7, downloadPath);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Music entity) {
        // Same indexes as the DatabaseStatement overload, for Android's SQLiteStatement; the two
        // must be changed together.
        stmt.clearBindings();
 
        String TSID = entity.getTSID();
        if (TSID != null) {
            stmt.bindString(1, TSID);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
 
        String artistName = entity.getArtistName();
        if (artistName != null) {
            stmt.bindString(4, artistName);
        }
        stmt.bindLong(5, entity.getDuration());
 
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(6, path);
        }
 
        String downloadPath = entity.getDownloadPath();
        if (downloadPath != null) {
            stmt.bindString(7, downloadPath);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public Music readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor order, matching the ordinals. With offset 0, duration
        // comes from column 4 and downloadPath from column 6.
        Music entity = new Music( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // TSID
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // artistName
            cursor.getInt(offset + 4), // duration
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // path
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // downloadPath
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Music entity, int offset) {
        // Overwrites every field, the key included, so the existing object afterwards mirrors the
        // row at offset.
        entity.setTSID(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setArtistName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDuration(cursor.getInt(offset + 4));
        entity.setPath(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDownloadPath(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    @Override
    protected final String updateKeyAfterInsert(Music entity, long rowId) {
        // rowId is ignored because the key is the caller-supplied TSID; the entity is returned
        // unchanged.
        return entity.getTSID();
    }
    
    @Override
    public String getKey(Music entity) {
        // A null entity yields null here, while hasKey below throws NullPointerException for one.
        if(entity != null) {
            return entity.getTSID();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Music entity) {
        // True whenever TSID is set, whether or not a row with that key has been stored.
        return entity.getTSID() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
