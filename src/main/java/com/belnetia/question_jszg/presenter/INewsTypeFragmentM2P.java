/*
 * Reports a page of news list entries, a load failure, or that paging has ended.
 */
package com.belnetia.question_jszg.presenter;

import com.belnetia.question_jszg.bean.NewsListBean;

import java.util.List;

public interface INewsTypeFragmentM2P {
    //加载成功
    void onM2PDataCallBack(List<NewsListBean.DataBean.ListBean> list);

    //加载失败
    void onM2PDataError();
    //暂无更多数据了
    void onM2PNotMoreData();
}
