/*
 * Maps PlanInfoDB objects to rows of the PLAN_INFO_DB SQLite table for greenDAO, keyed by the text
 * column PLAN_ID. createTable and dropTable manage the schema. The two bindValues overloads copy
 * an entity's eight fields into statement parameters 1 to 8 in column order, and the readEntity
 * methods copy cursor columns offset+0 to offset+7 back in that same order. The Properties
 * ordinals, the CREATE TABLE column order, the bind indexes and the cursor offsets must all stay
 * aligned, so adding or reordering a column means changing every one of them together. The key
 * always comes from the entity, never from the SQLite row id.
 */
package com.ralnozo.core.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.ralnozo.core.bean.db.PlanInfoDB;

/** 
 * DAO for table "PLAN_INFO_DB".
*/
public class PlanInfoDBDao extends AbstractDao<PlanInfoDB, String> {

    public static final String TABLENAME = "PLAN_INFO_DB";

    /**
     * Properties of entity PlanInfoDB.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column ordinal and the fourth marks the primary key; only
         * Plan_id passes true, matching the PRIMARY KEY clause in createTable.
         */
        public final static Property Plan_id = new Property(0, String.class, "plan_id", true, "PLAN_ID");
        public final static Property Program = new Property(1, String.class, "program", false, "PROGRAM");
        /**
         * Primitive long fields map to INTEGER NOT NULL columns while String fields may be NULL,
         * which is why only the String columns are null-checked when binding and reading.
         */
        public final static Property Day_start = new Property(2, long.class, "day_start", false, "DAY_START");
        public final static Property Day_end = new Property(3, long.class, "day_end", false, "DAY_END");
        public final static Property Update_time = new Property(4, long.class, "update_time", false, "UPDATE_TIME");
        public final static Property Start_time_jet_lag = new Property(5, long.class, "start_time_jet_lag", false, "START_TIME_JET_LAG");
        public final static Property Time_jet_lag = new Property(6, long.class, "time_jet_lag", false, "TIME_JET_LAG");
        public final static Property Plan_json = new Property(7, String.class, "plan_json", false, "PLAN_JSON");
    }


    public PlanInfoDBDao(DaoConfig config) {
        super(config);
    }
    
    public PlanInfoDBDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, running this against an existing table does nothing instead of
        // failing with an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"PLAN_INFO_DB\" (" + //
                "\"PLAN_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: plan_id
                "\"PROGRAM\" TEXT," + // 1: program
                "\"DAY_START\" INTEGER NOT NULL ," + // 2: day_start
                "\"DAY_END\" INTEGER NOT NULL ," + // 3: day_end
                "\"UPDATE_TIME\" INTEGER NOT NULL ," + // 4: update_time
                "\"START_TIME_JET_LAG\" INTEGER NOT NULL ," + // 5: start_time_jet_lag
                "\"TIME_JET_LAG\" INTEGER NOT NULL ," + // 6: time_jet_lag
                "\"PLAN_JSON\" TEXT);"); // 7: plan_json
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PLAN_INFO_DB\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PlanInfoDB entity) {
        // Clearing first means a String left null below stays unbound, and SQLite stores an
        // unbound parameter as NULL rather than a value bound for an earlier entity. A null
        // plan_id therefore reaches the NOT NULL key column and the write fails.
        stmt.clearBindings();
 
        String plan_id = entity.getPlan_id();
        if (plan_id != null) {
            stmt.bindString(1, plan_id);
        }
 
        String program = entity.getProgram();
        if (program != null) {
            stmt.bindString(2, program);
        }
        // Bind indexes are one-based, so column ordinal n is parameter n+1: day_start, ordinal 2,
        // goes to parameter 3.
        stmt.bindLong(3, entity.getDay_start());
        stmt.bindLong(4, entity.getDay_end());
        stmt.bindLong(5, entity.getUpdate_time());
        stmt.bindLong(6, entity.getStart_time_jet_lag());
        stmt.bindLong(7, entity.getTime_jet_lag());
 
        String plan_json = entity.getPlan_json();
        if (plan_json != null) {
            stmt.bindString(8, plan_json);
        }
    }

    /**
     * Performs the same binding as the DatabaseStatement overload above, but on a raw Android
     * SQLiteStatement, so both must change together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, PlanInfoDB entity) {
        stmt.clearBindings();
 
        String plan_id = entity.getPlan_id();
        if (plan_id != null) {
            stmt.bindString(1, plan_id);
        }
 
        String program = entity.getProgram();
        if (program != null) {
            stmt.bindString(2, program);
        }
        stmt.bindLong(3, entity.getDay_start());
        stmt.bindLong(4, entity.getDay_end());
        stmt.bindLong(5, entity.getUpdate_time());
        stmt.bindLong(6, entity.getStart_time_jet_lag());
        stmt.bindLong(7, entity.getTime_jet_lag());
 
        String plan_json = entity.getPlan_json();
        if (plan_json != null) {
            stmt.bindString(8, plan_json);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row, so a query that selects
        // other columns first can still read the key.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public PlanInfoDB readEntity(Cursor cursor, int offset) {
        // With offset 3, plan_id is read from cursor column 3 and plan_json from column 10. NULL
        // text becomes null, and numeric columns are read directly because the schema forbids NULL
        // there.
        PlanInfoDB entity = new PlanInfoDB( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // plan_id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // program
            cursor.getLong(offset + 2), // day_start
            cursor.getLong(offset + 3), // day_end
            cursor.getLong(offset + 4), // update_time
            cursor.getLong(offset + 5), // start_time_jet_lag
            cursor.getLong(offset + 6), // time_jet_lag
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // plan_json
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, PlanInfoDB entity, int offset) {
        // Refills an existing entity in place, in the same column order as the constructor
        // version, overwriting every field.
        entity.setPlan_id(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setProgram(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDay_start(cursor.getLong(offset + 2));
        entity.setDay_end(cursor.getLong(offset + 3));
        entity.setUpdate_time(cursor.getLong(offset + 4));
        entity.setStart_time_jet_lag(cursor.getLong(offset + 5));
        entity.setTime_jet_lag(cursor.getLong(offset + 6));
        entity.setPlan_json(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }
    
    @Override
    protected final String updateKeyAfterInsert(PlanInfoDB entity, long rowId) {
        // The primary key is text, so the rowId that SQLite returns after an insert is ignored and
        // the entity's own plan_id remains its key.
        return entity.getPlan_id();
    }
    
    @Override
    public String getKey(PlanInfoDB entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getPlan_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PlanInfoDB entity) {
        return entity.getPlan_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
