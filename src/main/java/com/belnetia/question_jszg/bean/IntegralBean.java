/*
 * Holds one page of coin records: each ListBean gives a remark, the coin amount as an int and the
 * creation time as a string, and pagination gives the page count.
 */
package com.belnetia.question_jszg.bean;

import java.util.List;

/** Reply of /mv1/user/virtual-coin. */
public class IntegralBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;
        private PaginationBean pagination;

        public List<ListBean> getList() {
            return list;
        }

        public PaginationBean getPagination() {
            return pagination;
        }

        public static class PaginationBean {
            private int pageCount;

            public int getPageCount() {
                return pageCount;
            }
        }

        public static class ListBean {
            private String remark;
            /**
             * An int that stays 0 when not filled, so a record with no amount shows as zero coins.
             */
            private int coin_num;
            private String created_at;

            public String getRemark() {
                return remark;
            }

            public int getCoin_num() {
                return coin_num;
            }

            public String getCreated_at() {
                return created_at;
            }
        }
    }
}
