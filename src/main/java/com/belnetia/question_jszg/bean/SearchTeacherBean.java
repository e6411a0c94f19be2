/*
 * Holds one page of teacher search hits under data and then teacher_list, which carries paging
 * info and rows of id, name, description and image, all text. Its rows have the same fields as
 * RankingTeacherBean's rows but are a separate type, so neither can be passed where the other is
 * expected.
 */
package com.belnetia.question_jszg.bean;

import java.util.List;

/** Reply of /mv1/default/search for teachers. */
public class SearchTeacherBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private TeacherListBean teacher_list;

        public TeacherListBean getTeacher_list() {
            return teacher_list;
        }

        public static class TeacherListBean {
            private PaginationBean pagination;
            private List<ListBean> list;

            public PaginationBean getPagination() {
                return pagination;
            }

            public List<ListBean> getList() {
                return list;
            }

            public static class PaginationBean {
                /**
                 * If pagination was filled but pageCount was not, it reads 0.
                 */
                private int pageCount;

                public int getPageCount() {
                    return pageCount;
                }
            }

            public static class ListBean {
                private String id;
                private String name;
                private String desc;
                private String img;

                public String getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public String getDesc() {
                    return desc;
                }

                public String getImg() {
                    return img;
                }
            }
        }
    }
}
