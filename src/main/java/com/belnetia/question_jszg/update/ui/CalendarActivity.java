/*
 * Shows a subject's study calendar as a timeline list above a card for one promoted course
 * package, and lets the user save an image to external storage. initView reads subject_id from the
 * intent, shows a loading view as the adapter's empty view, and then starts two independent
 * requests, both tagged with the class's simple name. The calendar response fills the adapter. The
 * combo response fills the card and stores combo_id, which a later tap on the card passes to the
 * package detail screen. Saving runs on a worker thread: download the bitmap, write a JPEG,
 * broadcast a media scan, and post the result to mHandler, which toggles the save button.
 */
package com.belnetia.question_jszg.update.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.base.BaseActivity;
import com.belnetia.question_jszg.bean.CalendarDetailsBean;
import com.belnetia.question_jszg.bean.ComboPackageBean;
import com.belnetia.question_jszg.net.JsonDataCallBack;
import com.belnetia.question_jszg.ui.activity.ComboDetailActivity;
import com.belnetia.question_jszg.update.adapter.CalendarAdapter;
import com.belnetia.question_jszg.utils.ShowToast;
import com.belnetia.question_jszg.utils.StringUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

public class CalendarActivity extends BaseActivity {

    @BindView(R.id.ll_calendar)
    LinearLayout llCadlendar;
    @BindView(R.id.rv_calendar)
    RecyclerView recyclerView;
    @BindView(R.id.iv_calendar_comment)
    ImageView imageView;
    /**
     * Read once in initView and sent as the subject_id query parameter by both requests.
     */
    private String subject_id;
    private CalendarAdapter calendarAdapter;
    /**
     * Message codes for mHandler: SAVE_BEGIN disables the save button, and SAVE_SUCCESS and
     * SAVE_FAILURE re-enable it after a toast.
     */
    private static final int SAVE_SUCCESS = 0;
    private static final int SAVE_FAILURE = 1;
    private static final int SAVE_BEGIN = 2;
    @SuppressLint("HandlerLeak")
    final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SAVE_SUCCESS:
                    ShowToast.showSuccess("图片保存成功,请到相册查找");
                    tvSave.setClickable(true);
                    break;
                case SAVE_FAILURE:
                    ShowToast.showSuccess("图片保存失败,请稍后再试...");
                    tvSave.setClickable(true);
                    break;
                case SAVE_BEGIN:
                    tvSave.setClickable(false);
                    break;
            }
        }
    };
    /**
     * URL handed to returnBitMap when the save button is pressed.
     */
    String imaURl;
    @BindView(R.id.tv_save_local)
    TextView tvSave;
    @BindView(R.id.tv_calendar_comment)
    TextView tvName;
    @BindView(R.id.tv_calendar_hours)
    TextView tvHours;
    @BindView(R.id.tv_free)
    TextView tvFree;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    /**
     * Loading and empty view given to the adapter. Its progress bar shows until the calendar
     * response arrives and is swapped for the empty layout when parsing fails.
     */
    private View view_status;
    /**
     * Set only by a successful getClassRoom response. Until then it is null, and a tap on the card
     * passes null to ComboDetailActivity.
     */
    private String combo_id;


    @Override
    public int getLayoutResID() {
        return R.layout.activity_calendar;
    }

    @Override
    public void initView() {
        subject_id = getIntent().getStringExtra("subject_id");
        calendarAdapter = new CalendarAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(calendarAdapter);
        // Inflated with no parent because the adapter attaches it as its empty view.
        view_status = getLayoutInflater().inflate(R.layout.new_default_layout, null);
        view_status.findViewById(R.id.ll_empty).setVisibility(View.GONE);
        view_status.findViewById(R.id.progress_bar).setVisibility(View.VISIBLE);
        calendarAdapter.setEmptyView(view_status);
        OkGo.<String>get("https://api.app.example/mv1/calendar-ex")
                .tag(getClass().getSimpleName())
                .params("subject_id", subject_id)
                .execute(new JsonDataCallBack(CalendarActivity.this) {
                    @Override
                    public void onDataSuccess(String data) {
                        try {
                            Gson gson = new Gson();
                            CalendarDetailsBean object = gson.fromJson(data, CalendarDetailsBean.class);
                            // When data or its list is null nothing changes: the progress bar
                            // keeps spinning and the scroll view keeps its current visibility.
                            if (object.getData() != null && object.getData().getList() != null) {
                                // Only the first group's entries are shown. An empty group list
                                // throws here and is caught below, which shows the empty view
                                // and the scroll view.
                                List<CalendarDetailsBean.DataBean.ListBean.InfoListBean> infoList = object.getData().getList().get(0).getInfoList();
                                // mark the last entry so the adapter can draw the end of the timeline
                                for (int i = 0; i < infoList.size(); i++) {
                                    // Only the index size - 1 gets the end flag: with three
                                    // entries only index 2 is marked, and an empty list marks
                                    // nothing and leaves the loading view in place.
                                    if (i == infoList.size() - 1) {
                                        infoList.get(i).setEnd(true);
                                    }
                                }
                                calendarAdapter.setNewData(infoList);
                                // The scroll view is revealed here on success and also in the
                                // catch block, so any parsed response, good or broken, shows the
                                // page.
                                nestedScrollView.setVisibility(View.VISIBLE);
                            }
                        } catch (Exception e) {
                            // A parse error or a missing field lands here. The loading view turns
                            // into the empty layout so the list does not spin forever.
                            view_status.findViewById(R.id.progress_bar).setVisibility(View.GONE);
                            view_status.findViewById(R.id.ll_empty).setVisibility(View.VISIBLE);
                            nestedScrollView.setVisibility(View.VISIBLE);

                        }
                    }

                    // Errors are ignored, so the progress bar stays visible and the scroll view is
                    // not revealed.
                    @Override
                    public void onDataError(String data) {

                    }
                });
        getClassRoom();
    }

    /**
     * Requests page 1 with limit 1 of promoted combos for the subject and fills the card from the
     * first item. It does not wait for the calendar request, so either response may arrive first.
     */
    private void getClassRoom() {
        OkGo.<String>get("https://api.app.example/mv1/combo")
                .tag(getClass().getSimpleName())
                .params("page", "1")
                .params("limit", "1")
                .params("subject_id", subject_id)
                .params("is_promote", "1")
                .execute(new JsonDataCallBack(CalendarActivity.this) {
                    @Override
                    public void onDataSuccess(String data) {
                        Gson gson = new Gson();
                        try {
                            ComboPackageBean object = gson.fromJson(data, ComboPackageBean.class);
                            if (object.getData().getList() != null && object.getData().getList().size() > 0) {
                                ComboPackageBean.DataBean.ListBean listBean = object.getData().getList().get(0);
                                tvName.setText(listBean.getName());
                                // The price string is parsed as a double. "0" or "0.00" shows the
                                // free label, "19.90" shows the price label prefixed with ¥, and a
                                // non-numeric value throws into the empty catch. In that last case
                                // the name is already set, but hours and combo_id are not.
                                if (Double.parseDouble(listBean.getNow_price()) > 0) {
                                    tvPrice.setText("¥" + StringUtils.subZeroAndDot(listBean.getNow_price()));
                                    tvPrice.setVisibility(View.VISIBLE);
                                    tvFree.setVisibility(View.GONE);
                                } else {
                                    tvPrice.setVisibility(View.GONE);
                                    tvFree.setVisibility(View.VISIBLE);
                                }
                                // Lesson count is shown with a unit suffix appended to the raw
                                // value.
                                tvHours.setText(listBean.getClass_hour() + "课时");
                                combo_id = listBean.getCombo_id();
                            }
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onDataError(String data) {

                    }
                });
    }

    /**
     * One handler serves the back arrow, the package card and the save button, dispatched by view
     * id.
     */
    @OnClick({R.id.img_Back, R.id.ll_calendar, R.id.tv_save_local})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_Back:
                finish();
                break;
            case R.id.ll_calendar:
                startActivity(ComboDetailActivity.getCallingIntent(this, combo_id));
                break;
            case R.id.tv_save_local:
                // The callback starts a worker thread so the network download and file write stay
                // off the main thread.
                requestPermission(permissions -> new Thread(new Runnable() {
                    @Override
                    public void run() {
                        mHandler.obtainMessage(SAVE_BEGIN).sendToTarget();
                        Bitmap bm = returnBitMap(imaURl);
                        saveImageToPhotos(mContext, bm);
                    }
                }).start(), Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                // The button is disabled right after the tap so repeated taps do not start
                // overlapping saves; the handler re-enables it on success or failure.
                tvSave.setClickable(false);
                break;

        }
    }

    /**
     * Runs on the worker thread and reports its outcome only through mHandler messages, never by
     * touching views directly.
     */
    final void saveImageToPhotos(Context context, Bitmap bmp) {
        if (bmp == null) {
            mHandler.obtainMessage(SAVE_FAILURE).sendToTarget();
            return;
        }
        // 首先保存图片
        File appDir = new File(Environment.getExternalStorageDirectory(), "Boohee");
        if (!appDir.exists()) {
            // The mkdir result is not checked. If the folder cannot be created, opening the output
            // stream throws FileNotFoundException, which posts SAVE_FAILURE.
            appDir.mkdir();
        }
        // Names the file by the current millisecond timestamp so successive saves get distinct
        // names.
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            // Quality 100 is the highest JPEG setting the compressor accepts.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            mHandler.obtainMessage(SAVE_FAILURE).sendToTarget();
            return;
        } catch (IOException e) {
            e.printStackTrace();
            mHandler.obtainMessage(SAVE_FAILURE).sendToTarget();
            return;
        }
        // 最后通知图库更新
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        // The file URI broadcast asks the media scanner to index the new file so it appears in the
        // gallery.
        Uri uri = Uri.fromFile(file);
        intent.setData(uri);
        context.sendBroadcast(intent);
        mHandler.obtainMessage(SAVE_SUCCESS).sendToTarget();
    }

    /**
     * Blocking download; it must run off the main thread, where Android rejects network calls. It
     * returns null on a malformed URL, on an I/O error, or when the stream cannot be decoded, and
     * saveImageToPhotos treats null as a failure.
     */
    public static final Bitmap returnBitMap(String url) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setDoInput(true);
            conn.connect();
            InputStream in = conn.getInputStream();
            try {
                return BitmapFactory.decodeStream(in);
            } finally {
                // The inner finally closes the stream even if decoding throws, and the outer
                // finally disconnects in every case.
                in.close();
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        return null;
    }
}
