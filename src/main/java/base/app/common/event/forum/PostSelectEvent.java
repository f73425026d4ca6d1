/*
 * A plain carrier with getters and setters and no checks. Each field stays null or 0 until set,
 * and nothing ties optionId, kindId and selectData together.
 */
package base.app.common.event.forum;

import com.qianfanyun.base.entity.forum.SortTypeEntity;

/** Posted on the bus when an option of a classification field is chosen. */
public class PostSelectEvent {
    private String type;
    private String content;
    private int optionId;
    private int kindId;
    /**
     * The setter stores the reference it is given, so a receiver sees later changes made to that
     * object.
     */
    private SortTypeEntity.DataBean selectData;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getOptionId() {
        return optionId;
    }

    public void setOptionId(int optionId) {
        this.optionId = optionId;
    }

    public int getKindId() {
        return kindId;
    }

    public void setKindId(int kindId) {
        this.kindId = kindId;
    }

    public SortTypeEntity.DataBean getSelectData() {
        return selectData;
    }

    public void setSelectData(SortTypeEntity.DataBean selectData) {
        this.selectData = selectData;
    }
}
