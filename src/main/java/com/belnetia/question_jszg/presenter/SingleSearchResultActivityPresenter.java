/*
 * Serves the single-category search result page. Each paged keyword request goes to a model built
 * in the constructor, and the model's reply is routed to the matching typed list callback, or to a
 * no-data or no-more-data signal. The presenter hands itself to the model as the reply target and
 * keeps only the model and the view listener. Clearing the listener in onDestroy turns every later
 * relay into a no-op.
 */
package com.belnetia.question_jszg.presenter;

import android.content.Context;

import com.belnetia.question_jszg.bean.GoodsBean;
import com.belnetia.question_jszg.bean.SearchArticleListBean;
import com.belnetia.question_jszg.bean.SearchCourseListBean;
import com.belnetia.question_jszg.bean.SearchExamBean;
import com.belnetia.question_jszg.bean.SearchTeacherBean;
import com.belnetia.question_jszg.iview.ISingleSearchResultActivityDataCallBackListener;
import com.belnetia.question_jszg.model.ISingleSearchResultActivityModel;
import com.belnetia.question_jszg.model.SingleSearchResultActivityModel;

import java.util.List;

/**
 * Presenter 用来连接 View  和 Model（单个分类的搜索结果页）。The arguments go to the model in the order the view
 * gives them: subject id, request type, page, keyword.
 */
public class SingleSearchResultActivityPresenter implements ISingleSearchResultActivityV2P, ISingleSearchResultActivityM2P {

    private ISingleSearchResultActivityModel mModel;
    private ISingleSearchResultActivityDataCallBackListener mListener;

    public SingleSearchResultActivityPresenter(ISingleSearchResultActivityDataCallBackListener listener) {
        this.mListener = listener;
        mModel = new SingleSearchResultActivityModel();
    }

    @Override
    public void onRequestData(String subjectId, String type, int page, String keyword, Context context) {
        // Each page is a separate call; the page number is kept by the view, not here.
        mModel.onRequestData(this, subjectId, type, page, keyword, context);
    }

    @Override
    public void onM2PGoodsDataCallBack(List<GoodsBean.DataBean.ListBean> data) {
        // The goods list is passed on exactly as the model gives it, with no check for an empty or
        // null list.
        if (mListener != null) {
            mListener.onGoodsDataCallBack(data);
        }
    }

    @Override
    public void onM2PNotMoreData() {
        // Relayed as onNotMoreData, distinct from onNotData below, so the view can handle an
        // exhausted list and an empty search differently.
        if (mListener != null) {
            mListener.onNotMoreData();
        }
    }

    @Override
    public void onM2PNotData() {
        if (mListener != null) {
            mListener.onNotData();
        }
    }

    @Override
    public void onM2PCourseDataCallBack(List<SearchCourseListBean.DataBean.CourseListBean.ListBean> listBeans) {
        if (mListener != null) {
            mListener.onCourseDataCallBack(listBeans);
        }
    }

    @Override
    public void onM2PArticleDataCallBack(List<SearchArticleListBean.DataBean.ArticleListBean.ListBean> listBeans) {
        if (mListener != null) {
            mListener.onArticleDataCallBack(listBeans);
        }
    }

    @Override
    public void onM2PExamDataCallBack(List<SearchExamBean.DataBean.ExamListBean.ListBean> listBeans) {
        if (mListener != null) {
            mListener.onExamDataCallBack(listBeans);
        }
    }

    @Override
    public void onM2PTeacherDataCallBack(List<SearchTeacherBean.DataBean.TeacherListBean.ListBean> listBeans) {
        if (mListener != null) {
            mListener.onTeacherDataCallBack(listBeans);
        }
    }

    @Override
    public void onDestroy() {
        // This drops only the view reference, so a request already sent to the model may still
        // answer and be ignored.
        mListener = null;
    }
}
