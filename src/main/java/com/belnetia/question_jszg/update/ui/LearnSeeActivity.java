/*
 * Shows a downloaded study file in an embedded reader. initView reads the path from the intent,
 * titles the screen with the file name and hands the path to the reader. onDestroy stops the
 * reader after the superclass has run its own teardown.
 */
package com.belnetia.question_jszg.update.ui;

import android.view.View;
import android.widget.TextView;

import com.ycbjie.webviewlib.widget.FileReaderView;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.base.BaseActivity;

import java.io.File;

/**
 * 查看已下载的学习资料，extra "FILE_PATH" 为本地文件路径
 */
public class LearnSeeActivity extends BaseActivity {

    private FileReaderView mDocumentReaderView;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_learn_see;
    }

    @Override
    public void initView() {
        // This extra is required: if it is null, new File below throws NullPointerException.
        String filePath = getIntent().getStringExtra("FILE_PATH");
        TextView tvTitle = findViewById(R.id.tv_Title);
        mDocumentReaderView = findViewById(R.id.documentReaderView);
        findViewById(R.id.img_Back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle.setText(new File(filePath).getName());
        mDocumentReaderView.show(filePath);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mDocumentReaderView.stop();
    }
}
