/*
 * Outgoing chat message that the caller builds through setters, with an event, a sid, a channelId
 * and a list of string values. setValues keeps the list passed in, so changing that list
 * afterwards changes what gets sent.
 */
package com.belnetia.question_jszg.bean;

import java.util.List;

/** Message sent to the live chat socket, as JSON. */
public class UserSendBean {
    private String event;
    private String sid;
    private String channelId;
    private List<String> values;

    public String getEvent() {
        return event;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public List<String> getValues() {
        return values;
    }

    public void setValues(List<String> values) {
        this.values = values;
    }
}
