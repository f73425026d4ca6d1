/*
 * Ties seven DAOs to one database. The constructor registers each DAO class, which fills the
 * config map that every new session clones. The static helpers create or drop all seven tables in
 * one call. newDevSession opens the database through DevOpenHelper, which builds the schema on
 * first use, and returns a session on it.
 */
package com.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * greenDAO's master of the user's database: the schema (one table per DAO registered here) and
 * the sessions. Add an entity by registering its DAO here and in {@link DaoSession}.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Raising this makes DevOpenHelper drop and recreate every table on the next open, so all
     * stored rows are lost.
     */
    public static final int SCHEMA_VERSION = 1;

    public static void createAllTables(Database db, boolean ifNotExists) {
        CityInfoEntityDao.createTable(db, ifNotExists);
        ImageEntityDao.createTable(db, ifNotExists);
        ImagePathEntityDao.createTable(db, ifNotExists);
        PublishVideoEntityDao.createTable(db, ifNotExists);
        Pai_PublishEntityDao.createTable(db, ifNotExists);
        MyDraftEntityDao.createTable(db, ifNotExists);
        SearchHistoryItemEntityDao.createTable(db, ifNotExists);
    }

    public static void dropAllTables(Database db, boolean ifExists) {
        CityInfoEntityDao.dropTable(db, ifExists);
        ImageEntityDao.dropTable(db, ifExists);
        ImagePathEntityDao.dropTable(db, ifExists);
        PublishVideoEntityDao.dropTable(db, ifExists);
        Pai_PublishEntityDao.dropTable(db, ifExists);
        MyDraftEntityDao.dropTable(db, ifExists);
        SearchHistoryItemEntityDao.dropTable(db, ifExists);
    }

    /** Opens (creating it if needed) the database of that name and a session on it. */
    public static DaoSession newDevSession(Context context, String name) {
        // getWritableDb runs onCreate or onUpgrade when the file is new or its stored version
        // differs from SCHEMA_VERSION.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        return new DaoMaster(db).newSession();
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(CityInfoEntityDao.class);
        registerDaoClass(ImageEntityDao.class);
        registerDaoClass(ImagePathEntityDao.class);
        registerDaoClass(PublishVideoEntityDao.class);
        registerDaoClass(Pai_PublishEntityDao.class);
        registerDaoClass(MyDraftEntityDao.class);
        registerDaoClass(SearchHistoryItemEntityDao.class);
    }

    @Override
    public DaoSession newSession() {
        // The default Session scope keeps one entity instance per key inside the session, so
        // repeated loads return the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /** Creates the tables; on a schema change drops and creates them again. */
    public static class DevOpenHelper extends DatabaseOpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            createAllTables(db, false);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // The versions are ignored: any upgrade, from 1 to 2 for instance, wipes every table.
            // IF EXISTS lets the drop run even when a table is missing, and the create can then
            // run without IF NOT EXISTS because no table remains.
            dropAllTables(db, true);
            onCreate(db);
        }
    }
}
