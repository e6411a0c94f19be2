/*
 * Maps the user's profile from the reply's data object: identity, contact, coin and study figures
 * as strings, the chosen subject, and a list of further subjects. DataBean and both nested types
 * implement Serializable, so the whole profile can pass through Java serialization.
 */
package com.belnetia.question_jszg.bean;

import java.io.Serializable;
import java.util.List;

/** Reply of /mv1/user/info. */
public class UserBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Figures such as virtual_coin, percentage and the two durations are strings, so parse them
     * before any arithmetic.
     */
    public static class DataBean implements Serializable {
        private String user_id;
        private String nickname;
        private String realname;
        private String avatar;
        private String phone;
        private String sex;
        private String virtual_coin;
        private String percentage;
        private String todayStudyDuration;
        private String totalDuration;
        private String subject_id;
        private String is_bind_wechat;
        /**
         * This SubjectBean is the nested DataBean.SubjectBean below, not the top-level bean of the
         * same name; inside this class the nested one shadows the other.
         */
        private SubjectBean subject;
        /**
         * third_subject is returned as parsed; it is null if the key was absent from the reply.
         */
        private List<ThirdSubject> third_subject;

        public String getUser_id() {
            return user_id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getRealname() {
            return realname;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getPhone() {
            return phone;
        }

        public String getSex() {
            return sex;
        }

        public String getVirtual_coin() {
            return virtual_coin;
        }

        public String getPercentage() {
            return percentage;
        }

        public String getTodayStudyDuration() {
            return todayStudyDuration;
        }

        public String getTotalDuration() {
            return totalDuration;
        }

        public String getSubject_id() {
            return subject_id;
        }

        public String getIs_bind_wechat() {
            return is_bind_wechat;
        }

        public SubjectBean getSubject() {
            return subject;
        }

        public List<ThirdSubject> getThird_subject() {
            return third_subject;
        }

        public static class SubjectBean implements Serializable {
            private String id;
            private String name;

            public String getId() {
                return id;
            }

            /**
             * setId is the only setter in UserBean, so a subject id can be changed on the parsed
             * profile while its name stays as read.
             */
            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }
        }

        public static class ThirdSubject implements Serializable {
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
