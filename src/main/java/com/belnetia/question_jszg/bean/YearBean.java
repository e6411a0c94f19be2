package com.belnetia.question_jszg.bean;

import java.util.List;

/** Reply of /mv1/class-room/years and /mv1/exam/years. */
public class YearBean {
    private List<String> data;

    public List<String> getData() {
        return data;
    }
}
