/*
 * Describes one classroom in full: its price and validity fields, its tags, and a tree of courses,
 * chapters and lesson entries. All three tree levels implement Serializable and hold their lists
 * as ArrayList where a setter exists, so setCourse and setList can replace whole lists. Beyond the
 * received fields, the tree carries state that has setters: unfold on courses and chapters,
 * lastPlayVideo on chapters and lessons, select on lessons, and localVideo and videoSize on
 * lessons. ClassRoomCourse reuses CourseBean, so any change to that class affects both replies.
 */
package com.belnetia.question_jszg.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** Reply of /mv1/class-room/view. */
public class CourseDetailsBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String name;
        private String img;
        private String intro;
        /**
         * classroom_type and valid_type are kept as raw strings; this class maps none of their
         * values to anything.
         */
        private String classroom_type;
        private String class_hour;
        private String number;
        private String price;
        private String now_price;
        private String discount;
        private String valid_type;
        /**
         * valid_day is text and goes together with valid_type; nothing here turns it into a date.
         */
        private String valid_day;
        private List<TagBean> tag;
        /**
         * Declared as ArrayList rather than List, so the value can be passed where an ArrayList is
         * required; ArrayList is itself Serializable.
         */
        private ArrayList<CourseBean> course;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        /**
         * Apart from course, name is the only top-level field with a setter, so the title can be
         * replaced after the reply has been read.
         */
        public void setName(String name) {
            this.name = name;
        }

        public String getImg() {
            return img;
        }

        public String getIntro() {
            return intro;
        }

        public String getClassroom_type() {
            return classroom_type;
        }

        public String getClass_hour() {
            return class_hour;
        }

        public String getNumber() {
            return number;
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

        public String getValid_type() {
            return valid_type;
        }

        public String getValid_day() {
            return valid_day;
        }

        public List<TagBean> getTag() {
            return tag;
        }

        public ArrayList<CourseBean> getCourse() {
            return course;
        }

        /**
         * Replaces the whole course list, so any unfold, select or lastPlayVideo flags set on the
         * old entries are lost unless the new entries carry them.
         */
        public void setCourse(ArrayList<CourseBean> course) {
            this.course = course;
        }

        public static class TagBean {
            private String tag_name;

            public String getTag_name() {
                return tag_name;
            }
        }

        /**
         * Serializable, as are ChapterBean and ListBean below, so Java serialization of a course
         * reaches its chapters and lessons. The chapter field is typed as List, so this only works
         * when the list instance it holds is itself serializable.
         */
        public static class CourseBean implements Serializable {
            private String id;
            private String name;
            private List<ChapterBean> chapter;
            /**
             * unfold starts false for each course and is set independently of the unfold flags on
             * its chapters.
             */
            private boolean unfold;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public List<ChapterBean> getChapter() {
                return chapter;
            }

            public boolean isUnfold() {
                return unfold;
            }

            public void setUnfold(boolean unfold) {
                this.unfold = unfold;
            }

            /**
             * The chapter level of the tree has setters for most fields, so chapter objects can be
             * built or edited in code and not only read from a reply.
             */
            public static class ChapterBean implements Serializable {
                private String id;
                private String name;
                private String parent_id;
                private String course_id;
                private String course_name;
                private String course_img;
                private String created_at;
                /**
                 * ArrayList like the course list, so setList can swap in a lesson list built in
                 * code; swapping it drops any flags kept on the old lessons.
                 */
                private ArrayList<ListBean> list;
                private boolean unfold;
                /**
                 * A chapter-level lastPlayVideo, separate from each lesson's own flag. This class
                 * does not keep the two in step, so a caller that marks a lesson must also set the
                 * chapter's flag if both are used.
                 */
                private boolean lastPlayVideo;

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

                public void setParent_id(String parent_id) {
                    this.parent_id = parent_id;
                }

                public String getCourse_id() {
                    return course_id;
                }

                public void setCourse_id(String course_id) {
                    this.course_id = course_id;
                }

                public String getCourse_name() {
                    return course_name;
                }

                public void setCourse_name(String course_name) {
                    this.course_name = course_name;
                }

                public void setCourse_img(String course_img) {
                    this.course_img = course_img;
                }

                public void setCreated_at(String created_at) {
                    this.created_at = created_at;
                }

                public ArrayList<ListBean> getList() {
                    return list;
                }

                public void setList(ArrayList<ListBean> list) {
                    this.list = list;
                }

                public boolean isUnfold() {
                    return unfold;
                }

                public void setUnfold(boolean unfold) {
                    this.unfold = unfold;
                }

                public boolean isLastPlayVideo() {
                    return lastPlayVideo;
                }

                public void setLastPlayVideo(boolean lastPlayVideo) {
                    this.lastPlayVideo = lastPlayVideo;
                }

                /**
                 * A lesson entry holds its ids and names from the reply and the video fields vid,
                 * url and duration. It also has settable fields such as localVideo, videoSize,
                 * lastPlayVideo and select.
                 */
                public static class ListBean implements Serializable {
                    private String id;
                    private String name;
                    private String parent_id;
                    private String course_id;
                    private String course_name;
                    private String course_img;
                    /**
                     * classroom_id has only a getter, so unlike course_id it cannot be assigned on
                     * a lesson built in code.
                     */
                    private String classroom_id;
                    /**
                     * is_free is a string here, unlike the int is_free on ComboDetailBean's
                     * courses, so any check on it compares text.
                     */
                    private String is_free;
                    /**
                     * vid and url have no setters and are filled only from the reply; either one
                     * is null when the reply omits it.
                     */
                    private String vid;
                    private String url;
                    /**
                     * duration is text with a setter, so its value can come from the reply or be
                     * written later by a caller.
                     */
                    private String duration;
                    /**
                     * videoSize appears in no other bean here and stays null until setVideoSize is
                     * called.
                     */
                    private String videoSize;
                    private String created_at;
                    /**
                     * localVideo starts null and changes only through setLocalVideo, so a null
                     * check shows whether it has ever been set.
                     */
                    private String localVideo;
                    /**
                     * Each lesson keeps its own lastPlayVideo flag. Nothing here clears the flag
                     * on the other lessons when one is set, so a caller that wants only one lesson
                     * marked must clear the rest.
                     */
                    private boolean lastPlayVideo;
                    /**
                     * select starts false and is kept per lesson, so several lessons can be
                     * selected at the same time.
                     */
                    private boolean select;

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

                    public String getParent_id() {
                        return parent_id;
                    }

                    public void setParent_id(String parent_id) {
                        this.parent_id = parent_id;
                    }

                    public String getCourse_id() {
                        return course_id;
                    }

                    public void setCourse_id(String course_id) {
                        this.course_id = course_id;
                    }

                    public void setCourse_name(String course_name) {
                        this.course_name = course_name;
                    }

                    public void setCourse_img(String course_img) {
                        this.course_img = course_img;
                    }

                    public String getClassroom_id() {
                        return classroom_id;
                    }

                    public String getIs_free() {
                        return is_free;
                    }

                    public void setIs_free(String is_free) {
                        this.is_free = is_free;
                    }

                    public String getVid() {
                        return vid;
                    }

                    public String getUrl() {
                        return url;
                    }

                    public String getDuration() {
                        return duration;
                    }

                    public void setDuration(String duration) {
                        this.duration = duration;
                    }

                    public String getVideoSize() {
                        return videoSize;
                    }

                    public void setVideoSize(String videoSize) {
                        this.videoSize = videoSize;
                    }

                    public void setCreated_at(String created_at) {
                        this.created_at = created_at;
                    }

                    public String getLocalVideo() {
                        return localVideo;
                    }

                    public void setLocalVideo(String localVideo) {
                        this.localVideo = localVideo;
                    }

                    public boolean isLastPlayVideo() {
                        return lastPlayVideo;
                    }

                    public void setLastPlayVideo(boolean lastPlayVideo) {
                        this.lastPlayVideo = lastPlayVideo;
                    }

                    public boolean isSelect() {
                        return select;
                    }

                    public void setSelect(boolean select) {
                        this.select = select;
                    }
                }
            }
        }
    }
}
