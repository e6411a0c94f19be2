package com.belnetia.question_jszg.bean;

/** Reply of /mv1/order/pay-data when paying with Alipay. */
public class ALiPayBean {
    private String data;

    public String getData() {
        return data;
    }
}
