package lib.toolkit.db;

import com.greendao.DaoMaster;
import com.greendao.DaoSession;
import com.greendao.ImageEntityDao;
import com.greendao.ImagePathEntityDao;
import com.greendao.PublishVideoEntityDao;
import com.greendao.Pai_PublishEntityDao;
import com.greendao.MyDraftEntityDao;
import com.pelmevex.app20757.MyApplication;
import com.wangjing.dbhelper.model.CityInfoEntity;
import com.wangjing.dbhelper.model.SearchHistoryItemEntity;
import com.wangjing.dbhelper.model.UserDataEntity;

import org.greenrobot.greendao.query.QueryBuilder;

import android.content.Context;

import lib.common.user.session.UserSession;

/**
 * The user's data: the signed-in user (kept by UserSession), and the greenDAO database
 * ("user_data.db") with the queries that the screens run on it.
 */
public class UserDataStore {

    private static UserDataStore instance;
    private final Context context;
    private final DaoSession daoSession;

    private UserDataStore(Context context) {
        this.context = context;
        this.daoSession = DaoMaster.newDevSession(context, "user_data.db");
    }

    public static synchronized UserDataStore getInstance() {
        if (instance == null || instance.context != MyApplication.mContext) {
            if (instance != null) {
                // The application was made anew: the old one's database is let go.
                instance.daoSession.getDatabase().close();
            }
            instance = new UserDataStore(MyApplication.mContext);
        }
        return instance;
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    /** A query over the saved weather cities. */
    public QueryBuilder<CityInfoEntity> getCityQuery() {
        return daoSession.getCityInfoEntityDao().queryBuilder();
    }

    /** A query over the search history's keywords. */
    public QueryBuilder<SearchHistoryItemEntity> queryBuilder() {
        return daoSession.getSearchHistoryItemEntityDao().queryBuilder();
    }

    /** Deletes the whole search history. */
    public void deleteAll() {
        daoSession.getSearchHistoryItemEntityDao().deleteAll();
    }

    /** Sets the new signed-in user. */
    public void setLoginUser(UserDataEntity user) {
        UserSession.getInstance().setUserDataEntity(user);
    }

    public static MyDraftEntityDao getMyDraftDao() {
        return getInstance().daoSession.getMyDraftEntityDao();
    }

    public static Pai_PublishEntityDao getPaiPublishDao() {
        return getInstance().daoSession.getPai_PublishEntityDao();
    }

    public static PublishVideoEntityDao getPublishVideoDao() {
        return getInstance().daoSession.getPublishVideoEntityDao();
    }

    public static ImagePathEntityDao getImagePathDao() {
        return getInstance().daoSession.getImagePathEntityDao();
    }

    public static ImageEntityDao getImageDao() {
        return getInstance().daoSession.getImageEntityDao();
    }
}
