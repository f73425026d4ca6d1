/*
 * Builds one DAO per entity from the master's config map and hands them out through getters. Each
 * DAO gets its own clone of the master's config, with an identity scope of the requested type, so
 * cached entities belong to this session alone. registerDao links each entity class to its DAO,
 * which lets the generic session calls find the right DAO for an object. clear empties all seven
 * caches at once.
 */
package com.greendao;

import com.wangjing.dbhelper.model.CityInfoEntity;
import com.wangjing.dbhelper.model.ImageEntity;
import com.wangjing.dbhelper.model.ImagePathEntity;
import com.wangjing.dbhelper.model.PublishVideoEntity;
import com.wangjing.dbhelper.model.Pai_PublishEntity;
import com.wangjing.dbhelper.model.MyDraftEntity;
import com.wangjing.dbhelper.model.SearchHistoryItemEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/** greenDAO's session on the user's database: one DAO per entity. */
public class DaoSession extends AbstractDaoSession {

    /**
     * Each config is kept beside its DAO so clear can reach its identity scope later.
     */
    private final DaoConfig cityInfoEntityDaoConfig;
    private final CityInfoEntityDao cityInfoEntityDao;
    private final DaoConfig imageEntityDaoConfig;
    private final ImageEntityDao imageEntityDao;
    private final DaoConfig imagePathEntityDaoConfig;
    private final ImagePathEntityDao imagePathEntityDao;
    private final DaoConfig publishVideoEntityDaoConfig;
    private final PublishVideoEntityDao publishVideoEntityDao;
    private final DaoConfig pai_PublishEntityDaoConfig;
    private final Pai_PublishEntityDao pai_PublishEntityDao;
    private final DaoConfig myDraftEntityDaoConfig;
    private final MyDraftEntityDao myDraftEntityDao;
    private final DaoConfig searchHistoryItemEntityDaoConfig;
    private final SearchHistoryItemEntityDao searchHistoryItemEntityDao;

    public DaoSession(Database db, IdentityScopeType type,
                      Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        // The get returns null if the DAO class was not registered in DaoMaster, and the clone
        // then throws. A new entity must therefore be registered there before it is wired in here.
        cityInfoEntityDaoConfig = daoConfigMap.get(CityInfoEntityDao.class).clone();
        // The scope is set on the clone, not on the shared config, so sessions with different
        // scope types do not affect one another.
        cityInfoEntityDaoConfig.initIdentityScope(type);
        cityInfoEntityDao = new CityInfoEntityDao(cityInfoEntityDaoConfig, this);
        // This mapping is what the session's generic insert, update and load calls use to find the
        // DAO for a CityInfoEntity.
        registerDao(CityInfoEntity.class, cityInfoEntityDao);
        imageEntityDaoConfig = daoConfigMap.get(ImageEntityDao.class).clone();
        imageEntityDaoConfig.initIdentityScope(type);
        imageEntityDao = new ImageEntityDao(imageEntityDaoConfig, this);
        registerDao(ImageEntity.class, imageEntityDao);
        imagePathEntityDaoConfig = daoConfigMap.get(ImagePathEntityDao.class).clone();
        imagePathEntityDaoConfig.initIdentityScope(type);
        imagePathEntityDao = new ImagePathEntityDao(imagePathEntityDaoConfig, this);
        registerDao(ImagePathEntity.class, imagePathEntityDao);
        publishVideoEntityDaoConfig = daoConfigMap.get(PublishVideoEntityDao.class).clone();
        publishVideoEntityDaoConfig.initIdentityScope(type);
        publishVideoEntityDao = new PublishVideoEntityDao(publishVideoEntityDaoConfig, this);
        registerDao(PublishVideoEntity.class, publishVideoEntityDao);
        pai_PublishEntityDaoConfig = daoConfigMap.get(Pai_PublishEntityDao.class).clone();
        pai_PublishEntityDaoConfig.initIdentityScope(type);
        pai_PublishEntityDao = new Pai_PublishEntityDao(pai_PublishEntityDaoConfig, this);
        registerDao(Pai_PublishEntity.class, pai_PublishEntityDao);
        myDraftEntityDaoConfig = daoConfigMap.get(MyDraftEntityDao.class).clone();
        myDraftEntityDaoConfig.initIdentityScope(type);
        myDraftEntityDao = new MyDraftEntityDao(myDraftEntityDaoConfig, this);
        registerDao(MyDraftEntity.class, myDraftEntityDao);
        searchHistoryItemEntityDaoConfig = daoConfigMap.get(SearchHistoryItemEntityDao.class).clone();
        searchHistoryItemEntityDaoConfig.initIdentityScope(type);
        searchHistoryItemEntityDao = new SearchHistoryItemEntityDao(searchHistoryItemEntityDaoConfig, this);
        registerDao(SearchHistoryItemEntity.class, searchHistoryItemEntityDao);
    }

    /**
     * Only the caches are emptied. Rows in the database stay, and the next load reads them afresh.
     */
    public void clear() {
        cityInfoEntityDaoConfig.clearIdentityScope();
        imageEntityDaoConfig.clearIdentityScope();
        imagePathEntityDaoConfig.clearIdentityScope();
        publishVideoEntityDaoConfig.clearIdentityScope();
        pai_PublishEntityDaoConfig.clearIdentityScope();
        myDraftEntityDaoConfig.clearIdentityScope();
        searchHistoryItemEntityDaoConfig.clearIdentityScope();
    }

    /**
     * Each getter returns the same DAO instance for the whole life of the session.
     */
    public CityInfoEntityDao getCityInfoEntityDao() {
        return cityInfoEntityDao;
    }

    public MyDraftEntityDao getMyDraftEntityDao() {
        return myDraftEntityDao;
    }

    public Pai_PublishEntityDao getPai_PublishEntityDao() {
        return pai_PublishEntityDao;
    }

    public PublishVideoEntityDao getPublishVideoEntityDao() {
        return publishVideoEntityDao;
    }

    public ImagePathEntityDao getImagePathEntityDao() {
        return imagePathEntityDao;
    }

    public ImageEntityDao getImageEntityDao() {
        return imageEntityDao;
    }

    public SearchHistoryItemEntityDao getSearchHistoryItemEntityDao() {
        return searchHistoryItemEntityDao;
    }
}
