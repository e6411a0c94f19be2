/*
 * Plays downloaded course videos in landscape with a catalogue of chapters and lessons, advancing
 * automatically to the next lesson. startActivity puts the lesson to play and its course into the
 * Intent, initView reads them back, and onCreate builds the catalogue and starts the first video.
 * currentPlaying plays a lesson, marks it as playing in the course beans, and works out
 * nextListBean, which onCompletion uses to continue. The catalogue adapter shares itemEntities and
 * its beans, so play flags set on the course appear in the list.
 */
package com.belnetia.question_jszg.update.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.easefun.polyvsdk.video.listener.IPolyvOnCompletionListener2;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.base.BasePlayerActivity;
import com.belnetia.question_jszg.update.adapter.PlayCatalogAdapter;
import com.belnetia.question_jszg.update.entity.CourseEntity;

import java.util.ArrayList;
import java.util.List;

/*
* 播放下载的视频
* */
public class DownloadVideoPlayActivity extends BasePlayerActivity implements IPolyvOnCompletionListener2 {

    private static final String LIST_BEAN = "list_bean";
    private static final String COURSE_BEAN = "course_bean";
    /**
     * Catalogue container from the base activity; hidden after a lesson is chosen from it.
     */
    private LinearLayout pptLayout;//目录layout
    private RecyclerView recyclerView_catalogue;
    private PlayCatalogAdapter playCatalogAdapter;
    //目录
    private List<MultiItemEntity> itemEntities;

    private CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean.ListBean listBean;
    private CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean courseBean;
    /**
     * Lesson to play when the current one completes; null when there is none, which ends auto
     * play.
     */
    private CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean.ListBean nextListBean;

    /**
     * Both beans travel as Serializable extras, read back under the same keys in initView.
     */
    public static void startActivity(Context context, CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean.ListBean listBean, CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean courseBean) {

        Intent intent = new Intent(context, DownloadVideoPlayActivity.class);

        intent.putExtra(LIST_BEAN, listBean);

        intent.putExtra(COURSE_BEAN, courseBean);

        context.startActivity(intent);
    }

    @Override
    public void setStatusBar() {
        // Black status bar with fullscreen cleared and system UI shown.
        getWindow().setStatusBarColor(Color.BLACK);
        getWindow().clearFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_VISIBLE);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_play_video_down;
    }

    @Override
    public void initView() {

        // Both extras may be missing; onCreate checks each for null before using it.
        courseBean = (CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean) getIntent().getSerializableExtra(COURSE_BEAN);

        listBean = (CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean.ListBean) getIntent().getSerializableExtra(LIST_BEAN);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //保持横屏
        setLandScapeNoRotate();

        // The checks read the fields filled by initView; while one is still null, its catalogue or
        // playback step is skipped.
        if (courseBean != null){
            //目录
            initCatalogAdapter();
        }

        //播放下载的视频
        if (listBean != null){
            currentPlaying(listBean);
        }

    }

    /**
     * 播放选中的视频
     * @param listBean 要播放的视频
     */
    public void currentPlaying(CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean.ListBean listBean){

        // Reset first so that a lesson with no successor leaves it null.
        nextListBean = null;//默认为空
        //播放返回的id
        play(listBean.getVid(), true, false, listBean.getName(), this);
        //更换播放id 播放背景颜色更改状态，更改播放的背景颜色
        if (playCatalogAdapter!=null)
            playCatalogAdapter.notifyDataSetChanged();

        //根据播放的索引判断目录列表显示到指定位置
        setScrollToPosition(itemEntities);

        //如果课程详情为空 则返回不进行后续播放过程
        if (courseBean==null || courseBean.getChapter()==null || courseBean.getChapter().size() <= 0)return;

        //在整个课程中动态改变播放背景颜色
        for (int i = 0; i < courseBean.getChapter().size(); i++) {

            CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean chapterBean = courseBean.getChapter().get(i);
            //章节课程如果为空则返回，不更改背景颜色
            if (chapterBean.getList()==null)continue;

            for (int j = 0; j < chapterBean.getList().size(); j++) {

                CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean.ListBean listBean1 = chapterBean.getList().get(j);
                //设置当前播放背景颜色
                listBean1.setPlay(listBean1.getId().equals(listBean.getId()));

                //获取下一个播放
                if (listBean1.getId().equals(listBean.getId())){

                    // The next lesson is the following one in the same chapter, or after a
                    // chapter's last lesson the first lesson of the next chapter. For chapters
                    // A(a1,a2), B(b1): playing a1 gives a2, a2 gives b1, and b1, the course's last
                    // lesson, gives null; if the next chapter has no lessons, the value also stays
                    // null rather than looking further ahead.
                    if (j<chapterBean.getList().size()-1){
                        nextListBean = chapterBean.getList().get(j+1);
                    }else {
                        //需要判断取下一章的第一个
                        if (nextListBean==null && i<courseBean.getChapter().size()-1){
                            if (courseBean.getChapter().get(i+1).getList()!=null && courseBean.getChapter().get(i+1).getList().size()>0){
                                nextListBean = courseBean.getChapter().get(i+1).getList().get(0);
                            }
                        }
                    }
                }
            }

        }
    }

    /**
     * 播放完成后播放下一视频
     */
    @Override
    public void onCompletion() {
        //如果存在下一视频自动播放下一视频
        if (nextListBean!=null){
            // Each auto-played lesson computes its own successor, so playback runs through the
            // course until a lesson has none.
            currentPlaying(nextListBean);
        }
    }

    /**
     * 初始化课程大纲适配器
     */
    private void initCatalogAdapter() {

        getCatalogList();

        pptLayout = getCatalogueLayout();

        recyclerView_catalogue = (RecyclerView) findViewById(R.id.polyv_player_play_dir_rv);
        playCatalogAdapter = new PlayCatalogAdapter(itemEntities, true);
        recyclerView_catalogue.setLayoutManager(new LinearLayoutManager(this));
        recyclerView_catalogue.setAdapter(playCatalogAdapter);

        // A tap on a row's play icon starts that lesson and closes the catalogue; the cast expects
        // the icon only on lesson rows.
        playCatalogAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean.ListBean bean =
                        (CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean.ListBean)adapter.getItem(position);
                if (view.getId() == R.id.iv_play){

                    currentPlaying(bean);

                    pptLayout.setVisibility(View.GONE);
                }
            }
        });

        //滚动到当前播放位置
        setScrollToPosition(itemEntities);

    }

    /**
     * 设置当前播放位置
     * @param itemEntities 播放信息
     */
    public void setScrollToPosition(List<MultiItemEntity> itemEntities){
        if (itemEntities!=null)
            for (int i = itemEntities.size()-1; i >=0; i--) {

                if (itemEntities.get(i).getItemType() ==1) {

                    CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean.ListBean listBean = (CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean.ListBean) itemEntities.get(i);

                    if (listBean.isPlay() && recyclerView_catalogue!=null) {
                        recyclerView_catalogue.scrollToPosition(i);
                    }
                }
            }
    }

    /**
     * 获取课程大纲
     */
    private void getCatalogList() {

        // Reset before the null check so the catalogue is empty, never null, when the course has
        // no chapters.
        itemEntities = new ArrayList<>();

        //先判断一级大纲
        if (courseBean == null || courseBean.getChapter() == null) return;

        for (CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean chapterBean : courseBean.getChapter()) {

            chapterBean.setItemType(0);
            itemEntities.add(chapterBean);

            // 判断二级大纲
            if (chapterBean.getList() == null || chapterBean.getList().size() <= 0) continue;

            for (int j = 0; j < chapterBean.getList().size(); j++) {

                // Marks the lesson positions in each chapter: the last gets setEnd and the first
                // setFirst, so a one-lesson chapter gets both. These calls only ever set the flags
                // to true.
                if (j == chapterBean.getList().size() - 1) {
                    chapterBean.getList().get(j).setEnd(true);
                }

                if (j == 0) {
                    chapterBean.getList().get(j).setFirst(true);
                }

                chapterBean.getList().get(j).setItemType(1);

                itemEntities.add(chapterBean.getList().get(j));

            }
        }
    }

}
