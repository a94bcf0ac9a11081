/*
 * Maps NewLogBean records to the NEW_LOG_BEAN table through greenDAO's AbstractDao, with a Long
 * key in the auto-incrementing "_id" column that SQLite fills when the entity's id is null. After
 * an insert, updateKeyAfterInsert writes the assigned id back to the entity. The twenty-three
 * Properties ordinals, the createTable column order, the bind indexes (ordinal + 1) and the cursor
 * reads (offset + ordinal) must stay aligned. song_duration, real_duration and create_time are
 * primitive longs in NOT NULL columns; the other nineteen non-key fields are nullable text. Many
 * field names match those of LocalPlayLogBean, but their column positions differ.
 */
package com.ralnozo.core.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.ralnozo.core.bean.music.NewLogBean;

/** 
 * DAO for table "NEW_LOG_BEAN".
*/
public class NewLogBeanDao extends AbstractDao<NewLogBean, Long> {

    /**
     * Must match the quoted name that createTable and dropTable write out themselves.
     */
    public static final String TABLENAME = "NEW_LOG_BEAN";

    /**
     * Properties of entity NewLogBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The property "id" is stored in the column "_id", so raw SQL must use "_id" or
         * Properties.Id.columnName. Ordinal 0 gives bind index 1 and cursor offset + 0.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Action = new Property(1, String.class, "action", false, "ACTION");
        public final static Property Channel_id = new Property(2, String.class, "channel_id", false, "CHANNEL_ID");
        public final static Property Device_id = new Property(3, String.class, "device_id", false, "DEVICE_ID");
        public final static Property Player_id = new Property(4, String.class, "player_id", false, "PLAYER_ID");
        public final static Property Program_id = new Property(5, String.class, "program_id", false, "PROGRAM_ID");
        /**
         * Ordinals 6, 7 and 21 are the only primitive long properties; every other non-key
         * property is a String.
         */
        public final static Property Song_duration = new Property(6, long.class, "song_duration", false, "SONG_DURATION");
        public final static Property Real_duration = new Property(7, long.class, "real_duration", false, "REAL_DURATION");
        public final static Property Song_id = new Property(8, String.class, "song_id", false, "SONG_ID");
        public final static Property Mid = new Property(9, String.class, "mid", false, "MID");
        public final static Property Pmid = new Property(10, String.class, "pmid", false, "PMID");
        public final static Property Source = new Property(11, String.class, "source", false, "SOURCE");
        public final static Property B_channel_id = new Property(12, String.class, "b_channel_id", false, "B_CHANNEL_ID");
        public final static Property Scenario_id = new Property(13, String.class, "scenario_id", false, "SCENARIO_ID");
        public final static Property Tsid = new Property(14, String.class, "tsid", false, "TSID");
        public final static Property Industry_id = new Property(15, String.class, "industry_id", false, "INDUSTRY_ID");
        public final static Property Folder_id = new Property(16, String.class, "folder_id", false, "FOLDER_ID");
        public final static Property Channel_source = new Property(17, String.class, "channel_source", false, "CHANNEL_SOURCE");
        public final static Property Plan_id = new Property(18, String.class, "plan_id", false, "PLAN_ID");
        public final static Property Frm = new Property(19, String.class, "frm", false, "FRM");
        public final static Property Uid = new Property(20, String.class, "uid", false, "UID");
        /**
         * create_time is at ordinal 21 here, not 11 as in LocalPlayLogBean, so positions cannot be
         * copied between the two DAOs.
         */
        public final static Property Create_time = new Property(21, long.class, "create_time", false, "CREATE_TIME");
        /**
         * upload_state is the last column at ordinal 22. A new property would take ordinal 23,
         * bind index 24 and cursor offset + 23.
         */
        public final static Property Upload_state = new Property(22, String.class, "upload_state", false, "UPLOAD_STATE");
    }


    public NewLogBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Used when the DAO belongs to a DaoSession; the session is passed to AbstractDao along with
     * the config.
     */
    public NewLogBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT keeps SQLite from reusing ids of deleted rows, so after rows 1 to 3 are
        // deleted the next insert still gets 4.
        db.execSQL("CREATE TABLE " + constraint + "\"NEW_LOG_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ACTION\" TEXT," + // 1: action
                "\"CHANNEL_ID\" TEXT," + // 2: channel_id
                "\"DEVICE_ID\" TEXT," + // 3: device_id
                "\"PLAYER_ID\" TEXT," + // 4: player_id
                "\"PROGRAM_ID\" TEXT," + // 5: program_id
                "\"SONG_DURATION\" INTEGER NOT NULL ," + // 6: song_duration
                "\"REAL_DURATION\" INTEGER NOT NULL ," + // 7: real_duration
                "\"SONG_ID\" TEXT," + // 8: song_id
                "\"MID\" TEXT," + // 9: mid
                "\"PMID\" TEXT," + // 10: pmid
                "\"SOURCE\" TEXT," + // 11: source
                "\"B_CHANNEL_ID\" TEXT," + // 12: b_channel_id
                "\"SCENARIO_ID\" TEXT," + // 13: scenario_id
                "\"TSID\" TEXT," + // 14: tsid
                "\"INDUSTRY_ID\" TEXT," + // 15: industry_id
                "\"FOLDER_ID\" TEXT," + // 16: folder_id
                "\"CHANNEL_SOURCE\" TEXT," + // 17: channel_source
                "\"PLAN_ID\" TEXT," + // 18: plan_id
                "\"FRM\" TEXT," + // 19: frm
                "\"UID\" TEXT," + // 20: uid
                "\"CREATE_TIME\" INTEGER NOT NULL ," + // 21: create_time
                "\"UPLOAD_STATE\" TEXT);"); // 22: upload_state
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, SQLite raises an error if the table is absent. An existing table is
        // dropped with all of its rows.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NEW_LOG_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, NewLogBean entity) {
        // Clearing resets every parameter to NULL, so the many nullable text fields skipped below
        // are stored as NULL instead of values from an earlier binding.
        stmt.clearBindings();
 
        // A null id leaves index 1 NULL, which lets SQLite choose the next row id; a set id is
        // used as given and collides with an existing row of that id.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String action = entity.getAction();
        if (action != null) {
            stmt.bindString(2, action);
        }
 
        String channel_id = entity.getChannel_id();
        if (channel_id != null) {
            stmt.bindString(3, channel_id);
        }
 
        String device_id = entity.getDevice_id();
        if (device_id != null) {
            stmt.bindString(4, device_id);
        }
 
        String player_id = entity.getPlayer_id();
        if (player_id != null) {
            stmt.bindString(5, player_id);
        }
 
        String program_id = entity.getProgram_id();
        if (program_id != null) {
            stmt.bindString(6, program_id);
        }
        // Indexes 7 and 8 are always bound because the durations are primitives; 0 is stored as 0,
        // never NULL.
        stmt.bindLong(7, entity.getSong_duration());
        stmt.bindLong(8, entity.getReal_duration());
 
        String song_id = entity.getSong_id();
        if (song_id != null) {
            stmt.bindString(9, song_id);
        }
 
        String mid = entity.getMid();
        if (mid != null) {
            stmt.bindString(10, mid);
        }
 
        String pmid = entity.getPmid();
        if (pmid != null) {
            stmt.bindString(11, pmid);
        }
 
        String source = entity.getSource();
        if (source != null) {
            stmt.bindString(12, source);
        }
 
        // b_channel_id at index 13 is a separate column from channel_id at index 3; the two are
        // bound independently.
        String b_channel_id = entity.getB_channel_id();
        if (b_channel_id != null) {
            stmt.bindString(13, b_channel_id);
        }
 
        String scenario_id = entity.getScenario_id();
        if (scenario_id != null) {
            stmt.bindString(14, scenario_id);
        }
 
        String tsid = entity.getTsid();
        if (tsid != null) {
            stmt.bindString(15, tsid);
        }
 
        String industry_id = entity.getIndustry_id();
        if (industry_id != null) {
            stmt.bindString(16, industry_id);
        }
 
        String folder_id = entity.getFolder_id();
        if (folder_id != null) {
            stmt.bindString(17, folder_id);
        }
 
        String channel_source = entity.getChannel_source();
        if (channel_source != null) {
            stmt.bindString(18, channel_source);
        }
 
        String plan_id = entity.getPlan_id();
        if (plan_id != null) {
            stmt.bindString(19, plan_id);
        }
 
        String frm = entity.getFrm();
        if (frm != null) {
            stmt.bindString(20, frm);
        }
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(21, uid);
        }
        // create_time is bound at index 22, after uid and before upload_state, matching its
        // ordinal 21.
        stmt.bindLong(22, entity.getCreate_time());
 
        // Index 23 is the last parameter and corresponds to UPLOAD_STATE, the final column in
        // createTable.
        String upload_state = entity.getUpload_state();
        if (upload_state != null) {
            stmt.bindString(23, upload_state);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, NewLogBean entity) {
        // Same indexes as the DatabaseStatement overload, for Android's SQLiteStatement; the two
        // overloads must stay identical.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String action = entity.getAction();
        if (action != null) {
            stmt.bindString(2, action);
        }
 
        String channel_id = entity.getChannel_id();
        if (channel_id != null) {
            stmt.bindString(3, channel_id);
        }
 
        String device_id = entity.getDevice_id();
        if (device_id != null) {
            stmt.bindString(4, device_id);
        }
 
        String player_id = entity.getPlayer_id();
        if (player_id != null) {
            stmt.bindString(5, player_id);
        }
 
        String program_id = entity.getProgram_id();
        if (program_id != null) {
            stmt.bindString(6, program_id);
        }
        stmt.bindLong(7, entity.getSong_duration());
        stmt.bindLong(8, entity.getReal_duration());
 
        String song_id = entity.getSong_id();
        if (song_id != null) {
            stmt.bindString(9, song_id);
        }
 
        String mid = entity.getMid();
        if (mid != null) {
            stmt.bindString(10, mid);
        }
 
        String pmid = entity.getPmid();
        if (pmid != null) {
            stmt.bindString(11, pmid);
        }
 
        String source = entity.getSource();
        if (source != null) {
            stmt.bindString(12, source);
        }
 
        String b_channel_id = entity.getB_channel_id();
        if (b_channel_id != null) {
            stmt.bindString(13, b_channel_id);
        }
 
        String scenario_id = entity.getScenario_id();
        if (scenario_id != null) {
            stmt.bindString(14, scenario_id);
        }
 
        String tsid = entity.getTsid();
        if (tsid != null) {
            stmt.bindString(15, tsid);
        }
 
        String industry_id = entity.getIndustry_id();
        if (industry_id != null) {
            stmt.bindString(16, industry_id);
        }
 
        String folder_id = entity.getFolder_id();
        if (folder_id != null) {
            stmt.bindString(17, folder_id);
        }
 
        String channel_source = entity.getChannel_source();
        if (channel_source != null) {
            stmt.bindString(18, channel_source);
        }
 
        String plan_id = entity.getPlan_id();
        if (plan_id != null) {
            stmt.bindString(19, plan_id);
        }
 
        String frm = entity.getFrm();
        if (frm != null) {
            stmt.bindString(20, frm);
        }
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(21, uid);
        }
        stmt.bindLong(22, entity.getCreate_time());
 
        String upload_state = entity.getUpload_state();
        if (upload_state != null) {
            stmt.bindString(23, upload_state);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null when _id is NULL in the cursor, otherwise the stored row id from the first
        // of this entity's columns.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public NewLogBean readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor order, matching the ordinals. With offset 0,
        // song_duration is read from column 6 and create_time from column 21; with offset 4, they
        // come from 10 and 25.
        NewLogBean entity = new NewLogBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // action
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // channel_id
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // device_id
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // player_id
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // program_id
            cursor.getLong(offset + 6), // song_duration
            cursor.getLong(offset + 7), // real_duration
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // song_id
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // mid
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // pmid
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // source
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // b_channel_id
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // scenario_id
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // tsid
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // industry_id
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // folder_id
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // channel_source
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // plan_id
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // frm
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // uid
            cursor.getLong(offset + 21), // create_time
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22) // upload_state
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, NewLogBean entity, int offset) {
        // Refills an existing instance from the row at offset and replaces every field, the id
        // included.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAction(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setChannel_id(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDevice_id(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPlayer_id(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setProgram_id(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        // getLong is used without an isNull check because these columns are NOT NULL and the
        // entity fields are primitives.
        entity.setSong_duration(cursor.getLong(offset + 6));
        entity.setReal_duration(cursor.getLong(offset + 7));
        entity.setSong_id(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setMid(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setPmid(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setSource(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setB_channel_id(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setScenario_id(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setTsid(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setIndustry_id(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setFolder_id(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setChannel_source(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setPlan_id(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setFrm(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setUid(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setCreate_time(cursor.getLong(offset + 21));
        entity.setUpload_state(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(NewLogBean entity, long rowId) {
        // rowId is the id SQLite used for the row, equal to a bound id when one was set. Storing
        // it means an entity inserted with a null id comes back holding its new key, e.g. 1 for
        // the first row of an empty table.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(NewLogBean entity) {
        // A null entity gives a null key here, while hasKey below throws NullPointerException for
        // one.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(NewLogBean entity) {
        // False for an entity whose id has not been set by the caller or by updateKeyAfterInsert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returns true unconditionally, so AbstractDao treats these entities as updatable.
        return true;
    }
    
}
