/*
 * Shows a classroom's course catalogue as a list and opens a lesson sheet when an entry is tapped.
 * newInstance stores the classroom as JSON in the arguments bundle. initView parses it back with
 * Gson and picks one of two adapters from the is_new flag: a flat list of courses when it is 0, or
 * a sectioned list from initList, with a header per course followed by its sub-courses. Both click
 * handlers pass the classroom id, the chosen course id, the paid status and the host activity's
 * share data to LessonSheetActivity.
 */
package com.belnetia.question_jszg.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.base.BaseFragment;
import com.belnetia.question_jszg.bean.NewComboDetailBean;
import com.belnetia.question_jszg.bean.NewComboDetailSection;
import com.belnetia.question_jszg.ui.activity.LessonCatalogueActivity;
import com.belnetia.question_jszg.ui.activity.LessonSheetActivity;
import com.belnetia.question_jszg.ui.adapter.ComboLessonCatagueListAdapter;
import com.belnetia.question_jszg.ui.adapter.NewComboLessonCatalogueListAdapter;
import com.belnetia.question_jszg.utils.JsonSerializer;
import com.belnetia.question_jszg.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class LessonCatalogueFragment extends BaseFragment {
    @BindView(R.id.rv_lesson_catague)
    RecyclerView rvList;
    @BindView(R.id.tv_catague_name)
    TextView tv_catague_name;
    ComboLessonCatagueListAdapter comboLessonListAdapter;
    NewComboLessonCatalogueListAdapter newComboLessonCatalogueListAdapter;
    /**
     * Top-level courses of the parsed classroom; null until initView parses the arguments, and
     * initList reads it, so it must be set first.
     */
    private List<NewComboDetailBean.DataBean.ClassRoomBean.CourseBean> list;
    private NewComboDetailBean.DataBean.ClassRoomBean mClassRoomData;

    @Override
    protected void initView() {
        // The key is absent when newInstance received null, so this yields null, which
        // TextUtils.isEmpty treats as empty.
        String newsData = getArguments().getString("classRoomData");
        if (!TextUtils.isEmpty(newsData)) {
            mClassRoomData = new Gson().fromJson(newsData, NewComboDetailBean.DataBean.ClassRoomBean.class);
            list = mClassRoomData.getCourse();
        }
        // Without classroom data the list gets no adapter and the title stays unset.
        if (mClassRoomData == null) {
            return;
        }
        // A value of 0 selects the flat course list; any other value selects the sectioned layout.
        if (mClassRoomData.getIs_new() == 0) {

            comboLessonListAdapter = new ComboLessonCatagueListAdapter(R.layout.item_lesson_catague_list, list, mClassRoomData.getPaid_status());
            rvList.setLayoutManager(new LinearLayoutManager(getContext()));
            rvList.setAdapter(comboLessonListAdapter);
            comboLessonListAdapter.setOnItemClickListener((adapter, view, position) -> {
                NewComboDetailBean.DataBean.ClassRoomBean.CourseBean item = (NewComboDetailBean.DataBean.ClassRoomBean.CourseBean) adapter.getData().get(position);
                // The cast assumes the host is LessonCatalogueActivity; any other host throws
                // ClassCastException on tap.
                startActivity(LessonSheetActivity.getCallingIntent(getContext(), mClassRoomData.getId(), item.getId(), mClassRoomData.getPaid_status(), ((LessonCatalogueActivity) getActivity()).getShareData()));


            });
        } else {
            newComboLessonCatalogueListAdapter = new NewComboLessonCatalogueListAdapter(initList(), mClassRoomData.getPaid_status());
            rvList.setLayoutManager(new LinearLayoutManager(getContext()));
            rvList.setAdapter(newComboLessonCatalogueListAdapter);
            newComboLessonCatalogueListAdapter.setOnItemClickListener((adapter, view, position) -> {
                // Rows with no course object in t, and courses whose id is null per
                // StringUtils.isNull, open nothing.
                NewComboDetailSection item = (NewComboDetailSection) adapter.getItem(position);
                if (item == null || item.t == null) {
                    return;
                }
                String subCoursId = item.t.getId();
                if (StringUtils.isNull(subCoursId)) {
                    return;
                }
                startActivity(LessonSheetActivity.getCallingIntent(getContext(), mClassRoomData.getId(), subCoursId,
                        mClassRoomData.getPaid_status(),
                        ((LessonCatalogueActivity) getActivity()).getShareData()));


            });
        }
        tv_catague_name.setText(mClassRoomData.getName());

    }

    /**
     * The classroom travels as a JSON string inside the arguments; passing null leaves the key
     * out, so initView returns early.
     */
    public static LessonCatalogueFragment newInstance(
            NewComboDetailBean.DataBean.ClassRoomBean mClassRoomData) {
        Bundle bundle = new Bundle();
        LessonCatalogueFragment fragment = new LessonCatalogueFragment();
        //将 json 格式的课堂数据作为附件传递给 bundle
        if (mClassRoomData != null) {
            bundle.putString("classRoomData", JsonSerializer.getInstance().serialize(
                    mClassRoomData));
        }
        //将 bundle 作为附件传递给该 Fragment
        fragment.setArguments(bundle);
        //将该 Fragment 返回出去，供添加到 Activity 中使用
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_lesson_catague;
    }

    /**
     * Flattens courses and sub-courses into one list for the sectioned adapter, e.g. course A with
     * a1 and a2 plus course B with none gives [header A, a1, a2, header B]. A null or empty list
     * gives an empty result.
     */
    private List<NewComboDetailSection> initList() {
        List<NewComboDetailSection> dataList = new ArrayList<>();
        if (list != null && list.size() != 0) {
            for (int i = 0; i < list.size(); i++) {
                dataList.add(new NewComboDetailSection(true, list.get(i).getName()));
                // A course with no sub-courses still contributes its header row.
                if (list.get(i).getCourse().size() != 0) {
                    for (int j = 0; j < list.get(i).getCourse().size(); j++) {
                        dataList.add(new NewComboDetailSection(list.get(i).getCourse().get(j)));
                    }
                }
            }
        }

        return dataList;
    }
}
