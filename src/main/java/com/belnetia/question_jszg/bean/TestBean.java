package com.belnetia.question_jszg.bean;

/** Placeholder row of the message and test lists. */
public class TestBean {
}
