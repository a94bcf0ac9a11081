/*
 * Maps DownProgramInfo rows to and from the DOWN_PROGRAM_INFO table for greenDAO. createTable
 * defines eight columns keyed by the text MAJOR_KEY. The bindValues methods copy an entity's
 * fields into statement positions 1 to 8, and the readEntity methods read cursor columns offset+0
 * to offset+7 back. The Properties ordinals, the column order in createTable, the bind positions
 * and the cursor offsets all describe the same layout, so a change to one must be made in the
 * others too.
 */
package com.ralnozo.core.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.ralnozo.core.bean.db.DownProgramInfo;

/** 
 * DAO for table "DOWN_PROGRAM_INFO".
*/
public class DownProgramInfoDao extends AbstractDao<DownProgramInfo, String> {

    public static final String TABLENAME = "DOWN_PROGRAM_INFO";

    /**
     * Properties of entity DownProgramInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal is the column's position in createTable and its cursor offset. The true flag
         * marks this String column as the primary key, which is why the key type of this DAO is
         * String.
         */
        public final static Property Major_key = new Property(0, String.class, "major_key", true, "MAJOR_KEY");
        public final static Property Main_id = new Property(1, String.class, "main_id", false, "MAIN_ID");
        public final static Property Program_id = new Property(2, String.class, "program_id", false, "PROGRAM_ID");
        /**
         * Type, TotalMusicSize and Create_time are Java primitives and NOT NULL columns. They are
         * always bound and read without null checks.
         */
        public final static Property Type = new Property(3, int.class, "type", false, "TYPE");
        public final static Property DownState = new Property(4, String.class, "downState", false, "DOWN_STATE");
        public final static Property SongIdList = new Property(5, String.class, "songIdList", false, "SONG_ID_LIST");
        public final static Property TotalMusicSize = new Property(6, int.class, "totalMusicSize", false, "TOTAL_MUSIC_SIZE");
        public final static Property Create_time = new Property(7, long.class, "create_time", false, "CREATE_TIME");
    }


    public DownProgramInfoDao(DaoConfig config) {
        super(config);
    }
    
    public DownProgramInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists set, creating the table when it already exists is a no-op instead of an
        // SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"DOWN_PROGRAM_INFO\" (" + //
                "\"MAJOR_KEY\" TEXT PRIMARY KEY NOT NULL ," + // 0: major_key
                "\"MAIN_ID\" TEXT," + // 1: main_id
                "\"PROGRAM_ID\" TEXT," + // 2: program_id
                "\"TYPE\" INTEGER NOT NULL ," + // 3: type
                "\"DOWN_STATE\" TEXT," + // 4: downState
                "\"SONG_ID_LIST\" TEXT," + // 5: songIdList
                "\"TOTAL_MUSIC_SIZE\" INTEGER NOT NULL ," + // 6: totalMusicSize
                "\"CREATE_TIME\" INTEGER NOT NULL );"); // 7: create_time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists set, dropping a table that is absent does not throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DOWN_PROGRAM_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DownProgramInfo entity) {
        // Statements are reused across entities. Clearing first makes a null field of this entity
        // stay unbound, which SQLite stores as NULL, rather than keeping the previous entity's
        // value.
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
        // Bind positions are 1-based, one more than the ordinal. For example, Type has ordinal 3
        // and binds at position 4.
        stmt.bindLong(4, entity.getType());
 
        String downState = entity.getDownState();
        if (downState != null) {
            stmt.bindString(5, downState);
        }
 
        String songIdList = entity.getSongIdList();
        if (songIdList != null) {
            stmt.bindString(6, songIdList);
        }
        stmt.bindLong(7, entity.getTotalMusicSize());
        stmt.bindLong(8, entity.getCreate_time());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DownProgramInfo entity) {
        // Mirrors the DatabaseStatement variant for a plain SQLiteStatement, so both need the same
        // edits.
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
 
        String downState = entity.getDownState();
        if (downState != null) {
            stmt.bindString(5, downState);
        }
 
        String songIdList = entity.getSongIdList();
        if (songIdList != null) {
            stmt.bindString(6, songIdList);
        }
        stmt.bindLong(7, entity.getTotalMusicSize());
        stmt.bindLong(8, entity.getCreate_time());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns. offset is where they start in the cursor
        // row, for example 0 for a query on this table alone.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public DownProgramInfo readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow column order. A null check is made only for the nullable
        // TEXT columns.
        DownProgramInfo entity = new DownProgramInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // major_key
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // main_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // program_id
            cursor.getInt(offset + 3), // type
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // downState
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // songIdList
            cursor.getInt(offset + 6), // totalMusicSize
            cursor.getLong(offset + 7) // create_time
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DownProgramInfo entity, int offset) {
        // Refreshes an existing entity in place from the row, overwriting every field, instead of
        // creating a new object.
        entity.setMajor_key(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setMain_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setProgram_id(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setType(cursor.getInt(offset + 3));
        entity.setDownState(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSongIdList(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTotalMusicSize(cursor.getInt(offset + 6));
        entity.setCreate_time(cursor.getLong(offset + 7));
     }
    
    @Override
    protected final String updateKeyAfterInsert(DownProgramInfo entity, long rowId) {
        // rowId is ignored because the key is the MAJOR_KEY text the caller set, not SQLite's row
        // id.
        return entity.getMajor_key();
    }
    
    @Override
    public String getKey(DownProgramInfo entity) {
        if(entity != null) {
            return entity.getMajor_key();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DownProgramInfo entity) {
        // An entity without major_key counts as unkeyed. Inserting it binds NULL to the NOT NULL
        // primary key column, which SQLite rejects, so callers must set major_key first.
        return entity.getMajor_key() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Lets rows be updated in place by their key.
        return true;
    }
    
}
