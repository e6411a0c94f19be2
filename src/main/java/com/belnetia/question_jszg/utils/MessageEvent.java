package com.belnetia.question_jszg.utils;

/**
 * EventBus 消息。type 选择主页的标签：0 首页，1 课程，2 VIP 题库，4 我的。
 */
public class MessageEvent {
    private int type;

    public MessageEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
