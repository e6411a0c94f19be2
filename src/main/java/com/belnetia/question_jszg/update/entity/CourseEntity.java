/*
 * Models the user's classrooms as a nested tree that feeds course and video lists. Each classroom
 * (ListBeanX) holds course types, each type holds groups that wrap a course list, each course
 * holds chapters, and each chapter holds lesson entries. The levels that implement MultiItemEntity
 * report an itemType, which BaseRecyclerViewAdapterHelper's multi-type adapters use to choose a
 * row layout. ChapterBean is expandable, with its lessons as its sub items. Fields that have
 * setters, such as checked, edit, play and the download state, are the ones other code can change
 * after parsing.
 */
package com.belnetia.question_jszg.update.entity;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/** Reply of /mv1/user/classroom-new. */
public class CourseEntity {
    /**
     * Stays null unless the parsed reply sets it, and getData returns it with no check.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBeanX> list;

        public List<ListBeanX> getList() {
            return list;
        }

        /**
         * One classroom. Because it is Serializable, every field it holds must also be
         * serializable, down through ClassroomCourseTypeBean and the beans nested in it. Adding a
         * field of a non-serializable type makes Java serialization of a whole classroom throw
         * NotSerializableException.
         */
        public static class ListBeanX implements Serializable {
            private String classroom_id;
            private String name;
            /**
             * Hour counts, numbers and flags such as class_hour, number, is_learn and is_valid are
             * held as Strings, not as ints or booleans, so callers must compare or parse them as
             * text.
             */
            private String class_hour;
            private String number;
            private String is_learn;
            private String is_valid;
            private String study_again_status;
            private String user_study_again_id;
            /**
             * The course types of this classroom, and the only path from a classroom down to its
             * courses and chapters.
             */
            private List<ClassroomCourseTypeBean> classroomCourseType;

            public String getClassroom_id() {
                return classroom_id;
            }

            public String getName() {
                return name;
            }

            public String getClass_hour() {
                return class_hour;
            }

            public String getNumber() {
                return number;
            }

            public String getIs_learn() {
                return is_learn;
            }

            public String getIs_valid() {
                return is_valid;
            }

            public String getStudy_again_status() {
                return study_again_status;
            }

            public String getUser_study_again_id() {
                return user_study_again_id;
            }

            public List<ClassroomCourseTypeBean> getClassroomCourseType() {
                return classroomCourseType;
            }

            /**
             * A course type within a classroom. itemType starts at 0 and changes only through
             * setItemType. The adapter reads it through getItemType to choose a layout, so rows of
             * different kinds in one list are told apart only by the values set here.
             */
            public static class ClassroomCourseTypeBean implements MultiItemEntity, Serializable {
                private String classroom_id;
                private String name;
                /**
                 * An extra list layer between a type and its courses. Each ClassroomCourseBean
                 * only wraps a course list, so reaching the courses of a type means looping over
                 * classroomCourse and then over each getCourse().
                 */
                private List<ClassroomCourseBean> classroomCourse;
                private int itemType;

                @Override
                public int getItemType() {
                    return itemType;
                }

                public String getClassroom_id() {
                    return classroom_id;
                }

                public String getName() {
                    return name;
                }

                public List<ClassroomCourseBean> getClassroomCourse() {
                    return classroomCourse;
                }

                public void setItemType(int itemType) {
                    this.itemType = itemType;
                }

                /**
                 * Serializable like the levels above it, which keeps the classroom graph
                 * serializable.
                 */
                public static class ClassroomCourseBean implements Serializable {
                    private List<CourseBean> course;

                    public List<CourseBean> getCourse() {
                        return course;
                    }

                    /**
                     * One course with its chapters. Unlike the levels above it, it has setters for
                     * its id, classroom id, name, counts and chapter list, so local code can build
                     * or fill it instead of relying only on parsing. videoNum and totalSize are
                     * primitives and read 0 when never set.
                     */
                    public static class CourseBean implements MultiItemEntity, Serializable {
                        private String id;
                        private String classroom_id;
                        private String name;
                        private String teacherName;
                        private int videoNum;
                        /**
                         * A byte total held as a long, so it can be passed straight to
                         * FileUtils.formatSize; for example, 2097152 gives "2.00MB".
                         */
                        private long totalSize;
                        /**
                         * The selection and edit-mode flags start false, and their setters let a
                         * list toggle a course row's checkbox and edit mode in place.
                         */
                        private boolean checked;
                        private boolean edit;
                        private List<ChapterBean> chapter;
                        private int itemType;

                        @Override
                        public int getItemType() {
                            return itemType;
                        }

                        public String getId() {
                            return id;
                        }

                        public void setId(String id) {
                            this.id = id;
                        }

                        public String getClassroom_id() {
                            return classroom_id;
                        }

                        public void setClassroom_id(String classroom_id) {
                            this.classroom_id = classroom_id;
                        }

                        public String getName() {
                            return name;
                        }

                        public void setName(String name) {
                            this.name = name;
                        }

                        public String getTeacherName() {
                            return teacherName;
                        }

                        public int getVideoNum() {
                            return videoNum;
                        }

                        public void setVideoNum(int videoNum) {
                            this.videoNum = videoNum;
                        }

                        public long getTotalSize() {
                            return totalSize;
                        }

                        public void setTotalSize(long totalSize) {
                            this.totalSize = totalSize;
                        }

                        public boolean isChecked() {
                            return checked;
                        }

                        public void setChecked(boolean checked) {
                            this.checked = checked;
                        }

                        public boolean isEdit() {
                            return edit;
                        }

                        public void setEdit(boolean edit) {
                            this.edit = edit;
                        }

                        public List<ChapterBean> getChapter() {
                            return chapter;
                        }

                        public void setChapter(List<ChapterBean> chapter) {
                            this.chapter = chapter;
                        }

                        public void setItemType(int itemType) {
                            this.itemType = itemType;
                        }

                        /**
                         * A chapter row in an expandable multi-type list. getLevel returns 0, so
                         * the adapter treats every chapter as a top-level group. getSubItems
                         * returns the same field as getList, so setList also replaces the children
                         * shown when a chapter is expanded. The expanded state itself is kept by
                         * AbstractExpandableItem.
                         */
                        public static class ChapterBean extends AbstractExpandableItem<ChapterBean.ListBean> implements MultiItemEntity, Serializable {
                            private String id;
                            private String name;
                            private List<ListBean> list;
                            private int itemType;

                            @Override
                            public int getItemType() {
                                return itemType;
                            }

                            @Override
                            public int getLevel() {
                                // Fixed at 0: chapters are never nested under another expandable
                                // level.
                                return 0;
                            }

                            @Override
                            public List<ListBean> getSubItems() {
                                return list;
                            }

                            public String getId() {
                                return id;
                            }

                            public void setId(String id) {
                                this.id = id;
                            }

                            public String getName() {
                                return name;
                            }

                            public void setName(String name) {
                                this.name = name;
                            }

                            public List<ListBean> getList() {
                                return list;
                            }

                            public void setList(List<ListBean> list) {
                                this.list = list;
                            }

                            public void setItemType(int itemType) {
                                this.itemType = itemType;
                            }

                            /**
                             * One lesson video. course_name and parent_name have setters while
                             * course_id and parent_id do not, so only the names can be filled in
                             * locally after parsing.
                             */
                            public static class ListBean implements MultiItemEntity, Serializable {
                                private String id;
                                private String name;
                                private String vid;
                                /**
                                 * duration and finish_time are text, unlike CourseBean's numeric
                                 * videoNum and totalSize, so they must be parsed before any
                                 * arithmetic.
                                 */
                                private String duration;
                                private String finish_time;
                                private String file_path;
                                private String course_id;
                                private String course_name;
                                private String parent_id;
                                private String parent_name;
                                /**
                                 * An int that is 0 until setDownloadState is called.
                                 */
                                private int downloadState;
                                private boolean checked;
                                private boolean edit;
                                /**
                                 * first and end start false and are only set from outside. Nothing
                                 * here derives them from the lesson's place in the chapter list,
                                 * so after lessons are reordered or removed they must be set
                                 * again.
                                 */
                                private boolean first;
                                private boolean end;
                                /**
                                 * Marks a lesson as playing. Nothing here clears the flag on other
                                 * lessons, so keeping only one row marked is up to the code that
                                 * calls setPlay.
                                 */
                                private boolean play;
                                private int itemType;

                                @Override
                                public int getItemType() {
                                    return itemType;
                                }

                                public String getId() {
                                    return id;
                                }

                                public String getName() {
                                    return name;
                                }

                                public String getVid() {
                                    return vid;
                                }

                                public String getDuration() {
                                    return duration;
                                }

                                public String getFinish_time() {
                                    return finish_time;
                                }

                                public String getFile_path() {
                                    return file_path;
                                }

                                public String getCourse_id() {
                                    return course_id;
                                }

                                public String getCourse_name() {
                                    return course_name;
                                }

                                public void setCourse_name(String course_name) {
                                    this.course_name = course_name;
                                }

                                public String getParent_id() {
                                    return parent_id;
                                }

                                public String getParent_name() {
                                    return parent_name;
                                }

                                public void setParent_name(String parent_name) {
                                    this.parent_name = parent_name;
                                }

                                public int getDownloadState() {
                                    return downloadState;
                                }

                                public void setDownloadState(int downloadState) {
                                    this.downloadState = downloadState;
                                }

                                public boolean isChecked() {
                                    return checked;
                                }

                                public void setChecked(boolean checked) {
                                    this.checked = checked;
                                }

                                public boolean isEdit() {
                                    return edit;
                                }

                                public void setEdit(boolean edit) {
                                    this.edit = edit;
                                }

                                public boolean isFirst() {
                                    return first;
                                }

                                public void setFirst(boolean first) {
                                    this.first = first;
                                }

                                public boolean isEnd() {
                                    return end;
                                }

                                public void setEnd(boolean end) {
                                    this.end = end;
                                }

                                public boolean isPlay() {
                                    return play;
                                }

                                public void setPlay(boolean play) {
                                    this.play = play;
                                }

                                public void setItemType(int itemType) {
                                    this.itemType = itemType;
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
