/*
 * Holds one stored IM message and turns its two string fields into usable forms. getContentObject
 * picks a content class by type and setContentObject writes content back, so the type must be set
 * before either call. Ext is kept as a JSON object string that every reader parses afresh, and
 * setExt rewrites that string after each change.
 */
package com.wangjing.dbhelper.model.im;

import com.alibaba.fastjson.JSON;
import com.wangjing.dbhelper.model.im.content.QfImageMessageContent;
import com.wangjing.dbhelper.model.im.content.QfLocationMessageContent;
import com.wangjing.dbhelper.model.im.content.QfTextMessageContent;
import com.wangjing.dbhelper.model.im.content.QfVideoMessageContent;
import com.wangjing.dbhelper.model.im.content.QfVoiceMessageContent;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A message of the app's own IM, as stored by MessageDao.
 * type: -1 recalled, 0 system, 1 text, 2 image, 3 voice, 4 video, 5 location.
 * direct: 0 received, 1 sent. send_status: 1 sending, 2 sent, 3 failed. status: 2 once the receiver
 * has read it. chat_type: 1 single, 2 group.
 * content holds the text, or the JSON of the content object for the other types; ext a JSON object.
 */
public class QfMessage {

    /** Told how sending a message goes. */
    public interface MessageSendStatusListener {
        void onError(int code, String error);

        void onProgress(int progress);

        void onSuccess();
    }

    private String id;
    private String owner;
    private String conversation_id;
    /**
     * These defaults make a new message a single-chat text message with empty content and an empty
     * ext object, so the content and ext readers work before any setter runs.
     */
    private int chat_type = 1;
    private int type = 1;
    private int direct;
    private String from;
    private String to;
    private String content = "";
    private String ext = "{}";
    private long send_time;
    private int send_status;
    private int status;
    private transient int imagePosition = -1;
    private transient MessageSendStatusListener messageSendStatusListener;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /** The account whose copy this is. */
    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    /** The other party's uid (single chat) or the group id. */
    public String getConversation_id() {
        return conversation_id;
    }

    public void setConversation_id(String conversation_id) {
        this.conversation_id = conversation_id;
    }

    public int getChat_type() {
        return chat_type;
    }

    public void setChat_type(int chat_type) {
        this.chat_type = chat_type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getDirect() {
        return direct;
    }

    public void setDirect(int direct) {
        this.direct = direct;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        // Null becomes an empty object, so extJson always has text to parse.
        this.ext = ext == null ? "{}" : ext;
    }

    public long getSend_time() {
        return send_time;
    }

    public void setSend_time(long send_time) {
        this.send_time = send_time;
    }

    public int getSend_status() {
        return send_status;
    }

    public void setSend_status(int send_status) {
        this.send_status = send_status;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getImagePosition() {
        return imagePosition;
    }

    public void setImagePosition(int imagePosition) {
        this.imagePosition = imagePosition;
    }

    public MessageSendStatusListener getMessageSendStatusListener() {
        return messageSendStatusListener;
    }

    public void setMessageSendStatusListener(MessageSendStatusListener listener) {
        this.messageSendStatusListener = listener;
    }

    /** The content parsed into the object of its type; text and other types give the text content. */
    public Object getContentObject() {
        // Types 2 to 5 are parsed from JSON, and every other type, including -1 and 0, falls to
        // the default. For example, type 0 with content "hi" returns a text content whose text is
        // "hi".
        switch (type) {
            case 2:
                return JSON.parseObject(content, QfImageMessageContent.class);
            case 3:
                return JSON.parseObject(content, QfVoiceMessageContent.class);
            case 4:
                return JSON.parseObject(content, QfVideoMessageContent.class);
            case 5:
                return JSON.parseObject(content, QfLocationMessageContent.class);
            default:
                QfTextMessageContent text = new QfTextMessageContent();
                text.setMessageText(content);
                return text;
        }
    }

    public void setContentObject(Object contentObject) {
        // Text content is stored as its raw text and anything else as JSON, the reverse of
        // getContentObject's split. The type is not changed here, so a matching type must already
        // be set for the content to read back as the same class.
        this.content = contentObject instanceof QfTextMessageContent
                ? ((QfTextMessageContent) contentObject).getMessageText() : JSON.toJSONString(contentObject);
    }

    private JSONObject extJson() {
        try {
            // A new object is built on each call, so changing a returned nested object or array
            // does not change ext; use setExt for that.
            return new JSONObject(ext);
        } catch (JSONException e) {
            // Malformed ext reads as empty, so the readers return their defaults instead of
            // throwing.
            return new JSONObject();
        }
    }

    public boolean containsKey(String key) {
        return extJson().has(key);
    }

    public String getStringExt(String key) {
        // A missing key gives ""; a non-string value comes back as its text, so 5 gives "5".
        return extJson().optString(key, "");
    }

    public int getIntExt(String key) {
        // A missing or non-numeric value gives 0, and a numeric string such as "12" gives 12.
        return extJson().optInt(key, 0);
    }

    public JSONObject getJsonObjectExt(String key) {
        // Null when the key is missing or its value is not an object.
        return extJson().optJSONObject(key);
    }

    public JSONArray getJsonArrayExt(String key) {
        return extJson().optJSONArray(key);
    }

    public com.alibaba.fastjson.JSONObject getFastJsonObjectExt(String key) {
        // Parsed with fastjson instead of extJson, so there is no empty-object fallback: malformed
        // ext throws, and a missing key gives null.
        return JSON.parseObject(ext).getJSONObject(key);
    }

    /** Sets an ext entry (a String, number, boolean, JSONObject or JSONArray). */
    public void setExt(String key, Object value) {
        JSONObject json = extJson();
        try {
            // org.json rejects non-finite numbers such as NaN, and that error is rethrown as
            // IllegalArgumentException, leaving ext unchanged.
            json.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        // Writes back the whole object; if ext was malformed, the extJson fallback means it now
        // holds only this entry.
        ext = json.toString();
    }
}
