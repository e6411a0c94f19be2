/*
 * Lists combo packages one page at a time. Each entry has its pricing text, its tags and a short
 * teacher list, and the pagination object gives the page count. Nothing here has a setter, so
 * every value stays exactly as received.
 */
package com.belnetia.question_jszg.bean;

import java.util.List;

/** Reply of /mv1/combo. */
public class ComboPackageBean {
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

            /**
             * Reads 0 when the reply omits it, so a pager that stops at this count would load no
             * further pages.
             */
            public int getPageCount() {
                return pageCount;
            }
        }

        public static class ListBean {
            /**
             * Has the same field name as combo_id in the detail reply, so an entry here can be
             * matched to its detail object by this value.
             */
            private String combo_id;
            private String name;
            private String subject_name;
            private String number;
            private String class_hour;
            private String price;
            private String now_price;
            /**
             * The discount is text and is not computed here from price and now_price.
             */
            private String discount;
            private List<TagBean> tag;
            private List<TeacherBean> teacher;

            public String getCombo_id() {
                return combo_id;
            }

            public String getName() {
                return name;
            }

            public String getSubject_name() {
                return subject_name;
            }

            public String getNumber() {
                return number;
            }

            public String getClass_hour() {
                return class_hour;
            }

            public String getPrice() {
                return price;
            }

            public String getNow_price() {
                return now_price;
            }

            public String getDiscount() {
                return discount;
            }

            public List<TagBean> getTag() {
                return tag;
            }

            public List<TeacherBean> getTeacher() {
                return teacher;
            }

            public static class TagBean {
                private String tag_name;

                public String getTag_name() {
                    return tag_name;
                }
            }

            /**
             * A lighter teacher shape than the one in the detail reply: only name and avatar, with
             * the image held in avatar rather than img.
             */
            public static class TeacherBean {
                private String name;
                private String avatar;

                public String getName() {
                    return name;
                }

                public String getAvatar() {
                    return avatar;
                }
            }
        }
    }
}
