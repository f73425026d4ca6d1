/*
 * Records one matched mention in a piece of text: the matched string, the user name and where the
 * match starts.
 */
package com.pelmevex.app20757.entity.at;

public class ATEntity {

    public String qf_String; //匹配的字符串
    public String useName; //用户名
    public int startIndex; //字符串开始位置

    /**
     * The parameter order (startIndex first, then the string and the name) differs from the field
     * order, so swapped arguments of the same type would compile silently.
     */
    public ATEntity(int startIndex, String qf_String, String useName) {
        this.qf_String = qf_String;
        this.useName = useName;
        this.startIndex = startIndex;
    }

    public String getQf_String() {
        return qf_String;
    }

    public void setQf_String(String qf_String) {
        this.qf_String = qf_String;
    }

    public String getUseName() {
        return useName;
    }

    public void setUseName(String useName) {
        this.useName = useName;
    }

    public int getStartIndex() {
        return startIndex;
    }

    public void setStartIndex(int startIndex) {
        this.startIndex = startIndex;
    }
}
