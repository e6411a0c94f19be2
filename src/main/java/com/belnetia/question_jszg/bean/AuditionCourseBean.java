/*
 * Describes one page of audition classrooms as a tree four levels deep: each classroom carries its
 * teachers and courses, each course its chapters, and each chapter its entries. The pagination
 * object gives the total page count so that further pages can be requested. All the received
 * fields have getters only. The two unfold flags, one on classrooms and one on chapters, are the
 * only values here that can be changed through setters.
 */
package com.belnetia.question_jszg.bean;

import java.util.List;

/** Reply of /mv1/class-room/audition. */
public class AuditionCourseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBeanX> list;
        private PaginationBean pagination;

        public List<ListBeanX> getList() {
            return list;
        }

        public PaginationBean getPagination() {
            return pagination;
        }

        public static class PaginationBean {
            /**
             * Total page count of the list; it reads 0 when it is never set, and a caller that
             * pages until it reaches this count would then load nothing further.
             */
            private int pageCount;

            public int getPageCount() {
                return pageCount;
            }
        }

        public static class ListBeanX {
            private String id;
            private String name;
            private List<TeacherBean> teacher;
            private List<CourseBean> course;
            /**
             * Starts false, like any unset boolean, so every classroom begins with unfold false
             * until setUnfold changes it.
             */
            private boolean unfold;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public List<TeacherBean> getTeacher() {
                return teacher;
            }

            public List<CourseBean> getCourse() {
                return course;
            }

            public boolean isUnfold() {
                return unfold;
            }

            public void setUnfold(boolean unfold) {
                this.unfold = unfold;
            }

            public static class TeacherBean {
                private String name;
                private String img;

                public String getName() {
                    return name;
                }

                public String getImg() {
                    return img;
                }
            }

            /**
             * Groups the chapters of one course; a classroom may list several courses, each with
             * its own chapters.
             */
            public static class CourseBean {
                private List<ChapterBean> chapter;

                public List<ChapterBean> getChapter() {
                    return chapter;
                }

                public static class ChapterBean {
                    private String id;
                    private String course_id;
                    private String name;
                    private List<ListBean> list;
                    /**
                     * Kept on each chapter apart from the classroom's flag, so a chapter's unfold
                     * state stays as set whatever its classroom's flag is.
                     */
                    private boolean unfold;

                    public String getId() {
                        return id;
                    }

                    public String getCourse_id() {
                        return course_id;
                    }

                    public String getName() {
                        return name;
                    }

                    public List<ListBean> getList() {
                        return list;
                    }

                    public boolean isUnfold() {
                        return unfold;
                    }

                    public void setUnfold(boolean unfold) {
                        this.unfold = unfold;
                    }

                    /**
                     * Innermost level of the tree: one entry with only an id and a name.
                     */
                    public static class ListBean {
                        private String id;
                        private String name;

                        public String getId() {
                            return id;
                        }

                        public String getName() {
                            return name;
                        }
                    }
                }
            }
        }
    }
}
