package com.belnetia.question_jszg.bean;

/** Reply of POST /mv1/favorite: a question added to or removed from the favourites. */
public class CollectTopicBean {
}
