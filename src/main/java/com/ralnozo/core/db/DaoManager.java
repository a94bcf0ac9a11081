package com.ralnozo.core.db;

import com.ralnozo.core.application.BaseApplication;
import com.ralnozo.core.gen.DaoMaster;
import com.ralnozo.core.gen.DaoSession;

/**
 * Holds the one session on "music.db" that every DAO util goes through. The database is opened on
 * the first getDaoSession, through LavaSQLiteOpenHelper at DaoMaster's schema version.
 */
public class DaoManager {

    private static final String DB_NAME = "music.db";

    private static final DaoManager instance = new DaoManager();

    private DaoSession mDaoSession;

    private DaoManager() {
    }

    public static DaoManager getInstance() {
        return instance;
    }

    public synchronized DaoSession getDaoSession() {
        if (mDaoSession == null) {
            LavaSQLiteOpenHelper helper = new LavaSQLiteOpenHelper(BaseApplication.getContext(), DB_NAME, null, DaoMaster.SCHEMA_VERSION);
            mDaoSession = new DaoMaster(helper.getWritableDatabase()).newSession();
        }
        return mDaoSession;
    }
}
