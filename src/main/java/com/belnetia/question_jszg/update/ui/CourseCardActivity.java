/*
 * Shows one course's chapters and their lessons in a list. startActivity passes the course as a
 * serializable extra, and initView reads it back, sets the title and builds the list. Each chapter
 * with lessons is tagged type 0, and its lessons are tagged type 1 with first and end flags for
 * the adapter. Tapping a lesson's play control calls requestPermission for storage read and write.
 * Inside that callback it opens CourseDetailsActivity with the lesson and the whole course.
 */
package com.belnetia.question_jszg.update.ui;

import android.Manifest;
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
import com.belnetia.question_jszg.update.adapter.CourseCardAdapter;
import com.belnetia.question_jszg.update.entity.CourseEntity;

import java.util.ArrayList;
import java.util.List;

public class CourseCardActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.rv_table)
    RecyclerView recyclerView;
    private List<MultiItemEntity> itemEntities;
    private CourseCardAdapter mAdapter;
    /**
     * Kept after initView so the click handler can pass the whole course along with the tapped
     * lesson. It stays null when the extra is absent.
     */
    private CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean courseBean;

    /**
     * The course must be serializable to travel in the intent, and initView reads it under the
     * same key.
     */
    public static void startActivity(Context context,CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean courseBean) {
        Intent intent = new Intent(context, CourseCardActivity.class);
        intent.putExtra("COURSE_BEAN", courseBean);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        courseBean = (CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean) getIntent().getSerializableExtra("COURSE_BEAN");
        // A missing extra leaves the layout's own title and, in initAdapter, an empty list.
        if (courseBean!=null){
            title.setText(courseBean.getName());
        }
        initAdapter();
    }

    private void initAdapter() {
        itemEntities=new ArrayList<>();
        if (courseBean!=null&&courseBean.getChapter()!=null){
            for (CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean chapterBean:courseBean.getChapter()){
                // Chapters whose lesson list is null or empty are still added, but they keep
                // whatever item type they already had.
                if (chapterBean.getList()!=null&&chapterBean.getList().size()>0){
                    for (int i = 0; i < chapterBean.getList().size(); i++) {
                        // In a one-lesson chapter, index 0 is also the last, so that lesson gets
                        // both end and first set. With three lessons, index 0 is first, index 2 is
                        // end and index 1 is neither.
                        if (i==chapterBean.getList().size()-1){
                            chapterBean.getList().get(i).setEnd(true);
                        }
                        if (i==0){
                            chapterBean.getList().get(i).setFirst(true);
                        }
                        chapterBean.getList().get(i).setItemType(1);

                    }
                    chapterBean.setItemType(0);
                    chapterBean.setList(chapterBean.getList());
                }
                // Only chapters are added to itemEntities directly, and their lessons stay inside
                // each chapter bean.
                itemEntities.add(chapterBean);
            }
        }

        mAdapter=new CourseCardAdapter(itemEntities);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is looked up by position inside the permission callback, and the cast
                // assumes the tapped row holds a lesson. Only a tap on the play control acts on
                // it.
                requestPermission(o -> {
                    CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean.ListBean item = (CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean.ListBean) adapter.getItem(position);
                    if (view.getId()==R.id.tv_play_item2){
                        CourseDetailsActivity.startActivity(CourseCardActivity.this,item,courseBean);
                    }
                }, Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        });
    }

    @OnClick(R.id.img_Back)
    public void onViewClick(View view) {
        // Only the back image is wired to this handler, and it closes the screen.
        switch (view.getId()) {
            case R.id.img_Back://返回
                this.finish();
                break;
        }
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_course_card;
    }
}
