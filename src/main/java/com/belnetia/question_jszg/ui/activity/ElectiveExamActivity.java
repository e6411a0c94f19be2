/*
 * Lets the user pick an exam subject in two levels and reports the pick back to the caller. A GET
 * request fills mExamList from JSON. Its categories become vertical tabs, and the selected tab's
 * entries fill the RecyclerView through mAdapter. Tapping an entry marks it selected and opens
 * SelectSubjectActivity with that entry's id and nested list. Only a RESULT_OK from there makes
 * this screen return RESULT_OK and close. In mandatory mode the back key and the title-bar back
 * action do nothing, so back navigation cannot close it.
 */
package com.belnetia.question_jszg.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.belnetia.question_jszg.Constant;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.base.BaseActivity;
import com.belnetia.question_jszg.bean.SubjectBean;
import com.belnetia.question_jszg.net.JsonDataCallBack;
import com.belnetia.question_jszg.ui.adapter.ExamSecondaryAdapter;
import com.belnetia.question_jszg.ui.custom_view.TitleBar;
import com.belnetia.question_jszg.ui.loader.SkwlLoader;
import com.belnetia.question_jszg.utils.RecyclerViewUtils;
import com.belnetia.question_jszg.utils.ResUtils;

import java.io.Serializable;
import java.util.List;

import q.rorbin.verticaltablayout.VerticalTabLayout;
import q.rorbin.verticaltablayout.adapter.TabAdapter;
import q.rorbin.verticaltablayout.widget.ITabView;
import q.rorbin.verticaltablayout.widget.TabView;

public class ElectiveExamActivity extends BaseActivity {

    @BindView(R.id.tb_elective_exam_title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.vt_elective_exam_tab_layout)
    VerticalTabLayout mFirstTabLayout;
    @BindView(R.id.rv_elective_exam_list)
    RecyclerView mSecondaryList;

    /**
     * Created in initView, before any data arrives, so the load callback can add to it.
     */
    private ExamSecondaryAdapter mAdapter;
    /**
     * Top-level categories from the last successful load; null until then, and every tab callback
     * indexes into it.
     */
    private List<SubjectBean.DataBean> mExamList;
    /**
     * Read from the launching intent; it is false when the extra is absent.
     */
    private boolean isMandatory;
    /**
     * Request code for SelectSubjectActivity, checked in onActivityResult.
     */
    private final int THIRD_REQ_CODE = 10086;

    private static final String IS_MANDATORY = "is_mandatory";

    public static void startActivity(Activity context, boolean isMandatory) {
        Intent intent = new Intent(context, ElectiveExamActivity.class);
        intent.putExtra(IS_MANDATORY, isMandatory);
        // The caller sees the outcome under request code SUBJECT_REQ. This screen reports only
        // RESULT_OK, and only after a subject was chosen.
        context.startActivityForResult(intent, Constant.SUBJECT_REQ);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_elective_exam;
    }

    @Override
    public void initView() {
        setTitleInfo(mTitleBar, "选择考试");

        initAdapter();

        isMandatory = getIntent().getBooleanExtra(IS_MANDATORY, false);
        // An empty listener replaces the title bar's left-click action, so tapping it does nothing
        // in mandatory mode.
        if (isMandatory)
            mTitleBar.setLeftClickListener(v -> {
            });

        // Paired with the no-op click above: resource id 0 is passed in place of the back icon.
        if (isMandatory)
            mTitleBar.setLeftImageResource(0);

    }

    @Override
    public void initData() {
        getExamList();
    }

    /**
     * Must run only after mExamList is set, because getCount and getTitle read it directly.
     */
    private void initTabLayout() {
        mFirstTabLayout.setTabAdapter(new TabAdapter() {

            @Override
            public int getCount() {
                return mExamList.size();
            }

            @Override
            public ITabView.TabTitle getTitle(int position) {

                return new ITabView.TabTitle.Builder()
                        .setContent(mExamList.get(position).getName())//设置文字
                        .setTextColor(ResUtils.getColor(R.color.color_e60012), ResUtils.getColor(R.color.black))//设置颜色，支持选中和未选中颜色设置
                        .setTextSize(16)
                        .build();
            }

            @Override
            public int getBackground(int position) {
                return R.drawable.selector_elective_exam_first_bg;
            }

            @Override
            public ITabView.TabBadge getBadge(int position) {
                // No badge and no icon for any tab; only the title text is shown.
                return null;
            }

            @Override
            public ITabView.TabIcon getIcon(int position) {
                return null;
            }
        });

        mFirstTabLayout.addOnTabSelectedListener(new VerticalTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabView tab, int position) {
                // Replaces the right-hand list with the chosen category's entries; for example,
                // tapping tab 2 shows mExamList.get(2).getList().
                mAdapter.setNewData(mExamList.get(position).getList());
            }

            @Override
            public void onTabReselected(TabView tab, int position) {
            }
        });


    }

    private void initAdapter() {
        mAdapter = new ExamSecondaryAdapter();
        new RecyclerViewUtils().initView(mSecondaryList, mAdapter).setLayoutManager(new LinearLayoutManager(this)).setEmptyViewTipTxt("-暂无数据-").setAdapter();
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Keeps a single selection: every entry is cleared before the tapped one is marked.
            for (SubjectBean.DataBean.ListBeanX listBeanX : mAdapter.getData()) {
                listBeanX.setSelect(false);
            }
            SubjectBean.DataBean.ListBeanX listBeanX = mAdapter.getData().get(position);
            listBeanX.setSelect(true);
            // A full refresh, since both the old and the new selected rows may have changed.
            mAdapter.notifyDataSetChanged();
            Intent intent = new Intent(mContext, SelectSubjectActivity.class);
            // Appending "" turns the id into a String, so an id of 7 is sent as "7".
            intent.putExtra("subject_id", listBeanX.getId() + "");
            // The cast needs the runtime list to implement Serializable; otherwise it throws
            // ClassCastException.
            intent.putExtra("subject_list", (Serializable) listBeanX.getList());
            startActivityForResult(intent, THIRD_REQ_CODE);
        });
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // In mandatory mode every back-key event, press and release, is consumed here and never
        // reaches the default handling.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && isMandatory) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancels and other request codes leave the user here to choose again; only a confirmed
        // pick is passed up.
        if (requestCode == THIRD_REQ_CODE && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    public void getExamList() {
        // Both callbacks stop this loader, so it does not outlive the request.
        SkwlLoader.showLoading(mContext);
        OkGo.<String>get("https://api.app.example/mv1/subject")
                .tag(this.getClass().getSimpleName())
                .execute(new JsonDataCallBack(mContext) {
                    @Override
                    public void onDataSuccess(String body) {
                        SkwlLoader.stopLoading();
                        Gson gson = new Gson();
                        SubjectBean subjectBead;
                        try {
                            // A malformed body throws here, and a null result makes getData throw;
                            // both land in the catch.
                            subjectBead = gson.fromJson(body, SubjectBean.class);
                            mExamList = subjectBead.getData();
                            initTabLayout();
                            // The first category is shown without any tab tap. If the list is
                            // empty, get(0) throws and the catch handles it: the empty-view tip
                            // stays, or in mandatory mode the screen closes.
                            mAdapter.addData(mExamList.get(0).getList());
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Outside mandatory mode the screen stays open with the empty-view
                            // tip.
                            if (isMandatory)
                                finish();
                        }
                    }

                    @Override
                    public void onDataError(String msg) {
                        SkwlLoader.stopLoading();
                        // Unlike a parse failure, a request error closes the screen in either
                        // mode.
                        finish();
                    }
                });

    }

}
