package com.greendao;

import com.wangjing.dbhelper.model.CityInfoEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/** greenDAO's session on the user's database: one DAO per entity. */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig cityInfoEntityDaoConfig;
    private final CityInfoEntityDao cityInfoEntityDao;

    public DaoSession(Database db, IdentityScopeType type,
                      Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        cityInfoEntityDaoConfig = daoConfigMap.get(CityInfoEntityDao.class).clone();
        cityInfoEntityDaoConfig.initIdentityScope(type);
        cityInfoEntityDao = new CityInfoEntityDao(cityInfoEntityDaoConfig, this);
        registerDao(CityInfoEntity.class, cityInfoEntityDao);
    }

    public void clear() {
        cityInfoEntityDaoConfig.clearIdentityScope();
    }

    public CityInfoEntityDao getCityInfoEntityDao() {
        return cityInfoEntityDao;
    }
}
