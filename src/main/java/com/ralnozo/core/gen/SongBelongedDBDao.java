/*
 * Maps SongBelongedDB objects to the ten-column SONG_BELONGED_DB table for greenDAO, keyed by the
 * text column MAJOR_KEY. The bindValues overloads write fields into parameters 1 to 10, and the
 * readEntity methods read them back from cursor columns offset+0 to offset+9. Both follow the
 * order fixed by the Properties ordinals and createTable. Six String columns may be NULL and are
 * null-checked in both directions; type, last_play_time and create_time are NOT NULL integers
 * handled as primitives. SQLite never produces the key, so major_key must be set on the entity
 * before insert.
 */
package com.ralnozo.core.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.ralnozo.core.bean.db.SongBelongedDB;

/** 
 * DAO for table "SONG_BELONGED_DB".
*/
public class SongBelongedDBDao extends AbstractDao<SongBelongedDB, String> {

    public static final String TABLENAME = "SONG_BELONGED_DB";

    /**
     * Properties of entity SongBelongedDB.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the only property whose primary-key flag is true; every other column is a
         * plain field.
         */
        public final static Property Major_key = new Property(0, String.class, "major_key", true, "MAJOR_KEY");
        public final static Property Main_id = new Property(1, String.class, "main_id", false, "MAIN_ID");
        public final static Property Program_id = new Property(2, String.class, "program_id", false, "PROGRAM_ID");
        /**
         * An int field stored in an INTEGER NOT NULL column; it is bound as a long and read back
         * with getInt.
         */
        public final static Property Type = new Property(3, int.class, "type", false, "TYPE");
        public final static Property Song_tsid = new Property(4, String.class, "song_tsid", false, "SONG_TSID");
        public final static Property Path = new Property(5, String.class, "path", false, "PATH");
        public final static Property Download_path = new Property(6, String.class, "download_path", false, "DOWNLOAD_PATH");
        public final static Property Song_down_status = new Property(7, String.class, "song_down_status", false, "SONG_DOWN_STATUS");
        /**
         * The two long timestamps at ordinals 8 and 9 are NOT NULL, so they are never
         * null-checked.
         */
        public final static Property Last_play_time = new Property(8, long.class, "last_play_time", false, "LAST_PLAY_TIME");
        public final static Property Create_time = new Property(9, long.class, "create_time", false, "CREATE_TIME");
    }


    public SongBelongedDBDao(DaoConfig config) {
        super(config);
    }
    
    public SongBelongedDBDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, an existing table is left untouched instead of causing an SQL
        // error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"SONG_BELONGED_DB\" (" + //
                "\"MAJOR_KEY\" TEXT PRIMARY KEY NOT NULL ," + // 0: major_key
                "\"MAIN_ID\" TEXT," + // 1: main_id
                "\"PROGRAM_ID\" TEXT," + // 2: program_id
                "\"TYPE\" INTEGER NOT NULL ," + // 3: type
                "\"SONG_TSID\" TEXT," + // 4: song_tsid
                "\"PATH\" TEXT," + // 5: path
                "\"DOWNLOAD_PATH\" TEXT," + // 6: download_path
                "\"SONG_DOWN_STATUS\" TEXT," + // 7: song_down_status
                "\"LAST_PLAY_TIME\" INTEGER NOT NULL ," + // 8: last_play_time
                "\"CREATE_TIME\" INTEGER NOT NULL );"); // 9: create_time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, the statement fails when the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SONG_BELONGED_DB\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SongBelongedDB entity) {
        // Clearing ensures every String skipped below is stored as NULL rather than keeping a
        // value bound for an earlier entity.
        stmt.clearBindings();
 
        String major_key = entity.getMajor_key();
        // A null major_key stays unbound, so the insert violates the NOT NULL primary key and
        // fails.
        if (major_key != null) {
            stmt.bindString(1, major_key);
        }
 
        String main_id = entity.getMain_id();
        if (main_id != null) {
            stmt.bindString(2, main_id);
        }
 
        String program_id = entity.getProgram_id();
        if (program_id != null) {
            stmt.bindString(3, program_id);
        }
        // bindLong widens the int type without loss; the parameter is ordinal 3 plus one.
        stmt.bindLong(4, entity.getType());
 
        String song_tsid = entity.getSong_tsid();
        if (song_tsid != null) {
            stmt.bindString(5, song_tsid);
        }
 
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(6, path);
        }
 
        String download_path = entity.getDownload_path();
        if (download_path != null) {
            stmt.bindString(7, download_path);
        }
 
        String song_down_status = entity.getSong_down_status();
        if (song_down_status != null) {
            stmt.bindString(8, song_down_status);
        }
        // Parameters 9 and 10 are the last two columns, last_play_time and create_time, matching
        // ordinals 8 and 9.
        stmt.bindLong(9, entity.getLast_play_time());
        stmt.bindLong(10, entity.getCreate_time());
    }

    /**
     * Performs the same binding as the DatabaseStatement overload on a raw SQLiteStatement; both
     * must be edited together whenever columns change.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SongBelongedDB entity) {
        stmt.clearBindings();
 
        String major_key = entity.getMajor_key();
        if (major_key != null) {
            stmt.bindString(1, major_key);
        }
 
        String main_id = entity.getMain_id();
        if (main_id != null) {
            stmt.bindString(2, main_id);
        }
 
        String program_id = entity.getProgram_id();
        if (program_id != null) {
            stmt.bindString(3, program_id);
        }
        stmt.bindLong(4, entity.getType());
 
        String song_tsid = entity.getSong_tsid();
        if (song_tsid != null) {
            stmt.bindString(5, song_tsid);
        }
 
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(6, path);
        }
 
        String download_path = entity.getDownload_path();
        if (download_path != null) {
            stmt.bindString(7, download_path);
        }
 
        String song_down_status = entity.getSong_down_status();
        if (song_down_status != null) {
            stmt.bindString(8, song_down_status);
        }
        stmt.bindLong(9, entity.getLast_play_time());
        stmt.bindLong(10, entity.getCreate_time());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is the position of this entity's first column in the cursor row, so the key sits
        // at offset itself.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public SongBelongedDB readEntity(Cursor cursor, int offset) {
        // With offset 2, major_key is read from column 2, type from column 5 and create_time from
        // column 11. String columns holding NULL become null.
        SongBelongedDB entity = new SongBelongedDB( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // major_key
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // main_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // program_id
            cursor.getInt(offset + 3), // type
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // song_tsid
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // path
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // download_path
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // song_down_status
            cursor.getLong(offset + 8), // last_play_time
            cursor.getLong(offset + 9) // create_time
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SongBelongedDB entity, int offset) {
        // Overwrites every field of an existing entity in place, in the same order and offsets as
        // the constructor version.
        entity.setMajor_key(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setMain_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setProgram_id(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // type is read with getInt to match the int field, although it was bound as a long.
        entity.setType(cursor.getInt(offset + 3));
        entity.setSong_tsid(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPath(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDownload_path(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSong_down_status(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setLast_play_time(cursor.getLong(offset + 8));
        entity.setCreate_time(cursor.getLong(offset + 9));
     }
    
    @Override
    protected final String updateKeyAfterInsert(SongBelongedDB entity, long rowId) {
        // The key is text, so the rowId returned by the insert is ignored and major_key stays the
        // identity.
        return entity.getMajor_key();
    }
    
    @Override
    public String getKey(SongBelongedDB entity) {
        // A null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.getMajor_key();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SongBelongedDB entity) {
        // An entity whose major_key is null counts as having no key.
        return entity.getMajor_key() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
