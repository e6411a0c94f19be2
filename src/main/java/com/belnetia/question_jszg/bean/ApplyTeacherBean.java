/*
 * Carries only the message text that the teacher application request returns.
 */
package com.belnetia.question_jszg.bean;

/** Reply of /mv1/teacher/apply. */
public class ApplyTeacherBean {
    private String msg;

    public String getMsg() {
        return msg;
    }
}
