/*
 * Plays one lesson of a course in the inherited video player and shows three tabbed pages beside
 * it: a chapter catalog, the lesson's handout and a question page. initView reads the lesson and
 * course from the launching Intent and builds the pages. onCreate then flattens the course
 * chapters into the catalog list shown by the player's own catalog RecyclerView. Every lesson
 * switch in this class goes through currentPlaying, which swaps the handout page, refreshes both
 * catalogs, starts playback and works out which lesson comes next. stayRecord posts the playback
 * position to the server when a video completes or the screen stops, and completion then advances
 * to the next lesson.
 */
package com.belnetia.question_jszg.update.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.easefun.polyvsdk.video.listener.IPolyvOnCompletionListener2;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.lzy.okgo.OkGo;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.base.BasePlayerActivity;
import com.belnetia.question_jszg.net.JsonDataCallBack;
import com.belnetia.question_jszg.update.adapter.CourseHandoutAdapter;
import com.belnetia.question_jszg.update.adapter.PlayCatalogAdapter;
import com.belnetia.question_jszg.update.entity.CourseEntity;
import com.belnetia.question_jszg.update.fragment.CourseHandoutFragment;
import com.belnetia.question_jszg.update.fragment.CourseQuestionFragment;
import com.belnetia.question_jszg.update.fragment.PlayCatalogFragment;

import java.util.ArrayList;
import java.util.List;

public class CourseDetailsActivity extends BasePlayerActivity implements IPolyvOnCompletionListener2 {

    /**
     * Flat catalog rows built by getCatalogList: each chapter entry has item type 0 and is
     * followed by its lessons with item type 1.
     */
    private List<MultiItemEntity> itemEntities;
    private PlayCatalogAdapter playCatalogAdapter;
    private LinearLayout pptLayout;
    private RecyclerView recyclerView_catalogue;
    /**
     * Pages in fixed order: catalog, handout, question. currentPlaying replaces index 1, so the
     * handout must stay second.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private String[] titles = {"目录","讲义","提问"};
    @BindView(R.id.tablayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.vp_course_details)
    ViewPager viewPager;
    private PlayCatalogFragment playCatalogFragment;
    private CourseHandoutFragment courseHandoutFragment;
    private CourseQuestionFragment courseQuestionFragment;
    private String filePath;
    private CourseHandoutAdapter courseHandoutAdapter;
    private CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean.ListBean listBean;
    /**
     * Lesson to auto-play after the current one finishes, computed by currentPlaying; null when
     * nothing follows.
     */
    private CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean.ListBean nextListBean;
    private CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean courseBean;

    /**
     * Both beans travel as Serializable extras under LIST_BEAN and COURSE_BEAN, the keys initView
     * reads back.
     */
    public static void startActivity(Context context, CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean.ListBean listBean, CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean courseBean){
        Intent intent=new Intent(context,CourseDetailsActivity.class);
        intent.putExtra("LIST_BEAN",listBean);
        intent.putExtra("COURSE_BEAN",courseBean);
        context.startActivity(intent);
    }

    @Override
    public void setStatusBar() {
        Window window = getWindow();
        window.setStatusBarColor(Color.BLACK);
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
    }
    @Override
    public int getLayoutResID() {
        return R.layout.activity_course_details_my;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // listBean is assigned only in initView or currentPlaying, so this branch plays the
        // launching lesson only if initView already ran inside super.onCreate. At that point
        // recyclerView_catalogue is still null, so the scroll inside currentPlaying does nothing;
        // initCatalogAdapter repeats it once the list exists.
        if (listBean != null) {
            currentPlaying(listBean);
        }
        initCatalogAdapter();
    }

    private void initCatalogAdapter() {
        getCatalogList();
        pptLayout = getCatalogueLayout();
        recyclerView_catalogue = (RecyclerView) findViewById(R.id.polyv_player_play_dir_rv);
        playCatalogAdapter = new PlayCatalogAdapter(itemEntities, true);
        recyclerView_catalogue.setLayoutManager(new LinearLayoutManager(this));
        // Turning off change animations lets the notifyDataSetChanged calls from currentPlaying
        // redraw rows in place without the default change cross-fade.
        SimpleItemAnimator animator = (SimpleItemAnimator) recyclerView_catalogue.getItemAnimator();
        animator.setSupportsChangeAnimations(false);
        recyclerView_catalogue.setAdapter(playCatalogAdapter);
        playCatalogAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean.ListBean listBean = (CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean.ListBean) adapter.getItem(position);
                // Only taps on a row's play icon switch lessons; other child clicks are ignored.
                if (view.getId() == R.id.iv_play) {
                    currentPlaying(listBean);
                    pptLayout.setVisibility(View.GONE);
                }
            }
        });
        // Scrolls to the launching lesson, because the earlier currentPlaying call ran before this
        // RecyclerView was looked up.
        setScrollToPosition(itemEntities,listBean);
    }

    @Override
    public void initView() {
        listBean= (CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean.ListBean) getIntent().getSerializableExtra("LIST_BEAN");
        courseBean= (CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean) getIntent().getSerializableExtra("COURSE_BEAN");
        // Requires the LIST_BEAN and COURSE_BEAN extras; a missing one throws here or a few lines
        // below.
        filePath = listBean.getFile_path();
        playCatalogFragment = new PlayCatalogFragment(courseBean);
        courseHandoutFragment = CourseHandoutFragment.newInstance(filePath);
        courseQuestionFragment = new CourseQuestionFragment(courseBean.getClassroom_id());
        mFragments.add(playCatalogFragment);
        mFragments.add(courseHandoutFragment);
        mFragments.add(courseQuestionFragment);
        // currentPlaying later edits mFragments and calls notifyDataSetChanged on this adapter to
        // refresh the pages.
        courseHandoutAdapter=new CourseHandoutAdapter(getSupportFragmentManager(),mFragments,titles);
        viewPager.setAdapter(courseHandoutAdapter);
        tabLayout.setViewPager(viewPager);
        // A limit equal to the page count keeps all three fragments alive while swiping between
        // tabs.
        viewPager.setOffscreenPageLimit(titles.length);
        // Styling runs from both the tab-tap and the page-swipe listeners, so the highlighted
        // title follows either way of changing page; selectType(0) styles the first tab at start.
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                selectType(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                selectType(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        selectType(0);
    }

    private void getCatalogList() {
        itemEntities = new ArrayList<>();
        // With no course or no chapters the catalog is left as an empty list rather than null.
        if(courseBean==null || courseBean.getChapter()==null){
            return;
        }
        for (CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean sectionEntity : courseBean.getChapter()) {
            // setScrollToPosition relies on type 1 to know which rows can be cast to lessons.
            sectionEntity.setItemType(0);
            itemEntities.add(sectionEntity);
            if (sectionEntity.getList() != null && sectionEntity.getList().size() > 0) {
                for (int i = 0; i < sectionEntity.getList().size(); i++) {
                    // First and end flags mark each chapter's opening and closing lesson rows; in
                    // a one-lesson chapter that lesson gets both.
                    if (i == sectionEntity.getList().size() - 1) {
                        sectionEntity.getList().get(i).setEnd(true);
                    }
                    if (i == 0) {
                        sectionEntity.getList().get(i).setFirst(true);
                    }
                    sectionEntity.getList().get(i).setItemType(1);
                    itemEntities.add(sectionEntity.getList().get(i));
                }
            }
        }
    }
    /**
     * 对TabLayout的选项进行颜色，选中字体的设置
     */
    private void selectType(int position) {
        // Restyles every title on each call, so the previously selected one is reset without
        // tracking which it was.
        for (int n = 0; n < titles.length; n++) {
            if (position == n) {
                tabLayout.getTitleView(position).setTextSize(18);
                tabLayout.getTitleView(position).setTextColor(ContextCompat.getColor(this, R.color.subjectColor));
                tabLayout.getTitleView(position).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }else {
                tabLayout.getTitleView(n).setTextSize(16);
                tabLayout.getTitleView(n).setTextColor(ContextCompat.getColor(this,R.color.black));
                tabLayout.getTitleView(n).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        }
    }
    public void currentPlaying(CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean.ListBean listBean){
        // Cleared first so a lesson with no successor ends with null rather than the previous
        // lesson's successor.
        nextListBean=null;
        this.listBean=listBean;
        filePath=listBean.getFile_path();
        // A new handout fragment is built for the new file path and put back at index 1; this
        // needs mFragments to hold at least two pages, which initView provides.
        mFragments.remove(1);
        courseHandoutFragment = CourseHandoutFragment.newInstance(filePath);
        mFragments.add(1,courseHandoutFragment);
        // Each refresh is guarded because the adapters and fragment may not exist yet when this
        // runs from onCreate.
        if(courseHandoutAdapter!=null) courseHandoutAdapter.notifyDataSetChanged();
        if(playCatalogFragment!=null)playCatalogFragment.setNotifyDatasetChanged(this.listBean);
        if(playCatalogAdapter!=null)playCatalogAdapter.notifyDataSetChanged();
        setScrollToPosition(itemEntities,this.listBean);
        // Passes this activity, which implements the completion listener, so the end of the video
        // leads to onCompletion.
        play(listBean.getVid(),true,false,listBean.getName(),this);
        if(playCatalogFragment!=null)playCatalogFragment.notifyItemAdapter(listBean.getId());
        // Walks every lesson to flag only the matching id as playing and to find its successor:
        // the next lesson in the same chapter or, when it is the chapter's last, the first lesson
        // of the following chapter. An empty following chapter is not skipped, so with chapters
        // [a1, a2], [], [c1] playing a2 leaves nextListBean null and playback stops there.
        if(courseBean.getChapter()!=null && courseBean.getChapter().size()>0){
            for(int i=0;i<courseBean.getChapter().size();i++){
                CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean chapterBean=courseBean.getChapter().get(i);
                if(chapterBean.getList()==null) continue;
                for(int j=0;j<chapterBean.getList().size();j++){
                    CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean.ListBean lesson=chapterBean.getList().get(j);
                    lesson.setPlay(lesson.getId().equals(listBean.getId()));
                    if(lesson.getId().equals(listBean.getId())){
                        if(j<chapterBean.getList().size()-1)
                            nextListBean=chapterBean.getList().get(j+1);
                        else {
                            if(nextListBean==null&&i<courseBean.getChapter().size()-1 && (courseBean.getChapter().get(i+1).getList()!=null && courseBean.getChapter().get(i+1).getList().size()>0)){
                                nextListBean=courseBean.getChapter().get(i+1).getList().get(0);
                            }
                        }
                    }
                }
            }
        }
    }
    @Override
    public void onCompletion() {
        // Records only while the player still holds this lesson's video. When the
        // position-to-length ratio exceeds 0.995 the full length is sent instead of the position.
        // A non-null nextListBean then starts the following lesson, which recomputes it.
        if (listBean.getVid().equals(getVid()))
            stayRecord(getCurrentDuration()/getTotalDuration()>0.995?getTotalDuration():getCurrentDuration());
        if(nextListBean!=null)
            currentPlaying(nextListBean);
    }
    @Override
    protected void onStop() {
        super.onStop();
        // Saves the reached position whenever the screen stops, provided the player's video is
        // still the current lesson's.
        if (listBean.getVid().equals(getVid()))
            stayRecord(getCurrentDuration());
    }

    public void stayRecord(float duration){
        // Posts classroom, course, chapter (the lesson's parent_id), lesson id and duration. Both
        // callbacks are empty, so nothing here reacts to the result. The request tag is the
        // class's simple name, which OkGo can use to cancel it.
        OkGo.<String>post("https://api.course-app.example/mv1/course/record")
                .tag(this.getClass().getSimpleName())
                .params("classroom_id",courseBean.getClassroom_id())
                .params("course_id",courseBean.getId())
                .params("chapter_id",listBean.getParent_id())
                .params("item_id",listBean.getId())
                .params("duration",duration)
                .execute(new JsonDataCallBack(this) {
                    @Override
                    public void onDataSuccess(String str) {
                    }

                    @Override
                    public void onDataError(String msg) {
                    }
                });
    }
    public void setScrollToPosition(List<MultiItemEntity> itemEntityList,CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean.ListBean lesson){
        // Walks from the end and scrolls at every lesson whose id matches, so with duplicates the
        // final scroll lands on the lowest index. Header rows are filtered by item type before the
        // cast. Does nothing until initCatalogAdapter has set recyclerView_catalogue.
        if(itemEntityList==null) return;
        for (int i=itemEntityList.size()-1;i>=0;i--){
            if(itemEntityList.get(i).getItemType()==1&&  ((CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean.ListBean)itemEntityList.get(i)).getId().equals(lesson.getId()))
                if(recyclerView_catalogue!=null)
                    recyclerView_catalogue.scrollToPosition(i);
        }
    }

}
