/*
 * Shows the followed-teacher screen: a vertical list of subjects and, in fl_Teacher, one
 * RankingTeacherFragment per subject, tagged for followed teachers. initView creates the
 * presenter, requests the subjects and sets up the list. onDataCallBack fills the list, selects
 * the first subject and attaches its fragment, and puts null placeholders in mFragmentList for the
 * rest. Tapping a subject marks only that subject as selected and hides every attached fragment.
 * It then shows that subject's fragment, or creates and adds it on first use.
 */
package com.belnetia.question_jszg.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.base.BaseActivity;
import com.belnetia.question_jszg.bean.SubjectBean;
import com.belnetia.question_jszg.iview.IAttentionTeacherActivityDataCallBackListener;
import com.belnetia.question_jszg.presenter.AttentionTeacherActivityPresenter;
import com.belnetia.question_jszg.presenter.IAttentionTeacherActivityV2P;
import com.belnetia.question_jszg.ui.adapter.TopRankingTeacherSubjectAdapter;
import com.belnetia.question_jszg.ui.fragment.RankingTeacherFragment;

import java.util.ArrayList;
import java.util.List;

public class AttentionTeacherActivity extends BaseActivity implements IAttentionTeacherActivityDataCallBackListener {

    @BindView(R.id.img_Back)
    ImageView imgBack;
    @BindView(R.id.tv_Title)
    TextView tvTitle;

    @BindView(R.id.img_Find)
    ImageView imgFind;

    @BindView(R.id.rv_Subject)
    RecyclerView rvSubject;
    private TopRankingTeacherSubjectAdapter mSubjectAdapter;

    private IAttentionTeacherActivityV2P mV2P;
    /**
     * Parallel to the adapter's data: index i holds the fragment for subject i, or null until that
     * subject is first opened, so its size must match the subject list before any item click.
     */
    private List<Fragment> mFragmentList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    public void initView() {
        // The search icon is hidden; its case in onViewClicked does nothing anyway.
        imgFind.setVisibility(View.GONE);
        tvTitle.setText("关注的老师");
        mV2P = new AttentionTeacherActivityPresenter(this);
        mV2P.onRequestData(this);
        mManager = getSupportFragmentManager();
        // Starts with no data; rows appear only when the presenter delivers subjects to
        // onDataCallBack.
        mSubjectAdapter = new TopRankingTeacherSubjectAdapter(R.layout.top_ranking_teacher_subject_item,null);
        rvSubject.setLayoutManager(new LinearLayoutManager(this));
        rvSubject.setAdapter(mSubjectAdapter);
        mSubjectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the tapped row ends up selected; notifyDataSetChanged then redraws every
                // row with its new flag.
                for (int i = 0; i < adapter.getData().size(); i++) {
                    if (position == i) {
                        mSubjectAdapter.getData().get(i).setSelect(true);
                    } else {
                        mSubjectAdapter.getData().get(i).setSelect(false);
                    }
                }
                mSubjectAdapter.notifyDataSetChanged();
                FragmentTransaction transaction = mManager.beginTransaction();
//             ① 隐藏所有的Fragment
                hideFragment(transaction);
//                ② 取出目标Fragment
                if (mFragmentList.get(position) == null) {
                    // On the first visit to a subject, its fragment is built with the same tag and
                    // that subject's id, stored in its slot and added to fl_Teacher; later taps
                    // only show it again.
                    RankingTeacherFragment mFragment = new RankingTeacherFragment();
                    Bundle mBundle = new Bundle();
                    mBundle.putString("tag", "关注的老师");
                    mBundle.putInt("subject_id", mSubjectAdapter.getData().get(position).getId());
                    mFragment.setArguments(mBundle);
                    mFragmentList.set(position, mFragment);
                    transaction.add(R.id.fl_Teacher, mFragmentList.get(position));
                } else {
                    transaction.show(mFragmentList.get(position));
                }
                // commitAllowingStateLoss lets the switch go through even after the activity state
                // has been saved, though such a change may be lost on restore.
                transaction.commitAllowingStateLoss();
            }
        });
    }

    /**
     * Set in initView and shared by the item-click handler and onDataCallBack to run fragment
     * transactions.
     */
    private FragmentManager mManager;

    /**
     * Null slots are skipped, so subjects never opened are left alone; calling this before showing
     * or adding the target keeps a single fragment visible.
     */
    public void hideFragment(FragmentTransaction transaction) {
        for (int i = 0; i < mFragmentList.size(); i++) {
            if (mFragmentList.get(i) != null) {
                transaction.hide(mFragmentList.get(i));
            }
        }
    }

    @Override
    public int getLayoutResID() {
        return R.layout.top_ranking_teacher;
    }

    @OnClick({R.id.img_Back, R.id.img_Find})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_Back:
                finish();
                break;
            case R.id.img_Find:
                break;
        }
    }


    @Override
    public void onDataCallBack(List<SubjectBean.DataBean> data) {
        mSubjectAdapter.setNewData(data);
        // Only index 0 gets a fragment now; every other index gets a null placeholder so positions
        // in mFragmentList keep matching adapter positions. An empty list adds no fragment and
        // leaves fl_Teacher empty.
        for (int i = 0; i < data.size(); i++) {


            if (i == 0) {
                data.get(i).setSelect(true);
                FragmentTransaction transaction = mManager.beginTransaction();
                RankingTeacherFragment mFragment = new RankingTeacherFragment();
                Bundle mBundle = new Bundle();
                mBundle.putString("tag", "关注的老师");
                mBundle.putInt("subject_id", data.get(i).getId());
                mFragment.setArguments(mBundle);
                mFragmentList.add(mFragment);
                transaction.add(R.id.fl_Teacher, mFragmentList.get(i));
                transaction.commitAllowingStateLoss();
            } else {
                mFragmentList.add(null);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mV2P.onDestroy();
    }
}
