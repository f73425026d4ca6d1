/*
 * Maps SearchHistoryItemEntity objects, an auto-assigned long key plus a nullable text KEYWORD, to
 * and from a SQLite table. Writes bind the id with bindLong and the keyword with bindString at
 * parameters 1 and 2; reads take the same two columns from a cursor at offset and offset + 1. The
 * two-argument readEntity builds the entity through its (id, keyword) constructor, while the
 * three-argument one uses setters on an existing object, so a change to the columns must be made
 * in both.
 */
package com.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.wangjing.dbhelper.model.SearchHistoryItemEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** greenDAO's DAO for the table "SEARCH_HISTORY_ITEM_ENTITY" (the search history's keywords). */
public class SearchHistoryItemEntityDao extends AbstractDao<SearchHistoryItemEntity, Long> {

    public static final String TABLENAME = "SEARCH_HISTORY_ITEM_ENTITY";

    /** The columns, for queries such as {@code Properties.Keyword.eq(keyword)}. */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Keyword = new Property(1, String.class, "keyword", false, "KEYWORD");
    }

    public SearchHistoryItemEntityDao(DaoConfig config) {
        super(config);
    }

    public SearchHistoryItemEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // KEYWORD has no NOT NULL or UNIQUE constraint, so the table itself accepts null and
        // repeated keywords.
        db.execSQL("CREATE TABLE " + constraint + "\"SEARCH_HISTORY_ITEM_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"KEYWORD\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SEARCH_HISTORY_ITEM_ENTITY\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SearchHistoryItemEntity entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String keyword = entity.getKeyword();
        // A null keyword is left unbound, so the row stores NULL rather than text.
        if (keyword != null) {
            stmt.bindString(2, keyword);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SearchHistoryItemEntity entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String keyword = entity.getKeyword();
        if (keyword != null) {
            stmt.bindString(2, keyword);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public SearchHistoryItemEntity readEntity(Cursor cursor, int offset) {
        // Argument order follows the constructor, id first and keyword second; with offset 0, a
        // row (5, NULL) gives an entity with id 5 and a null keyword.
        return new SearchHistoryItemEntity(
                cursor.isNull(offset) ? null : cursor.getLong(offset),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    public void readEntity(Cursor cursor, SearchHistoryItemEntity entity, int offset) {
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setKeyword(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    /**
     * The row id is set on the entity and also returned as its key to greenDAO's insert code.
     */
    @Override
    protected final Long updateKeyAfterInsert(SearchHistoryItemEntity entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SearchHistoryItemEntity entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(SearchHistoryItemEntity entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
