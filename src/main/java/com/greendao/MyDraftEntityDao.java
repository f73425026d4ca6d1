/*
 * Stores MyDraftEntity objects in a SQLite table holding an auto-assigned long key and one
 * nullable long column, PID. Writing goes through bindValues, which greenDAO calls on its prepared
 * insert and update statements; reading goes through readKey and the two readEntity methods, which
 * take columns from a cursor starting at a given offset. After an insert, updateKeyAfterInsert
 * stores the generated row id on the entity so later updates and deletes can find the row by key.
 */
package com.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.wangjing.dbhelper.model.MyDraftEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** greenDAO's DAO for the table "MY_DRAFT_ENTITY". */
public class MyDraftEntityDao extends AbstractDao<MyDraftEntity, Long> {

    public static final String TABLENAME = "MY_DRAFT_ENTITY";

    /** The columns, for queries such as {@code Properties.Id.eq(id)}. */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Pid = new Property(1, Long.class, "pid", false, "PID");
    }

    public MyDraftEntityDao(DaoConfig config) {
        super(config);
    }

    public MyDraftEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"MY_DRAFT_ENTITY\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,\"PID\" INTEGER);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MY_DRAFT_ENTITY\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MyDraftEntity entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        Long pid = entity.getPid();
        if (pid != null) {
            stmt.bindLong(2, pid);
        }
    }

    /**
     * Same bindings as the DatabaseStatement overload, for when the raw Android statement is used;
     * the two must bind the same indexes in the same order.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, MyDraftEntity entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        Long pid = entity.getPid();
        if (pid != null) {
            stmt.bindLong(2, pid);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public MyDraftEntity readEntity(Cursor cursor, int offset) {
        MyDraftEntity entity = new MyDraftEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    /**
     * Fills an existing object; with offset 3, as when this table's columns follow three others in
     * a query, _id is read from column 3 and PID from column 4, and a SQL NULL in either becomes a
     * null field.
     */
    @Override
    public void readEntity(Cursor cursor, MyDraftEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPid(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
    }

    @Override
    protected final Long updateKeyAfterInsert(MyDraftEntity entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(MyDraftEntity entity) {
        return entity != null ? entity.getId() : null;
    }

    /**
     * Unlike getKey, a null entity here throws NullPointerException; a false result means no id is
     * set on the entity.
     */
    @Override
    public boolean hasKey(MyDraftEntity entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
