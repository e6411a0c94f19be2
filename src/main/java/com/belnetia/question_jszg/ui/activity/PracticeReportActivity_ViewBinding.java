/*
 * Binds the practice report screen's views to the fields of a PracticeReportActivity and routes
 * clicks on four views to that activity's onViewClicked method. The constructor looks up each view
 * by id inside a root view and writes it into the activity. It also keeps its own reference to
 * each clickable view so unbind can later undo every binding and listener. Every lookup is
 * required, so construction must come after the activity's layout is in place, and unbind may run
 * only once per instance.
 */
package com.belnetia.question_jszg.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.ui.custom_view.CircleProgress;
import com.belnetia.question_jszg.ui.custom_view.TitleBar;

public class PracticeReportActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. The constructor sets it and unbind clears it, and unbind uses null
     * here to detect a second call.
     */
    private PracticeReportActivity target;

    /**
     * Clickable views are kept here as well, so unbind can still detach their listeners after it
     * has nulled the activity's fields.
     */
    private View errorAnalysisView;
    private View allAnalysisView;
    private View advertiseView;
    private View downloadView;

    @UiThread
    public PracticeReportActivity_ViewBinding(PracticeReportActivity target) {
        // Uses the window's decor view as the search root, so the layout must already be inflated
        // into the window when this runs.
        this(target, target.getWindow().getDecorView());
    }

    /**
     *
     * @param target  练习报告页面
     * @param source  表示RootView
     */
    @UiThread
    public PracticeReportActivity_ViewBinding(final PracticeReportActivity target, View source) {
        this.target = target;
        // 通过id寻找到对应的view
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.tb_practice_report_title_bar, "field 'mTitleBar'", TitleBar.class);
        // Each required lookup throws if the id is absent under source or the view is not of the
        // given class. The quoted string names the field in that error.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_Title, "field 'tvTitle'", TextView.class);
        target.tvTestTime = Utils.findRequiredViewAsType(source, R.id.tv_Test_Time, "field 'tvTestTime'", TextView.class);
        target.tvDateTime = Utils.findRequiredViewAsType(source, R.id.tv_Date_Time, "field 'tvDateTime'", TextView.class);
        target.cpAccuracy = Utils.findRequiredViewAsType(source, R.id.cp_practice_report_accuracy, "field 'cpAccuracy'", CircleProgress.class);
        target.tvAccuracy = Utils.findRequiredViewAsType(source, R.id.tv_Accuracy, "field 'tvAccuracy'", TextView.class);
        target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_Grade, "field 'tvGrade'", TextView.class);
        target.tvCorrectAnswer = Utils.findRequiredViewAsType(source, R.id.tv_Correct_Answer, "field 'tvCorrectAnswer'", TextView.class);
        target.tvErrorAnswer = Utils.findRequiredViewAsType(source, R.id.tv_Error_Answer, "field 'tvErrorAnswer'", TextView.class);
        target.tvNotAnswer = Utils.findRequiredViewAsType(source, R.id.tv_Not_Answer, "field 'tvNotAnswer'", TextView.class);
        // 错题解析按钮
        View view = Utils.findRequiredView(source, R.id.tv_Error_Analysis, "field 'tvErrorAnalysis' and method 'onViewClicked'");
        // findRequiredView followed by castView lets one view serve both as a typed field and as a
        // click source. castView throws if the view is not a TextView.
        target.tvErrorAnalysis = Utils.castView(view, R.id.tv_Error_Analysis, "field 'tvErrorAnalysis'", TextView.class);
        errorAnalysisView = view;
        // Debouncing drops further clicks that arrive before the listener re-enables itself, so a
        // quick double tap calls onViewClicked once. All four listeners call the same method, so
        // the activity tells the sources apart by the view passed in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // 全部解析按钮
        view = Utils.findRequiredView(source, R.id.tv_All_Analysis, "field 'tvAllAnalysis' and method 'onViewClicked'");
        target.tvAllAnalysis = Utils.castView(view, R.id.tv_All_Analysis, "field 'tvAllAnalysis'", TextView.class);
        allAnalysisView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.ivTips = Utils.findRequiredViewAsType(source, R.id.iv_practice_report_tips, "field 'ivTips'", ImageView.class);
        // 广告图
        view = Utils.findRequiredView(source, R.id.iv_practice_report_advertise, "field 'ivAdvertise' and method 'onViewClicked'");
        // The advertise image goes to the same onViewClicked as the two analysis buttons, so that
        // method must handle its id too.
        target.ivAdvertise = Utils.castView(view, R.id.iv_practice_report_advertise, "field 'ivAdvertise'", ImageView.class);
        advertiseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Each question type gets a LinearLayout container and a RecyclerView, bound as separate
        // fields.
        target.llSingle = Utils.findRequiredViewAsType(source, R.id.ll_practice_report_single, "field 'llSingle'", LinearLayout.class);
        target.llMultiple = Utils.findRequiredViewAsType(source, R.id.ll_practice_report_multiple, "field 'llMultiple'", LinearLayout.class);
        // 单选题
        target.rvSingleChoice = Utils.findRequiredViewAsType(source, R.id.rv_practice_report_single_choice, "field 'rvSingleChoice'", RecyclerView.class);
        // 多选题
        target.rvMultiChoice = Utils.findRequiredViewAsType(source, R.id.rv_practice_report_multi_choice, "field 'rvMultiChoice'", RecyclerView.class);
        target.rvJudge = Utils.findRequiredViewAsType(source, R.id.rv_Judge, "field 'rvJudge'", RecyclerView.class);
        target.rvFill = Utils.findRequiredViewAsType(source, R.id.rv_Fill, "field 'rvFill'", RecyclerView.class);
        target.llJudge = Utils.findRequiredViewAsType(source, R.id.ll_Judge, "field 'llJudge'", LinearLayout.class);
        target.llFill = Utils.findRequiredViewAsType(source, R.id.ll_Fill, "field 'llFill'", LinearLayout.class);
        target.llShortAnswer = Utils.findRequiredViewAsType(source, R.id.ll_ShortAnswer, "field 'llShortAnswer'", LinearLayout.class);
        target.rvShortAnswer = Utils.findRequiredViewAsType(source, R.id.rv_ShortAnswer, "field 'rvShortAnswer'", RecyclerView.class);
        target.llMaterial = Utils.findRequiredViewAsType(source, R.id.ll_Material, "field 'llMaterial'", LinearLayout.class);
        target.rvMaterial = Utils.findRequiredViewAsType(source, R.id.rv_Material, "field 'rvMaterial'", RecyclerView.class);

        // 给下载按钮设置点击监听
        view = Utils.findRequiredView(source, R.id.tv_practice_report_download, "method 'onViewClicked'");
        // The download view is bound only for its click and gets no activity field, so
        // downloadView is the only reference to it that this binding keeps.
        downloadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PracticeReportActivity target = this.target;
        // A second unbind finds target already null and throws rather than touching released
        // views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field drops the activity's references to the view tree. Any later read of
        // these fields in the activity sees null.
        target.mTitleBar = null;
        target.tvTitle = null;
        target.tvTestTime = null;
        target.tvDateTime = null;
        target.cpAccuracy = null;
        target.tvAccuracy = null;
        target.tvGrade = null;
        target.tvCorrectAnswer = null;
        target.tvErrorAnswer = null;
        target.tvNotAnswer = null;
        target.tvErrorAnalysis = null;
        target.tvAllAnalysis = null;
        target.ivTips = null;
        target.ivAdvertise = null;
        target.llSingle = null;
        target.llMultiple = null;
        target.rvSingleChoice = null;
        target.rvMultiChoice = null;
        target.rvJudge = null;
        target.rvFill = null;
        target.llJudge = null;
        target.llFill = null;
        target.llShortAnswer = null;
        target.rvShortAnswer = null;
        target.llMaterial = null;
        target.rvMaterial = null;

        // Removing each listener breaks the path from the view back to the activity through the
        // anonymous listener that captured target.
        errorAnalysisView.setOnClickListener(null);
        errorAnalysisView = null;
        allAnalysisView.setOnClickListener(null);
        allAnalysisView = null;
        advertiseView.setOnClickListener(null);
        advertiseView = null;
        downloadView.setOnClickListener(null);
        downloadView = null;
    }
}
