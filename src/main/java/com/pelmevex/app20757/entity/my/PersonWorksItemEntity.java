/*
 * A plain bean for the works module's data: a list of name and count pairs, each kept as parsed,
 * with no checks or conversion.
 */
package com.pelmevex.app20757.entity.my;

import java.util.List;

/** The profile's works module (type 152): one count per kind of work (posts, videos, ...). */
public class PersonWorksItemEntity {
    private List<NumsEntity> nums;

    public List<NumsEntity> getNums() {
        return nums;
    }

    public void setNums(List<NumsEntity> nums) {
        this.nums = nums;
    }

    public static class NumsEntity {
        private String name;
        /**
         * Kept as a String, so a count is shown as sent rather than parsed as a number.
         */
        private String num;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }
    }
}
