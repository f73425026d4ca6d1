/*
 * Keeps one copy of each IM message per owning account in the SQLite file "qf_im.db", plus one
 * conversation row per owner and conversation. Every method reaches the database through db(),
 * which reopens the helper whenever MyApplication.mContext is a different object. Reads go through
 * query(), which turns message rows into QfMessage objects ordered by send time.
 * updateConversation derives a conversation row from the owner's stored messages, so callers run
 * it after inserting, replacing or deleting messages.
 */
package lib.data.im.db.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.pelmevex.app20757.MyApplication;
import com.wangjing.dbhelper.model.im.QfMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * Local storage of the app's own IM: the messages of each account (one copy per owner) and the
 * conversation rows that the chat list reads.
 */
public class MessageDao {
    /**
     * The order here fixes the cursor indices read in query(), index 0 being id and 12 being
     * status, so adding or moving a column means renumbering those reads.
     */
    private static final String MESSAGE_COLUMNS = "id, owner, conversation_id, chat_type, type, direct, from_uid, to_uid, content, ext, send_time, send_status, status";
    private static SQLiteOpenHelper helper;
    private static Context helperContext;

    /**
     * Synchronized so that two threads can't both build a helper. Comparing helperContext by
     * identity makes a new MyApplication.mContext get a fresh helper on the same file name.
     */
    static synchronized SQLiteDatabase db() {
        if (helper == null || helperContext != MyApplication.mContext) {
            helperContext = MyApplication.mContext;
            helper = new SQLiteOpenHelper(helperContext, "qf_im.db", null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    // The key (id, owner) lets the same message id exist once for each account
                    // that holds it, which is what getCopies reads.
                    db.execSQL("CREATE TABLE message (id TEXT, owner TEXT, conversation_id TEXT, chat_type INTEGER, type INTEGER, direct INTEGER, from_uid TEXT, to_uid TEXT, content TEXT, ext TEXT, send_time INTEGER, send_status INTEGER, status INTEGER, PRIMARY KEY (id, owner))");
                    db.execSQL("CREATE TABLE conversation (id TEXT, owner TEXT, chat_type INTEGER, last_content TEXT, last_time INTEGER, unread INTEGER, PRIMARY KEY (id, owner))");
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
        }
        // The helper opens the file on the first call, running onCreate if the tables don't exist
        // yet.
        return helper.getWritableDatabase();
    }

    /** Stores the message, replacing the owner's earlier copy of the same id. */
    public static void insertOrReplace(QfMessage m) {
        ContentValues v = new ContentValues();
        v.put("id", m.getId());
        v.put("owner", m.getOwner());
        v.put("conversation_id", m.getConversation_id());
        v.put("chat_type", m.getChat_type());
        v.put("type", m.getType());
        v.put("direct", m.getDirect());
        v.put("from_uid", m.getFrom());
        v.put("to_uid", m.getTo());
        v.put("content", m.getContent());
        v.put("ext", m.getExt());
        v.put("send_time", m.getSend_time());
        v.put("send_status", m.getSend_status());
        v.put("status", m.getStatus());
        // CONFLICT_REPLACE drops the row with the same (id, owner) and writes the new one, so
        // every column is overwritten, not merged.
        db().insertWithOnConflict("message", null, v, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public static void deleteMessage(QfMessage m) {
        db().delete("message", "id = ? AND owner = ?", new String[]{m.getId(), m.getOwner()});
    }

    /** The owner's copy of the message, or null. */
    public static QfMessage getMessage(String owner, String id) {
        // Because (id, owner) is the key, the list holds at most one row.
        List<QfMessage> list = query("id = ? AND owner = ?", new String[]{id, owner});
        return list.isEmpty() ? null : list.get(0);
    }

    /** Every owner's copy of the message (the sender's and the receivers'). */
    public static List<QfMessage> getCopies(String id) {
        return query("id = ?", new String[]{id});
    }

    /** The owner's messages of one conversation, oldest first. */
    public static List<QfMessage> getMessages(String owner, String conversationId) {
        return query("owner = ? AND conversation_id = ?", new String[]{owner, conversationId});
    }

    private static List<QfMessage> query(String where, String[] args) {
        List<QfMessage> list = new ArrayList<>();
        // split(", ") turns MESSAGE_COLUMNS into the 13-column projection. Rows with equal
        // send_time fall back to rowid, the order in which they were inserted.
        try (Cursor c = db().query("message", MESSAGE_COLUMNS.split(", "), where, args, null, null, "send_time, rowid")) {
            while (c.moveToNext()) {
                QfMessage m = new QfMessage();
                m.setId(c.getString(0));
                m.setOwner(c.getString(1));
                m.setConversation_id(c.getString(2));
                m.setChat_type(c.getInt(3));
                m.setType(c.getInt(4));
                m.setDirect(c.getInt(5));
                m.setFrom(c.getString(6));
                m.setTo(c.getString(7));
                m.setContent(c.getString(8));
                m.setExt(c.getString(9));
                m.setSend_time(c.getLong(10));
                m.setSend_status(c.getInt(11));
                m.setStatus(c.getInt(12));
                list.add(m);
            }
        }
        return list;
    }

    /** The owner's conversation rows: id, chat_type, last_content, last_time and unread. */
    public static List<ContentValues> getConversations(String owner) {
        List<ContentValues> list = new ArrayList<>();
        // No ORDER BY is given, so the rows come in whatever order SQLite returns them.
        try (Cursor c = db().query("conversation", new String[]{"id", "chat_type", "last_content", "last_time", "unread"}, "owner = ?", new String[]{owner}, null, null, null)) {
            while (c.moveToNext()) {
                ContentValues row = new ContentValues();
                DatabaseUtils.cursorRowToContentValues(c, row);
                list.add(row);
            }
        }
        return list;
    }

    /** Rewrites the owner's conversation row from its stored messages: the last one and the unread count. */
    public static void updateConversation(String owner, String conversationId, int chatType) {
        List<QfMessage> list = getMessages(owner, conversationId);
        // With no messages left, for example after the last one is deleted, the conversation row
        // is removed rather than kept empty.
        if (list.isEmpty()) {
            db().delete("conversation", "id = ? AND owner = ?", new String[]{conversationId, owner});
            return;
        }
        int unread = 0;
        for (QfMessage m : list) {
            // Only messages with direct 0 and a status other than 2 are counted. For example,
            // directs 0, 0, 1 with statuses 2, 0, 0 give an unread count of 1.
            if (m.getDirect() == 0 && m.getStatus() != 2) {
                unread++;
            }
        }
        // The list is sorted by send_time, so the last element is the newest message.
        QfMessage last = list.get(list.size() - 1);
        ContentValues v = new ContentValues();
        v.put("id", conversationId);
        v.put("owner", owner);
        v.put("chat_type", chatType);
        // A type -1 message is a recall notice whose content has been cleared, and it shows as an
        // empty preview.
        v.put("last_content", last.getType() == -1 ? "" : last.getContent());
        v.put("last_time", last.getSend_time());
        v.put("unread", unread);
        // chatType comes from the caller, not from the messages, and replacing the row overwrites
        // the previous count and preview.
        db().insertWithOnConflict("conversation", null, v, SQLiteDatabase.CONFLICT_REPLACE);
    }
}
