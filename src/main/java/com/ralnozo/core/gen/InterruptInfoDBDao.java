/*
 * Maps InterruptInfoDB objects to rows of the INTERRUPT_INFO_DB SQLite table through greenDAO's
 * AbstractDao, keyed by the text column PLAN_ID. The Properties ordinals, the column order in
 * createTable, the bind indexes in both bindValues overloads and the cursor reads in readKey and
 * readEntity all refer to the same thirteen positions. A column added or moved must therefore
 * change in every one of these places. Text fields may be NULL in the table, while the six long
 * fields and the int field sit in NOT NULL columns and are always bound. The key is never
 * generated here, so the caller must set plan_id before an insert.
 */
package com.ralnozo.core.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.ralnozo.core.bean.db.InterruptInfoDB;

/** 
 * DAO for table "INTERRUPT_INFO_DB".
*/
public class InterruptInfoDBDao extends AbstractDao<InterruptInfoDB, String> {

    /**
     * Must equal the quoted table name written into createTable and dropTable, because that SQL
     * does not read this constant.
     */
    public static final String TABLENAME = "INTERRUPT_INFO_DB";

    /**
     * Properties of entity InterruptInfoDB.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, property name, primary-key flag and column name. The
         * ordinal is the 0-based column position, so Plan_id at 0 is read from cursor offset + 0
         * and bound at index 1, and the true flag marks it as the key.
         */
        public final static Property Plan_id = new Property(0, String.class, "plan_id", true, "PLAN_ID");
        public final static Property Program = new Property(1, String.class, "program", false, "PROGRAM");
        public final static Property Type = new Property(2, String.class, "type", false, "TYPE");
        /**
         * Ordinals 3 to 8 are primitive longs and map to NOT NULL INTEGER columns, since the
         * entity cannot hold null for them.
         */
        public final static Property Day_start = new Property(3, long.class, "day_start", false, "DAY_START");
        public final static Property Day_end = new Property(4, long.class, "day_end", false, "DAY_END");
        public final static Property Update_time = new Property(5, long.class, "update_time", false, "UPDATE_TIME");
        public final static Property S_jet_lag = new Property(6, long.class, "s_jet_lag", false, "S_JET_LAG");
        public final static Property Start_time_jet_lag = new Property(7, long.class, "start_time_jet_lag", false, "START_TIME_JET_LAG");
        public final static Property Time_jet_lag = new Property(8, long.class, "time_jet_lag", false, "TIME_JET_LAG");
        public final static Property Plan_json = new Property(9, String.class, "plan_json", false, "PLAN_JSON");
        public final static Property Spot_type = new Property(10, String.class, "spot_type", false, "SPOT_TYPE");
        /**
         * spot_interval is an int in the entity, written with bindLong at index 12 and read back
         * with getInt from offset + 11.
         */
        public final static Property Spot_interval = new Property(11, int.class, "spot_interval", false, "SPOT_INTERVAL");
        public final static Property Down_type = new Property(12, String.class, "down_type", false, "DOWN_TYPE");
    }


    public InterruptInfoDBDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Used when the DAO belongs to a DaoSession; the session is handed to AbstractDao together
     * with the config.
     */
    public InterruptInfoDBDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL starts CREATE TABLE IF NOT EXISTS "INTERRUPT_INFO_DB", so
        // running it against a database that already has the table does nothing instead of raising
        // an SQLite error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"INTERRUPT_INFO_DB\" (" + //
                "\"PLAN_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: plan_id
                "\"PROGRAM\" TEXT," + // 1: program
                "\"TYPE\" TEXT," + // 2: type
                "\"DAY_START\" INTEGER NOT NULL ," + // 3: day_start
                "\"DAY_END\" INTEGER NOT NULL ," + // 4: day_end
                "\"UPDATE_TIME\" INTEGER NOT NULL ," + // 5: update_time
                "\"S_JET_LAG\" INTEGER NOT NULL ," + // 6: s_jet_lag
                "\"START_TIME_JET_LAG\" INTEGER NOT NULL ," + // 7: start_time_jet_lag
                "\"TIME_JET_LAG\" INTEGER NOT NULL ," + // 8: time_jet_lag
                "\"PLAN_JSON\" TEXT," + // 9: plan_json
                "\"SPOT_TYPE\" TEXT," + // 10: spot_type
                "\"SPOT_INTERVAL\" INTEGER NOT NULL ," + // 11: spot_interval
                "\"DOWN_TYPE\" TEXT);"); // 12: down_type
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, SQLite raises an error when the table is absent; with true the
        // statement is a no-op in that case. When the table exists, all of its rows are removed
        // with it.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"INTERRUPT_INFO_DB\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, InterruptInfoDB entity) {
        // Clearing resets every parameter to NULL, so a null text field skipped below is stored as
        // NULL rather than keeping a value bound by an earlier use of the same statement.
        stmt.clearBindings();
 
        // Index 1 holds the primary key. If plan_id is null nothing is bound, and the NOT NULL
        // PLAN_ID column makes SQLite reject the insert.
        String plan_id = entity.getPlan_id();
        if (plan_id != null) {
            stmt.bindString(1, plan_id);
        }
 
        String program = entity.getProgram();
        if (program != null) {
            stmt.bindString(2, program);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(3, type);
        }
        // Indexes 4 to 9 are bound unconditionally because these getters return primitives; a
        // day_start of 0 is stored as 0, never as NULL.
        stmt.bindLong(4, entity.getDay_start());
        stmt.bindLong(5, entity.getDay_end());
        stmt.bindLong(6, entity.getUpdate_time());
        stmt.bindLong(7, entity.getS_jet_lag());
        stmt.bindLong(8, entity.getStart_time_jet_lag());
        stmt.bindLong(9, entity.getTime_jet_lag());
 
        String plan_json = entity.getPlan_json();
        if (plan_json != null) {
            stmt.bindString(10, plan_json);
        }
 
        String spot_type = entity.getSpot_type();
        if (spot_type != null) {
            stmt.bindString(11, spot_type);
        }
        stmt.bindLong(12, entity.getSpot_interval());
 
        String down_type = entity.getDown_type();
        if (down_type != null) {
            stmt.bindString(13, down_type);
        }
    }

    /**
     * Same bindings as the DatabaseStatement overload, but for Android's SQLiteStatement. Both
     * overloads must keep identical indexes, or the two write paths would put values in different
     * columns.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, InterruptInfoDB entity) {
        stmt.clearBindings();
 
        String plan_id = entity.getPlan_id();
        if (plan_id != null) {
            stmt.bindString(1, plan_id);
        }
 
        String program = entity.getProgram();
        if (program != null) {
            stmt.bindString(2, program);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(3, type);
        }
        stmt.bindLong(4, entity.getDay_start());
        stmt.bindLong(5, entity.getDay_end());
        stmt.bindLong(6, entity.getUpdate_time());
        stmt.bindLong(7, entity.getS_jet_lag());
        stmt.bindLong(8, entity.getStart_time_jet_lag());
        stmt.bindLong(9, entity.getTime_jet_lag());
 
        String plan_json = entity.getPlan_json();
        if (plan_json != null) {
            stmt.bindString(10, plan_json);
        }
 
        String spot_type = entity.getSpot_type();
        if (spot_type != null) {
            stmt.bindString(11, spot_type);
        }
        stmt.bindLong(12, entity.getSpot_interval());
 
        String down_type = entity.getDown_type();
        if (down_type != null) {
            stmt.bindString(13, down_type);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor, so the row can be read from a
        // cursor that holds other columns first; the key is the first of them.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public InterruptInfoDB readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor's parameter order, which matches the ordinals. With
        // offset 0, plan_json comes from column 9 and spot_interval from column 11.
        InterruptInfoDB entity = new InterruptInfoDB( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // plan_id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // program
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // type
            cursor.getLong(offset + 3), // day_start
            cursor.getLong(offset + 4), // day_end
            cursor.getLong(offset + 5), // update_time
            cursor.getLong(offset + 6), // s_jet_lag
            cursor.getLong(offset + 7), // start_time_jet_lag
            cursor.getLong(offset + 8), // time_jet_lag
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // plan_json
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // spot_type
            cursor.getInt(offset + 11), // spot_interval
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12) // down_type
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, InterruptInfoDB entity, int offset) {
        // Overwrites every field of an existing instance from the row at offset, the key included,
        // so afterwards the object mirrors the stored row.
        entity.setPlan_id(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setProgram(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setType(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDay_start(cursor.getLong(offset + 3));
        entity.setDay_end(cursor.getLong(offset + 4));
        entity.setUpdate_time(cursor.getLong(offset + 5));
        entity.setS_jet_lag(cursor.getLong(offset + 6));
        entity.setStart_time_jet_lag(cursor.getLong(offset + 7));
        entity.setTime_jet_lag(cursor.getLong(offset + 8));
        entity.setPlan_json(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setSpot_type(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setSpot_interval(cursor.getInt(offset + 11));
        entity.setDown_type(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
     }
    
    @Override
    protected final String updateKeyAfterInsert(InterruptInfoDB entity, long rowId) {
        // rowId is ignored because the key is the caller-supplied text plan_id, not SQLite's row
        // id; the entity is left unchanged.
        return entity.getPlan_id();
    }
    
    @Override
    public String getKey(InterruptInfoDB entity) {
        // A null entity yields a null key here, whereas hasKey below dereferences its argument and
        // throws NullPointerException on null.
        if(entity != null) {
            return entity.getPlan_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(InterruptInfoDB entity) {
        // True whenever plan_id is set, even if no row with that key has been stored yet.
        return entity.getPlan_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
