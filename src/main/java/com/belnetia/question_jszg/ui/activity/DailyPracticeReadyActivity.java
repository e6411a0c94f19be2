/*
 * Shows a daily-practice setup screen where the user picks a subject tab and a question count,
 * then fetches that subject's exam papers and opens the first one in ExamTopicsActivity. Two
 * fields link the controls to the start button: the indicator writes mSelectSubjectPosition, and
 * the radio group writes mLimit. A typed custom count takes precedence over mLimit. An
 * advertisement image is requested separately; tapping it opens its URL in WebActivity once the ad
 * has loaded, and the image is hidden if the load fails.
 */
package com.belnetia.question_jszg.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jakewharton.rxbinding4.view.RxView;
import com.lzy.okgo.OkGo;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.base.BaseActivity;
import com.belnetia.question_jszg.bean.ExaminationPaperBean;
import com.belnetia.question_jszg.bean.SingleAdvertiseBean;
import com.belnetia.question_jszg.bean.SingleAdvertiseDataBean;
import com.belnetia.question_jszg.bean.UserBean;
import com.belnetia.question_jszg.net.JsonDataCallBack;
import com.belnetia.question_jszg.ui.custom_view.RegionNumberEditText;
import com.belnetia.question_jszg.ui.custom_view.TitleBar;
import com.belnetia.question_jszg.ui.loader.GlideImageLoader;
import com.belnetia.question_jszg.ui.navigator.DailyPracticeNavigator;
import com.belnetia.question_jszg.utils.LogUtils;
import com.belnetia.question_jszg.utils.StringUtils;

import java.util.concurrent.TimeUnit;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class DailyPracticeReadyActivity extends BaseActivity {

    /**
     * Intent extra key for the serialized subject data; it is written by startActivity and read
     * back in initView.
     */
    private static final String SUBJECT_DATA = "subject_data";

    /**
     * Despite the key text, this extra carries an index into getThird_subject(), not a subject id.
     */
    private static final String SUBJECT_POSITION = "subject_id";

    /**
     * 大标题
     */
    @BindView(R.id.tb_daily_practice_ready_title_bar)
    TitleBar mTitleBar;

    /**
     * 导航条
     */
    @BindView(R.id.mi_daily_practice_ready_indicator)
    MagicIndicator miIndicator;

    /**
     * 数量选择
     */
    @BindView(R.id.rg_daily_practice_ready_number)
    RadioGroup rgNumber;

    /**
     * 自定义数量
     */
    @BindView(R.id.rnet_daily_practice_ready_number)
    RegionNumberEditText etNumber;

    /**
     * 开始每日一练按钮
     */
    @BindView(R.id.tv_daily_practice_ready_start)
    TextView tvStart;

    /**
     * The advertisement banner; taps on it are routed to onDailyPracticeClick by the view binding.
     */
    @BindView(R.id.iv_daily_practice_ready_advertise)
    ImageView ivAdvertise;

    /**
     * 意图传递过来的考试科目数据
     */
    private UserBean.DataBean mSubjectData;

    /**
     * 答题数量
     */
    private String mLimit = "5";

    /**
     * Stays null until the advertisement request succeeds; the click handler checks for null, so
     * taps before then do nothing.
     */
    private SingleAdvertiseDataBean mAdvertiseData;

    /**
     * Index of the selected tab in getThird_subject(). It starts from the intent extra (default
     * 0), is updated by indicator taps, and is read when Start is tapped.
     */
    private int mSelectSubjectPosition;

    /**
     * subjectData must be Serializable, because initView reads it back with getSerializableExtra.
     */
    public static void startActivity(Context mContext, UserBean.DataBean subjectData, int subjectPosition) {
        Intent intent = new Intent(mContext, DailyPracticeReadyActivity.class);
        intent.putExtra(SUBJECT_DATA, subjectData);
        intent.putExtra(SUBJECT_POSITION, subjectPosition);
        mContext.startActivity(intent);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_daily_practice_ready;
    }

    @Override
    public void initView() {
        // Both extras must be read before initIndicator, which builds the tabs from mSubjectData
        // and preselects mSelectSubjectPosition.
        mSubjectData = (UserBean.DataBean) getIntent().getSerializableExtra(SUBJECT_DATA);
        mSelectSubjectPosition = getIntent().getIntExtra(SUBJECT_POSITION, 0);
        setTitleInfo(mTitleBar, "每日一练");
        initIndicator();
        etNumber.setRegion(50, 1);
        etNumber.setTextWatcher();
        getAdvertise();
        // A checked id not listed in the switch leaves mLimit unchanged, so the last chosen count
        // is kept.
        rgNumber.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_daily_practice_ready_number_5:
                    mLimit = "5";
                    break;
                case R.id.rb_daily_practice_ready_number_10:
                    mLimit = "10";
                    break;
                case R.id.rb_daily_practice_ready_number_15:
                    mLimit = "15";
                    break;
                case R.id.rb_daily_practice_ready_number_20:
                    mLimit = "20";
                    break;
            }
        });
        // throttleFirst lets only the first tap in each 1000 ms window through. For example, taps
        // at 0, 400 and 1200 ms start two requests. The subject id is looked up at tap time, so
        // the latest tab selection is used.
        RxView.clicks(tvStart)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(unit -> createExam(mSubjectData.getThird_subject().get(mSelectSubjectPosition).getId()));
    }

    /**
     * The indicator is not tied to a pager, so a tap must push the selection by hand.
     * onPageSelected moves the highlight, notifyDataSetChanged redraws it, and the stored position
     * is updated for the Start button.
     */
    private void initIndicator() {
        DailyPracticeNavigator navigator = new DailyPracticeNavigator(mSubjectData.getThird_subject());
        navigator.setOnItemClickListener((view, position) -> {
            miIndicator.getNavigator().onPageSelected(position);
            miIndicator.getNavigator().notifyDataSetChanged();
            mSelectSubjectPosition = position;
        });
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setAdapter(navigator);
        commonNavigator.onPageSelected(mSelectSubjectPosition);
        commonNavigator.notifyDataSetChanged();
        miIndicator.setNavigator(commonNavigator);
    }

    /**
     * Opens the ad page only when ad data exists and its URL is non-empty; otherwise the tap is
     * ignored.
     */
    @OnClick(R.id.iv_daily_practice_ready_advertise)
    public void onDailyPracticeClick(View view) {
        if (view.getId() == R.id.iv_daily_practice_ready_advertise) {
            if (mAdvertiseData != null && !StringUtils.isNull(mAdvertiseData.getUrl())) {
                startActivity(WebActivity.actionView(mContext, mAdvertiseData.getUrl(), mAdvertiseData.getTitle()));
            }
        }
    }

    /**
     * 创建考试并且开始考试....
     */
    public void createExam(String id) {
        //创建
        OkGo.<String>get("https://api.quizapp.example/mv1/exam/index-new")
                .tag(getClass().getSimpleName())
                .params("page", 1)
                .params("type_id", 3)
                .params("subject_id", id)
                .execute(new JsonDataCallBack(mContext) {
                    @Override
                    public void onDataSuccess(String s) {
                        Gson gson = new Gson();
                        try {
                            //解析
                            ExaminationPaperBean bean = gson.fromJson(s, ExaminationPaperBean.class);
                            //开始考试
                            Intent topicIntent = new Intent(mContext, ExamTopicsActivity.class);
                            // An empty list makes get(0) throw; the catch below then only prints
                            // the trace, so no screen opens.
                            topicIntent.putExtra("exam_data", bean.getData().getList().get(0));
                            // Non-empty custom text overrides the radio choice. For example, an
                            // empty field with 10 checked sends "10", while a field holding "30"
                            // sends "30" whatever is checked.
                            topicIntent.putExtra("limit", StringUtils.isNull(etNumber.getText().toString()) ? mLimit : etNumber.getText().toString());
                            topicIntent.putExtra("title", "每日一练");
                            startActivity(topicIntent);
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    }

                    @Override
                    public void onDataError(String e) {
                        // Errors are only logged; the user stays on this screen.
                        LogUtils.e(e);
                    }
                });
    }

    /**
     * Fetches advertisement id 1 and shows its image in ivAdvertise.
     */
    public void getAdvertise() {
        OkGo.<String>get("https://api.quizapp.example/mv1/picture/advertise")
                .tag(this.getClass().getSimpleName())
                .params("id", 1)
                .execute(new JsonDataCallBack(mContext) {
                    @Override
                    public void onDataSuccess(String data) {
                        try {
                            Gson gson = new Gson();
                            SingleAdvertiseBean advertiseBean = gson.fromJson(data, SingleAdvertiseBean.class);
                            if (advertiseBean != null) {
                                mAdvertiseData = advertiseBean.getData();
                                // If the response parses but getData() is null, getImg() throws.
                                // The catch below then hides the banner, the same as a parse
                                // failure.
                                GlideImageLoader.loadImage(ivAdvertise, mAdvertiseData.getImg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ivAdvertise.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onDataError(String s) {
                        LogUtils.e(s);
                        // On a network or server error the banner is hidden, and mAdvertiseData
                        // stays null.
                        ivAdvertise.setVisibility(View.GONE);
                    }
                });
    }
}
