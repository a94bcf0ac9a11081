/*
 * Maps ProgramInfoDB objects to the two-column PROGRAM_INFO_DB table for greenDAO: a text
 * PROGRAM_ID primary key and a nullable PROGRAM_JSON text column. Writes go through the bindValues
 * overloads, which set parameters 1 and 2. Reads go through readKey and the readEntity methods,
 * which take columns offset+0 and offset+1. These positions, the Properties ordinals and the
 * CREATE TABLE order must stay aligned. The key is the entity's own program_id, so inserting never
 * assigns one.
 */
package com.ralnozo.core.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.ralnozo.core.bean.db.ProgramInfoDB;

/** 
 * DAO for table "PROGRAM_INFO_DB".
*/
public class ProgramInfoDBDao extends AbstractDao<ProgramInfoDB, String> {

    public static final String TABLENAME = "PROGRAM_INFO_DB";

    /**
     * Properties of entity ProgramInfoDB.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the primary-key flag set; Program_json at ordinal 1 is an ordinary
         * column.
         */
        public final static Property Program_id = new Property(0, String.class, "program_id", true, "PROGRAM_ID");
        public final static Property Program_json = new Property(1, String.class, "program_json", false, "PROGRAM_JSON");
    }


    public ProgramInfoDBDao(DaoConfig config) {
        super(config);
    }
    
    public ProgramInfoDBDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // An empty constraint makes the statement fail if the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"PROGRAM_INFO_DB\" (" + //
                "\"PROGRAM_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: program_id
                "\"PROGRAM_JSON\" TEXT);"); // 1: program_json
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PROGRAM_INFO_DB\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ProgramInfoDB entity) {
        // Without clearing, a null program_json would leave the previous entity's value bound;
        // after clearing it is written as NULL.
        stmt.clearBindings();
 
        String program_id = entity.getProgram_id();
        // A null program_id stays unbound and becomes NULL, which the NOT NULL key column rejects.
        if (program_id != null) {
            stmt.bindString(1, program_id);
        }
 
        String program_json = entity.getProgram_json();
        if (program_json != null) {
            stmt.bindString(2, program_json);
        }
    }

    /**
     * Mirrors the DatabaseStatement overload for a raw SQLiteStatement, so both must change
     * together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ProgramInfoDB entity) {
        stmt.clearBindings();
 
        String program_id = entity.getProgram_id();
        if (program_id != null) {
            stmt.bindString(1, program_id);
        }
 
        String program_json = entity.getProgram_json();
        if (program_json != null) {
            stmt.bindString(2, program_json);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset, where the entity's columns start in the row.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public ProgramInfoDB readEntity(Cursor cursor, int offset) {
        // With offset 0, program_id comes from column 0 and program_json from column 1; either is
        // null when its column holds NULL.
        ProgramInfoDB entity = new ProgramInfoDB( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // program_id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // program_json
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ProgramInfoDB entity, int offset) {
        // Overwrites both fields of an existing entity in place, using the same offsets as the
        // constructor version.
        entity.setProgram_id(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setProgram_json(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    @Override
    protected final String updateKeyAfterInsert(ProgramInfoDB entity, long rowId) {
        // The text key is kept and the SQLite rowId is ignored.
        return entity.getProgram_id();
    }
    
    @Override
    public String getKey(ProgramInfoDB entity) {
        // Returns null for a null entity instead of throwing.
        if(entity != null) {
            return entity.getProgram_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ProgramInfoDB entity) {
        // An entity with a null program_id counts as having no key.
        return entity.getProgram_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
