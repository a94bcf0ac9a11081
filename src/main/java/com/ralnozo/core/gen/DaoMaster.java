/*
 * Opens the SQLite schema for nine entity tables at version 8 and hands out sessions over it.
 * createAllTables and dropAllTables go through the same nine DAO classes. OpenHelper creates every
 * table when the database file is first made, while DevOpenHelper answers any version change by
 * dropping and recreating every table, so stored rows are lost. The constructor registers each DAO
 * class so the base class keeps one config per DAO in daoConfigMap, which newSession hands to
 * DaoSession.
 */
package com.ralnozo.core.gen;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 8): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to the open helpers, so raising it makes Android call onUpgrade on existing
     * databases, which with DevOpenHelper wipes all data.
     */
    public static final int SCHEMA_VERSION = 8;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // The flag is handed unchanged to each DAO's createTable; onCreate passes false because
        // the database file has just been made.
        ProgramInfoDBDao.createTable(db, ifNotExists);
        InterruptInfoDBDao.createTable(db, ifNotExists);
        DownProgramInfoDao.createTable(db, ifNotExists);
        PlanInfoDBDao.createTable(db, ifNotExists);
        SongBelongedDBDao.createTable(db, ifNotExists);
        URLCacheBeanDao.createTable(db, ifNotExists);
        MusicDao.createTable(db, ifNotExists);
        LocalPlayLogBeanDao.createTable(db, ifNotExists);
        NewLogBeanDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // onUpgrade passes true here, so a table that an older schema never had does not stop the
        // drop of the rest.
        ProgramInfoDBDao.dropTable(db, ifExists);
        InterruptInfoDBDao.dropTable(db, ifExists);
        DownProgramInfoDao.dropTable(db, ifExists);
        PlanInfoDBDao.dropTable(db, ifExists);
        SongBelongedDBDao.dropTable(db, ifExists);
        URLCacheBeanDao.dropTable(db, ifExists);
        MusicDao.dropTable(db, ifExists);
        LocalPlayLogBeanDao.dropTable(db, ifExists);
        NewLogBeanDao.dropTable(db, ifExists);
    }
    
    /**
     * Each call builds a new DevOpenHelper and opens a writable database; nothing is cached, so
     * callers should keep the returned session rather than call this repeatedly.
     */
    public static DaoSession newDevSession(Context context,String name) {
        Database db = new DevOpenHelper(context,name).getWritableDb();
        DaoSession daoSession = new DaoMaster(db).newSession();
        return daoSession;
    }
    
    /**
     * Wraps the platform database in greenDAO's StandardDatabase adapter and defers to the
     * Database constructor.
     */
    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    /**
     * Every DAO that DaoSession looks up must be registered here, since DaoSession clones
     * daoConfigMap.get(...) directly and a missing entry would throw a NullPointerException.
     */
    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(ProgramInfoDBDao.class);
        registerDaoClass(InterruptInfoDBDao.class);
        registerDaoClass(DownProgramInfoDao.class);
        registerDaoClass(PlanInfoDBDao.class);
        registerDaoClass(SongBelongedDBDao.class);
        registerDaoClass(URLCacheBeanDao.class);
        registerDaoClass(MusicDao.class);
        registerDaoClass(LocalPlayLogBeanDao.class);
        registerDaoClass(NewLogBeanDao.class);
    }

    @Override
    public DaoSession newSession() {
        // Uses session identity scope, so loading the same key twice in one session returns the
        // same cached object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Left abstract because it only supplies onCreate; subclasses must decide how onUpgrade treats
     * existing data.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context,String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context,String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            createAllTables(db, false);
        }
    }
    
    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context,String name) {
            super(context,name);
        }
        
        public DevOpenHelper(Context context,String name, SQLiteDatabase.CursorFactory factory) {
            super(context,name, factory);
        }
        
        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // Every upgrade, whatever the old and new version, takes this destructive path.
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            dropAllTables(db, true);
            // Recreates the tables in the now empty database with ifNotExists false.
            onCreate(db);
        }
    }

}
