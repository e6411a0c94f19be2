/*
 * Renders a list of exam questions of six kinds (single choice, multiple choice, true/false,
 * fill-in, short answer and material-based) and records the learner's answers back into each Topic
 * item. The constructor maps each item type code to a layout, and convert dispatches every bind to
 * one binding method per type, then shows or hides an advertisement strip. Each binding method
 * renders the stem, correct answer and explanation as HTML through RichText, or through WebView
 * for material questions. It restores the stored answer, toggles the analysis and answer-sheet
 * panels from the item's flags, and wires submit and error-report clicks to the single listener
 * given to setListener. Because answers are written into the Topic objects, the data list itself
 * carries answer state across rebinds; choice questions call notifyItemChanged after a click so
 * the row is redrawn from that state.
 */
package com.belnetia.question_jszg.ui.adapter;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.base.MainApplication;
import com.belnetia.question_jszg.bean.AllPaperTitleBean;
import com.belnetia.question_jszg.ui.custom_view.MultipleChoiceLayout;
import com.belnetia.question_jszg.ui.custom_view.SingleChoiceLayout;
import com.belnetia.question_jszg.ui.loader.GlideImageLoader;
import com.belnetia.question_jszg.utils.LogUtils;
import com.belnetia.question_jszg.utils.ResUtils;
import com.belnetia.question_jszg.utils.SingleClickListener;
import com.belnetia.question_jszg.utils.StringUtils;
import com.belnetia.question_jszg.utils.UIUtils;
import com.zzhoujay.richtext.ImageHolder;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.callback.SimpleImageFixCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Multi-type adapter: BaseMultiItemQuickAdapter picks the layout for each row from the item type
 * the Topic reports, using the table filled in the constructor.
 */
public class ExamTopicsAdapter extends BaseMultiItemQuickAdapter<AllPaperTitleBean.Topic, BaseViewHolder> {

    /**
     * Receiver for answer submissions and error reports from every question type, including those
     * forwarded from nested material questions; it is null until setListener is called, and every
     * click path dereferences it.
     */
    private setOnAnswerClickListener mListener;
    public void setListener(setOnAnswerClickListener listener) {
        this.mListener = listener;
    }

    /**
     * Callbacks raised by the rows. For questions bound directly here, topicCategoryId is always
     * passed as "0"; material sub-questions forward whatever MaterialAdapter supplies.
     */
    public interface setOnAnswerClickListener{
        //提交我的答案
        void onSubmitAnswer(String answer,String topicId,String topicCategoryId);

        //报错
        void onErrorCorrection(String id);
    }

    /**
     * Registers the layout for each item type code 0 to 5. Codes 0 and 2 share the single-choice
     * layout and codes 3 and 4 share the filling layout, so the binding methods below must only
     * touch view ids present in the shared layout.
     */
    public ExamTopicsAdapter(List<AllPaperTitleBean.Topic> newData) {
        super(newData);

//        单选题、选择判断题
        addItemType(0, R.layout.topic_single_choice);
//        多选题
        addItemType(1, R.layout.topic_multiple_choice);
//        是非题
        addItemType(2, R.layout.topic_single_choice);
//        填空题
        addItemType(3, R.layout.topic_filling);
//         简答题
        addItemType(4, R.layout.topic_filling);
//        材料题
        addItemType(5, R.layout.topic_material);
    }

    /**
     * Called for every bind and rebind of a row, including after notifyItemChanged, so everything
     * set here must be reset for recycled views.
     */
    @Override
    protected void convert(@NonNull BaseViewHolder helper, AllPaperTitleBean.Topic item) {
        // Prepares RichText's cache directory with the adapter context before any HTML is
        // rendered; this runs on each bind.
        RichText.initCacheDir(mContext);
        // The view type equals the code registered in the constructor. A code outside 0 to 5 binds
        // no question content, but the advertisement block below still runs for it.
        switch (helper.getItemViewType()) {
            case 0://单选题、选择判断题
                single(helper, item);
                break;
            case 1://多选题
                multi(helper, item);
                break;
            case 2://是非题
                judge(helper, item);
                break;
            case 3://填空题
                gapFilling(helper, item);
                break;
            case 4://简答题
                shortAnswer(helper, item);
                break;
            case 5://材料题
                material(helper, item);
                break;
            default:
                break;
        }

        //设置广告
        if (helper.getItemViewType() != 5) {//材料题不设置广告
            // Advertisement views exist in every layout except the material one, which is why type
            // 5 is excluded above.
            FrameLayout advertiseLayout = helper.getView(R.id.fl_advertise_layout);
            ImageView advertiseImage = helper.getView(R.id.iv_advertise);
            // Routes taps on the advertisement image to the adapter's child-click listener rather
            // than handling them here.
            helper.addOnClickListener(R.id.iv_advertise);
            // Shows the strip only when advertise data exists and its image value is not null per
            // StringUtils.isNull. Otherwise it is hidden explicitly, so a recycled row never keeps
            // a previous item's advertisement.
            if (item.getAdvertiseData() != null && !StringUtils.isNull(item.getAdvertiseData().getImg())) {
                advertiseLayout.setVisibility(View.VISIBLE);
                GlideImageLoader.loadImage(advertiseImage, item.getAdvertiseData().getImg());
            } else {
                // GONE rather than INVISIBLE, so the strip takes no space in rows without an
                // advertisement.
                advertiseLayout.setVisibility(View.GONE);
            }

        }
    }


    //    材料题
    private void material(@NonNull BaseViewHolder materialHelper, AllPaperTitleBean.Topic item) {
//        标题
        WebView title = materialHelper.getView(R.id.web_Title);
        // Both WebViews receive raw HTML strings, so MIME type and charset are passed explicitly
        // to loadDataWithBaseURL.
        final String mimeType = "text/html";
        final String encoding = "utf-8";
        // Prefixes the material title with a bold black label, the same way the other question
        // types label their stems.
        StringBuffer sb = new StringBuffer("<b><" + "font" + " color='" + "black" + "'>" + "【" + "材料题" + "】" + "</font></b>");
        sb.append(item.getMaterial().getTitle()); // 追加内容
        StringBuffer stringBuffer = new StringBuffer(sb);
        // Only the first occurrence of the text "img" gets a full-width style. For example "<img
        // src=x>" becomes "<img style= \"width:100% \"   src=x>". Any later images are resized by
        // the script injected after page load.
        int imgIndex = stringBuffer.indexOf("img");
        if (imgIndex != -1) {
            stringBuffer.insert(imgIndex + 3," style= \"width:100% \"   " );
        }
        // Must run before loadDataWithBaseURL so the WebViewClient is in place when onPageFinished
        // fires and injects the image script.
        setWebImageJavascript(title);
        title.loadDataWithBaseURL(null, stringBuffer.toString(), mimeType, encoding, null);
//        材料本体
        WebView title_desc = materialHelper.getView(R.id.web_Title_Desc);
        setWebImageJavascript(title_desc);
        // The material body is loaded unchanged, with no label or width style; its images are
        // sized only by the injected script.
        title_desc.loadDataWithBaseURL(null, item.getMaterial().getTitle_desc(), mimeType, encoding, null);

        // Sub-questions belonging to the material are shown in a nested RecyclerView inside this
        // row.
        RecyclerView rvMaterial = materialHelper.getView(R.id.rv_Material);
//        解决与NestedScrollView 嵌套引起滑动效果不佳
        rvMaterial.setNestedScrollingEnabled(false);
        //解决局部刷新闪烁问题
        ((SimpleItemAnimator) rvMaterial.getItemAnimator()).setSupportsChangeAnimations(false);
        // A new MaterialAdapter is created on every bind and replaces the previous one, so
        // sub-question state lives in the material's topic beans, not in the adapter.
        MaterialAdapter materialAdapter = new MaterialAdapter(item.getMaterial().getMaterialTopicBean());
        rvMaterial.setLayoutManager(new LinearLayoutManager(mContext));
        rvMaterial.setAdapter(materialAdapter);
        // Forwards both nested callbacks unchanged to this adapter's listener, so the host
        // receives material sub-question events exactly like top-level ones.
        materialAdapter.setListener(new MaterialAdapter.setOnAnswerClickListener() {
            @Override
            public void onSubmitAnswer(String answer,String topicId,String topicCategoryId) {
                mListener.onSubmitAnswer(answer,topicId,topicCategoryId);
            }

            @Override
            public void onErrorCorrection(String id) {
                mListener.onErrorCorrection(id);
            }
        });
    }

//    简答题
    private void shortAnswer(@NonNull BaseViewHolder shortAnswerHelper, AllPaperTitleBean.Topic item) {

//        正确答案
        TextView rightAnswers = shortAnswerHelper.getView(R.id.tv_RightAnswers);
        // Renders the correct answer as HTML. Tapping an embedded image opens the application's
        // image browser at the tapped index, and each image is kept at the size RichText reports
        // rather than auto-fitted.
        RichText.fromHtml(item.getAnswer())
                .bind(mContext)
                .autoPlay(true)//gif自动播放
                .autoFix(false)//关闭自动修正宽高
                .imageClick((imageUrls, position1) -> {
                    MainApplication.getApplication().showImageBrowser(rightAnswers, position1, imageUrls);
                })
                .fix(new SimpleImageFixCallback() {
                    @Override
                    public void onImageReady(ImageHolder holder, int width, int height) {
                        holder.setSize(width, height);
                    }
                })//修正宽高的简单实现
                .into(rightAnswers);

//        解析内容
        TextView analysis = shortAnswerHelper.getView(R.id.tv_Analysis);
        // Falls back to the plain text "暂无解析" when the analysis is null or empty, instead of
        // rendering an empty HTML string.
        if (item.getAnalysis() != null && !item.getAnalysis().equals("")) {
            RichText.fromHtml(item.getAnalysis())
                    .bind(mContext)
                    .autoPlay(true)//gif自动播放
                    .autoFix(false)//关闭自动修正宽高
                    .imageClick((imageUrls, position1) -> {
                        MainApplication.getApplication().showImageBrowser(analysis, position1, imageUrls);
                    })
                    .fix(new SimpleImageFixCallback() {
                        @Override
                        public void onImageReady(ImageHolder holder, int width, int height) {
                            holder.setSize(width, height);
                        }
                    })//修正宽高的简单实现
                    .into(analysis);
        } else {
            shortAnswerHelper.setText(R.id.tv_Analysis, "暂无解析");
        }

//        题干内容
        TextView title = shortAnswerHelper.getView(R.id.tv_Issue);
        // The stem is the item title prefixed with a bold "简答题" label in black at size 50.
        RichText.fromHtml("<b><" + "font" + " color='" + "black" + "'" + " size='" + "50" + "'" + ">" + "【" + "简答题" + "】" + "</font></b>" + item.getTitle())
                .bind(mContext)
                .autoFix(false)//关闭自动修正宽高
                .imageClick((imageUrls, position1) -> {
                    MainApplication.getApplication().showImageBrowser(title, position1, imageUrls);
                })
                .fix(new SimpleImageFixCallback() {
                    @Override
                    public void onImageReady(ImageHolder holder, int width, int height) {
                        holder.setSize(width, height);
                    }
                })//修正宽高的简单实现
                .into(title);

//答案输入框
        EditText answerEdit = shortAnswerHelper.getView(R.id.et_Answer);
        // The watcher attached on an earlier bind is stored as a view tag under R.id.et_Answer. It
        // must be removed before setText below, or restoring this item's text would fire the old
        // watcher and write it into the Topic the recycled view used to show.
        Object oldWatcher = answerEdit.getTag(R.id.et_Answer);
        if (oldWatcher instanceof TextWatcher) {
            answerEdit.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        // Restores the learner's saved text for this item into the input box.
        shortAnswerHelper.setText(R.id.et_Answer, item.getSelectAnswer());

        // Only afterTextChanged does work; the other two callbacks are required by the interface.
        TextWatcher answerWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Copies the whole current text into the item on every edit, so the Topic always
                // holds the latest draft even if the row is scrolled away before submitting.
                item.setSelectAnswer(((EditText) shortAnswerHelper.getView(R.id.et_Answer)).getText().toString());
            }
        };
        answerEdit.addTextChangedListener(answerWatcher);
        // Stores the watcher under the same tag key so the next bind of this view can detach it.
        answerEdit.setTag(R.id.et_Answer, answerWatcher);

//        答案解析
        if (item.isShowAnswer()) {
            // isShowAnswer controls the panel with the correct answer and the analysis.
            shortAnswerHelper.getView(R.id.ll_Analysis).setVisibility(View.VISIBLE);
        } else {
            shortAnswerHelper.getView(R.id.ll_Analysis).setVisibility(View.GONE);
        }

//        答案对比图
        if (item.isShowAnswerContrast()) {
            // isShowAnswerContrast controls the answer-sheet comparison panel.
            shortAnswerHelper.getView(R.id.ll_AnswerSheet).setVisibility(View.VISIBLE);
        } else {
            shortAnswerHelper.getView(R.id.ll_AnswerSheet).setVisibility(View.GONE);
        }

//        是否可以答题
        if (item.isNotClickAnswer()) {
            // When answering is not allowed the input box is hidden rather than disabled, but the
            // saved text stays in the item.
            shortAnswerHelper.getView(R.id.et_Answer).setVisibility(View.GONE);
        } else {
            shortAnswerHelper.getView(R.id.et_Answer).setVisibility(View.VISIBLE);
        }

        // Submits the last text stored by the watcher, not the box's content read at click time;
        // the two are equal because the watcher runs after every change.
        shortAnswerHelper.getView(R.id.tv_Submit).setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick() {
                mListener.onSubmitAnswer(item.getSelectAnswer(),String.valueOf(item.getId()),"0");
            }
        });

//纠错
        shortAnswerHelper.getView(R.id.ll_Tip).setVisibility(View.VISIBLE);
        // Reports the item id for error correction; the tip bar holding this button is made
        // visible on every bind.
        shortAnswerHelper.getView(R.id.tv_Feedback).setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick() {
                mListener.onErrorCorrection(String.valueOf(item.getId()));
            }
        });
    }

//    填空题
    private void gapFilling(@NonNull BaseViewHolder replenishHelper, AllPaperTitleBean.Topic item) {

//        正确答案
        TextView rightAnswers = replenishHelper.getView(R.id.tv_RightAnswers);
        // Same answer rendering as shortAnswer: HTML with clickable images shown at reported size.
        RichText.fromHtml(item.getAnswer())
                .bind(mContext)
                .autoPlay(true)//gif自动播放
                .autoFix(false)//关闭自动修正宽高
                .imageClick((imageUrls, position1) -> {
                    MainApplication.getApplication().showImageBrowser(rightAnswers, position1, imageUrls);
                })
                .fix(new SimpleImageFixCallback() {
                    @Override
                    public void onImageReady(ImageHolder holder, int width, int height) {
                        holder.setSize(width, height);
                    }
                })//修正宽高的简单实现
                .into(rightAnswers);

//        解析内容
        TextView analysis = replenishHelper.getView(R.id.tv_Analysis);
        // Unlike shortAnswer, the analysis is rendered without an empty check, so there is no
        // "暂无解析" fallback for fill-in questions.
        RichText.fromHtml(item.getAnalysis())
                .bind(mContext)
                .autoPlay(true)//gif自动播放
                .autoFix(false)//关闭自动修正宽高
                .imageClick((imageUrls, position1) -> {
                    MainApplication.getApplication().showImageBrowser(analysis, position1, imageUrls);
                })
                .fix(new SimpleImageFixCallback() {
                    @Override
                    public void onImageReady(ImageHolder holder, int width, int height) {
                        holder.setSize(width, height);
                    }
                })//修正宽高的简单实现
                .into(analysis);

//        题干内容
        TextView title = replenishHelper.getView(R.id.tv_Issue);
        // Stem with a bold "填空题" label, built the same way as the other types.
        RichText.fromHtml("<b><" + "font" + " color='" + "black" + "'" + " size='" + "50" + "'" + ">" + "【" + "填空题" + "】" + "</font></b>" + item.getTitle())
                .bind(mContext)
                .autoFix(false)//关闭自动修正宽高
                .imageClick((imageUrls, position1) -> {
                    MainApplication.getApplication().showImageBrowser(title, position1, imageUrls);
                })
                .fix(new SimpleImageFixCallback() {
                    @Override
                    public void onImageReady(ImageHolder holder, int width, int height) {
                        holder.setSize(width, height);
                    }
                })//修正宽高的简单实现
                .into(title);

//答案输入框
        EditText answerEdit = replenishHelper.getView(R.id.et_Answer);
        // Detaches the previous watcher before restoring text, for the same recycled-view reason
        // as in shortAnswer.
        Object oldWatcher = answerEdit.getTag(R.id.et_Answer);
        if (oldWatcher instanceof TextWatcher) {
            answerEdit.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        // Restores this item's saved fill-in text.
        replenishHelper.setText(R.id.et_Answer, item.getSelectAnswer());

        TextWatcher answerWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Writes the full current text back to the item after each change.
                item.setSelectAnswer(((EditText) replenishHelper.getView(R.id.et_Answer)).getText().toString());
            }
        };
        answerEdit.addTextChangedListener(answerWatcher);
        // Keeps a reference to the watcher on the view for removal at the next bind.
        answerEdit.setTag(R.id.et_Answer, answerWatcher);

//        答案解析
        if (item.isShowAnswer()) {
            replenishHelper.getView(R.id.ll_Analysis).setVisibility(View.VISIBLE);
        } else {
            replenishHelper.getView(R.id.ll_Analysis).setVisibility(View.GONE);
        }

//        答案对比图
        if (item.isShowAnswerContrast()) {
            replenishHelper.getView(R.id.ll_AnswerSheet).setVisibility(View.VISIBLE);
        } else {
            replenishHelper.getView(R.id.ll_AnswerSheet).setVisibility(View.GONE);
        }

//        是否可以答题
        if (item.isNotClickAnswer()) {
            // Hides the input when answering is locked; the submit button's visibility is not
            // changed here.
            replenishHelper.getView(R.id.et_Answer).setVisibility(View.GONE);
        } else {
            replenishHelper.getView(R.id.et_Answer).setVisibility(View.VISIBLE);
        }

        replenishHelper.getView(R.id.tv_Submit).setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick() {
                // Sends the stored text with the item id and category "0".
                mListener.onSubmitAnswer(item.getSelectAnswer(),String.valueOf(item.getId()),"0");
            }
        });

//纠错
        replenishHelper.getView(R.id.ll_Tip).setVisibility(View.VISIBLE);
        // Error report for this fill-in item.
        replenishHelper.getView(R.id.tv_Feedback).setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick() {
                mListener.onErrorCorrection(String.valueOf(item.getId()));
            }
        });
    }

//    是非题
    private void judge(@NonNull BaseViewHolder judgeHelper, AllPaperTitleBean.Topic item) {
//        正确答案
        if (item.getAnswer().equals("1")) {
            // An answer of "1" means the statement is true and shows the correct icon; any other
            // value shows the error icon.
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.green_correct_icon);
//             这一步必须要做,否则不会显示.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            // The correct answer for true/false questions is shown only as an icon, not as text.
            TextView rightAnswers = judgeHelper.getView(R.id.tv_RightAnswers);
            rightAnswers.setCompoundDrawables(drawable, null, null, null);
        } else {
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.green_error_icon);
//             这一步必须要做,否则不会显示.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            TextView rightAnswers = judgeHelper.getView(R.id.tv_RightAnswers);
            rightAnswers.setCompoundDrawables(drawable, null, null, null);
        }


//        解析内容
        TextView analysis = judgeHelper.getView(R.id.tv_Analysis);
        // Renders the analysis HTML with clickable, unscaled images.
        RichText.fromHtml(item.getAnalysis())
                .bind(mContext)
                .autoPlay(true)//gif自动播放
                .autoFix(false)//关闭自动修正宽高
                .imageClick((imageUrls, position1) -> {
                    MainApplication.getApplication().showImageBrowser(analysis, position1, imageUrls);
                })
                .fix(new SimpleImageFixCallback() {
                    @Override
                    public void onImageReady(ImageHolder holder, int width, int height) {
                        holder.setSize(width, height);
                    }
                })//修正宽高的简单实现
                .into(analysis);

//        题干内容
        TextView title = judgeHelper.getView(R.id.tv_Issue);
        // Stem with a bold "判断题" label.
        RichText.fromHtml("<b><" + "font" + " color='" + "black" + "'" + " size='" + "50" + "'" + ">" + "【" + "判断题" + "】" + "</font></b>" + item.getTitle())
                .bind(mContext)
                .autoFix(false)//关闭自动修正宽高
                .imageClick((imageUrls, position1) -> {
                    MainApplication.getApplication().showImageBrowser(title, position1, imageUrls);
                })
                .fix(new SimpleImageFixCallback() {
                    @Override
                    public void onImageReady(ImageHolder holder, int width, int height) {
                        holder.setSize(width, height);
                    }
                })//修正宽高的简单实现
                .into(title);


//        设置布局
        LinearLayout choice = judgeHelper.getView(R.id.ll_Choice);
        // The two option views are created only when the container is empty. A recycled row keeps
        // its existing children and only has their texts reset, which relies on the container then
        // holding exactly the two views added here.
        if (choice.getChildCount() == 0) {//避免重复添加
            for (int i = 0; i < 2; i++) {
                if (i == 0) {
                    SingleChoiceLayout singleChoiceLayout = new SingleChoiceLayout(mContext);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // These top margins are raw pixel values, unlike the dp2px margins used for
                    // the other choice types.
                    params.topMargin = 25;
                    singleChoiceLayout.setLayoutParams(params);
                    singleChoiceLayout.setTopicText("正确");
                    choice.addView(singleChoiceLayout);
                } else {
                    SingleChoiceLayout singleChoiceLayout = new SingleChoiceLayout(mContext);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.topMargin = 34;
                    singleChoiceLayout.setLayoutParams(params);
                    singleChoiceLayout.setTopicText("错误");
                    choice.addView(singleChoiceLayout);
                }

            }
        } else {
            ((SingleChoiceLayout) choice.getChildAt(0)).setTopicText("正确");
            ((SingleChoiceLayout) choice.getChildAt(1)).setTopicText("错误");
        }

        //---------------获取答题结果--------------
        //1为正确
        if (item.getSelectAnswer() != null) {
            // A stored answer of "1" checks the first option ("正确"); any other non-null value
            // checks the second. A null answer clears both and resets their texts.
            if (item.getSelectAnswer().equals("1")) {
                ((SingleChoiceLayout) choice.getChildAt(0)).setChecked(true);
                ((SingleChoiceLayout) choice.getChildAt(1)).setChecked(false);
            } else {
                ((SingleChoiceLayout) choice.getChildAt(1)).setChecked(true);
                ((SingleChoiceLayout) choice.getChildAt(0)).setChecked(false);
            }
        } else {
            ((SingleChoiceLayout) choice.getChildAt(0)).setTopicText("正确");
            ((SingleChoiceLayout) choice.getChildAt(0)).setChecked(false);
            ((SingleChoiceLayout) choice.getChildAt(1)).setTopicText("错误");
            ((SingleChoiceLayout) choice.getChildAt(1)).setChecked(false);
        }

        // In locked mode both the option text and its checkbox stop accepting clicks.
        if (item.isNotClickAnswer()) {
            for (int i = 0; i < choice.getChildCount(); i++) {
                ((SingleChoiceLayout) choice.getChildAt(i)).getTopic().setClickable(false);
                ((SingleChoiceLayout) choice.getChildAt(i)).getCheckbox().setClickable(false);
            }
        } else {
            // A fresh listener replaces the old one on each option at every bind, so it always
            // writes to the current item.
            for (int i = 0; i < choice.getChildCount(); i++) {
                ((SingleChoiceLayout) choice.getChildAt(i)).setOnSelectClickListener(new SingleChoiceLayout.OnSelectClickListener() {
                    @Override
                    public void onClick(String choiceText, String optionTag) {
                        // Maps the tapped option's text to the stored code: "正确" becomes "1",
                        // anything else "0".
                        if (choiceText.equals("正确")) {
                            item.setSelectAnswer("1");
                        } else {
                            item.setSelectAnswer("0");
                        }

                        // Submits immediately on tap; true/false questions have no separate submit
                        // step.
                        mListener.onSubmitAnswer(item.getSelectAnswer(),String.valueOf(item.getId()),"0");
                        // Rebinds this row so the checked states and result panel are redrawn from
                        // the new answer.
                        notifyItemChanged(judgeHelper.getLayoutPosition());
                    }
                });
            }
        }


//        答案解析
        if (item.isShowAnswer()) {
            // Fills the result area only when the analysis panel is shown.
            judgeHelper.getView(R.id.ll_Analysis).setVisibility(View.VISIBLE);
            // An unanswered question counts as wrong: the tip reads "回答错误", my-answer shows "未作答"
            // in red with its icon cleared.
            if (item.getSelectAnswer() == null) {
                judgeHelper.setText(R.id.tv_Tip, "回答错误");
                judgeHelper.setText(R.id.tv_MyAnswer, "未作答");
                judgeHelper.setTextColor(R.id.tv_MyAnswer, ResUtils.getColor(R.color.color_e60012));
                ((TextView) judgeHelper.getView(R.id.tv_MyAnswer)).setCompoundDrawables(null, null, null, null);
                judgeHelper.getView(R.id.tv_Tip).setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_exam_error_answer_tip_style));
            } else {
                // Picks the icon for the learner's answer from two facts, what was chosen and
                // whether it matches. For example, answer "1" and selection "0" give the red error
                // icon; answer "0" and selection "0" give the green error icon.
                if (item.getSelectAnswer().equals("0")) {
                    if(item.getSelectAnswer().equals(item.getAnswer())){
                        // The text is cleared so a previous "未作答" from a recycled row does not
                        // remain next to the icon.
                        judgeHelper.setText(R.id.tv_MyAnswer, "");
                        Drawable drawable = mContext.getResources().getDrawable(R.mipmap.green_error_icon);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        TextView myAnswer = judgeHelper.getView(R.id.tv_MyAnswer);
                        myAnswer.setCompoundDrawables(drawable, null, null, null);
                    }else {
                        judgeHelper.setText(R.id.tv_MyAnswer, "");
                        Drawable drawable = mContext.getResources().getDrawable(R.mipmap.red_error_icon);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        TextView myAnswer = judgeHelper.getView(R.id.tv_MyAnswer);
                        myAnswer.setCompoundDrawables(drawable, null, null, null);
                    }
                } else {
                    if(item.getSelectAnswer().equals(item.getAnswer())){
                        judgeHelper.setText(R.id.tv_MyAnswer, "");
                        Drawable drawable = mContext.getResources().getDrawable(R.mipmap.green_correct_icon);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        TextView myAnswer = judgeHelper.getView(R.id.tv_MyAnswer);
                        myAnswer.setCompoundDrawables(drawable, null, null, null);
                    }else {
                        judgeHelper.setText(R.id.tv_MyAnswer, "");
                        Drawable drawable = mContext.getResources().getDrawable(R.mipmap.red_correct_icon);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        TextView myAnswer = judgeHelper.getView(R.id.tv_MyAnswer);
                        myAnswer.setCompoundDrawables(drawable, null, null, null);
                    }

                }
                // The tip compares the stored answer with the correct one as strings, so "1" and
                // "0" must match the answer's format exactly.
                if (item.getSelectAnswer().equals(item.getAnswer())) {
                    judgeHelper.setText(R.id.tv_Tip, "回答正确");
                    judgeHelper.getView(R.id.tv_Tip).setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_exam_correct_answer_tip_style));

                } else {//答案错误
                    judgeHelper.setText(R.id.tv_Tip, "回答错误");
                    judgeHelper.getView(R.id.tv_Tip).setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_exam_error_answer_tip_style));
                }

            }

        } else {
            // With the panel hidden, the tip and my-answer views are left as they were and are not
            // reset.
            judgeHelper.getView(R.id.ll_Analysis).setVisibility(View.GONE);
        }

//        答案对比图
        if (item.isShowAnswerContrast()) {
            // Shows or hides the answer-sheet comparison panel from the item flag.
            judgeHelper.getView(R.id.ll_AnswerSheet).setVisibility(View.VISIBLE);
        } else {
            judgeHelper.getView(R.id.ll_AnswerSheet).setVisibility(View.GONE);
        }

//纠错
        judgeHelper.getView(R.id.ll_Tip).setVisibility(View.VISIBLE);
        // Error report for this true/false item.
        judgeHelper.getView(R.id.tv_Feedback).setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick() {
                mListener.onErrorCorrection(String.valueOf(item.getId()));
            }
        });
    }


    //    多选题
    private void multi(@NonNull BaseViewHolder multipleHelper, AllPaperTitleBean.Topic item) {
//        正确答案
        multipleHelper.setText(R.id.tv_RightAnswers, item.getAnswer());
//        解析内容
        TextView analysis = multipleHelper.getView(R.id.tv_Analysis);
        // Analysis HTML with clickable images at reported size.
        RichText.fromHtml(item.getAnalysis())
                .bind(mContext)
                .autoPlay(true)//gif自动播放
                .autoFix(false)//关闭自动修正宽高
                .imageClick((imageUrls, position2) -> {
                    MainApplication.getApplication().showImageBrowser(analysis, position2, imageUrls);
                })
                .fix(new SimpleImageFixCallback() {
                    @Override
                    public void onImageReady(ImageHolder holder, int width, int height) {
                        holder.setSize(width, height);
                    }
                })//修正宽高的简单实现
                .into(analysis);

//        题干内容
        TextView title = multipleHelper.getView(R.id.tv_Issue);
        // Stem with a bold "多选题" label.
        RichText.fromHtml("<b><" + "font" + " color='" + "black" + "'" + " size='" + "50" + "'" + ">" + "【" + "多选题" + "】" + "</font></b>" + item.getTitle())
                .bind(mContext)
                .autoFix(false)//关闭自动修正宽高
                .imageClick((imageUrls, position2) -> {
                    MainApplication.getApplication().showImageBrowser(title, position2, imageUrls);
                })
                .fix(new SimpleImageFixCallback() {
                    @Override
                    public void onImageReady(ImageHolder holder, int width, int height) {
                        holder.setSize(width, height);
                    }
                })//修正宽高的简单实现
                .into(title);

        //--------------------布局-----------------------
        LinearLayout choice = multipleHelper.getView(R.id.ll_Choice);
        // On first bind, one option view is created per map entry, in the map's key iteration
        // order, with the key as tag and "key. text" as label.
        if (choice.getChildCount() == 0) {//避免重复添加
            for (String tag : item.getMap().keySet()) {
                MultipleChoiceLayout multipleChoiceLayout = new MultipleChoiceLayout(mContext);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.topMargin = UIUtils.dp2px(28);
                multipleChoiceLayout.setLayoutParams(params);
                multipleChoiceLayout.setOptionTag(tag);
                multipleChoiceLayout.setTopicText(tag+". "+item.getMap().get(tag));
                choice.addView(multipleChoiceLayout);
            }
        } else {
//            选项个数刷新
            if (choice.getChildCount() > item.getMap().size()) {
                // A recycled container with too many options is trimmed from the end; e.g. 5
                // children and 4 options removes the last child once.
                for (int i = choice.getChildCount(); i > item.getMap().size(); i--) {
                    choice.removeViews(choice.getChildCount() - 1, 1);
                }
            } else if (choice.getChildCount() < item.getMap().size()) {
                // Too few children: blank option views are appended, and their tag and text are
                // filled by the relabel loop below.
                for (int i = choice.getChildCount(); i < item.getMap().size(); i++) {
                    MultipleChoiceLayout multipleChoiceLayout = new MultipleChoiceLayout(mContext);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.topMargin = UIUtils.dp2px(28);
                    multipleChoiceLayout.setLayoutParams(params);
                    choice.addView(multipleChoiceLayout);
                }
            }

//            选项文字刷新
            int index =0;
            // Relabels every child in key iteration order, so child index i corresponds to the
            // i-th key of the map.
            for (String option : item.getMap().keySet()) {
                ((MultipleChoiceLayout) choice.getChildAt(index)).setOptionTag(option);
                ((MultipleChoiceLayout) choice.getChildAt(index)).setTopicText(option+". "+item.getMap().get(option));
                index++;
            }

        }


        ///----------------设置选中状态-----------------------
        for (int i = 0; i < choice.getChildCount(); i++) {
            // For each option, scans the selected tags. A match sets checked and breaks; without
            // the break, later non-matching tags would uncheck it. For example, with [A, C] and
            // option C: A misses (unchecked), C matches (checked), stop.
            if (item.getSelectAnswerList() != null && item.getSelectAnswerList().size() > 0) {
                for (int j = 0; j < item.getSelectAnswerList().size(); j++) {
                    if (((MultipleChoiceLayout) choice.getChildAt(i)).getOptionTag().equals(item.getSelectAnswerList().get(j))) {
                        ((MultipleChoiceLayout) choice.getChildAt(i)).setChecked(true);
                        break;
                    } else {
                        ((MultipleChoiceLayout) choice.getChildAt(i)).setChecked(false);

                    }
                }
            } else {
                ((MultipleChoiceLayout) choice.getChildAt(i)).setChecked(false);
            }

        }

        // Locked mode disables clicks on both the text and checkbox of each option.
        if (item.isNotClickAnswer()) {
            for (int i = 0; i < choice.getChildCount(); i++) {
                ((MultipleChoiceLayout) choice.getChildAt(i)).getTopic().setClickable(false);
                ((MultipleChoiceLayout) choice.getChildAt(i)).getCheckbox().setClickable(false);
            }
        } else {
            for (int i = 0; i < choice.getChildCount(); i++) {
                ((MultipleChoiceLayout) choice.getChildAt(i)).setOnSelectClickListener(new MultipleChoiceLayout.OnSelectClickListener() {
                    @Override
                    public void onClick(String choiceText, String optionTag, boolean check) {
                        // The selection list is created lazily on the first tap.
                        if (item.getSelectAnswerList() == null) {
                            item.setSelectAnswerList(new ArrayList<String>());
                        }
                        // Checking adds the option's tag to the list, unchecking removes it.
                        if (check == true) {
                            item.getSelectAnswerList().add(optionTag);
                        } else {
                            item.getSelectAnswerList().remove(optionTag);
                        }
                        // Sorting makes the joined answer independent of click order: tapping C
                        // then A gives [A, C] and "AC".
                        Collections.sort(item.getSelectAnswerList());
                        // Every tap submits the whole current selection as one concatenated
                        // string.
                        mListener.onSubmitAnswer(listToString(item.getSelectAnswerList()),String.valueOf(item.getId()),"0");
                        // Rebinds the row so checkboxes and the result panel reflect the updated
                        // list.
                        notifyItemChanged(multipleHelper.getLayoutPosition());
                    }

                });

            }
        }

//        答案解析
        if (item.isShowAnswer()) {
            multipleHelper.getView(R.id.ll_Analysis).setVisibility(View.VISIBLE);
            // A null or empty selection is shown as unanswered and wrong.
            if (item.getSelectAnswerList() == null || item.getSelectAnswerList().size() == 0) {
                multipleHelper.setText(R.id.tv_Tip, "回答错误");
                multipleHelper.getView(R.id.tv_Tip).setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_exam_error_answer_tip_style));
                multipleHelper.setText(R.id.tv_MyAnswer, "未作答");
                multipleHelper.setTextColor(R.id.tv_MyAnswer, ResUtils.getColor(R.color.color_e60012));
            } else {
                // Shows the selected tags joined with no separator, the same string that was
                // submitted.
                multipleHelper.setText(R.id.tv_MyAnswer, listToString(item.getSelectAnswerList()));
                // Correct only when the joined selection equals the stored answer string exactly,
                // so the answer must be the sorted tags concatenated with no separators.
                if (listToString(item.getSelectAnswerList()).equals(item.getAnswer())) {
                    multipleHelper.setText(R.id.tv_Tip, "回答正确");
                    multipleHelper.getView(R.id.tv_Tip).setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_exam_correct_answer_tip_style));
                    multipleHelper.setTextColor(R.id.tv_MyAnswer, ResUtils.getColor(R.color.color_528afd));
                } else {
                    multipleHelper.setText(R.id.tv_Tip, "回答错误");
                    multipleHelper.getView(R.id.tv_Tip).setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_exam_error_answer_tip_style));
                    multipleHelper.setTextColor(R.id.tv_MyAnswer, ResUtils.getColor(R.color.color_e60012));
                }

            }
        } else {
            multipleHelper.getView(R.id.ll_Analysis).setVisibility(View.GONE);
        }

//        答案对比图
        if (item.isShowAnswerContrast()) {
            // Shows or hides the answer-sheet comparison panel.
            multipleHelper.getView(R.id.ll_AnswerSheet).setVisibility(View.VISIBLE);
        } else {
            multipleHelper.getView(R.id.ll_AnswerSheet).setVisibility(View.GONE);
        }

//纠错是否显示
        multipleHelper.getView(R.id.ll_Tip).setVisibility(View.VISIBLE);
        //        纠错
        multipleHelper.getView(R.id.tv_Feedback).setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick() {
                // Error report for this multiple-choice item.
                mListener.onErrorCorrection(String.valueOf(item.getId()));
            }
        });
    }


    //    单选
    private void single(@NonNull BaseViewHolder singleHelper, AllPaperTitleBean.Topic item) {
//        正确答案
        singleHelper.setText(R.id.tv_RightAnswers, item.getAnswer());
//        解析内容
        TextView analysis = singleHelper.getView(R.id.tv_Analysis);
        // Analysis HTML with clickable images at reported size.
        RichText.fromHtml(item.getAnalysis())
                .bind(mContext)
                .autoPlay(true)//gif自动播放
                .autoFix(false)//关闭自动修正宽高
                .imageClick((imageUrls, position) -> {
                    MainApplication.getApplication().showImageBrowser(analysis, position, imageUrls);
                })
                .fix(new SimpleImageFixCallback() {
                    @Override
                    public void onImageReady(ImageHolder holder, int width, int height) {
                        holder.setSize(width, height);
                    }
                })//修正宽高的简单实现
                .into(analysis);

//        题干内容
        TextView title = singleHelper.getView(R.id.tv_Issue);
        // Stem with a bold "单选题" label; GIFs in the stem autoplay here, unlike the stems of the
        // other types.
        RichText.fromHtml("<b><" + "font" + " color='" + "black" + "'" + " size='" + "50" + "'" + ">" + "【" + "单选题" + "】" + "</font></b>" + item.getTitle())
                .bind(mContext)
                .autoPlay(true)//gif自动播放
                .autoFix(false)//关闭自动修正宽高
                .imageClick((imageUrls, position) -> {
                    MainApplication.getApplication().showImageBrowser(title, position, imageUrls);
                })
                .fix(new SimpleImageFixCallback() {
                    @Override
                    public void onImageReady(ImageHolder holder, int width, int height) {
                        holder.setSize(width, height);
                    }
                })//修正宽高的简单实现
                .into(title);

//        布局
        LinearLayout choice = singleHelper.getView(R.id.ll_Choice);


        // Options are built from the map in key order on first bind, the same way as for multiple
        // choice.
        if (choice.getChildCount() == 0) {//避免重复添加
            for (String tag : item.getMap().keySet()) {
                SingleChoiceLayout singleChoiceLayout = new SingleChoiceLayout(mContext);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.topMargin = UIUtils.dp2px(28);
                singleChoiceLayout.setLayoutParams(params);
                singleChoiceLayout.setOptionTag(tag);
                singleChoiceLayout.setTopicText(tag+". "+item.getMap().get(tag));
                choice.addView(singleChoiceLayout);
            }
        } else {
//            选项个数刷新
            if (choice.getChildCount() > item.getMap().size()) {
                // Trims surplus option views from the end of a recycled container.
                for (int i = choice.getChildCount(); i > item.getMap().size(); i--) {
                    choice.removeViews(choice.getChildCount() - 1, 1);
                }
            } else if (choice.getChildCount() < item.getMap().size()) {
                // Appends blank option views; the relabel loop below gives them tags and texts.
                for (int i = choice.getChildCount(); i < item.getMap().size(); i++) {
                    SingleChoiceLayout singleChoiceLayout = new SingleChoiceLayout(mContext);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.topMargin = UIUtils.dp2px(28);
                    singleChoiceLayout.setLayoutParams(params);
                    choice.addView(singleChoiceLayout);
                }
            }

//            选项文字刷新
            int index = 0;
            // Index i follows the i-th map key, keeping children and options aligned.
            for (String option : item.getMap().keySet()) {
                ((SingleChoiceLayout) choice.getChildAt(index)).setOptionTag(option);
                ((SingleChoiceLayout) choice.getChildAt(index)).setTopicText(option+". "+item.getMap().get(option));
                index++;
            }

        }

//---------------判断选中状态
        for (int i = 0; i < choice.getChildCount(); i++) {
            // An option is checked only when its tag equals the stored answer; a null answer
            // unchecks all of them.
            if (item.getSelectAnswer() != null && item.getSelectAnswer().equals(((SingleChoiceLayout) choice.getChildAt(i)).getOptionTag())) {
                ((SingleChoiceLayout) choice.getChildAt(i)).setChecked(true);
            } else {
                ((SingleChoiceLayout) choice.getChildAt(i)).setChecked(false);
            }
        }

        if (item.isNotClickAnswer()) {
            // Locked mode makes every option unclickable.
            for (int i = 0; i < choice.getChildCount(); i++) {
                ((SingleChoiceLayout) choice.getChildAt(i)).getTopic().setClickable(false);
                ((SingleChoiceLayout) choice.getChildAt(i)).getCheckbox().setClickable(false);
            }
        } else {
            for (int i = 0; i < choice.getChildCount(); i++) {
                ((SingleChoiceLayout) choice.getChildAt(i)).setOnSelectClickListener(new SingleChoiceLayout.OnSelectClickListener() {
                    @Override
                    public void onClick(String choiceText, String optionTag) {
                        // Stores the tapped tag when some option's displayed text equals the
                        // tapped text. If none matches, the previous answer is left unchanged and
                        // submitted again.
                        for (int j = 0; j < choice.getChildCount(); j++) {
                            if (((SingleChoiceLayout) choice.getChildAt(j)).getTopicText().equals(choiceText)) {
                                item.setSelectAnswer(optionTag);
                            }
                        }

                        // Submits on tap, then rebinds the row so only the new choice appears
                        // checked.
                        mListener.onSubmitAnswer(item.getSelectAnswer(),String.valueOf(item.getId()),"0");
                        notifyItemChanged(singleHelper.getLayoutPosition());
                    }
                });

            }
        }

//        是否显示答案解析
        if (item.isShowAnswer()) {
            // Result details are filled only when the analysis panel is shown.
            singleHelper.getView(R.id.ll_Analysis).setVisibility(View.VISIBLE);

//            我的答案判断
                    if (item.getSelectAnswer() == null) {
                        // No selection is reported as wrong, with "未作答" shown in red.
                        singleHelper.setText(R.id.tv_Tip, "回答错误");
                        singleHelper.getView(R.id.tv_Tip).setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_exam_error_answer_tip_style));
                        singleHelper.setText(R.id.tv_MyAnswer, "未作答");
                        singleHelper.setTextColor(R.id.tv_MyAnswer, ResUtils.getColor(R.color.color_e60012));
                    } else {
                // Shows the chosen option tag as the learner's answer.
                singleHelper.setText(R.id.tv_MyAnswer, item.getSelectAnswer());

                // Correct when the chosen tag equals the answer string exactly; the tip and
                // my-answer color switch between the correct and error styles.
                if (item.getSelectAnswer().equals(item.getAnswer())) {
                    singleHelper.setText(R.id.tv_Tip, "回答正确");
                    singleHelper.getView(R.id.tv_Tip).setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_exam_correct_answer_tip_style));
                    singleHelper.setTextColor(R.id.tv_MyAnswer, ResUtils.getColor(R.color.color_528afd));
                } else {
                    singleHelper.setText(R.id.tv_Tip, "回答错误");
                    singleHelper.getView(R.id.tv_Tip).setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_exam_error_answer_tip_style));
                    singleHelper.setTextColor(R.id.tv_MyAnswer, ResUtils.getColor(R.color.color_e60012));
                }
            }

        } else {
            singleHelper.getView(R.id.ll_Analysis).setVisibility(View.GONE);
        }

//答题卡对比
        if (item.isShowAnswerContrast()) {
            // Shows or hides the answer-sheet comparison panel.
            singleHelper.getView(R.id.ll_AnswerSheet).setVisibility(View.VISIBLE);
        } else {
            singleHelper.getView(R.id.ll_AnswerSheet).setVisibility(View.GONE);
        }

//纠错展示
        singleHelper.getView(R.id.ll_Tip).setVisibility(View.VISIBLE);

//        纠错
        singleHelper.getView(R.id.tv_Feedback).setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick() {
                // Error report for this single-choice item.
                mListener.onErrorCorrection(String.valueOf(item.getId()));
            }
        });

    }

    //列表转字符串
    private String listToString(List<String> list) {
        // Joins the entries with no separator; an empty list gives an empty string. Multiple
        // choice uses this both for submission and for comparison with the answer.
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            builder.append(list.get(i));
        }
        return builder.toString();
    }


    /**
     * 设置WebView图片点击放大事件和图片自适应
     */
    private void setWebImageJavascript(final WebView webview) {
        // JavaScript must be enabled for the injected image script and the bridge call to run.
        webview.getSettings().setJavaScriptEnabled(true);
        // Exposes the bridge under the name "imagelistner", which the injected script calls as
        // window.imagelistner.
        webview.addJavascriptInterface(new JavascriptInterface(webview), "imagelistner");
        // Installs a client whose onPageFinished injects the image script once each load has
        // finished, when the img elements exist in the document.
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                addImageClickListner(webview);
            }
        });

    }

    /**
     * 插入js脚本，点击图片放大
     * @param webview
     */
    private void addImageClickListner(WebView webview) {
        // Runs in the loaded page: every img gets max-width 100% and auto height, and a click
        // handler that passes its src to the bridge's openImage.
        webview.loadUrl("javascript:(function(){" +
                "    var objs = document.getElementsByTagName(\"img\"); " +
                "    for(var i=0;i<objs.length;i++){" +
                "        var img = objs[i]; " +
                "        img.style.maxWidth = '100%'; img.style.height = 'auto'; " +
                "        img.onclick=function(){" +
                "           window.imagelistner.openImage(this.src);" +
                "          }" +
                "    }" +
                "})()");
    }

    /**
     * js通信接口
     */
    class JavascriptInterface {
        /**
         * The WebView is kept as the anchor view handed to the image browser.
         */
        private WebView webView;

        public JavascriptInterface(WebView webView) {
            this.webView = webView;
        }

        /**
         * The annotation makes openImage callable from page JavaScript; unannotated methods are
         * not exposed to the page on current Android versions.
         */
        @android.webkit.JavascriptInterface
        public void openImage(String img) {
            LogUtils.e("图片URL"+img);
            // Only the clicked image is passed, so the browser opens a one-item list at index 0.
            List<String> imgUrl = new ArrayList<>();
            imgUrl.add(img);
            MainApplication.getApplication().showImageBrowser(webView, 0, imgUrl);
        }
    }

}
