/*
 * Builds unexecuted OkGo GET requests for a paged course list filtered by subject and for the
 * class subject list. Each request is tagged with the simple class name of the given context, so
 * the caller can execute it and cancel requests by that tag.
 */
package com.belnetia.question_jszg.update.model;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.belnetia.question_jszg.update.contract.BuyToCourseActivityContract;

public class BuyToCourseActivityModel implements BuyToCourseActivityContract.Model {
    @Override
    public GetRequest<String> getCourseList(String categoryID, String page, String pageSize, Context context) {
        // The page and pageSize strings are sent unchanged as the page and limit query parameters.
        return OkGo.<String>get("https://api.course-app.example/mv1/user/classroom-new")
                .tag(context.getClass().getSimpleName())
                .params("subject_id", categoryID)
                .params("page", page)
                .params("limit", pageSize);
    }

    @Override
    public GetRequest<String> getClassSub(Context context) {
        return OkGo.<String>get("https://api.course-app.example/mv1/user/classroom-sub")
                .tag(context.getClass().getSimpleName());
    }

}
