/*
 * Holds the numeric result code and the message that the verification-code send request returns.
 */
package com.belnetia.question_jszg.bean;

/** Reply of /mv1/sms/send. */
public class CodeBean {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
