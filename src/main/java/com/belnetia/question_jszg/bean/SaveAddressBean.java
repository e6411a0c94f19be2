/*
 * Keeps only msg from the reply: DataBean declares no fields, so getData() can tell only whether a
 * data node was filled.
 */
package com.belnetia.question_jszg.bean;

/** Reply of /mv1/user-address. */
public class SaveAddressBean {
    private String msg;
    private DataBean data;

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
    }
}
