/*
 * Holds the live course detail: getData gives the name, image, description, free flag, prices,
 * number, time range, tag labels, the list of LiveBean sessions and the list of TeacherLiveBean
 * teachers. Most fields are strings with getters only; LiveBean alone has setters, for
 * current_time and liveStatus, so those two values can change after the reply is read.
 */
package com.belnetia.question_jszg.bean;

import java.util.List;

/** Reply of /mv1/class-room/live-detail. */
public class LiveDetailBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        private String img;
        private String desc;
        /**
         * A string rather than a boolean, so any test on it compares text.
         */
        private String is_free;
        private String price;
        private String now_price;
        private String number;
        /**
         * min_time and max_time are raw strings; no parsing or range check happens here.
         */
        private String min_time;
        private String max_time;
        private List<TagBean> tag;
        private List<LiveBean> live;
        private List<TeacherLiveBean> teacherLive;

        public String getName() {
            return name;
        }

        public String getImg() {
            return img;
        }

        public String getDesc() {
            return desc;
        }

        public String getIs_free() {
            return is_free;
        }

        public String getPrice() {
            return price;
        }

        public String getNow_price() {
            return now_price;
        }

        public String getNumber() {
            return number;
        }

        public String getMin_time() {
            return min_time;
        }

        public String getMax_time() {
            return max_time;
        }

        public List<TagBean> getTag() {
            return tag;
        }

        public List<LiveBean> getLive() {
            return live;
        }

        public List<TeacherLiveBean> getTeacherLive() {
            return teacherLive;
        }

        public static class TagBean {
            private String tag_name;

            public String getTag_name() {
                return tag_name;
            }
        }

        /**
         * Describes one live session: the ids and names of the session and its teacher, a teach
         * count, start, end and current times, a playback flag and a status.
         */
        public static class LiveBean {
            private String live_id;
            private String live_name;
            private String teacher_id;
            private String teacher_name;
            private String teach_num;
            /**
             * start_time, end_time and current_time are all strings, so telling whether a session
             * has started or ended needs them parsed into one common form first.
             */
            private String start_time;
            private String end_time;
            /**
             * current_time and liveStatus are the only fields in this class with setters, so a
             * session's time and status can be updated on the object already held, without a new
             * reply.
             */
            private String current_time;
            /**
             * Kept as a string, so checks on it compare text.
             */
            private String is_playback;
            private String liveStatus;

            public String getLive_id() {
                return live_id;
            }

            public String getLive_name() {
                return live_name;
            }

            public String getTeacher_id() {
                return teacher_id;
            }

            public String getTeacher_name() {
                return teacher_name;
            }

            public String getTeach_num() {
                return teach_num;
            }

            public String getStart_time() {
                return start_time;
            }

            public String getEnd_time() {
                return end_time;
            }

            public String getCurrent_time() {
                return current_time;
            }

            public void setCurrent_time(String current_time) {
                this.current_time = current_time;
            }

            public String getIs_playback() {
                return is_playback;
            }

            public String getLiveStatus() {
                return liveStatus;
            }

            public void setLiveStatus(String liveStatus) {
                this.liveStatus = liveStatus;
            }
        }

        /**
         * Describes one teacher of the course with an id, name, image, description and
         * frequency_no, all read-only strings.
         */
        public static class TeacherLiveBean {
            private String id;
            private String name;
            private String img;
            private String desc;
            private String frequency_no;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getImg() {
                return img;
            }

            public String getDesc() {
                return desc;
            }

            public String getFrequency_no() {
                return frequency_no;
            }
        }
    }
}
