package lib.base.core.draft;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.pelmevex.app20757.MyApplication;
import com.wangjing.dbhelper.model.CityInfoEntity;
import com.wangjing.dbhelper.model.ColumnEditEntity;
import com.wangjing.dbhelper.model.MyDraftEntity;
import com.wangjing.dbhelper.model.NewDraftEntity;
import com.wangjing.dbhelper.model.SongEntity;

import java.util.ArrayList;
import java.util.List;

import common.app.core.upload.UploadTask;
import common.app.core.upload.UploadTaskManager;
import lib.common.user.session.UserSession;
import lib.toolkit.db.UserDataStore;

/**
 * The drafts kept on the device, in a table of their own: each with its state (0 waiting to be
 * published, 1 being uploaded, 3 failed), what the drafts box shows (title, text, forum, first
 * file) and the whole editor page as JSON. Also keeps the last song picked for a post.
 */
public class DraftHelper {

    private static final String TABLE = "new_draft";
    private static final String[] COLUMNS = {"draft_id", "target_id", "uid", "title", "content", "state", "fid",
            "forum_name", "attach_type", "attach_url", "publish_json", "type", "time"};
    private static DraftDb db;

    private static class DraftDb extends SQLiteOpenHelper {
        final Context context;

        DraftDb(Context context) {
            super(context, "drafts.db", null, 1);
            this.context = context;
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + TABLE + " (draft_id INTEGER PRIMARY KEY AUTOINCREMENT, target_id INTEGER,"
                    + " uid TEXT, title TEXT, content TEXT, state INTEGER, fid TEXT, forum_name TEXT, attach_type INTEGER,"
                    + " attach_url TEXT, publish_json TEXT, type INTEGER, time INTEGER)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }

    private static synchronized SQLiteDatabase database() {
        if (db == null || db.context != MyApplication.mContext) {
            db = new DraftDb(MyApplication.mContext);
        }
        return db.getWritableDatabase();
    }

    /**
     * Saves a draft of the signed-in user (a draftId of -1 or null makes a new one, another replaces
     * that draft) and returns its id.
     */
    public static long saveDraft(Long draftId, int targetId, String uid, String title, String content, int state,
                                 String fid, String forumName, int attachType, String attachUrl, String publishJson, int type) {
        ContentValues values = new ContentValues();
        if (draftId != null && draftId != -1L) {
            values.put("draft_id", draftId);
        }
        values.put("target_id", targetId);
        values.put("uid", uid);
        values.put("title", title);
        values.put("content", content);
        values.put("state", state);
        values.put("fid", fid);
        values.put("forum_name", forumName);
        values.put("attach_type", attachType);
        values.put("attach_url", attachUrl);
        values.put("publish_json", publishJson);
        values.put("type", type);
        values.put("time", System.currentTimeMillis());
        return database().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** The signed-in user's drafts in a state, the newest first. */
    public static List<NewDraftEntity> getDrafts(int state) {
        List<NewDraftEntity> drafts = new ArrayList<>();
        try (Cursor cursor = database().query(TABLE, COLUMNS, "uid = ? AND state = ?",
                new String[]{String.valueOf(UserSession.getInstance().getUid()), String.valueOf(state)},
                null, null, "time DESC, draft_id DESC")) {
            while (cursor.moveToNext()) {
                drafts.add(read(cursor));
            }
        }
        return drafts;
    }

    /** A draft of the older drafts box (kept by greenDAO), or null. */
    public static MyDraftEntity getDraftById(Long id) {
        return UserDataStore.getMyDraftDao().load(id);
    }

    public static void deleteDraft(Long draftId) {
        database().delete(TABLE, "draft_id = ?", new String[]{String.valueOf(draftId)});
    }

    /**
     * Puts the signed-in user's drafts left "being uploaded" (state 1) back into the given state when
     * no upload runs any more (the app was closed during one).
     */
    public static void syncDrafts(int state) {
        for (UploadTask task : UploadTaskManager.getInstance().taskList) {
            if (task.getTaskState() == UploadTask.STATE_UPLOADING) {
                return;
            }
        }
        ContentValues values = new ContentValues();
        values.put("state", state);
        database().update(TABLE, values, "uid = ? AND state = 1", new String[]{String.valueOf(UserSession.getInstance().getUid())});
    }

    /** The weather cities the user saved, in the order added. */
    public static List<CityInfoEntity> getCityList() {
        return UserDataStore.getInstance().getCityQuery().list();
    }

    /**
     * The columns of a column list's JSON text (an array of {col_id, col_name}), each marked as one
     * of the user's own or not; text that is no such list gives none.
     */
    public static List<ColumnEditEntity> parseColumnEditList(String json, boolean isMine) {
        List<ColumnEditEntity> columns;
        try {
            columns = JSON.parseArray(json, ColumnEditEntity.class);
        } catch (JSONException | ClassCastException e) {
            columns = null;
        }
        if (columns == null) {
            return new ArrayList<>();
        }
        for (ColumnEditEntity column : columns) {
            column.setIs_mine(isMine);
        }
        return columns;
    }

    /** Keeps the last song picked for a post. */
    public static void saveSelectedSong(SongEntity song) {
        MyApplication.mContext.getSharedPreferences("draft", Context.MODE_PRIVATE).edit()
                .putString("selected_song", JSON.toJSONString(song)).apply();
    }

    private static NewDraftEntity read(Cursor c) {
        NewDraftEntity draft = new NewDraftEntity();
        draft.setDraftId(c.getLong(0));
        draft.setTargetId(c.getInt(1));
        draft.setUid(c.getString(2));
        draft.setTitle(c.getString(3));
        draft.setContent(c.getString(4));
        draft.setState(c.getInt(5));
        draft.setFid(c.getString(6));
        draft.setForumName(c.getString(7));
        draft.setAttachType(c.getInt(8));
        draft.setAttachUrl(c.getString(9));
        draft.setPublishJson(c.getString(10));
        draft.setType(c.getInt(11));
        draft.setTime(c.getLong(12));
        return draft;
    }
}
