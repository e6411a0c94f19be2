/*
 * Lists the chapters of one course under data, and each chapter holds a list of sections that
 * repeat the same course fields. Every field is a string with only a getter, so values come
 * straight from the reply and nothing here derives or checks them. Both chapters and sections
 * carry parent_id and course_id, which relate an entry to its parent and to its course without
 * walking the tree.
 */
package com.belnetia.question_jszg.bean;

import java.util.List;

/** Reply of /mv1/course. */
public class ChaptersBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ChapterBean> chapter;

        public List<ChapterBean> getChapter() {
            return chapter;
        }

        public static class ChapterBean {
            private String id;
            private String name;
            private String course_id;
            private String course_name;
            private String course_img;
            /**
             * Parent reference kept as received; this class does not use it to build the nesting,
             * which comes from the list field instead.
             */
            private String parent_id;
            private String created_at;
            /**
             * Sections of this chapter; the field is null if the reply leaves the list out, so
             * code that iterates over it needs a null check.
             */
            private List<ListBean> list;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getCourse_id() {
                return course_id;
            }

            public String getCourse_name() {
                return course_name;
            }

            public String getCourse_img() {
                return course_img;
            }

            public String getParent_id() {
                return parent_id;
            }

            public String getCreated_at() {
                return created_at;
            }

            public List<ListBean> getList() {
                return list;
            }

            /**
             * A section repeats the chapter's course fields and adds is_free, so each section can
             * be handled on its own without its chapter.
             */
            public static class ListBean {
                private String id;
                private String name;
                private String course_id;
                private String course_name;
                private String course_img;
                private String parent_id;
                /**
                 * The free flag is kept as a string, so any test on it compares text rather than a
                 * boolean.
                 */
                private String is_free;
                private String created_at;

                public String getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public String getCourse_id() {
                    return course_id;
                }

                public String getCourse_name() {
                    return course_name;
                }

                public String getCourse_img() {
                    return course_img;
                }

                public String getParent_id() {
                    return parent_id;
                }

                public String getIs_free() {
                    return is_free;
                }

                public String getCreated_at() {
                    return created_at;
                }
            }
        }
    }
}
