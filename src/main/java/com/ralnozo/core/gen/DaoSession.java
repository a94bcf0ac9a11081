/*
 * Holds one DAO per entity table for a single unit of work, each with its own identity cache. The
 * constructor clones every config from the master's shared map and sets up the requested identity
 * scope on the copy. It then builds each DAO with that config and this session. Finally it
 * registers each DAO under its entity class so the base session's generic entity-level calls can
 * find it. clear empties all nine caches, and the getters return the instances made in the
 * constructor for the session's whole life.
 */
package com.ralnozo.core.gen;

import com.ralnozo.core.bean.app.URLCacheBean;
import com.ralnozo.core.bean.db.DownProgramInfo;
import com.ralnozo.core.bean.db.InterruptInfoDB;
import com.ralnozo.core.bean.db.PlanInfoDB;
import com.ralnozo.core.bean.db.ProgramInfoDB;
import com.ralnozo.core.bean.db.SongBelongedDB;
import com.ralnozo.core.bean.music.LocalPlayLogBean;
import com.ralnozo.core.bean.music.Music;
import com.ralnozo.core.bean.music.NewLogBean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Session holding the DAOs of this schema.
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of the master's configs; each carries this session's identity scope, so
     * caches are never shared between sessions.
     */
    private final DaoConfig programInfoDBDaoConfig;
    private final DaoConfig interruptInfoDBDaoConfig;
    private final DaoConfig downProgramInfoDaoConfig;
    private final DaoConfig planInfoDBDaoConfig;
    private final DaoConfig songBelongedDBDaoConfig;
    private final DaoConfig uRLCacheBeanDaoConfig;
    private final DaoConfig musicDaoConfig;
    private final DaoConfig localPlayLogBeanDaoConfig;
    private final DaoConfig newLogBeanDaoConfig;

    /**
     * Created once in the constructor and never replaced, so every getter call returns the same
     * DAO.
     */
    private final ProgramInfoDBDao programInfoDBDao;
    private final InterruptInfoDBDao interruptInfoDBDao;
    private final DownProgramInfoDao downProgramInfoDao;
    private final PlanInfoDBDao planInfoDBDao;
    private final SongBelongedDBDao songBelongedDBDao;
    private final URLCacheBeanDao uRLCacheBeanDao;
    private final MusicDao musicDao;
    private final LocalPlayLogBeanDao localPlayLogBeanDao;
    private final NewLogBeanDao newLogBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning comes before initIdentityScope so the scope lands on this session's copy; for
        // example, two sessions from one master each loading the Music row with the same key get
        // two distinct objects.
        programInfoDBDaoConfig = daoConfigMap.get(ProgramInfoDBDao.class).clone();
        programInfoDBDaoConfig.initIdentityScope(type);

        interruptInfoDBDaoConfig = daoConfigMap.get(InterruptInfoDBDao.class).clone();
        interruptInfoDBDaoConfig.initIdentityScope(type);

        downProgramInfoDaoConfig = daoConfigMap.get(DownProgramInfoDao.class).clone();
        downProgramInfoDaoConfig.initIdentityScope(type);

        planInfoDBDaoConfig = daoConfigMap.get(PlanInfoDBDao.class).clone();
        planInfoDBDaoConfig.initIdentityScope(type);

        songBelongedDBDaoConfig = daoConfigMap.get(SongBelongedDBDao.class).clone();
        songBelongedDBDaoConfig.initIdentityScope(type);

        uRLCacheBeanDaoConfig = daoConfigMap.get(URLCacheBeanDao.class).clone();
        uRLCacheBeanDaoConfig.initIdentityScope(type);

        musicDaoConfig = daoConfigMap.get(MusicDao.class).clone();
        musicDaoConfig.initIdentityScope(type);

        localPlayLogBeanDaoConfig = daoConfigMap.get(LocalPlayLogBeanDao.class).clone();
        localPlayLogBeanDaoConfig.initIdentityScope(type);

        newLogBeanDaoConfig = daoConfigMap.get(NewLogBeanDao.class).clone();
        newLogBeanDaoConfig.initIdentityScope(type);

        // DAOs are built only after all configs are scoped, since each DAO takes its config, and
        // passing this lets every DAO reach the session that owns it.
        programInfoDBDao = new ProgramInfoDBDao(programInfoDBDaoConfig, this);
        interruptInfoDBDao = new InterruptInfoDBDao(interruptInfoDBDaoConfig, this);
        downProgramInfoDao = new DownProgramInfoDao(downProgramInfoDaoConfig, this);
        planInfoDBDao = new PlanInfoDBDao(planInfoDBDaoConfig, this);
        songBelongedDBDao = new SongBelongedDBDao(songBelongedDBDaoConfig, this);
        uRLCacheBeanDao = new URLCacheBeanDao(uRLCacheBeanDaoConfig, this);
        musicDao = new MusicDao(musicDaoConfig, this);
        localPlayLogBeanDao = new LocalPlayLogBeanDao(localPlayLogBeanDaoConfig, this);
        newLogBeanDao = new NewLogBeanDao(newLogBeanDaoConfig, this);

        // Maps each entity class to its DAO; the base session resolves generic entity operations
        // through this map, so an entity class left out here could not be handled that way.
        registerDao(ProgramInfoDB.class, programInfoDBDao);
        registerDao(InterruptInfoDB.class, interruptInfoDBDao);
        registerDao(DownProgramInfo.class, downProgramInfoDao);
        registerDao(PlanInfoDB.class, planInfoDBDao);
        registerDao(SongBelongedDB.class, songBelongedDBDao);
        registerDao(URLCacheBean.class, uRLCacheBeanDao);
        registerDao(Music.class, musicDao);
        registerDao(LocalPlayLogBean.class, localPlayLogBeanDao);
        registerDao(NewLogBean.class, newLogBeanDao);
    }
    
    /**
     * Empties every table's identity cache; afterwards, a load for a key that was cached reads the
     * row again and yields a new object rather than the one held before.
     */
    public void clear() {
        programInfoDBDaoConfig.clearIdentityScope();
        interruptInfoDBDaoConfig.clearIdentityScope();
        downProgramInfoDaoConfig.clearIdentityScope();
        planInfoDBDaoConfig.clearIdentityScope();
        songBelongedDBDaoConfig.clearIdentityScope();
        uRLCacheBeanDaoConfig.clearIdentityScope();
        musicDaoConfig.clearIdentityScope();
        localPlayLogBeanDaoConfig.clearIdentityScope();
        newLogBeanDaoConfig.clearIdentityScope();
    }

    /**
     * Each getter returns the instance built in the constructor, so the DAO shares this session's
     * identity cache and is affected by clear.
     */
    public ProgramInfoDBDao getProgramInfoDBDao() {
        return programInfoDBDao;
    }

    public InterruptInfoDBDao getInterruptInfoDBDao() {
        return interruptInfoDBDao;
    }

    public DownProgramInfoDao getDownProgramInfoDao() {
        return downProgramInfoDao;
    }

    public PlanInfoDBDao getPlanInfoDBDao() {
        return planInfoDBDao;
    }

    public SongBelongedDBDao getSongBelongedDBDao() {
        return songBelongedDBDao;
    }

    public URLCacheBeanDao getURLCacheBeanDao() {
        return uRLCacheBeanDao;
    }

    public MusicDao getMusicDao() {
        return musicDao;
    }

    public LocalPlayLogBeanDao getLocalPlayLogBeanDao() {
        return localPlayLogBeanDao;
    }

    /**
     * Like the other getters, this returns the DAO bound to this session's scoped config rather
     * than a fresh one.
     */
    public NewLogBeanDao getNewLogBeanDao() {
        return newLogBeanDao;
    }

}
