package com.belnetia.question_jszg.bean;

import java.io.Serializable;

/** One member of a group purchase; an empty one stands for a free seat. */
public class TopicGroupUserBean implements Serializable {
    private String avatar;
    private String is_leader;

    public String getAvatar() {
        return avatar;
    }

    public String getIs_leader() {
        return is_leader;
    }
}
