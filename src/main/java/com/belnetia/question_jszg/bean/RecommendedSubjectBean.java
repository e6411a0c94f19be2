/*
 * Holds a list of recommended rows under a data node, each with a name, image, price and number,
 * all text. Unlike the paged replies, it has no pagination node.
 */
package com.belnetia.question_jszg.bean;

import java.util.List;

/** Reply of a recommended course list; only its rows are used, by RecomCourseAdapter. */
public class RecommendedSubjectBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String name;
            private String img;
            /**
             * The price is text, so formatting or comparing it needs a parse, which fails on null.
             */
            private String now_price;
            private String number;

            public String getName() {
                return name;
            }

            public String getImg() {
                return img;
            }

            public String getNow_price() {
                return now_price;
            }

            public String getNumber() {
                return number;
            }
        }
    }
}
