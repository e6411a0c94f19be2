/*
 * Builds the outgoing login message for a live chat channel: code sets event, type, channel id,
 * authorization and a nested user block through setters. Only setters exist, so nothing here reads
 * the values back, and any field left unset stays null.
 */
package com.belnetia.question_jszg.bean;

/** Login message sent on the live chat socket. */
public class LiveSendBean {
    private String event;
    private String type;
    private String channelId;
    private String authorization;
    private ValuesBean values;

    public void setEvent(String event) {
        this.event = event;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setAuthorization(String authorization) {
        this.authorization = authorization;
    }

    public void setValues(ValuesBean values) {
        this.values = values;
    }

    /**
     * Carries the sender's user id, nickname and avatar inside the login message, again
     * write-only.
     */
    public static class ValuesBean {
        private String userId;
        private String nick;
        private String avatar;

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }
}
