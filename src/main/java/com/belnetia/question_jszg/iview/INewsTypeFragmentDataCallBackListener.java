/*
 * Declares callbacks that deliver a list of news items, plus two signals that carry no data.
 */
package com.belnetia.question_jszg.iview;

import com.belnetia.question_jszg.bean.NewsListBean;

import java.util.List;

public interface INewsTypeFragmentDataCallBackListener {

    void onNotMoreData();

    void onDataCallBack(List<NewsListBean.DataBean.ListBean> newsList);

    void onDataError();
}
