/*
 * Loads the information screen's lists with OkGo GET requests and hands the parsed results to an
 * IInformationFragmentM2P. Each method tags its request with the calling Context's simple class
 * name, sends its query parameters, and receives the response body in
 * JsonDataCallBack.onDataSuccess. There Gson parses the JSON into a bean and its list or data goes
 * to the M2P. For the three paged calls, onM2PNotMoreData follows once page reaches the server's
 * pageCount. Any exception in that block is caught and dropped, and onDataError is empty, so a
 * failed request produces no callback at all.
 */
package com.belnetia.question_jszg.model;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.belnetia.question_jszg.bean.ExaminationPaperBean;
import com.belnetia.question_jszg.bean.InformationBean;
import com.belnetia.question_jszg.bean.SectionBean;
import com.belnetia.question_jszg.net.JsonDataCallBack;
import com.belnetia.question_jszg.presenter.IInformationFragmentM2P;

public class InformationFragmentModel implements IInformationFragmentModel{
    /**
     * page and the M2P are final because the anonymous callback reads them after the response
     * arrives, to deliver the list and decide whether paging has ended.
     */
    @Override
    public void onRequestData(final IInformationFragmentM2P iInformationFragmentM2P, String subjectId, final int page, Context context) {
        // With this tag, OkGo can cancel every request started from the same component class at
        // once, by that name.
        OkGo.<String>get("https://api.exam-app.example/mv1/class-room/exam")
                .tag(context.getClass().getSimpleName())
                .params("subject_id" , subjectId)
                .params("page" , page)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String  data) {
                        // A null data or pagination object throws inside this block and is
                        // swallowed, so neither callback fires.
                        try {
                            Gson gson = new Gson();
                            InformationBean informationBean=gson.fromJson(data, InformationBean.class);
                            // The list is delivered before the end-of-paging check, so the
                            // presenter gets the last page's items first and the stop signal after
                            // them.
                            iInformationFragmentM2P.onM2PDataCallBack(informationBean.getData().getList());
                            //总页数
                            if(page >= informationBean.getData().getPagination().getPageCount()){
                                // Example: page 3 with pageCount 3, or page 4 with pageCount 3,
                                // reaches here, but page 2 does not; a pageCount of 0 makes even
                                // page 1 end paging.
                                iInformationFragmentM2P.onM2PNotMoreData();
                            }
                        }catch (Exception e){
                        }
                    }

                    @Override
                    public void onDataError(String error) {
                    }
                });
    }

    /**
     * Follows the same flow as onRequestData, adds type_id, and routes the list to
     * onM2PonTestPaperDataCallBack.
     */
    @Override
    public void onTestPaperData(final IInformationFragmentM2P iInformationFragmentM2P, final int page, String typeId, String subjectId, Context context) {
        OkGo.<String>get("https://api.exam-app.example/mv1/exam/index-new")
                .tag(context.getClass().getSimpleName())
                .params("subject_id" , subjectId)
                .params("page" , page)
                .params("type_id" , typeId)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String  data) {
                        try {
                            Gson gson = new Gson();
                            ExaminationPaperBean examinationPaperBean=gson.fromJson(data, ExaminationPaperBean.class);
                            iInformationFragmentM2P.onM2PonTestPaperDataCallBack(examinationPaperBean.getData().getList());
                            //总页数
                            if(page >= examinationPaperBean.getData().getPagination().getPageCount()){
                                iInformationFragmentM2P.onM2PNotMoreData();
                            }
                        }catch (Exception e){
                        }
                    }

                    @Override
                    public void onDataError(String error) {
                    }
                });
    }

    /**
     * Follows the same paging rule, with results going to onM2PSectionDataCallBack.
     */
    @Override
    public void onSectionData(final IInformationFragmentM2P iInformationFragmentM2P, String subjectId, final int page, Context context) {
        OkGo.<String>get("https://api.exam-app.example/mv1/section")
                .tag(context.getClass().getSimpleName())
                .params("subject_id" , subjectId)
                .params("page" , page)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String  data) {
                        try {
                            Gson gson = new Gson();
                            SectionBean sectionBean=gson.fromJson(data, SectionBean.class);
                            iInformationFragmentM2P.onM2PSectionDataCallBack(sectionBean.getData().getList());
                            //总页数
                            if(page >=sectionBean.getData().getPagination().getPageCount()){
                                iInformationFragmentM2P.onM2PNotMoreData();
                            }
                        }catch (Exception e){
                        }
                    }

                    @Override
                    public void onDataError(String error) {
                    }
                });
    }

    /**
     * Fetches one section by id with no page parameter, so no end-of-paging signal is ever sent.
     */
    @Override
    public void onSectionListData(final IInformationFragmentM2P iInformationFragmentM2P, int sectionId, Context context) {
        OkGo.<String>get("https://api.exam-app.example/mv1/section/view")
                .tag(context.getClass().getSimpleName())
                .params("section_id" , sectionId)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String  data) {
                        try {
                            Gson gson = new Gson();
                            // The whole response body is parsed as SectionBean.DataBean.ListBean
                            // rather than SectionBean, and its getData() is what reaches the M2P.
                            SectionBean.DataBean.ListBean sectionListBean=gson.fromJson(data, SectionBean.DataBean.ListBean.class);
                            iInformationFragmentM2P.onM2PSectionListDataCallBack(sectionListBean.getData());
                        }catch (Exception e){
                        }
                    }

                    @Override
                    public void onDataError(String error) {
                    }
                });
    }

}
