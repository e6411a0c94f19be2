/*
 * Wraps one SingleAdvertiseDataBean taken from the reply's data key, returned as parsed.
 */
package com.belnetia.question_jszg.bean;

/** Reply of /mv1/picture/advertise. */
public class SingleAdvertiseBean {
    private SingleAdvertiseDataBean data;

    public SingleAdvertiseDataBean getData() {
        return data;
    }
}
