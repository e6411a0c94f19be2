/*
 * Shows the lessons of one combo as tabs, with one LessonCatalogueFragment per classroom, plus a
 * tag panel that lists the same classrooms for direct jumps, and lets the user share the combo.
 * initView reads combo_id and the share data from the intent built by getCallingIntent and asks
 * the presenter for the combo. renderComboList then hands the classrooms to setTab, which builds
 * the tabs, the pager and the tags. Tab taps, page changes and tag taps all end in selectType plus
 * tag selection, so the three stay in step. Sharing first asks for storage write permission, and a
 * permanent refusal leads to a dialog that opens the app's permission settings.
 */
package com.belnetia.question_jszg.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.base.BaseActivity;
import com.belnetia.question_jszg.bean.CurriculumBean;
import com.belnetia.question_jszg.bean.NewComboDetailBean;
import com.belnetia.question_jszg.bean.ShareBean;
import com.belnetia.question_jszg.presenter.ILessonCatagueActivityView;
import com.belnetia.question_jszg.ui.fragment.LessonCatalogueFragment;
import com.belnetia.question_jszg.ui.presenter.LessonCatauePresenter;
import com.belnetia.question_jszg.utils.NoScrollViewPager;
import com.belnetia.question_jszg.utils.ShareUtils;
import com.belnetia.question_jszg.utils.Tools;
import com.umeng.socialize.UMShareAPI;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class LessonCatalogueActivity extends BaseActivity implements ILessonCatagueActivityView {

    LessonCatauePresenter presenter;


    @BindView(R.id.vp_lesson_catague)
    NoScrollViewPager viewPager;

    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;

    @BindView(R.id.fl_flowlayout)
    TagFlowLayout flowLayout;

    @BindView(R.id.ll_statistic)
    LinearLayout llStatistic;

    /**
     * Id of the combo taken from the intent; it is sent to the presenter once, in initView.
     */
    String combo_id;

    /**
     * Tab titles, one per classroom. It stays null until setTab runs with a non-empty list, and
     * selectType reads its length.
     */
    String[] titles = null;

    /**
     * Adapter of the statistics tag panel. It is null until setTab builds it, so the selection
     * callbacks check it first.
     */
    TagAdapter<NewComboDetailBean.DataBean.ClassRoomBean> tagAdapter;

    private ShareBean mShareData;

    @Override
    public void initView() {
        presenter = new LessonCatauePresenter(this);
        // Both values come from extras put by getCallingIntent; share_data is read back with
        // getSerializable, so the ShareBean travels as a Serializable.
        combo_id = getIntent().getExtras().getString("combo_id");
        mShareData = (ShareBean) getIntent().getExtras().getSerializable("share_data");
        presenter.getComboList(combo_id,this);

        findViewById(R.id.img_Back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routes the back image through onBackPressed, so the activity's normal back
                // handling applies.
                onBackPressed();
            }
        });
    }

    /**
     * Builds an intent carrying the two extras that initView reads back.
     */
    public static Intent getCallingIntent(Context context, String combo_id, ShareBean shareBean) {
        Intent intent = new Intent(context,LessonCatalogueActivity.class);
        intent.putExtra("combo_id",combo_id);
        intent.putExtra("share_data",shareBean);
        return intent;
    }

    @OnClick({R.id.ll_lesson_statisitc, R.id.iv_close_statistic, R.id.iv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_lesson_statisitc:
                // The statistics panel opens over the page; it closes from its close icon or after
                // a tag tap.
                llStatistic.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_close_statistic:
                llStatistic.setVisibility(View.GONE);
                break;
            case R.id.iv_share:
                // Sharing waits on the permission result handled in requestPermission.
                requestPermission();
                break;
        }
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_lesson_catalogue;
    }

    @Override
    public void renderComboLessonList(List<CurriculumBean.DataBean.ListBean> data) {

    }

    @Override
    public void renderComboList(NewComboDetailBean.DataBean comboData) {
        // A null result leaves the screen with no tabs.
        if (comboData == null) return;

        List<NewComboDetailBean.DataBean.ClassRoomBean> classRoom = comboData.getClassRoom();
        setTab(classRoom);

    }

    @Override
    public void onM2PNotMoreData() {

    }

    private void setTab(List<NewComboDetailBean.DataBean.ClassRoomBean> classRoom) {
        // A null or empty classroom list builds nothing, leaving titles and tagAdapter null.
        if (classRoom != null && !classRoom.isEmpty()) {

            ArrayList<Fragment> fragments = new ArrayList<>();
            titles = new String[classRoom.size()];

            // Titles, fragments and later the tags share indexes, so tab i, page i and tag i all
            // refer to classroom i.
            for (int i = 0; i < classRoom.size(); i++) {
                NewComboDetailBean.DataBean.ClassRoomBean classRoomBean = classRoom.get(i);
                titles[i] = classRoomBean.getSub_name();
                fragments.add(LessonCatalogueFragment.newInstance(classRoomBean));
            }

            tablayout.setViewPager(viewPager,titles,this,fragments);
            tablayout.setTabPadding(Tools.dip2px(4f));
            // Keeps every page alive; with 3 classrooms the limit is 3, so switching tabs does not
            // recreate any fragment.
            viewPager.setOffscreenPageLimit(titles.length);
            // Removes every page listener attached so far, including any the tab layout registered
            // in setViewPager. That is why each selection path below calls
            // tablayout.onPageScrolled itself to place the indicator.
            viewPager.clearOnPageChangeListeners();
            viewPager.setScrollable(false);
            tablayout.setOnTabSelectListener(new OnTabSelectListener() {
                @Override
                public void onTabSelect(int position) {
                    // Tab tap path: restyle the titles, snap the indicator to the tab with zero
                    // offset, then mark the matching tag.
                    selectType(position);
                    tablayout.onPageScrolled(position, 0, 0);

                    // tagAdapter is assigned further down in this method, so this guard covers any
                    // selection made before it exists.
                    if (tagAdapter != null) {
                        tagAdapter.setSelectedList(position);
                    }
                }

                @Override
                public void onTabReselect(int position) {

                }
            });

            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Runs the same steps as a tab tap, so any page change keeps the titles, the
                    // indicator and the tags matched.
                    selectType(position);
                    tablayout.onPageScrolled(position, 0, 0);

                    if (tagAdapter != null) {
                        tagAdapter.setSelectedList(position);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

            if (classRoom != null && !classRoom.isEmpty()) {
                tagAdapter  = new TagAdapter<NewComboDetailBean.DataBean.ClassRoomBean>(classRoom){

                    @Override
                    public View getView(FlowLayout parent, int position, NewComboDetailBean.DataBean.ClassRoomBean data) {
                        // Inflated against the flow layout for its layout params but not attached,
                        // because the flow layout adds the returned view itself.
                        TextView tag = (TextView) getLayoutInflater().inflate(R.layout.layout_staticitic_textview,
                                flowLayout, false);
                        tag.setText(data.getSub_name());
                        return tag;
                    }
                };

                flowLayout.setAdapter(tagAdapter);
                flowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                    @Override
                    public boolean onTagClick(View view, int position, FlowLayout parent) {
                        // A tag tap closes the panel and moves to that classroom's tab with
                        // animation; the page listener then restyles the titles and selects the
                        // tag.
                        llStatistic.setVisibility(View.GONE);
                        tablayout.setCurrentTab(position,true);
                        tablayout.onPageScrolled(position, 0, 0);


                        // Returning true reports the tap as handled.
                        return true;
                    }
                });

                // Starts on the first classroom: tag 0 is marked and title 0 is styled to match
                // page 0.
                tagAdapter.setSelectedList(0);
                selectType(0);
            }
        }
    }

    /**
     * Restyles every tab title to size 16, giving the current one the red color resource and the
     * rest black with a normal typeface. With three tabs and position 1, tab 1 turns red and tabs
     * 0 and 2 turn black.
     */
    private void selectType(int currentPostion) {
        for (int i = 0; i < titles.length; i++) {
            if (currentPostion == i) {
                tablayout.getTitleView(currentPostion).setTextSize(16);
                tablayout.getTitleView(currentPostion).setTextColor(ContextCompat.getColor(this,R.color.color_fb4343));
            } else {
                tablayout.getTitleView(i).setTextSize(16);
                tablayout.getTitleView(i).setTextColor(ContextCompat.getColor(this,R.color.color_black));
                tablayout.getTitleView(i).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        }
    }

    private void requestPermission() {
        AndPermission
                .with(this)
                .runtime()
                .permission(Permission.WRITE_EXTERNAL_STORAGE)
                .rationale((context, permissions, executor) -> executor.execute())
                .onGranted(permissions -> {
                    // Shares the title, content, url, path and image url taken from the intent's
                    // share data.
                    ShareUtils.goShare(this,
                            mShareData.getShareTitle(),
                            mShareData.getShareContent(),
                            mShareData.getShareUrl(),
                            mShareData.getSharePath(),
                            mShareData.getShareImageUrl()
                    );
                }).onDenied(permissions -> {
            // Only a permission denied with "don't ask again" opens the settings dialog; an
            // ordinary refusal ends with no feedback.
            if (AndPermission.hasAlwaysDeniedPermission(this, permissions)) {
                showSettingDialog(this, permissions);
            }
        }).start();
    }

    @Override
    public void showSettingDialog(Context context, List<String> permissions) {
        // Puts the readable names of the refused permissions, one per line, into the string
        // resource's message.
        final String TIP = context.getString(R.string.message_permission_always_failed,
                TextUtils.join("\n", Permission.transformText(context, permissions)));

        // The dialog can't be cancelled, so the user must pick settings or cancel to leave it.
        new AlertDialog.Builder(context, R.style.dialogTheme)
                .setCancelable(false)
                .setTitle("提示")
                .setMessage(TIP)
                .setPositiveButton(R.string.setting, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        setPermission();
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }

    private void setPermission() {
        // Opens the app's permission settings screen with request code 666; its result comes back
        // through onActivityResult.
        AndPermission.with(this)
                .runtime()
                .setting()
                .start(666);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed on to the Umeng share SDK so screens it launched can report back;
        // the settings request code gets no handling of its own.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Returns the share data that initView read from the intent.
     */
    public ShareBean getShareData() {
        return mShareData;
    }
}
