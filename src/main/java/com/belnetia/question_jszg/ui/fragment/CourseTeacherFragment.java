/*
 * Lists teachers and lets the user subscribe to or unsubscribe from each one. Rows arrive either
 * from the presenter after refreshData (through onDataCallBack) or from setData, which converts
 * combo-detail teacher beans. For non-tourist users, both paths then request follow status for the
 * comma-joined ids, and onFollowStatusDataCallBack marks the matching rows as subscribed. A
 * subscribe tap records the row in selectPosition and sends 1 or 0; onFollowTeacherDataCallBack
 * then flips that row's flag. initView must run first, because both entry points use the adapter
 * and presenter it creates.
 */
package com.belnetia.question_jszg.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.base.BaseFragment;
import com.belnetia.question_jszg.bean.ComboDetailBean;
import com.belnetia.question_jszg.bean.CourseTeacherBean;
import com.belnetia.question_jszg.bean.FollowStatusBean;
import com.belnetia.question_jszg.iview.ICourseTeacherFragmentDataCallBackListener;
import com.belnetia.question_jszg.presenter.CourseTeacherFragmentPresenter;
import com.belnetia.question_jszg.presenter.ICourseTeacherFragmentV2P;
import com.belnetia.question_jszg.ui.adapter.CourseTeacherAdapter;
import com.belnetia.question_jszg.utils.Tools;

import java.util.ArrayList;
import java.util.List;

public class CourseTeacherFragment extends BaseFragment implements ICourseTeacherFragmentDataCallBackListener {

    @BindView(R.id.rv_Course_Teacher)
    RecyclerView rvCourseTeacher;

    Unbinder unbinder;
    private CourseTeacherAdapter mAdapter;
    private ICourseTeacherFragmentV2P mV2P;
    /**
     * Row index of the last subscribe tap; the follow callback flips the flag at this index.
     */
    private int selectPosition;
    /**
     * The list handed to the adapter, which is also the list matched against follow statuses.
     */
    private List<CourseTeacherBean.DataBean> dataBeans;

    @Override
    protected int getLayoutId() {
        return R.layout.course_teacher;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    protected void initView() {
        mV2P = new CourseTeacherFragmentPresenter(this);

        mAdapter = new CourseTeacherAdapter(R.layout.course_teacher_item, null);
        rvCourseTeacher.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvCourseTeacher.setAdapter(mAdapter);
        ((SimpleItemAnimator) rvCourseTeacher.getItemAnimator()).setSupportsChangeAnimations(false);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                selectPosition = position;
                switch (view.getId()) {
                    // The row's current flag picks the request: a subscribed row sends 0 to
                    // unsubscribe, any other sends 1.
                    case R.id.tv_Subscribe:
                        //订阅
                        if (mAdapter.getData().get(position).isSubscibe()) {
                            //取消订阅
                            mV2P.onFollowTeacherData(((CourseTeacherBean.DataBean) adapter.getData().get(position)).getId(), 0, getActivity());

                        } else {
                            //订阅
                            mV2P.onFollowTeacherData(((CourseTeacherBean.DataBean) adapter.getData().get(position)).getId(), 1, getActivity());
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds rvCourseTeacher; the Unbinder is released in onDestroyView together with the
        // presenter.
        unbinder = ButterKnife.bind(this, view);


        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        mV2P.onDestroy();
    }


    @Override
    public void onDataCallBack(List<CourseTeacherBean.DataBean> mDataBeans) {
        //老师
        this.dataBeans = mDataBeans;
        mAdapter.setNewData(dataBeans);
        // Tourist users skip the status request, so every row keeps its default subscribe flag.
        if (!Tools.isTourist) {
            StringBuilder builder = new StringBuilder();
            // Joins ids with a trailing comma; for example, ids 3 and 7 give "3,7,".
            for (int i = 0; i < dataBeans.size(); i++) {
                builder.append(dataBeans.get(i).getId()).append(",");
            }
            //老师订阅状态列表
            mV2P.onFollowStatusData(builder.toString(), getActivity());
        }

    }

    @Override
    public void onFollowStatusDataCallBack(List<FollowStatusBean.DataBean> followStatusBeanList) {
        // Nested matching only ever sets the flag to true; a teacher missing from the status list
        // keeps whatever flag it already had.
        for (int i = 0; i < dataBeans.size(); i++) {
            for (int j = 0; j < followStatusBeanList.size(); j++) {
                if (dataBeans.get(i).getId().equals(followStatusBeanList.get(j).getFollowed_id())) {
                    dataBeans.get(i).setSubscibe(true);
                }
            }
        }
        // A full refresh is used because any number of rows may have changed.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFollowTeacherDataCallBack() {

        //老师订阅状态
        if (mAdapter.getData().get(selectPosition).isSubscibe()) {
            mAdapter.getData().get(selectPosition).setSubscibe(false);
        } else {
            mAdapter.getData().get(selectPosition).setSubscibe(true);
        }
        mAdapter.notifyItemChanged(selectPosition);
    }

    /**
     * Results for this classroom come back through onDataCallBack.
     */
    public void refreshData(String classroomId) {
        mV2P.onRequestData(classroomId, getActivity());
    }

    public void setData(List<ComboDetailBean.DataBean.TeacherBean> mDataBeans) {
        // Copies only name, id, desc and img, so isSubscibe keeps its default until statuses
        // return.
        List<CourseTeacherBean.DataBean> dataBeans = new ArrayList<>();
        for (int i = 0; i < mDataBeans.size(); i++) {
            CourseTeacherBean.DataBean dataBean = new CourseTeacherBean.DataBean();
            dataBean.setName(mDataBeans.get(i).getName());
            dataBean.setId(mDataBeans.get(i).getId());
            dataBean.setDesc(mDataBeans.get(i).getDesc());
            dataBean.setImg(mDataBeans.get(i).getImg());
            dataBeans.add(dataBean);
        }
        // A fresh list is handed to the adapter, so it does not share the list built above.
        this.dataBeans = new ArrayList<>();
        this.dataBeans.clear();
        this.dataBeans.addAll(dataBeans);
        mAdapter.setNewData(this.dataBeans);

        //老师
        if (!Tools.isTourist) {
            StringBuilder builder = new StringBuilder();
            // The loop bound uses the local list's size, which equals this.dataBeans' size because
            // its contents were just copied.
            for (int i = 0; i < dataBeans.size(); i++) {
                builder.append(this.dataBeans.get(i).getId()).append(",");
            }
            //老师订阅状态列表
            mV2P.onFollowStatusData(builder.toString(), getActivity());
        }
    }
}
