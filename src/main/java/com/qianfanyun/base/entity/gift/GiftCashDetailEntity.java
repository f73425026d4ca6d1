/*
 * The outer class holds nothing itself; all the data sits in the nested DataEntity, which holds
 * the total and a list of CashDetailData rows. Amounts and times are kept as strings exactly as
 * received. The rows are never summed against total, and any formatting or parsing is left to the
 * caller.
 */
package com.qianfanyun.base.entity.gift;

import java.util.List;

/** The cash detail (提现明细) of one kind (cash_type): its total and one page of rows. */
public class GiftCashDetailEntity {

    public static class DataEntity {
        private String total;
        /**
         * One page of rows; this list is null until set, not empty.
         */
        private List<CashDetailData> list;

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public List<CashDetailData> getList() {
            return list;
        }

        public void setList(List<CashDetailData> list) {
            this.list = list;
        }

        /** One row: what it was, when, and the amount. */
        public static class CashDetailData {
            private String title;
            private String time;
            private String num;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }
        }
    }
}
