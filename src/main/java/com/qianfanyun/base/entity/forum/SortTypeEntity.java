/*
 * Holds a sort type's name, with DataBean nested for one classification field. Both are
 * Serializable, so they can be put into an Intent extra.
 */
package com.qianfanyun.base.entity.forum;

import java.io.Serializable;
import java.util.List;

/**
 * A forum's sort (classification) type.
 */
public class SortTypeEntity implements Serializable {
    private String sortname;

    public String getSortname() {
        return sortname;
    }

    public void setSortname(String sortname) {
        this.sortname = sortname;
    }

    /** One classification field with its options (SingleSelectActivity's SINGLE_SELECT extra). */
    public static class DataBean implements Serializable {
        private int kindid;
        /**
         * The field's options in the order given; this stays null until set, and an empty list is
         * kept as it is.
         */
        private List<MultiLevelEntity> select;

        public int getKindid() {
            return kindid;
        }

        public void setKindid(int kindid) {
            this.kindid = kindid;
        }

        public List<MultiLevelEntity> getSelect() {
            return select;
        }

        public void setSelect(List<MultiLevelEntity> select) {
            this.select = select;
        }
    }
}
