package com.belnetia.question_jszg.bean;

/** Reply of /mv1/exam/submit. */
public class SubmitAnswerSheetBean {
}
