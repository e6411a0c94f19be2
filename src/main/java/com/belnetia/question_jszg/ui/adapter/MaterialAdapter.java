/*
 * Binds each question of a material-based paper into a list row, choosing one of five layouts from
 * the item's type and rendering the title, analysis and correct answer as HTML through RichText.
 * For choice and judgment questions it builds or reuses option rows inside the ll_Choice container
 * and restores the selection stored on the MaterialTopic. On a tap it writes the new selection
 * back to the item, reports it through the registered listener and rebinds the row so the checked
 * states and the answer panel are redrawn from the item. Fill-in and short-answer rows copy every
 * edit of the EditText into the item and report it only when the submit view is tapped. Every
 * option tap, submit tap and feedback tap calls the listener directly, so setListener must run
 * before the user can interact with any row.
 */
package com.belnetia.question_jszg.ui.adapter;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.base.MainApplication;
import com.belnetia.question_jszg.bean.AllPaperTitleBean.Topic.Material.MaterialTopic;
import com.belnetia.question_jszg.ui.custom_view.MultipleChoiceLayout;
import com.belnetia.question_jszg.ui.custom_view.SingleChoiceLayout;
import com.belnetia.question_jszg.utils.ResUtils;
import com.belnetia.question_jszg.utils.SingleClickListener;
import com.belnetia.question_jszg.utils.UIUtils;
import com.zzhoujay.richtext.ImageHolder;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.callback.SimpleImageFixCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The view type of each row comes from the MaterialTopic itself, as BaseMultiItemQuickAdapter
 * requires of its items, and selects both the layout registered in the constructor and the branch
 * taken in convert.
 */
public class MaterialAdapter extends BaseMultiItemQuickAdapter<MaterialTopic, BaseViewHolder> {
    /**
     * The one receiver shared by all rows for answer submissions and error-correction taps; it
     * stays null until setListener is called.
     */
    private setOnAnswerClickListener mListener;
    /**
     * The click handlers created in convert read this field when they fire rather than keeping
     * their own copy, so replacing the listener also changes where rows that are already bound
     * report.
     */
    public void setListener(setOnAnswerClickListener listener) {
        this.mListener = listener;
    }

    /**
     * Codes 0 and 2 share the single-choice layout and codes 3 and 4 share the filling layout, so
     * each layout must hold every view id used by both branches. RecyclerView pools recycled views
     * by view type rather than by layout, so a single-choice container is never handed to a
     * judgment row, which matters because the two fill ll_Choice differently.
     */
    public MaterialAdapter(List<MaterialTopic> data) {
        super(data);
        addItemType(0, R.layout.topic_single_choice);
        addItemType(1, R.layout.topic_multiple_choice);
        addItemType(2, R.layout.topic_single_choice);
        addItemType(3, R.layout.topic_filling);
        addItemType(4, R.layout.topic_filling);
    }

    /**
     * Runs on every bind, for freshly inflated holders and recycled ones alike. That is why each
     * branch sets both sides of every checked state and every visibility instead of changing only
     * what differs from the layout defaults. The branch is chosen from the holder's view type,
     * which matches the type codes registered in the constructor.
     */
    @Override
    protected void convert(@NonNull BaseViewHolder helper, MaterialTopic item) {
        // Sets up the library's cache directory before any of the fromHtml calls below run for
        // this bind.
        RichText.initCacheDir(mContext);
        switch (helper.getItemViewType()) {
            case 0:
                /**单选题*/
                helper.setText(R.id.tv_RightAnswers, item.getAnswer());
                // Kept in a local variable so the image-click lambda can pass this same view to
                // the image browser as its anchor.
                TextView tv_Analysis = helper.getView(R.id.tv_Analysis);
                // autoFix(false) together with the fix callback makes each image use the width and
                // height reported to onImageReady. Tapping an image opens the application's image
                // browser at that image's position among all image URLs found in the analysis.
                RichText.fromHtml(item.getAnalysis()).bind(mContext).autoPlay(true).autoFix(false).imageClick((imageUrls, position) -> MainApplication.getApplication().showImageBrowser(tv_Analysis, position, imageUrls)).fix(new SimpleImageFixCallback() {
                    @Override
                    public void onImageReady(ImageHolder holder, int width, int height) {
                        holder.setSize(width, height);
                    }
                }).into(tv_Analysis);
                TextView tv_Issue = helper.getView(R.id.tv_Issue);
                // A bold black HTML label marking the question kind is put in front of the title,
                // so RichText draws it inline in the same view as the title text.
                RichText.fromHtml("<b><font color='black' size='50'>\u3010\u5355\u9009\u9898\u3011</font></b>" + item.getTitle()).bind(mContext).autoPlay(true).autoFix(false).imageClick((imageUrls, position) -> MainApplication.getApplication().showImageBrowser(tv_Issue, position, imageUrls)).fix(new SimpleImageFixCallback() {
                    @Override
                    public void onImageReady(ImageHolder holder, int width, int height) {
                        holder.setSize(width, height);
                    }
                }).into(tv_Issue);
                //根据题型给该模块配置好LineaLayout容器
                LinearLayout llChoice = helper.getView(R.id.ll_Choice);
                // An empty container means the holder was just inflated, so one SingleChoiceLayout
                // is built per map entry, tagged with its key and labelled as the key, a dot and
                // the value; a key A with the value Paris is labelled "A. Paris". The option order
                // on screen follows the map's keySet iteration order.
                if (llChoice.getChildCount() == 0) {
                    //根据item数据动态添加模块
                    for (String key : item.getMap().keySet()) {
                        SingleChoiceLayout singleChoiceLayout = new SingleChoiceLayout(mContext);
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        // The 28dp gap is converted to pixels so the spacing stays the same across
                        // screen densities.
                        layoutParams.topMargin = UIUtils.dp2px(28.0F);
                        singleChoiceLayout.setLayoutParams(layoutParams);
                        singleChoiceLayout.setOptionTag(key);
                        singleChoiceLayout.setTopicText(key + ". " + item.getMap().get(key));
                        llChoice.addView(singleChoiceLayout);
                    }
                } else {
                    //根据item数据动态添加模块
                    int index = 0;
                    // A recycled container first has its child count trimmed or padded to the
                    // option count, and then every child is relabelled. With 5 children and 4
                    // options the loop runs once, for i = 5, and removes the last child. With 3
                    // children and 4 options it adds one blank child, whose tag and text are set
                    // in the relabelling loop below.
                    if (llChoice.getChildCount() > item.getMap().size()) {
                        // i only counts the removals; each pass removes whatever child is last at
                        // that moment.
                        for (int i = llChoice.getChildCount(); i > item.getMap().size(); i--) {
                            llChoice.removeViews(llChoice.getChildCount() - 1, 1);
                        }
                    } else if (llChoice.getChildCount() < item.getMap().size()) {
                        for (int i = llChoice.getChildCount(); i < item.getMap().size(); i++) {
                            SingleChoiceLayout singleChoiceLayout = new SingleChoiceLayout(mContext);
                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            layoutParams.topMargin = UIUtils.dp2px(28.0F);
                            singleChoiceLayout.setLayoutParams(layoutParams);
                            llChoice.addView(singleChoiceLayout);
                        }
                    }
                    // After the count adjustment the container holds exactly one child per map
                    // entry, so index walks the children in keySet order and getChildAt never runs
                    // past the end.
                    for (String key : item.getMap().keySet()) {
                        ((SingleChoiceLayout) llChoice.getChildAt(index)).setOptionTag(key);
                        ((SingleChoiceLayout) llChoice.getChildAt(index)).setTopicText(key + ". " + item.getMap().get(key));
                        index++;
                    }
                }
                // Every child is explicitly checked or unchecked, because a recycled child may
                // still be checked from the question it showed before. A null selection leaves all
                // of them unchecked, and exactly one child is checked only when some option tag
                // equals the stored answer.
                for (int i = 0; i < llChoice.getChildCount(); i++) {
                    if (item.getSelectAnswer() != null && item.getSelectAnswer().equals(((SingleChoiceLayout) llChoice.getChildAt(i)).getOptionTag())) {
                        ((SingleChoiceLayout) llChoice.getChildAt(i)).setChecked(true);
                    } else {
                        ((SingleChoiceLayout) llChoice.getChildAt(i)).setChecked(false);
                    }
                }
                // Locked rows make both the checkbox and the option text unclickable, and no
                // select listener is attached to them in this bind.
                if (item.isNotClickAnswer()) {
                    for (int i = 0; i < llChoice.getChildCount(); i++) {
                        ((SingleChoiceLayout) llChoice.getChildAt(i)).getCheckbox().setClickable(false);
                        ((SingleChoiceLayout) llChoice.getChildAt(i)).getTopic().setClickable(false);
                    }
                } else {
                    // Each child gets a new listener that captures this bind's item and holder, so
                    // a tap updates the question currently shown rather than the one the recycled
                    // view showed earlier.
                    for (int i = 0; i < llChoice.getChildCount(); i++) {
                        ((SingleChoiceLayout) llChoice.getChildAt(i)).setOnSelectClickListener(new SingleChoiceLayout.OnSelectClickListener() {
                            @Override
                            public void onClick(String optionContent, String optionTag) {
                                //选中选项操作
                                for (int i = 0; i < llChoice.getChildCount(); i++) {
                                    // The item's selection is set only when some child's label
                                    // equals the tapped content. What gets stored is the optionTag
                                    // passed to the callback, not the tag of the matched child.
                                    if (((SingleChoiceLayout) llChoice.getChildAt(i)).getTopicText().equals(optionContent)) {
                                        item.setSelectAnswer(optionTag);
                                    }
                                }
                                // If no label matched, the selection stays as it was, so the
                                // earlier answer is reported again, and that may be null.
                                mListener.onSubmitAnswer(item.getSelectAnswer(), String.valueOf(item.getQuestion_id()), String.valueOf(item.getId()));
                                // The layout position is read when the tap happens. Rebinding the
                                // row reruns this branch, which refreshes the checked states and
                                // the answer panel from the item just changed.
                                notifyItemChanged(helper.getLayoutPosition());
                            }
                        });
                    }
                }
                // When answers are shown, a null selection counts as wrong: tv_Tip gets the
                // wrong-answer text and tv_MyAnswer gets a fixed placeholder in color_e60012.
                // Otherwise the selection is shown and compared with getAnswer by exact string
                // equality, which picks color_528afd for a match and color_e60012 for a mismatch.
                if (item.isShowAnswer()) {
                    helper.getView(R.id.ll_Analysis).setVisibility(View.VISIBLE);
                    if (item.getSelectAnswer() == null) {
                        helper.setText(R.id.tv_Tip, "\u56de\u7b54\u9519\u8bef");
                        helper.setText(R.id.tv_MyAnswer, "\u672a\u4f5c\u7b54");
                        helper.setTextColor(R.id.tv_MyAnswer, ResUtils.getColor(R.color.color_e60012));
                    } else {
                        helper.setText(R.id.tv_MyAnswer, item.getSelectAnswer());
                        if (item.getSelectAnswer().equals(item.getAnswer())) {
                            helper.setText(R.id.tv_Tip, "\u56de\u7b54\u6b63\u786e");
                            helper.setTextColor(R.id.tv_MyAnswer, ResUtils.getColor(R.color.color_528afd));
                        } else {
                            helper.setText(R.id.tv_Tip, "\u56de\u7b54\u9519\u8bef");
                            helper.setTextColor(R.id.tv_MyAnswer, ResUtils.getColor(R.color.color_e60012));
                        }
                    }
                } else {
                    helper.getView(R.id.ll_Analysis).setVisibility(View.GONE);
                }
                // The answer-sheet panel is switched by its own flag, independently of whether the
                // analysis is shown.
                if (item.isShowAnswerContrast()) {
                    helper.getView(R.id.ll_AnswerSheet).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.ll_AnswerSheet).setVisibility(View.GONE);
                }
                helper.getView(R.id.ll_Tip).setVisibility(View.VISIBLE);
                // Error-correction feedback reports only the question id, not this item's id or
                // the answer given.
                helper.getView(R.id.tv_Feedback).setOnClickListener(new SingleClickListener() {
                    @Override
                    public void onSingleClick() {
                        mListener.onErrorCorrection(String.valueOf(item.getQuestion_id()));
                    }
                });
                break;
            // Multiple choice follows the same steps as single choice, except that the selection
            // is a list of option tags and is judged by concatenating them.
            case 1:
                /**多选题*/
                helper.setText(R.id.tv_RightAnswers, item.getAnswer());
                TextView multiple_tv_Analysis = helper.getView(R.id.tv_Analysis);
                // Renders the analysis with the same image sizing and image-browser behaviour as
                // the single-choice branch.
                RichText.fromHtml(item.getAnalysis()).bind(mContext).autoPlay(true).autoFix(false).imageClick((imageUrls, position) -> MainApplication.getApplication().showImageBrowser(multiple_tv_Analysis, position, imageUrls)).fix(new SimpleImageFixCallback() {
                    @Override
                    public void onImageReady(ImageHolder holder, int width, int height) {
                        holder.setSize(width, height);
                    }
                }).into(multiple_tv_Analysis);
                TextView multiple_tv_Issue = helper.getView(R.id.tv_Issue);
                RichText.fromHtml("<b><font color='black' size='50'>\u3010\u591a\u9009\u9898\u3011</font></b>" + item.getTitle()).bind(mContext).autoPlay(true).autoFix(false).imageClick((imageUrls, position) -> MainApplication.getApplication().showImageBrowser(multiple_tv_Issue, position, imageUrls)).fix(new SimpleImageFixCallback() {
                    @Override
                    public void onImageReady(ImageHolder holder, int width, int height) {
                        holder.setSize(width, height);
                    }
                }).into(multiple_tv_Issue);
                //根据题型给该模块配置好LineaLayout容器
                LinearLayout llMultipleChoice = helper.getView(R.id.ll_Choice);
                // Builds, trims, pads and relabels MultipleChoiceLayout children exactly as the
                // single-choice branch does with its own option rows.
                if (llMultipleChoice.getChildCount() == 0) {
                    //根据item数据动态添加模块
                    for (String key : item.getMap().keySet()) {
                        MultipleChoiceLayout multipleChoiceLayout = new MultipleChoiceLayout(mContext);
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        layoutParams.topMargin = UIUtils.dp2px(28.0F);
                        multipleChoiceLayout.setLayoutParams(layoutParams);
                        multipleChoiceLayout.setOptionTag(key);
                        multipleChoiceLayout.setTopicText(key + ". " + item.getMap().get(key));
                        llMultipleChoice.addView(multipleChoiceLayout);
                    }
                } else {
                    //根据item数据动态添加模块
                    int index = 0;
                    if (llMultipleChoice.getChildCount() > item.getMap().size()) {
                        for (int i = llMultipleChoice.getChildCount(); i > item.getMap().size(); i--) {
                            llMultipleChoice.removeViews(llMultipleChoice.getChildCount() - 1, 1);
                        }
                    } else if (llMultipleChoice.getChildCount() < item.getMap().size()) {
                        for (int i = llMultipleChoice.getChildCount(); i < item.getMap().size(); i++) {
                            MultipleChoiceLayout multipleChoiceLayout = new MultipleChoiceLayout(mContext);
                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            layoutParams.topMargin = UIUtils.dp2px(28.0F);
                            multipleChoiceLayout.setLayoutParams(layoutParams);
                            llMultipleChoice.addView(multipleChoiceLayout);
                        }
                    }
                    for (String key : item.getMap().keySet()) {
                        ((MultipleChoiceLayout) llMultipleChoice.getChildAt(index)).setOptionTag(key);
                        ((MultipleChoiceLayout) llMultipleChoice.getChildAt(index)).setTopicText(key + ". " + item.getMap().get(key));
                        index++;
                    }
                }
                // For each child the inner loop scans the selection list. A miss unchecks the
                // child and a match checks it and stops the scan, so a child ends up checked
                // exactly when its tag is in the list. With the list [A, C] and a child tagged C,
                // j = 0 unchecks it and j = 1 checks it and breaks.
                for (int i = 0; i < llMultipleChoice.getChildCount(); i++) {
                    if (item.getSelectAnswerList() != null && item.getSelectAnswerList().size() > 0) {
                        for (int j = 0; j < item.getSelectAnswerList().size(); j++) {
                            if (((MultipleChoiceLayout) llMultipleChoice.getChildAt(i)).getOptionTag().equals(item.getSelectAnswerList().get(j))) {
                                ((MultipleChoiceLayout) llMultipleChoice.getChildAt(i)).setChecked(true);
                                break;
                            } else {
                                ((MultipleChoiceLayout) llMultipleChoice.getChildAt(i)).setChecked(false);
                            }
                        }
                    } else {
                        ((MultipleChoiceLayout) llMultipleChoice.getChildAt(i)).setChecked(false);
                    }
                }
                if (item.isNotClickAnswer()) {
                    for (int i = 0; i < llMultipleChoice.getChildCount(); i++) {
                        ((MultipleChoiceLayout) llMultipleChoice.getChildAt(i)).getCheckbox().setClickable(false);
                        ((MultipleChoiceLayout) llMultipleChoice.getChildAt(i)).getTopic().setClickable(false);
                    }
                } else {
                    for (int i = 0; i < llMultipleChoice.getChildCount(); i++) {
                        ((MultipleChoiceLayout) llMultipleChoice.getChildAt(i)).setOnSelectClickListener(new MultipleChoiceLayout.OnSelectClickListener() {
                            @Override
                            public void onClick(String optionContent, String optionTag, boolean isChecked) {
                                // The selection list is created on the first tap, so the list is
                                // never null by the time an entry is added or removed below.
                                if (item.getSelectAnswerList() == null) {
                                    item.setSelectAnswerList(new ArrayList<>());
                                }
                                // A check adds the tapped tag and an uncheck removes it;
                                // List.remove(Object) removes only the first equal entry.
                                if (isChecked) {
                                    item.getSelectAnswerList().add(optionTag);
                                } else {
                                    item.getSelectAnswerList().remove(optionTag);
                                }
                                // Sorting makes the joined answer independent of tap order.
                                // Tapping C and then A leaves [A, C], so "AC" is submitted, and
                                // this is the form the equality check against getAnswer below
                                // relies on.
                                Collections.sort(item.getSelectAnswerList());
                                // The whole current selection is submitted on every toggle, joined
                                // with no separator, together with the question id and this item's
                                // id.
                                mListener.onSubmitAnswer(listToString(item.getSelectAnswerList()), String.valueOf(item.getQuestion_id()), String.valueOf(item.getId()));
                                notifyItemChanged(helper.getLayoutPosition());
                            }
                        });
                    }
                }
                if (item.isShowAnswer()) {
                    helper.getView(R.id.ll_Analysis).setVisibility(View.VISIBLE);
                    // A null or empty list is treated as unanswered and styled the same way as a
                    // wrong answer.
                    if (item.getSelectAnswerList() == null || item.getSelectAnswerList().size() == 0) {
                        helper.setText(R.id.tv_Tip, "\u56de\u7b54\u9519\u8bef");
                        helper.setText(R.id.tv_MyAnswer, "\u672a\u4f5c\u7b54");
                        helper.setTextColor(R.id.tv_MyAnswer, ResUtils.getColor(R.color.color_e60012));
                    } else {
                        helper.setText(R.id.tv_MyAnswer, listToString(item.getSelectAnswerList()));
                        // The answer is correct only when the joined selection equals getAnswer
                        // character for character; "AC" matches an answer of "AC" but not "A,C" or
                        // "CA".
                        if (listToString(item.getSelectAnswerList()).equals(item.getAnswer())) {
                            helper.setText(R.id.tv_Tip, "\u56de\u7b54\u6b63\u786e");
                            helper.setTextColor(R.id.tv_MyAnswer, ResUtils.getColor(R.color.color_528afd));
                        } else {
                            helper.setText(R.id.tv_Tip, "\u56de\u7b54\u9519\u8bef");
                            helper.setTextColor(R.id.tv_MyAnswer, ResUtils.getColor(R.color.color_e60012));
                        }
                    }
                } else {
                    helper.getView(R.id.ll_Analysis).setVisibility(View.GONE);
                }
                if (item.isShowAnswerContrast()) {
                    helper.getView(R.id.ll_AnswerSheet).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.ll_AnswerSheet).setVisibility(View.GONE);
                }
                helper.getView(R.id.ll_Tip).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_Feedback).setOnClickListener(new SingleClickListener() {
                    @Override
                    public void onSingleClick() {
                        mListener.onErrorCorrection(String.valueOf(item.getQuestion_id()));
                    }
                });
                break;
            // For a judgment question the answer string "1" stands for the first option and any
            // other value for the second.
            case 2:
                /**判断题*/
                if (item.getAnswer().equals("1")) {
                    Drawable drawable = mContext.getResources().getDrawable(R.mipmap.green_correct_icon);
                    // The bounds come from the drawable's minimum size because
                    // setCompoundDrawables draws a drawable only within the bounds already set on
                    // it.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    ((TextView) helper.getView(R.id.tv_RightAnswers)).setCompoundDrawables(drawable, null, null, null);
                } else {
                    Drawable drawable = mContext.getResources().getDrawable(R.mipmap.green_error_icon);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    ((TextView) helper.getView(R.id.tv_RightAnswers)).setCompoundDrawables(drawable, null, null, null);
                }
                // Renders the analysis and the title the same way as the choice branches do, with
                // the label for this question kind.
                TextView judge_tv_Analysis = helper.getView(R.id.tv_Analysis);
                RichText.fromHtml(item.getAnalysis()).bind(mContext).autoPlay(true).autoFix(false).imageClick((imageUrls, position) -> MainApplication.getApplication().showImageBrowser(judge_tv_Analysis, position, imageUrls)).fix(new SimpleImageFixCallback() {
                    @Override
                    public void onImageReady(ImageHolder holder, int width, int height) {
                        holder.setSize(width, height);
                    }
                }).into(judge_tv_Analysis);
                TextView judge_tv_Issue = helper.getView(R.id.tv_Issue);
                RichText.fromHtml("<b><font color='black' size='50'>\u3010\u5224\u65ad\u9898\u3011</font></b>" + item.getTitle()).bind(mContext).autoPlay(true).autoFix(false).imageClick((imageUrls, position) -> MainApplication.getApplication().showImageBrowser(judge_tv_Issue, position, imageUrls)).fix(new SimpleImageFixCallback() {
                    @Override
                    public void onImageReady(ImageHolder holder, int width, int height) {
                        holder.setSize(width, height);
                    }
                }).into(judge_tv_Issue);
                //根据题型给该模块配置好LineaLayout容器
                LinearLayout llJudgeChoice = helper.getView(R.id.ll_Choice);
                // A fresh container gets exactly two options with fixed labels and no option tags.
                // Their top margins of 25 and 34 are raw pixels, not converted from dp. A recycled
                // container only ever comes from another judgment row, so it already holds these
                // two children and only needs relabelling.
                if (llJudgeChoice.getChildCount() == 0) {
                    for (int i = 0; i < 2; i++) {
                        if (i == 0) {
                            SingleChoiceLayout singleChoiceLayout = new SingleChoiceLayout(mContext);
                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            // Unlike the choice branches, this margin is applied as a pixel count
                            // without dp2px.
                            layoutParams.topMargin = 25;
                            singleChoiceLayout.setLayoutParams(layoutParams);
                            singleChoiceLayout.setTopicText("\u6b63\u786e");
                            llJudgeChoice.addView(singleChoiceLayout);
                        } else {
                            SingleChoiceLayout singleChoiceLayout = new SingleChoiceLayout(mContext);
                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            layoutParams.topMargin = 34;
                            singleChoiceLayout.setLayoutParams(layoutParams);
                            singleChoiceLayout.setTopicText("\u9519\u8bef");
                            llJudgeChoice.addView(singleChoiceLayout);
                        }
                    }
                } else {
                    ((SingleChoiceLayout) llJudgeChoice.getChildAt(0)).setTopicText("\u6b63\u786e");
                    ((SingleChoiceLayout) llJudgeChoice.getChildAt(1)).setTopicText("\u9519\u8bef");
                }
                // The selection "1" checks the first option, and any other non-null value checks
                // the second; a null selection relabels both options and unchecks them.
                if (item.getSelectAnswer() != null) {
                    if (item.getSelectAnswer().equals("1")) {
                        ((SingleChoiceLayout) llJudgeChoice.getChildAt(0)).setChecked(true);
                        ((SingleChoiceLayout) llJudgeChoice.getChildAt(1)).setChecked(false);
                    } else {
                        ((SingleChoiceLayout) llJudgeChoice.getChildAt(1)).setChecked(true);
                        ((SingleChoiceLayout) llJudgeChoice.getChildAt(0)).setChecked(false);
                    }
                } else {
                    ((SingleChoiceLayout) llJudgeChoice.getChildAt(0)).setTopicText("\u6b63\u786e");
                    ((SingleChoiceLayout) llJudgeChoice.getChildAt(0)).setChecked(false);
                    ((SingleChoiceLayout) llJudgeChoice.getChildAt(1)).setTopicText("\u9519\u8bef");
                    ((SingleChoiceLayout) llJudgeChoice.getChildAt(1)).setChecked(false);
                }
                // Locking disables the option text and the checkbox, in the reverse order of the
                // choice branches, with the same effect.
                if (item.isNotClickAnswer()) {
                    for (int i = 0; i < llJudgeChoice.getChildCount(); i++) {
                        ((SingleChoiceLayout) llJudgeChoice.getChildAt(i)).getTopic().setClickable(false);
                        ((SingleChoiceLayout) llJudgeChoice.getChildAt(i)).getCheckbox().setClickable(false);
                    }
                } else {
                    for (int i = 0; i < llJudgeChoice.getChildCount(); i++) {
                        ((SingleChoiceLayout) llJudgeChoice.getChildAt(i)).setOnSelectClickListener(new SingleChoiceLayout.OnSelectClickListener() {
                            @Override
                            public void onClick(String optionContent, String optionTag) {
                                // The tap is mapped by label rather than by tag, because these
                                // options have no tags: the first option's label stores "1" and
                                // anything else stores "0".
                                if (optionContent.equals("\u6b63\u786e")) {
                                    item.setSelectAnswer("1");
                                } else {
                                    item.setSelectAnswer("0");
                                }
                                mListener.onSubmitAnswer(item.getSelectAnswer(), String.valueOf(item.getQuestion_id()), String.valueOf(item.getId()));
                                // Rebinding redraws the checked pair from the selection that was
                                // just stored.
                                notifyItemChanged(helper.getLayoutPosition());
                            }
                        });
                    }
                }
                // With answers shown, the icon in tv_MyAnswer is picked from what was chosen and
                // whether it matches: "0" and correct gives green_error_icon, "0" and wrong gives
                // red_error_icon, any other value and correct gives green_correct_icon, and
                // otherwise red_correct_icon. With no selection the icon is cleared and the error
                // tip background is used.
                if (item.isShowAnswer()) {
                    helper.getView(R.id.ll_Analysis).setVisibility(View.VISIBLE);
                    if (item.getSelectAnswer() == null) {
                        helper.setText(R.id.tv_Tip, "\u56de\u7b54\u9519\u8bef");
                        helper.setText(R.id.tv_MyAnswer, "\u672a\u4f5c\u7b54");
                        helper.setTextColor(R.id.tv_MyAnswer, ResUtils.getColor(R.color.color_e60012));
                        ((TextView) helper.getView(R.id.tv_MyAnswer)).setCompoundDrawables(null, null, null, null);
                        helper.getView(R.id.tv_Tip).setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_exam_error_answer_tip_style));
                    } else {
                        if (item.getSelectAnswer().equals("0")) {
                            if (item.getSelectAnswer().equals(item.getAnswer())) {
                                // The text is cleared so that only the icon stands for the answer
                                // given.
                                helper.setText(R.id.tv_MyAnswer, "");
                                Drawable drawable = mContext.getResources().getDrawable(R.mipmap.green_error_icon);
                                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//通过图片的大小设置矩形的大小。否则将不显示
                                ((TextView) helper.getView(R.id.tv_MyAnswer)).setCompoundDrawables(drawable, null, null, null);
                            } else {
                                helper.setText(R.id.tv_MyAnswer, "");
                                Drawable drawable = mContext.getResources().getDrawable(R.mipmap.red_error_icon);
                                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//通过图片的大小设置矩形的大小。否则将不显示
                                ((TextView) helper.getView(R.id.tv_MyAnswer)).setCompoundDrawables(drawable, null, null, null);
                            }
                        } else {
                            if (item.getSelectAnswer().equals(item.getAnswer())) {
                                helper.setText(R.id.tv_MyAnswer, "");
                                Drawable drawable = mContext.getResources().getDrawable(R.mipmap.green_correct_icon);
                                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//通过图片的大小设置矩形的大小。否则将不显示
                                ((TextView) helper.getView(R.id.tv_MyAnswer)).setCompoundDrawables(drawable, null, null, null);
                            } else {
                                helper.setText(R.id.tv_MyAnswer, "");
                                Drawable drawable = mContext.getResources().getDrawable(R.mipmap.red_correct_icon);
                                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//通过图片的大小设置矩形的大小。否则将不显示
                                ((TextView) helper.getView(R.id.tv_MyAnswer)).setCompoundDrawables(drawable, null, null, null);
                            }
                        }
                        // The tip text and its background shape are chosen together by the same
                        // exact comparison of the selection with getAnswer.
                        if (item.getSelectAnswer().equals(item.getAnswer())) {
                            helper.setText(R.id.tv_Tip, "\u56de\u7b54\u6b63\u786e");
                            helper.getView(R.id.tv_Tip).setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_exam_correct_answer_tip_style));
                        } else {
                            helper.setText(R.id.tv_Tip, "\u56de\u7b54\u9519\u8bef");
                            helper.getView(R.id.tv_Tip).setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_exam_error_answer_tip_style));
                        }
                    }
                } else {
                    helper.getView(R.id.ll_Analysis).setVisibility(View.GONE);
                }
                if (item.isShowAnswerContrast()) {
                    helper.getView(R.id.ll_AnswerSheet).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.ll_AnswerSheet).setVisibility(View.GONE);
                }
                helper.getView(R.id.ll_Tip).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_Feedback).setOnClickListener(new SingleClickListener() {
                    @Override
                    public void onSingleClick() {
                        mListener.onErrorCorrection(String.valueOf(item.getQuestion_id()));
                    }
                });
                break;
            // Fill-in rows keep the typed text on the item and send it only when the submit view
            // is tapped.
            case 3:
                /**填空题*/
                TextView write_tv_RightAnswers = helper.getView(R.id.tv_RightAnswers);
                // The correct answer is HTML here, so it is rendered with RichText like the title
                // and analysis instead of being set as plain text.
                RichText.fromHtml(item.getAnswer()).bind(mContext).autoPlay(true).autoFix(false).imageClick((imageUrls, position) -> MainApplication.getApplication().showImageBrowser(write_tv_RightAnswers, position, imageUrls)).fix(new SimpleImageFixCallback() {
                    @Override
                    public void onImageReady(ImageHolder holder, int width, int height) {
                        holder.setSize(width, height);
                    }
                }).into(write_tv_RightAnswers);
                TextView write_tv_Analysis = helper.getView(R.id.tv_Analysis);
                RichText.fromHtml(item.getAnalysis()).bind(mContext).autoPlay(true).autoFix(false).imageClick((imageUrls, position) -> MainApplication.getApplication().showImageBrowser(write_tv_Analysis, position, imageUrls)).fix(new SimpleImageFixCallback() {
                    @Override
                    public void onImageReady(ImageHolder holder, int width, int height) {
                        holder.setSize(width, height);
                    }
                }).into(write_tv_Analysis);
                TextView write_tv_Issue = helper.getView(R.id.tv_Issue);
                RichText.fromHtml("<b><font color='black' size='50'>\u3010\u586b\u7a7a\u9898\u3011</font></b>" + item.getTitle()).bind(mContext).autoPlay(true).autoFix(false).imageClick((imageUrls, position) -> MainApplication.getApplication().showImageBrowser(write_tv_Issue, position, imageUrls)).fix(new SimpleImageFixCallback() {
                    @Override
                    public void onImageReady(ImageHolder holder, int width, int height) {
                        holder.setSize(width, height);
                    }
                }).into(write_tv_Issue);
                // The watcher from the previous bind is kept as a tag on the EditText under the
                // key R.id.et_Answer. Removing it first stops a recycled EditText from writing
                // later edits into the item it showed before.
                EditText write_et_Answer = helper.getView(R.id.et_Answer);
                if (write_et_Answer.getTag(R.id.et_Answer) instanceof TextWatcher) {
                    write_et_Answer.removeTextChangedListener((TextWatcher) write_et_Answer.getTag(R.id.et_Answer));
                }
                // The saved answer is put back after the old watcher is removed and before the new
                // one is added, so restoring the text writes to neither item.
                helper.setText(R.id.et_Answer, item.getSelectAnswer());
                TextWatcher write_watcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Each edit copies the field's entire current text into the selection; the
                        // text is read back through the holder rather than from the Editable
                        // passed in.
                        item.setSelectAnswer(((EditText) helper.getView(R.id.et_Answer)).getText().toString());
                    }
                };
                // Adding the watcher only after the text has been restored ensures it sees the
                // user's edits and not the bind's own setText.
                write_et_Answer.addTextChangedListener(write_watcher);
                // Stores the watcher under the same key that the removal step above checks on the
                // next bind.
                write_et_Answer.setTag(R.id.et_Answer, write_watcher);
                if (item.isShowAnswer()) {
                    helper.getView(R.id.ll_Analysis).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.ll_Analysis).setVisibility(View.GONE);
                }
                // For text questions the answer sheet is always visible, unlike the choice
                // branches, where a flag controls it.
                helper.getView(R.id.ll_AnswerSheet).setVisibility(View.VISIBLE);
                // Locked rows hide the input field completely instead of making it unclickable.
                if (item.isNotClickAnswer()) {
                    helper.getView(R.id.et_Answer).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.et_Answer).setVisibility(View.VISIBLE);
                }
                // Submitting sends whatever text was last copied into the item; typing alone never
                // calls the listener, and this tap does not rebind the row.
                helper.getView(R.id.tv_Submit).setOnClickListener(new SingleClickListener() {
                    @Override
                    public void onSingleClick() {
                        mListener.onSubmitAnswer(item.getSelectAnswer(), String.valueOf(item.getQuestion_id()), String.valueOf(item.getId()));
                    }
                });
                helper.getView(R.id.ll_Tip).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_Feedback).setOnClickListener(new SingleClickListener() {
                    @Override
                    public void onSingleClick() {
                        mListener.onErrorCorrection(String.valueOf(item.getQuestion_id()));
                    }
                });
                break;
            // Short-answer rows work like fill-in rows apart from the fallback text used when the
            // analysis is missing.
            case 4:
                /**简答题*/
                TextView short_tv_RightAnswers = helper.getView(R.id.tv_RightAnswers);
                // The correct answer is rendered from HTML with the same image handling as the
                // other fields.
                RichText.fromHtml(item.getAnswer()).bind(mContext).autoPlay(true).autoFix(false).imageClick((imageUrls, position) -> MainApplication.getApplication().showImageBrowser(short_tv_RightAnswers, position, imageUrls)).fix(new SimpleImageFixCallback() {
                    @Override
                    public void onImageReady(ImageHolder holder, int width, int height) {
                        holder.setSize(width, height);
                    }
                }).into(short_tv_RightAnswers);
                TextView short_tv_Analysis = helper.getView(R.id.tv_Analysis);
                // A null or empty analysis is replaced by fixed placeholder text set plainly,
                // without RichText.
                if (item.getAnalysis() != null && !item.getAnalysis().equals("")) {
                    RichText.fromHtml(item.getAnalysis()).bind(mContext).autoPlay(true).autoFix(false).imageClick((imageUrls, position) -> MainApplication.getApplication().showImageBrowser(short_tv_Analysis, position, imageUrls)).fix(new SimpleImageFixCallback() {
                        @Override
                        public void onImageReady(ImageHolder holder, int width, int height) {
                            holder.setSize(width, height);
                        }
                    }).into(short_tv_Analysis);
                } else {
                    helper.setText(R.id.tv_Analysis, "\u6682\u65e0\u89e3\u6790");
                }
                TextView short_tv_Issue = helper.getView(R.id.tv_Issue);
                // The title gets the bold label for this question kind in front of it, as in every
                // other branch.
                RichText.fromHtml("<b><font color='black' size='50'>\u3010\u7b80\u7b54\u9898\u3011</font></b>" + item.getTitle()).bind(mContext).autoPlay(true).autoFix(false).imageClick((imageUrls, position) -> MainApplication.getApplication().showImageBrowser(short_tv_Issue, position, imageUrls)).fix(new SimpleImageFixCallback() {
                    @Override
                    public void onImageReady(ImageHolder holder, int width, int height) {
                        holder.setSize(width, height);
                    }
                }).into(short_tv_Issue);
                // The same watcher swap as in the fill-in branch, using the same tag key, keeps
                // edits tied to the item currently bound.
                EditText short_et_Answer = helper.getView(R.id.et_Answer);
                if (short_et_Answer.getTag(R.id.et_Answer) instanceof TextWatcher) {
                    short_et_Answer.removeTextChangedListener((TextWatcher) short_et_Answer.getTag(R.id.et_Answer));
                }
                // Restores the saved answer while no watcher is attached to the field.
                helper.setText(R.id.et_Answer, item.getSelectAnswer());
                TextWatcher short_watcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Keeps the item's selection equal to the full text of the field after
                        // every edit.
                        item.setSelectAnswer(((EditText) helper.getView(R.id.et_Answer)).getText().toString());
                    }
                };
                short_et_Answer.addTextChangedListener(short_watcher);
                short_et_Answer.setTag(R.id.et_Answer, short_watcher);
                // The analysis panel follows isShowAnswer, while the answer sheet below is always
                // shown.
                if (item.isShowAnswer()) {
                    helper.getView(R.id.ll_Analysis).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.ll_Analysis).setVisibility(View.GONE);
                }
                helper.getView(R.id.ll_AnswerSheet).setVisibility(View.VISIBLE);
                // Locked rows hide the input field, so no further edits can reach the item.
                if (item.isNotClickAnswer()) {
                    helper.getView(R.id.et_Answer).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.et_Answer).setVisibility(View.VISIBLE);
                }
                // Sends the last copied text together with the question id and this item's id,
                // only when the submit view is tapped.
                helper.getView(R.id.tv_Submit).setOnClickListener(new SingleClickListener() {
                    @Override
                    public void onSingleClick() {
                        mListener.onSubmitAnswer(item.getSelectAnswer(), String.valueOf(item.getQuestion_id()), String.valueOf(item.getId()));
                    }
                });
                helper.getView(R.id.ll_Tip).setVisibility(View.VISIBLE);
                // Feedback reports the question id only, as in every other branch.
                helper.getView(R.id.tv_Feedback).setOnClickListener(new SingleClickListener() {
                    @Override
                    public void onSingleClick() {
                        mListener.onErrorCorrection(String.valueOf(item.getQuestion_id()));
                    }
                });
                break;
        }
    }

    /**
     * List转String(保留集合原有顺序)
     */
    private String listToString(List<String> list) {
        // Appends the entries one after another with no separator, so ["A", "C"] gives "AC" and an
        // empty list gives an empty string. Every caller passes a list that has already been
        // checked for null or has just been created.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            sb.append(list.get(i));
        }
        return sb.toString();
    }

    /**
     * Implemented by the screen that owns this adapter. topic_id receives the item's own id, while
     * question_id receives its question id, and both are passed as strings. The answer passed for
     * a single-choice or text question can be null if nothing has been chosen or typed.
     */
    public interface setOnAnswerClickListener {
        //提交答案
        void onSubmitAnswer(String answer, String question_id, String topic_id);

        //答案更正
        void onErrorCorrection(String question_id);
    }
}
