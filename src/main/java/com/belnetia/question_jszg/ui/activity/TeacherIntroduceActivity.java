/*
 * Shows one teacher's profile and follow state, with tabs for that teacher's courses, auditions
 * and lives. initView reads the teacher id from the intent and creates the presenter and three
 * fragments bound to that id. It then fires the detail and live-status requests, plus the
 * follow-status request for signed-in users. The presenter answers through the callback methods,
 * and each callback fills its own header views. isFollowed is the only shared state: the status
 * callback sets it, a click picks the follow action from it, and a successful request flips it.
 */
package com.belnetia.question_jszg.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.flyco.tablayout.SlidingTabLayout;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.base.BaseActivity;
import com.belnetia.question_jszg.bean.TeacherDetailsBean;
import com.belnetia.question_jszg.iview.ITeacherIntroduceActivityDataCallBackListener;
import com.belnetia.question_jszg.presenter.ITeacherIntroduceActivityV2P;
import com.belnetia.question_jszg.presenter.TeacherIntroduceActivityPresenter;
import com.belnetia.question_jszg.ui.fragment.TeacherIntroduceCurriculumFragment;
import com.belnetia.question_jszg.ui.fragment.TeacherIntroduceListenFragment;
import com.belnetia.question_jszg.ui.fragment.TeacherIntroduceLiveFragment;
import com.belnetia.question_jszg.utils.SingleClickListener;
import com.belnetia.question_jszg.utils.Tools;

import java.util.ArrayList;

/**
 * 老师介绍页。Opened with the String extra "teacher_id". Shows the teacher's head, name and intro, a
 * follow button, and tabs for the teacher's courses, auditions and lives.
 */
public class TeacherIntroduceActivity extends BaseActivity implements ITeacherIntroduceActivityDataCallBackListener {

    private final String[] titles = {"课程", "试听", "直播"};
    private ImageView imgHead;
    private TextView tvName;
    private TextView tvIntro;
    private TextView tvFollow;
    private TextView tvLive;
    private ITeacherIntroduceActivityV2P mV2P;
    /**
     * Read once from the intent, so it is null if the extra is absent; it is passed unchanged to
     * every request and fragment.
     */
    private String teacher_id;
    /**
     * Flipped when a follow or unfollow request succeeds.
     */
    private boolean isFollowed;
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    public int getLayoutResID() {
        return R.layout.teacher_introduce;
    }

    @Override
    public void initView() {
        imgHead = findViewById(R.id.img_Head);
        tvName = findViewById(R.id.tv_Name);
        tvIntro = findViewById(R.id.tv_Intro);
        tvFollow = findViewById(R.id.tv_Follow);
        tvLive = findViewById(R.id.tv_Live);
        SlidingTabLayout tabTeacher = findViewById(R.id.tab_Teacher);
        ViewPager vpTeacher = findViewById(R.id.vp_Teacher);

        teacher_id = getIntent().getStringExtra("teacher_id");
        mV2P = new TeacherIntroduceActivityPresenter(this);

        mFragments.add(TeacherIntroduceCurriculumFragment.newInstance(teacher_id));
        mFragments.add(TeacherIntroduceListenFragment.newInstance(teacher_id));
        mFragments.add(TeacherIntroduceLiveFragment.newInstance(teacher_id));
        // Keeps all three tab fragments created, so switching tabs does not rebuild them.
        vpTeacher.setOffscreenPageLimit(titles.length);
        tabTeacher.setViewPager(vpTeacher, titles, this, mFragments);

        findViewById(R.id.img_Back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvFollow.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick() {
                // Tourists are sent to sign in and no follow request is sent.
                if (Tools.isTourist) {
                    startActivity(new Intent(TeacherIntroduceActivity.this, LoGoSignInActivity.class));
                    return;
                }
                // handle 0 unfollows and 1 follows, as on the course teacher list.
                mV2P.onFollowTeacherData(teacher_id, isFollowed ? 0 : 1, TeacherIntroduceActivity.this);
            }
        });

        // Each callback updates only its own views, so the replies to these requests do not depend
        // on arriving in any order.
        mV2P.onRequestData(teacher_id, this);
        mV2P.onGetTeacherLiveStatusData(teacher_id, this);
        // Tourists have no follow state, so the button stays on "关注".
        if (!Tools.isTourist) {
            mV2P.onFollowStatusData(teacher_id, this);
        }
    }

    @Override
    public void onDataCallBack(TeacherDetailsBean.DataBean teacherDetails) {
        tvName.setText(teacherDetails.getName());
        tvIntro.setText(teacherDetails.getDesc());
        Glide.with(this)
                .load(teacherDetails.getImg())
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(new RequestOptions().circleCrop().error(R.mipmap.default_teacher_head))
                .into(imgHead);
    }

    @Override
    public void onFollowStatusDataCallBack(boolean isFollowed) {
        this.isFollowed = isFollowed;
        showFollow();
    }

    @Override
    public void onFollowTeacherDataCallBack() {
        isFollowed = !isFollowed;
        showFollow();
    }

    @Override
    public void onGetTeacherLiveStatusData(boolean isLive) {
        tvLive.setVisibility(isLive ? View.VISIBLE : View.GONE);
    }

    /**
     * Until a status reply arrives, isFollowed is false, so the button reads + 关注.
     */
    private void showFollow() {
        if (isFollowed) {
            tvFollow.setText("已关注");
        } else {
            tvFollow.setText("+ 关注");
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the presenter before the activity is torn down; the presenter is created in
        // initView, so initView must have run first.
        mV2P.onDestroy();
        super.onDestroy();
    }
}
