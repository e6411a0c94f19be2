/*
 * Presenter for the course-purchase screen. Each method asks BuyToCourseActivityModel for a
 * request, runs it with a JsonDataCallBack, parses the JSON body with Gson into an entity and
 * hands that entity to the view. A body that fails to parse is passed raw to views.showError, and
 * so is a request error, so the view handles both through one error path.
 */
package com.belnetia.question_jszg.update.presenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.belnetia.question_jszg.net.JsonDataCallBack;
import com.belnetia.question_jszg.update.contract.BuyToCourseActivityContract;
import com.belnetia.question_jszg.update.entity.ClassListEntity;
import com.belnetia.question_jszg.update.entity.CourseEntity;
import com.belnetia.question_jszg.update.model.BuyToCourseActivityModel;

public class BuyToCourseActivityPresenter implements BuyToCourseActivityContract.Presenter {

    BuyToCourseActivityContract.View views;

    BuyToCourseActivityModel buyToCourseActivityModel = new BuyToCourseActivityModel();

    public BuyToCourseActivityPresenter(BuyToCourseActivityContract.View views) {
        this.views = views;
    }

    @Override
    public void pGetCourseList(String categoryID, String page, String pageSize,Context context) {

        // page and pageSize are strings. BuyToCourseActivity always passes "1" and "100", which
        // asks for a first page of up to 100 courses.
        buyToCourseActivityModel.getCourseList(categoryID, page, pageSize,context).execute(new JsonDataCallBack(context) {
            @Override
            public void onDataSuccess(String data) {
                try {
                    CourseEntity courseEntity = new Gson().fromJson(data, CourseEntity.class);
                    views.showCourseList(courseEntity);
                }catch (Exception e){
                    // Any exception from parsing, or from showCourseList itself, ends up here. The
                    // raw body, not an error message, goes to showError, and the two log lines
                    // record the exception and the body.
                    views.showError(data);
                    Log.i("_TAG",e.toString());
                    Log.i("_TAG", "data:"+data.toString());
                }

            }

            @Override
            public void onDataError(String errorMsg) {
                views.showError(errorMsg);
                Log.i("_TAG", "onDataError"+errorMsg);

            }
        });
    }

    @Override
    public void pGetClassSub(Context context) {

        buyToCourseActivityModel.getClassSub(context).execute(new JsonDataCallBack(context) {
            @Override
            public void onDataSuccess(String data) {
                try {
                    // Unlike the course list, a parse failure here is not logged.
                    ClassListEntity classListEntity = new Gson().fromJson(data, ClassListEntity.class);
                    views.showClassList(classListEntity);
                }catch (Exception e){
                    views.showError(data);
                }

            }

            @Override
            public void onDataError(String errorMsg) {
                views.showError(errorMsg);
            }
        });
    }
}
