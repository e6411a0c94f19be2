/*
 * Holds the follow status reply as a list of DataBean, each giving one followed id as a string.
 */
package com.belnetia.question_jszg.bean;

import java.util.List;

/** Reply of /mv1/teacher/follow-status. */
public class FollowStatusBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String followed_id;

        public String getFollowed_id() {
            return followed_id;
        }
    }
}
