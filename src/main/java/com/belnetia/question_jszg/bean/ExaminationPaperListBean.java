/*
 * Describes one exam paper with its id, name, time, question count, answered count and new flag;
 * it implements Serializable so the whole object can travel through Java serialization.
 */
package com.belnetia.question_jszg.bean;

import java.io.Serializable;

/** One paper in the list of /mv1/exam/index-new. */
public class ExaminationPaperListBean implements Serializable {
    private String id;
    private String name;
    private String time;
    /**
     * count_questions is a string while answered_count is an int, so working out progress needs
     * the first one parsed.
     */
    private String count_questions;
    private int answered_count;
    private int is_new;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getTime() {
        return time;
    }

    public String getCount_questions() {
        return count_questions;
    }

    public int getAnswered_count() {
        return answered_count;
    }

    public int getIs_new() {
        return is_new;
    }
}
