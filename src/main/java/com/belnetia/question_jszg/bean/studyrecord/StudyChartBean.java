/*
 * Maps the reply's data array to points that pair a time label string with an int duration, kept
 * in the order the reply lists them.
 */
package com.belnetia.question_jszg.bean.studyrecord;

import java.util.List;

/** Reply of /mv1/user-study-record. */
public class StudyChartBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String time;
        private int duration;

        public String getTime() {
            return time;
        }

        public int getDuration() {
            return duration;
        }
    }
}
