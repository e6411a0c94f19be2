/*
 * Loads the home page's content through a HomePageFragmentModel: pages of courses and course
 * packages, public classes, adverts, a single banner, user info, today's live list, purchase
 * status and a live play address. Each request passes the presenter to the model, and the model
 * answers through the onM2P methods, which forward to the view listener only while it is non-null.
 * Besides data results, the model can signal no more data, no public classes, no courses and a
 * general data error, and each of these is forwarded without arguments.
 */
package com.belnetia.question_jszg.presenter;

import android.content.Context;

import com.belnetia.question_jszg.bean.AdvertiseBean;
import com.belnetia.question_jszg.bean.ComboPackageBean;
import com.belnetia.question_jszg.bean.CurriculumBean;
import com.belnetia.question_jszg.bean.LiveUrlBean;
import com.belnetia.question_jszg.bean.ToDayLiveBean;
import com.belnetia.question_jszg.bean.TrialVideoBean;
import com.belnetia.question_jszg.bean.UserBean;
import com.belnetia.question_jszg.iview.IHomePageFragmentDataCallBackListener;
import com.belnetia.question_jszg.model.HomePageFragmentModel;
import com.belnetia.question_jszg.model.IHomePageFragmentModel;

import java.util.List;

public class HomePageFragmentPresenter implements IHomePageFragmentV2P, IHomePageFragmentM2P {
    private IHomePageFragmentModel mModel;
    private IHomePageFragmentDataCallBackListener mListener;
    public HomePageFragmentPresenter(IHomePageFragmentDataCallBackListener listener) {
        this.mListener = listener;
        this.mModel = new HomePageFragmentModel();
    }

    @Override
    public void onM2PCurriculumDataCallBack(List<CurriculumBean.DataBean.ListBean> listBeans) {
        if (mListener != null) {
            mListener.onCurriculumDataCallBack(listBeans);
        }
    }

    @Override
    public void onM2PCurriculumComboDataCallBack(List<ComboPackageBean.DataBean.ListBean> listBeans) {
        // Package pages reach the view through onCurriculumDataComboCallBack.
        if (mListener != null) {
            mListener.onCurriculumDataComboCallBack(listBeans);
        }
    }

    @Override
    public void onM2PAdvertiseDataDataCallBack(List<AdvertiseBean.DataBean.ListBean> listBeans) {
        if (mListener != null) {
            mListener.onAdvertiseDataDataCallBack(listBeans);
        }
    }

    @Override
    public void onM2PPublicClassDataCallBack(List<TrialVideoBean.DataBean.ListBean> listBeans) {
        if (mListener != null) {
            mListener.onPublicClassDataCallBack(listBeans);
        }
    }

    @Override
    public void onM2PSingleBannerDataCallBack(String imgUrl, String title) {
        if (mListener != null) {
            mListener.onSingleBannerDataCallBack(imgUrl, title);
        }
    }

    @Override
    public void onM2PSubjectDataCallBack(UserBean.DataBean.SubjectBean subjectBean) {
        if (mListener != null) {
            mListener.onSubjectDataCallBack(subjectBean);
        }
    }

    @Override
    public void onM2PNotMoreData() {
        if (mListener != null) {
            mListener.onNotMoreData();
        }
    }

    @Override
    public void onM2PNotPublicClassDataCallBack() {
        if (mListener != null) {
            mListener.onNotPublicClassDataCallBack();
        }
    }

    @Override
    public void onM2PNotCurriculumDataCallBack() {
        if (mListener != null) {
            mListener.onNotCurriculumDataCallBack();
        }
    }

    @Override
    public void onM2PGetLiveListDataCallBack(List<ToDayLiveBean.DataBean.ListBean> listBeans) {
        if (mListener != null) {
            mListener.onGetLiveListDataCallBack(listBeans);
        }
    }

    @Override
    public void onM2PDataError() {
        if (mListener != null) {
            mListener.onDataError();
        }
    }

    @Override
    public void onM2PBuyStatusDataCallBack(int id) {
        // The int from the model is forwarded unchanged to onBuyStatusDataCallBack.
        if (mListener != null) {
            mListener.onBuyStatusDataCallBack(id);
        }
    }

    @Override
    public void onM2PGetLivePlayUrlDataCallBack(LiveUrlBean.DataBean dataBean) {
        if (mListener != null) {
            mListener.onGetLivePlayUrlDataCallBack(dataBean);
        }
    }

    @Override
    public void onCurriculumData(int page, int classroomType, String subjectId, Context context) {
        mModel.onCurriculumData(this, page, classroomType, subjectId, context);
    }

    @Override
    public void onCurriculumPackData(int page, int classroomType, String subjectId, Context context) {
        // This is the only request in this class that checks mModel before calling it.
        if (mModel != null) {
            mModel.onCurriculumPackData(this, page, classroomType, subjectId, context);
        }
    }

    @Override
    public void onPublicClassData(int page , String subjectId,int isPublic, Context context) {
        mModel.onPublicClassData(this, page, subjectId, isPublic, context);
    }

    @Override
    public void onAdvertiseData(String subjectId, String advertiseType, Context context) {
        // subjectId and advertiseType are both Strings and are forwarded unchanged.
        mModel.onAdvertiseData(this, subjectId, advertiseType, context);
    }

    @Override
    public void onSingleBannerData(int bannerId, Context context) {
        mModel.onSingleBannerData(this, bannerId, context);
    }

    @Override
    public void onGetUserInfoData(Context context) {
        mModel.onGetUserInfoData(this, context);
    }

    @Override
    public void onGetLiveListData(String subjectId, Context context) {
        mModel.onGetLiveListData(this, subjectId, context);
    }

    @Override
    public void onQueryBuyStatus(int id, Context context) {
        mModel.onQueryBuyStatus(this, id, context);
    }

    @Override
    public void onGetLivePlayUrlData(String liveId, String classroomId, Context context) {
        mModel.onGetLivePlayUrlData(this, liveId, classroomId, context);
    }

    @Override
    public void onDestroy() {
        // Only the listener is cleared and the model stays referenced, so requests made after this
        // still reach the model, but their results are not delivered.
        mListener = null;
    }
}
