/*
 * Maps LocalPlayLogBean records to the LOCAL_PLAY_LOG_BEAN table through greenDAO's AbstractDao,
 * with a Long key held in the auto-incrementing "_id" column. An insert with a null id leaves
 * parameter 1 unbound, so SQLite assigns the row id, and updateKeyAfterInsert then writes that id
 * back to the entity. After an insert, the object therefore carries its database key. The
 * twenty-one Properties ordinals, the createTable column order, the bind indexes (ordinal + 1) and
 * the cursor reads (offset + ordinal) must stay aligned. song_duration, real_duration and
 * create_time are primitive longs in NOT NULL columns, and the other seventeen non-key fields are
 * nullable text.
 */
package com.ralnozo.core.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.ralnozo.core.bean.music.LocalPlayLogBean;

/** 
 * DAO for table "LOCAL_PLAY_LOG_BEAN".
*/
public class LocalPlayLogBeanDao extends AbstractDao<LocalPlayLogBean, Long> {

    /**
     * Must match the quoted name in createTable and dropTable, which spell the table name out
     * rather than using this constant.
     */
    public static final String TABLENAME = "LOCAL_PLAY_LOG_BEAN";

    /**
     * Properties of entity LocalPlayLogBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The property is named "id" but its column is "_id", so raw SQL and hand-written where
         * clauses must use "_id" or Properties.Id.columnName. Ordinal 0 means bind index 1 and
         * cursor offset + 0.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Source = new Property(1, String.class, "source", false, "SOURCE");
        public final static Property Device_id = new Property(2, String.class, "device_id", false, "DEVICE_ID");
        public final static Property Mid = new Property(3, String.class, "mid", false, "MID");
        public final static Property Channel_source = new Property(4, String.class, "channel_source", false, "CHANNEL_SOURCE");
        public final static Property Tsid = new Property(5, String.class, "tsid", false, "TSID");
        public final static Property Program_id = new Property(6, String.class, "program_id", false, "PROGRAM_ID");
        /**
         * Ordinals 7, 8 and 11 are the only primitive long properties; each of the other non-key
         * properties is a String.
         */
        public final static Property Song_duration = new Property(7, long.class, "song_duration", false, "SONG_DURATION");
        public final static Property Real_duration = new Property(8, long.class, "real_duration", false, "REAL_DURATION");
        public final static Property Isonline = new Property(9, String.class, "isonline", false, "ISONLINE");
        public final static Property Action = new Property(10, String.class, "action", false, "ACTION");
        public final static Property Create_time = new Property(11, long.class, "create_time", false, "CREATE_TIME");
        public final static Property Upload_state = new Property(12, String.class, "upload_state", false, "UPLOAD_STATE");
        public final static Property Md5 = new Property(13, String.class, "md5", false, "MD5");
        public final static Property Industry_id = new Property(14, String.class, "industry_id", false, "INDUSTRY_ID");
        /**
         * PLAN_ID here is an ordinary nullable text column, not a key, so several log rows may
         * carry the same plan_id.
         */
        public final static Property Plan_id = new Property(15, String.class, "plan_id", false, "PLAN_ID");
        public final static Property Channel_id = new Property(16, String.class, "channel_id", false, "CHANNEL_ID");
        public final static Property Folder_id = new Property(17, String.class, "folder_id", false, "FOLDER_ID");
        public final static Property Scenario_id = new Property(18, String.class, "scenario_id", false, "SCENARIO_ID");
        public final static Property Uid = new Property(19, String.class, "uid", false, "UID");
        /**
         * frm is the last column at ordinal 20. A new property would take ordinal 21, position 21
         * in createTable, bind index 22 and cursor offset + 21 in both readEntity methods.
         */
        public final static Property Frm = new Property(20, String.class, "frm", false, "FRM");
    }


    public LocalPlayLogBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Used when the DAO belongs to a DaoSession; the session is passed to AbstractDao together
     * with the config.
     */
    public LocalPlayLogBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT stops SQLite from reusing ids of deleted rows. If rows 1 to 5 are inserted
        // and then deleted, the next insert still receives 6.
        db.execSQL("CREATE TABLE " + constraint + "\"LOCAL_PLAY_LOG_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"SOURCE\" TEXT," + // 1: source
                "\"DEVICE_ID\" TEXT," + // 2: device_id
                "\"MID\" TEXT," + // 3: mid
                "\"CHANNEL_SOURCE\" TEXT," + // 4: channel_source
                "\"TSID\" TEXT," + // 5: tsid
                "\"PROGRAM_ID\" TEXT," + // 6: program_id
                "\"SONG_DURATION\" INTEGER NOT NULL ," + // 7: song_duration
                "\"REAL_DURATION\" INTEGER NOT NULL ," + // 8: real_duration
                "\"ISONLINE\" TEXT," + // 9: isonline
                "\"ACTION\" TEXT," + // 10: action
                "\"CREATE_TIME\" INTEGER NOT NULL ," + // 11: create_time
                "\"UPLOAD_STATE\" TEXT," + // 12: upload_state
                "\"MD5\" TEXT," + // 13: md5
                "\"INDUSTRY_ID\" TEXT," + // 14: industry_id
                "\"PLAN_ID\" TEXT," + // 15: plan_id
                "\"CHANNEL_ID\" TEXT," + // 16: channel_id
                "\"FOLDER_ID\" TEXT," + // 17: folder_id
                "\"SCENARIO_ID\" TEXT," + // 18: scenario_id
                "\"UID\" TEXT," + // 19: uid
                "\"FRM\" TEXT);"); // 20: frm
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false a missing table makes SQLite raise an error. An existing table is
        // dropped together with all its log rows.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LOCAL_PLAY_LOG_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LocalPlayLogBean entity) {
        // Clearing first resets every parameter to NULL, so each null field skipped below is
        // stored as NULL instead of a value left over from an earlier binding of this statement.
        stmt.clearBindings();
 
        // A null id leaves index 1 as NULL, which for an INTEGER PRIMARY KEY lets SQLite pick the
        // next row id. A non-null id is written as given, so inserting an entity whose id is
        // already in the table fails with a constraint error unless the row is replaced.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String source = entity.getSource();
        if (source != null) {
            stmt.bindString(2, source);
        }
 
        String device_id = entity.getDevice_id();
        if (device_id != null) {
            stmt.bindString(3, device_id);
        }
 
        String mid = entity.getMid();
        if (mid != null) {
            stmt.bindString(4, mid);
        }
 
        String channel_source = entity.getChannel_source();
        if (channel_source != null) {
            stmt.bindString(5, channel_source);
        }
 
        String tsid = entity.getTsid();
        if (tsid != null) {
            stmt.bindString(6, tsid);
        }
 
        String program_id = entity.getProgram_id();
        if (program_id != null) {
            stmt.bindString(7, program_id);
        }
        // Indexes 8 and 9 are always bound because the durations are primitives; a zero duration
        // is stored as 0, never NULL.
        stmt.bindLong(8, entity.getSong_duration());
        stmt.bindLong(9, entity.getReal_duration());
 
        String isonline = entity.getIsonline();
        if (isonline != null) {
            stmt.bindString(10, isonline);
        }
 
        String action = entity.getAction();
        if (action != null) {
            stmt.bindString(11, action);
        }
        // create_time sits at index 12, between the ACTION and UPLOAD_STATE text columns, matching
        // its ordinal 11.
        stmt.bindLong(12, entity.getCreate_time());
 
        String upload_state = entity.getUpload_state();
        if (upload_state != null) {
            stmt.bindString(13, upload_state);
        }
 
        String md5 = entity.getMd5();
        if (md5 != null) {
            stmt.bindString(14, md5);
        }
 
        String industry_id = entity.getIndustry_id();
        if (industry_id != null) {
            stmt.bindString(15, industry_id);
        }
 
        // Index 16 carries plan_id as plain text; a null value stays NULL because no key
        // constraint applies to it in this table.
        String plan_id = entity.getPlan_id();
        if (plan_id != null) {
            stmt.bindString(16, plan_id);
        }
 
        String channel_id = entity.getChannel_id();
        if (channel_id != null) {
            stmt.bindString(17, channel_id);
        }
 
        String folder_id = entity.getFolder_id();
        if (folder_id != null) {
            stmt.bindString(18, folder_id);
        }
 
        String scenario_id = entity.getScenario_id();
        if (scenario_id != null) {
            stmt.bindString(19, scenario_id);
        }
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(20, uid);
        }
 
        // Index 21 is the last parameter and matches the twenty-first column, FRM, in createTable.
        String frm = entity.getFrm();
        if (frm != null) {
            stmt.bindString(21, frm);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LocalPlayLogBean entity) {
        // Same binding order as the DatabaseStatement overload, for Android's SQLiteStatement. The
        // indexes in the two overloads must change together.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String source = entity.getSource();
        if (source != null) {
            stmt.bindString(2, source);
        }
 
        String device_id = entity.getDevice_id();
        if (device_id != null) {
            stmt.bindString(3, device_id);
        }
 
        String mid = entity.getMid();
        if (mid != null) {
            stmt.bindString(4, mid);
        }
 
        String channel_source = entity.getChannel_source();
        if (channel_source != null) {
            stmt.bindString(5, channel_source);
        }
 
        String tsid = entity.getTsid();
        if (tsid != null) {
            stmt.bindString(6, tsid);
        }
 
        String program_id = entity.getProgram_id();
        if (program_id != null) {
            stmt.bindString(7, program_id);
        }
        stmt.bindLong(8, entity.getSong_duration());
        stmt.bindLong(9, entity.getReal_duration());
 
        String isonline = entity.getIsonline();
        if (isonline != null) {
            stmt.bindString(10, isonline);
        }
 
        String action = entity.getAction();
        if (action != null) {
            stmt.bindString(11, action);
        }
        stmt.bindLong(12, entity.getCreate_time());
 
        String upload_state = entity.getUpload_state();
        if (upload_state != null) {
            stmt.bindString(13, upload_state);
        }
 
        String md5 = entity.getMd5();
        if (md5 != null) {
            stmt.bindString(14, md5);
        }
 
        String industry_id = entity.getIndustry_id();
        if (industry_id != null) {
            stmt.bindString(15, industry_id);
        }
 
        String plan_id = entity.getPlan_id();
        if (plan_id != null) {
            stmt.bindString(16, plan_id);
        }
 
        String channel_id = entity.getChannel_id();
        if (channel_id != null) {
            stmt.bindString(17, channel_id);
        }
 
        String folder_id = entity.getFolder_id();
        if (folder_id != null) {
            stmt.bindString(18, folder_id);
        }
 
        String scenario_id = entity.getScenario_id();
        if (scenario_id != null) {
            stmt.bindString(19, scenario_id);
        }
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(20, uid);
        }
 
        String frm = entity.getFrm();
        if (frm != null) {
            stmt.bindString(21, frm);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null when _id is NULL in the cursor, and otherwise the stored row id read from
        // the first of this entity's columns.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public LocalPlayLogBean readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor's parameter order, matching the ordinals. With offset
        // 0, create_time is read from column 11 and frm from column 20; with offset 5, the same
        // fields come from 16 and 25.
        LocalPlayLogBean entity = new LocalPlayLogBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // source
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // device_id
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // mid
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // channel_source
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // tsid
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // program_id
            cursor.getLong(offset + 7), // song_duration
            cursor.getLong(offset + 8), // real_duration
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // isonline
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // action
            cursor.getLong(offset + 11), // create_time
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // upload_state
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // md5
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // industry_id
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // plan_id
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // channel_id
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // folder_id
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // scenario_id
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // uid
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20) // frm
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, LocalPlayLogBean entity, int offset) {
        // Refills an existing instance from the row at offset and replaces every field, the id
        // included, so the object afterwards matches the stored row.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSource(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDevice_id(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMid(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setChannel_source(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTsid(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setProgram_id(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        // The long columns use getLong without an isNull check because they are declared NOT NULL
        // and the entity fields are primitives.
        entity.setSong_duration(cursor.getLong(offset + 7));
        entity.setReal_duration(cursor.getLong(offset + 8));
        entity.setIsonline(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setAction(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setCreate_time(cursor.getLong(offset + 11));
        entity.setUpload_state(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setMd5(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setIndustry_id(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setPlan_id(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setChannel_id(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setFolder_id(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setScenario_id(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setUid(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setFrm(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(LocalPlayLogBean entity, long rowId) {
        // rowId is the id SQLite used for the new row, which for an INTEGER PRIMARY KEY equals any
        // id bound explicitly. Storing it means an entity inserted with a null id into an empty
        // table comes back with id 1.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(LocalPlayLogBean entity) {
        // A null entity gives a null key here; hasKey below has no such check and throws
        // NullPointerException on null.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LocalPlayLogBean entity) {
        // False for an entity that has not been inserted and still has a null id; true as soon as
        // updateKeyAfterInsert or the caller has set one.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returns true unconditionally, so AbstractDao treats these log entities as updatable.
        return true;
    }
    
}
