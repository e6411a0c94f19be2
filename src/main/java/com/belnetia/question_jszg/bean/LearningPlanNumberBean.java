/*
 * Wraps a single int count as data, which is 0 if never filled.
 */
package com.belnetia.question_jszg.bean;

/** Reply of /mv1/default/get-click-exam. */
public class LearningPlanNumberBean {
    private int data;

    public int getData() {
        return data;
    }
}
