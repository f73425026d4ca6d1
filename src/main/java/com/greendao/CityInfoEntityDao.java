/*
 * Maps CityInfoEntity to a four-column SQLite table. createTable and dropTable manage the table,
 * the two bindValues overloads write an entity's fields into an insert or update statement, and
 * readEntity reads a cursor row back. Column positions must agree across Properties, the DDL, the
 * bind indexes (position + 1) and the cursor offsets. The key is the nullable _id, which SQLite
 * fills in on insert and updateKeyAfterInsert copies back.
 */
package com.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.wangjing.dbhelper.model.CityInfoEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** greenDAO's DAO for the table "CITY_INFO_ENTITY" (the saved weather cities). */
public class CityInfoEntityDao extends AbstractDao<CityInfoEntity, Long> {

    public static final String TABLENAME = "CITY_INFO_ENTITY";

    /** The columns, for queries such as {@code Properties.City_id.eq(id)}. */
    public static class Properties {
        /**
         * The first number is the column's position. Reordering these without changing the DDL,
         * the bindings and readEntity breaks the mapping.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property City_id = new Property(1, String.class, "city_id", false, "CITY_ID");
        public final static Property City_name = new Property(2, String.class, "city_name", false, "CITY_NAME");
        public final static Property Area_code = new Property(3, String.class, "area_code", false, "AREA_CODE");
    }

    public CityInfoEntityDao(DaoConfig config) {
        super(config);
    }

    public CityInfoEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL reads CREATE TABLE IF NOT EXISTS "CITY_INFO_ENTITY" (...),
        // and an existing table is left alone. With false the statement fails if the table already
        // exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"CITY_INFO_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"CITY_ID\" TEXT," +
                "\"CITY_NAME\" TEXT," +
                "\"AREA_CODE\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CITY_INFO_ENTITY\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CityInfoEntity entity) {
        // Cleared first so a null field ends up NULL instead of keeping a value bound earlier on
        // the same statement.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id is left unbound, so the AUTOINCREMENT column gets a new row id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        bindString(stmt, 2, entity.getCity_id());
        bindString(stmt, 3, entity.getCity_name());
        bindString(stmt, 4, entity.getArea_code());
    }

    private static void bindString(DatabaseStatement stmt, int index, String value) {
        if (value != null) {
            stmt.bindString(index, value);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CityInfoEntity entity) {
        // Same bindings as the overload above, for a raw Android statement; the two must stay in
        // step.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        if (entity.getCity_id() != null) {
            stmt.bindString(2, entity.getCity_id());
        }
        if (entity.getCity_name() != null) {
            stmt.bindString(3, entity.getCity_name());
        }
        if (entity.getArea_code() != null) {
            stmt.bindString(4, entity.getArea_code());
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public CityInfoEntity readEntity(Cursor cursor, int offset) {
        CityInfoEntity entity = new CityInfoEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CityInfoEntity entity, int offset) {
        // Offsets count from offset, so a row whose entity columns start at 4 is read from columns
        // 4 to 7.
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setCity_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCity_name(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setArea_code(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(CityInfoEntity entity, long rowId) {
        // rowId is SQLite's new row id, which for an INTEGER PRIMARY KEY column is the _id value
        // itself.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CityInfoEntity entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(CityInfoEntity entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
