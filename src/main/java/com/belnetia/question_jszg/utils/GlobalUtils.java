package com.belnetia.question_jszg.utils;

import com.belnetia.question_jszg.bean.AllPaperTitleBean;

import java.util.ArrayList;

/**
 * 页面间共享的内存数据
 */
public class GlobalUtils {
    //当前试卷的题目，做题页、答题卡与练习报告之间传递
    public static ArrayList<AllPaperTitleBean.Topic> topicDataList;
}
