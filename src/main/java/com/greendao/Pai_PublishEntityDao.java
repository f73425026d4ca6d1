/*
 * Persists Pai_PublishEntity objects as rows of a SQLite table with an auto-assigned long key and
 * one nullable long column, VIDEO. Each write binds the entity's two fields to statement
 * parameters 1 and 2, and each read copies cursor columns offset and offset + 1 back through
 * setters, so these positions, the CREATE TABLE column order and the Properties ordinals must stay
 * aligned. The generated key flows back through updateKeyAfterInsert, and getKey and hasKey expose
 * that id to greenDAO's generic code.
 */
package com.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.wangjing.dbhelper.model.Pai_PublishEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** greenDAO's DAO for the table "PAI__PUBLISH_ENTITY". */
public class Pai_PublishEntityDao extends AbstractDao<Pai_PublishEntity, Long> {

    public static final String TABLENAME = "PAI__PUBLISH_ENTITY";

    /** The columns, for queries such as {@code Properties.Id.eq(id)}. */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Video = new Property(1, Long.class, "video", false, "VIDEO");
    }

    public Pai_PublishEntityDao(DaoConfig config) {
        super(config);
    }

    public Pai_PublishEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"PAI__PUBLISH_ENTITY\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,\"VIDEO\" INTEGER);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PAI__PUBLISH_ENTITY\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Pai_PublishEntity entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        Long video = entity.getVideo();
        // VIDEO is bound only when set; otherwise parameter 2 stays NULL after the clear above.
        if (video != null) {
            stmt.bindLong(2, video);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Pai_PublishEntity entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        Long video = entity.getVideo();
        if (video != null) {
            stmt.bindLong(2, video);
        }
    }

    /**
     * Reads only the key column; a NULL there is checked first and yields null rather than a
     * number.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    /**
     * Builds a new entity with the no-argument constructor and fills it through the three-argument
     * overload, so the column reading is written once.
     */
    @Override
    public Pai_PublishEntity readEntity(Cursor cursor, int offset) {
        Pai_PublishEntity entity = new Pai_PublishEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Pai_PublishEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setVideo(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
    }

    @Override
    protected final Long updateKeyAfterInsert(Pai_PublishEntity entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Pai_PublishEntity entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(Pai_PublishEntity entity) {
        return entity.getId() != null;
    }

    /**
     * True lets greenDAO refill an entity it already holds through the three-argument readEntity,
     * which relies on the setters used there.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
