package com.belnetia.question_jszg.bean;

/** Heartbeat message sent on the live chat socket. */
public class HeartBeatBean {
    private String event;
    private String code;

    public void setEvent(String event) {
        this.event = event;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
