/*
 * Shows a list of subjects and, beside it, a ranking fragment for the selected subject inside the
 * fl_Teacher container. initView creates the presenter and calls onRequestData with this activity
 * as the listener, so the subject list arrives later through onDataCallBack. That callback fills
 * the adapter, selects the first subject and adds its fragment at once. Each later click hides
 * every created fragment, then builds the chosen subject's fragment on first visit or shows the
 * existing one. mFragmentList is the state shared by both paths, and the presenter is released in
 * onDestroy.
 */
package com.belnetia.question_jszg.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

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
import com.belnetia.question_jszg.iview.ITopRankingTeacherActivityDataCallBackListener;
import com.belnetia.question_jszg.presenter.ITopRankingTeacherActivityV2P;
import com.belnetia.question_jszg.presenter.TopRankingTeacherActivityPresenter;
import com.belnetia.question_jszg.ui.adapter.TopRankingTeacherSubjectAdapter;
import com.belnetia.question_jszg.ui.fragment.RankingTeacherFragment;

import java.util.ArrayList;
import java.util.List;

public class TopRankingTeacherActivity extends BaseActivity implements ITopRankingTeacherActivityDataCallBackListener {

    private ITopRankingTeacherActivityV2P mV2P;//p层对象
    private TopRankingTeacherSubjectAdapter mSubjectAdapter;
    /**
     * Holds one slot per adapter position; a slot stays null until that subject is first opened,
     * so an index here always means the same subject as the same adapter position.
     */
    private List<Fragment>mFragmentList = new ArrayList<>();
    private FragmentManager mManager;

    @BindView(R.id.img_Back)
    ImageView imgBack;
    @BindView(R.id.img_Find)
    ImageView imgFind;
    @BindView(R.id.rv_Subject)
    RecyclerView rvSubject;

    @Override
    public int getLayoutResID() {
        return R.layout.top_ranking_teacher;
    }

    @Override
    public void initView() {
        mV2P = new TopRankingTeacherActivityPresenter(this);
        mV2P.onRequestData(this);
        mManager = getSupportFragmentManager();
        mSubjectAdapter = new TopRankingTeacherSubjectAdapter(R.layout.top_ranking_teacher_subject_item,null);//适配器
        rvSubject.setLayoutManager(new LinearLayoutManager(this));//这里用线性显示 类似于listview
        rvSubject.setAdapter(mSubjectAdapter);
        mSubjectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clears every other item and marks only the tapped one, so exactly one subject is
                // selected after the click.
                for (int i = 0; i < adapter.getData().size(); i++) {
                    if(position == i){
                        mSubjectAdapter.getData().get(i).setSelect(true);
                    }else{
                        mSubjectAdapter.getData().get(i).setSelect(false);
                    }
                }
                // A full refresh is used because the selection flag may have changed on two rows,
                // the old one and the new one.
                mSubjectAdapter.notifyDataSetChanged();
                FragmentTransaction transaction = mManager.beginTransaction();
                // Every existing fragment is hidden first, so only the fragment added or shown
                // below is visible in the container.
                hideFragment(transaction);
                // A null slot means this subject was never opened: tapping position 2 for the
                // first time builds a fragment with item 2's subject_id, stores it in slot 2 and
                // adds it, and later taps on position 2 only show it.
                if(mFragmentList.get(position)==null){
                    RankingTeacherFragment fragment = new RankingTeacherFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt("subject_id",mSubjectAdapter.getData().get(position).getId());
                    fragment.setArguments(bundle);
                    mFragmentList.set(position,fragment);
                    transaction.add(R.id.fl_Teacher, mFragmentList.get(position));
                }else{
                    transaction.show(mFragmentList.get(position));
                }
                // commitAllowingStateLoss does not throw if the activity state was already saved,
                // but this transaction can then be lost on restore.
                transaction.commitAllowingStateLoss();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Only the back icon has a branch, and it closes the screen.
     */
    @OnClick({R.id.img_Back, R.id.img_Find})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_Back:
                finish();
                break;
        }
    }
    /**
     * Adds a hide for every fragment created so far to the caller's transaction; null slots are
     * skipped because they were never added.
     */
    public void hideFragment(FragmentTransaction transaction) {
        for (int i = 0; i < mFragmentList.size(); i++) {
            if(mFragmentList.get(i)!=null){
                transaction.hide(mFragmentList.get(i));
            }
        }
    }

    @Override
    public void onDataCallBack(List<SubjectBean.DataBean> list) {
        mSubjectAdapter.setNewData(list);
        // Position 0 gets its fragment added and marked selected right away, and every other
        // position gets a null placeholder, so the click handler can index mFragmentList by
        // adapter position; an empty list adds nothing.
        for (int i = 0; i < list.size(); i++) {
            if(i==0){
                list.get(i).setSelect(true);
                FragmentTransaction transaction = mManager.beginTransaction();
                RankingTeacherFragment fragment = new RankingTeacherFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("subject_id",list.get(i).getId());
                fragment.setArguments(bundle);
                mFragmentList.add(fragment);
                transaction.add(R.id.fl_Teacher, mFragmentList.get(i));
                transaction.commitAllowingStateLoss();
            }else{
                mFragmentList.add(null);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the presenter release what it holds once the screen is gone.
        mV2P.onDestroy();
    }
}
