/*
 * Carries the parameters of a red-packet call as a plain bean. user_envelope_id starts at 0,
 * scheme at "" and isOpen at false, while packetName and source stay null until set.
 */
package com.pelmevex.app20757.entity;

/**
 * 红包js接口参数
 */

public class RedPacketJsEntity {
    public String packetName; // 红包名称
    public int packetId; // 红包ID
    public int user_envelope_id = 0;
    public String scheme = "";
    public String source;
    /**
     * The isOpen()/setOpen pair follows the JavaBeans form for a boolean property, so bean tools
     * see a property named open rather than isOpen.
     */
    public boolean isOpen = false;

    public String getPacketName() {
        return packetName;
    }

    public void setPacketName(String packetName) {
        this.packetName = packetName;
    }

    public int getPacketId() {
        return packetId;
    }

    public void setPacketId(int packetId) {
        this.packetId = packetId;
    }

    public int getUser_envelope_id() {
        return user_envelope_id;
    }

    public void setUser_envelope_id(int user_envelope_id) {
        this.user_envelope_id = user_envelope_id;
    }

    /**
     * The accessor shares the field's name; inside setOpen the bare name isOpen refers to the
     * field, because the parameter is called open.
     */
    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    public String getScheme() {
        return scheme;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
