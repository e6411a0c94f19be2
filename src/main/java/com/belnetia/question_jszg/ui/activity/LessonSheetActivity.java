/*
 * Shows a course's chapter outline and opens the video screen for a chosen item. initView parses
 * the ids from the Intent, builds the list adapter with the paid status, and asks the presenter
 * for chapters, which arrive in renderChapterData. The adapter's play callback turns a chapter id
 * and item id into a LessonPlayVideoActivity launch. The share button first requests storage
 * permission and then shares the ShareBean carried in the Intent. If the permission is permanently
 * denied, a dialog offers to open the system settings.
 */
package com.belnetia.question_jszg.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.base.BaseActivity;
import com.belnetia.question_jszg.bean.CourseDetailsBean;
import com.belnetia.question_jszg.bean.ShareBean;
import com.belnetia.question_jszg.bean.VideoBean;
import com.belnetia.question_jszg.presenter.ILessonSheetView;
import com.belnetia.question_jszg.presenter.LessonSheetPresenter;
import com.belnetia.question_jszg.ui.adapter.LessonSheetAdater;
import com.belnetia.question_jszg.utils.ShareUtils;
import com.umeng.socialize.UMShareAPI;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;

import java.util.ArrayList;
import java.util.List;

/**
 * description：课程大纲
 */
public class LessonSheetActivity extends BaseActivity implements ILessonSheetView {
    @BindView(R.id.rv_lesson_chapter)
    RecyclerView recyclerView;
    @BindView(R.id.tv_lesson_sheet_title)
    TextView tvLessonSheet;
    @BindView(R.id.img_Back)
    ImageView ivBack;
    LessonSheetAdater adapter = null;
    //课程id
    private int classRoomId;
    private int courseId;
    private String paidStatus;
    private ShareBean mShareData;
    LessonSheetPresenter presenter;

    /**
     * The classroom and course ids are passed as strings here and parsed to ints in initView, so
     * they must be numeric. shareData is read back with getSerializable under the share_data key.
     */
    public static Intent getCallingIntent(Context context, String classRoomId, String courseId, String paidStatus, ShareBean shareData) {
        Intent intent = new Intent(context, LessonSheetActivity.class);
        intent.putExtra("classroomId", classRoomId);
        intent.putExtra("courseId", courseId);
        intent.putExtra("paidStatus", paidStatus);
        intent.putExtra("share_data", shareData);
        return intent;
    }

    @Override
    public void initView() {
        classRoomId = Integer.valueOf(getIntent().getStringExtra("classroomId"));
        courseId = Integer.valueOf(getIntent().getStringExtra("courseId"));
        paidStatus = getIntent().getStringExtra("paidStatus");
        Bundle bundle = getIntent().getExtras();
        // getExtras holds every extra set by getCallingIntent, including the ShareBean under
        // share_data.
        mShareData = (ShareBean) bundle.getSerializable("share_data");
        presenter = new LessonSheetPresenter(this);
        // The adapter starts with no data; the list fills only when renderChapterData supplies
        // chapters.
        adapter = new LessonSheetAdater(R.layout.item_lesson_sheet, null, paidStatus);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        presenter.getChapterInfo(classRoomId, courseId, this);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        adapter.setClassRoomId(classRoomId);
        adapter.setOnPlayVideoListner(new LessonSheetAdater.OnPlayVideoListner() {

            @Override
            public void playVideoListener(String chapterId, String itemId) {


                // The parsed classroom and course ids go out as ints and the adapter's chapter and
                // item ids as strings, matching the extras the video screen reads.
                startActivity(LessonPlayVideoActivity.getCallingIntent(LessonSheetActivity.this, classRoomId, courseId, chapterId, itemId));
            }
        });
    }

    @Override
    public void renderVideoInfo(VideoBean data) {

    }


    @Override
    public int getLayoutResID() {
        return R.layout.activity_lesson_sheet;
    }

    @Override
    public void renderChapterData(ArrayList<CourseDetailsBean.DataBean.CourseBean.ChapterBean> data) {
        // A null or empty result leaves the title and the list as they were.
        if (data == null || data.isEmpty()) {
            return;
        }
        // The title is taken from the first chapter's course name.
        tvLessonSheet.setText(data.get(0).getCourse_name());
        adapter.setNewData(data);
    }

    @OnClick(R.id.iv_share)
    public void onLessonSheetClick(View view) {
        switch (view.getId()) {
            case R.id.iv_share:
//分享课程
                requestPermission();
                break;
        }
    }

    private void requestPermission() {
        // The rationale step calls execute at once, so the request continues without showing any
        // explanation.
        AndPermission.with(this).runtime().permission("android.permission.WRITE_EXTERNAL_STORAGE").rationale((context, permissions, executor) -> {
            executor.execute();
        }).onGranted(permissions -> {
            // Sharing starts only after the permission is granted, using the title, content, url,
            // path and image url from the ShareBean.
            ShareUtils.goShare(this, mShareData.getShareTitle(), mShareData.getShareContent(), mShareData.getShareUrl(), mShareData.getSharePath(), mShareData.getShareImageUrl());
        }).onDenied(permissions -> {
            // A plain denial does nothing. Only a permission marked as always denied leads to the
            // settings dialog, because asking again would not show the system prompt.
            if (AndPermission.hasAlwaysDeniedPermission(this, permissions)) {
                showSettingDialog(this, permissions);
            }
        }).start();
    }


    @Override
    public void showSettingDialog(Context context, final List<String> permissions) {
        List<String> permissionNames = Permission.transformText(context, permissions);
        String message = context.getString(R.string.message_permission_always_failed, TextUtils.join("\n", permissionNames));
        // setCancelable(false) blocks dismissal by the back key or an outside tap, so the user
        // must choose settings or cancel.
        new AlertDialog.Builder(context, R.style.dialogTheme).setCancelable(false).setTitle("提示").
                setMessage(message).setPositiveButton(R.string.setting, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {


                setPermission();
                dialog.dismiss();

            }
        }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).create().show();
    }

    private void setPermission() {
        // Opens the app's permission settings with request code 666; the result comes back through
        // onActivityResult.
        AndPermission.with(this).runtime().setting().start(666);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is also forwarded to the Umeng share API so it can finish share flows that
        // returned through this activity.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
