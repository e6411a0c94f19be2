/*
 * Lists a class's course catalogue as course-type headers, each followed by the courses under it.
 * startActivity sends the class as a serializable extra. initView reads it, shows its name and
 * flattens the tree of types, classroom courses and courses into one list, with headers as type 0
 * and courses as type 1. Tapping a course's arrow or audio control opens CourseCardActivity for
 * that course.
 */
package com.belnetia.question_jszg.update.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.base.BaseActivity;
import com.belnetia.question_jszg.update.adapter.CourseCatalogueAdapter;
import com.belnetia.question_jszg.update.entity.CourseEntity;

import java.util.ArrayList;
import java.util.List;

public class CourseCatalogueActivity extends BaseActivity {
    @BindView(R.id.tv_className)
    TextView tvClassName;
    @BindView(R.id.rv_class)
    RecyclerView recyclerView;
    private CourseCatalogueAdapter mAdapter;
    private List<MultiItemEntity> itemEntities;
    /**
     * Null when the activity was started without the extra, in which case the list stays empty.
     */
    private CourseEntity.DataBean.ListBeanX listBean;

    public static void startActivity(Context context,CourseEntity.DataBean.ListBeanX courseBean) {
        Intent intent = new Intent(context, CourseCatalogueActivity.class);
        intent.putExtra("COURSE_BEAN", courseBean);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        listBean = (CourseEntity.DataBean.ListBeanX) getIntent().getSerializableExtra("COURSE_BEAN");
        if (listBean!=null){
            tvClassName.setText(listBean.getName());
        }
        initAdapter();
    }

    private void initAdapter() {
        itemEntities=new ArrayList<>();
        // A missing class and a missing type list both leave itemEntities empty.
        List<CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean> classroomCourseType = listBean != null ? listBean.getClassroomCourseType() : null;
        if (classroomCourseType!=null){
            for (CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean classroomCourseTypeBean:classroomCourseType){
                // Each header is added before its courses, so a type's courses follow it directly.
                // For example, types A (courses a1, a2) and B (b1) give A, a1, a2, B, b1.
                classroomCourseTypeBean.setItemType(0);
                itemEntities.add(classroomCourseTypeBean);
                if (classroomCourseTypeBean.getClassroomCourse()!=null){
                    // The classroom course level gets no row of its own. Its courses are appended
                    // in order, so the courses of several classroom courses under one type appear
                    // as one run.
                    for (CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean classroomCourseBean:classroomCourseTypeBean.getClassroomCourse()){
                        if (classroomCourseBean.getCourse()!=null){
                            for (CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean courseBean:classroomCourseBean.getCourse()){
                                courseBean.setItemType(1);
                                itemEntities.add(courseBean);
                                // Each course bean gets the classroom id of the type it was listed
                                // under, and that bean is what the click handler passes on.
                                courseBean.setClassroom_id(classroomCourseTypeBean.getClassroom_id());
                            }
                        }
                    }
                }
            }
        }
        mAdapter=new CourseCatalogueAdapter(itemEntities);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                // Only the arrow and audio controls react, and the cast to CourseBean relies on
                // those controls appearing on course rows.
                if (view.getId()==R.id.iv_arrow||view.getId()==R.id.tv_audio){
                    CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean courseBean = (CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean) adapter.getItem(i);
                    CourseCardActivity.startActivity(CourseCatalogueActivity.this,courseBean);
                }
            }
        });
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_course_catalogue;
    }

    @OnClick(R.id.img_Back)
    public void onViewClick( View view) {
        // The back image is the only view routed here, and it closes the screen.
        switch (view.getId()) {
            case R.id.img_Back://返回
                this.finish();
                break;
        }
    }
}
