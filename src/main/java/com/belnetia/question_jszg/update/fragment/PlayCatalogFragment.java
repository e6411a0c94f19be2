/*
 * Shows one course's chapters and lessons as a single list and lets the user start a lesson from
 * it. initView puts the teacher name in place, then initAdapter flattens the chapters: each
 * chapter becomes a type-0 row, followed by its lessons as type-1 rows with their first and last
 * flags set. Tapping a lesson's play icon passes that lesson to the host activity, which must be a
 * CourseDetailsActivity. notifyItemAdapter moves the playing mark to a given lesson id, and
 * setNotifyDatasetChanged refreshes the list and scrolls to a lesson. The download button opens
 * CheckDownloadActivity with the same course.
 */
package com.belnetia.question_jszg.update.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.base.BaseFragment;
import com.belnetia.question_jszg.update.adapter.PlayCatalogAdapter;
import com.belnetia.question_jszg.update.entity.CourseEntity;
import com.belnetia.question_jszg.update.ui.CheckDownloadActivity;
import com.belnetia.question_jszg.update.ui.CourseDetailsActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 更新  播放目录
 */
public class PlayCatalogFragment extends BaseFragment {
    @BindView(R.id.rv_play)
    RecyclerView recyclerView;
    @BindView(R.id.tv_teacher_name)
    TextView teacherName;

    private List<MultiItemEntity> itemEntities;
    private CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean courseBean;

    /**
     * If Android recreates the fragment, it uses the no-argument constructor, so courseBean is
     * null. In that case no teacher name is set and the catalog stays empty.
     */
    public PlayCatalogFragment(CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean courseBean) {
        this.courseBean = courseBean;
    }

    public PlayCatalogFragment() {
    }

    private PlayCatalogAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_play_catalog;
    }

    @Override
    protected void initView() {
        if (courseBean != null) {
            teacherName.setText(courseBean.getTeacherName());
        }
        initAdapter();
    }

    /*
   列表适配器
   */
    private void initAdapter() {
        itemEntities = new ArrayList<>();
        // Holds the lesson whose isPlay flag is set. If several lessons are flagged, the last one
        // in list order wins, because each match overwrites this.
        CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean.ListBean firstStateBean = null;
        if (courseBean != null && courseBean.getChapter() != null) {
            for (CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean chapterBean : courseBean.getChapter()) {
                chapterBean.setItemType(0);
                itemEntities.add(chapterBean);
                if (chapterBean.getList() != null && chapterBean.getList().size() > 0) {
                    for (int i = 0; i < chapterBean.getList().size(); i++) {
                        // When a chapter has a single lesson, that lesson is marked as both end
                        // and first.
                        if (i == chapterBean.getList().size() - 1) {
                            chapterBean.getList().get(i).setEnd(true);
                        }
                        if (i == 0) {
                            chapterBean.getList().get(i).setFirst(true);
                        }
                        chapterBean.getList().get(i).setItemType(1);
                        if(chapterBean.getList().get(i).isPlay()){
                            firstStateBean = chapterBean.getList().get(i);
                        }
                        itemEntities.add(chapterBean.getList().get(i));
                    }
                }
            }
        }
        mAdapter = new PlayCatalogAdapter(itemEntities, false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.setAdapter(mAdapter);
        //点击播放
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast treats the tapped row as a lesson. A chapter row here would throw
                // ClassCastException.
                CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean.ListBean listBean = (CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean.ListBean) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.iv_play:
                        ((CourseDetailsActivity) getActivity()).currentPlaying(listBean);
                        break;
                    default:
                        break;
                }
            }
        });
        // On first display, the list scrolls to the lesson already marked as playing, if there is
        // one.
        if(firstStateBean != null){
            setNotifyDatasetChanged(firstStateBean);
        }
    }

    /**
     * Only type-1 rows are touched. The lesson whose id equals the given id gets play=true and
     * every other lesson gets false, so at most one id carries the mark. Before initView has run,
     * itemEntities is null and nothing happens.
     */
    public void notifyItemAdapter(String id){
        if(itemEntities != null){
            for(MultiItemEntity itemEntity : itemEntities){
                if(itemEntity.getItemType() == 1 ){
                    CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean.ListBean listBean = (CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean.ListBean)itemEntity;
                    if(listBean.getId().equals(id)){
                        listBean.setPlay(true);
                    }else {
                        listBean.setPlay(false);
                    }
                }
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.tv_down_off})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_down_off: //下载
                CheckDownloadActivity.startActivity(getActivity(), courseBean);
                break;
        }
    }

    /**
     * Refreshes first, then scans every row and scrolls to each lesson whose id matches. If an id
     * appears twice, the later position is where the list ends up.
     */
    public void setNotifyDatasetChanged(CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean.ListBean listBean) {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        if(itemEntities != null){
            for(int i =0 ; i< itemEntities.size() ; i++){
                if(itemEntities.get(i).getItemType() == 1 && ((CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean.ListBean) itemEntities.get(i)).getId().equals(listBean.getId())){
                    if (recyclerView != null) {
                        recyclerView.scrollToPosition(i);  //滑动到当前播放项
                    }
                }
            }
        }
    }


}
