package com.belnetia.question_jszg.ui.activity;

import android.content.Context;
import android.content.Intent;

import butterknife.BindView;

import com.github.barteksc.pdfviewer.PDFView;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.base.BaseActivity;

import java.io.File;

public class PDFActivity extends BaseActivity {
    private String mPDFPath;
    private static final String PDF_PATH = "pdf_path";
    @BindView(R.id.pv_pdf_show)
    PDFView pvPDFShow;

    /**
     * Passes the file path under PDF_PATH, and initView reads it back with the same key.
     */
    public static void startActivity(Context context, String path) {
        Intent intent = new Intent(context, PDFActivity.class);
        intent.putExtra(PDF_PATH, path);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_pdf;
    }

    @Override
    public void initView() {
        ImmersionBar.with(this).fullScreen(true).hideBar(BarHide.FLAG_HIDE_STATUS_BAR).init();
        mPDFPath = getIntent().getStringExtra(PDF_PATH);
        // The path extra must be present, since new File(null) throws NullPointerException before
        // the viewer is touched.
        pvPDFShow.fromFile(new File(mPDFPath))
                .enableSwipe(true) // allows to block changing pages using swipe
                .swipeHorizontal(true)
                .enableDoubletap(false)
                .enableAnnotationRendering(false) // render annotations (such as comments, colors or forms)
                .password(null)
                .scrollHandle(null)
                .enableAntialiasing(true) // improve rendering a little bit on low-res screens
                // spacing between pages in dp. To define spacing color, set view background
                .spacing(0)
                .load();
    }
}
