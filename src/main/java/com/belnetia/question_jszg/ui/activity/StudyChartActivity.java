/*
 * Fetches the user's study record with an HTTP GET and parses the JSON into StudyChartBean. It
 * then draws one point per record on a line chart. initView shows an optional intent text and
 * starts the request, and the chart is built only in the success callback once the parsed data
 * list is non-null. initChart styles the axes and fills dataList and the entries in one loop, so
 * index i of both refers to the same record. setData then puts the entries into the chart.
 */
package com.belnetia.question_jszg.ui.activity;

import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.base.BaseActivity;
import com.belnetia.question_jszg.bean.studyrecord.StudyChartBean;
import com.belnetia.question_jszg.net.JsonDataCallBack;
import com.belnetia.question_jszg.utils.ResUtils;

import java.util.ArrayList;
import java.util.List;

public class StudyChartActivity extends BaseActivity {

    @BindView(R.id.ll_chart)
    LineChart mLineChar;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.iv_txt)
    ImageView imageView;

    /**
     * Records from the response; null until a response parses with a data list.
     */
    List<StudyChartBean.DataBean> dataBeans;
    private LineDataSet set1;
    /**
     * Time strings by entry index, read by the x-axis formatter, so they must be filled before the
     * chart draws.
     */
    private List<String> dataList=new ArrayList<>();


    @Override
    public int getLayoutResID() {
        return R.layout.activity_study_chart;
    }

    @Override
    public void initView() {

        String study_record = getIntent().getStringExtra("study_record");
        // The extra is optional; without it tvTime keeps its layout text.
        if (study_record!=null){
            tvTime.setText(study_record);
        }

        getStudyRecord();

    }

    private void getStudyRecord() {
        OkGo.<String>get("https://api.question-bank.example/mv1/user-study-record")
                .execute(new JsonDataCallBack(StudyChartActivity.this) {
                    // Errors are ignored and the chart stays empty.
                    @Override
                    public void onDataError(String data) {
                    }

                    @Override
                    public void onDataSuccess(String data) {
                        // Both the raw body and the parsed bean are checked, and a body without a
                        // data list leaves the chart untouched.
                        if (data != null) {
                            Gson gson = new Gson();
                            StudyChartBean login_bean = gson.fromJson(data, StudyChartBean.class);
                            if (login_bean != null){
                                dataBeans=login_bean.getData();
                            }
                            if (dataBeans != null) {
                                initChart();
                            }
                        }
                    }
                });
    }
    private void initChart() {
        mLineChar.setDrawGridBackground(false);
        mLineChar.getDescription().setEnabled(false);
        mLineChar.setTouchEnabled(false);
        mLineChar.setDragEnabled(false);
        mLineChar.setScaleEnabled(false);
        mLineChar.setPinchZoom(true);
        mLineChar.setDrawGridBackground(false);

        XAxis xAxis = mLineChar.getXAxis();
        YAxis leftAxis = mLineChar.getAxisLeft();
        YAxis rightAxis = mLineChar.getAxisRight();

        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // The x-axis starts at 0 and steps by 1, so each entry index gets one label.
        xAxis.setAxisMinimum(0f);
        xAxis.setGranularity(1f);

        leftAxis.setAxisMinimum(0f);

        xAxis.setDrawGridLines(false);
        leftAxis.setDrawGridLines(false);
        rightAxis.setDrawGridLines(false);
        rightAxis.setEnabled(false);

        ArrayList<Entry> values = new ArrayList<>();
        for (int i = 0; i < dataBeans.size(); i++) {
            dataList.add(dataBeans.get(i).getTime());
            Log.i("_okhttp",dataBeans.size()+"");
            // x is the record's index and y is its duration divided by 60, so three records sit at
            // x values 0, 1 and 2.
            values.add(new Entry((float) i, dataBeans.get(i).getDuration()/60));
        }

        Log.i("_okhttp",values.size()+"values"+values.toString());
        XAxis xAxisNew = mLineChar.getXAxis();
        // label each x position with the last five characters of its time string
        xAxisNew.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // The float position is truncated to a list index, and out-of-range positions get
                // an empty label. A time string shorter than five characters makes substring
                // throw. "abcdefgh" is shown as "defgh".
                int index = (int) value;
                if (index < 0 || index >= dataList.size()) {
                    return "";
                }
                String s= dataList.get(index);
                return s.substring(s.length()-5, s.length());
            }
        });
        setData(values);
        mLineChar.invalidate();
        Legend l = mLineChar.getLegend();

        // modify the legend ...
        l.setForm(Legend.LegendForm.EMPTY);

        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
    }

    private void setData(ArrayList<Entry> values ) {
        // If the chart already has a data set, its values are replaced and the chart is notified.
        // Otherwise a new set is built and attached.
        if (mLineChar.getData() != null && mLineChar.getData().getDataSetCount() > 0) {
            set1 = (LineDataSet) mLineChar.getData().getDataSetByIndex(0);
            set1.setValues(values);
            mLineChar.getData().notifyDataChanged();
            mLineChar.notifyDataSetChanged();
        } else {

            set1 = new LineDataSet(values, "");
            // Draws a smooth curve with no point circles or value labels, and fills the area below
            // it.
            set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);

            set1.setDrawCircles(false);
            set1.setDrawValues(false);
            set1.setDrawFilled(true);

            if (Utils.getSDKInt() >= 18) {
                // fill drawable only supported on api level 18 and above
                Drawable drawable = ResUtils.getDrawable(R.drawable.ll_bg_gradient_90);
                set1.setFillDrawable(drawable);
            } else {
                // Below API 18 a solid theme color fills the area instead of the gradient.
                set1.setFillColor(ResUtils.getColor(R.color.color_theme));
            }

            ArrayList<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
            dataSets.add(set1); // add the data sets


            // create a data object with the data sets
            LineData data = new LineData(dataSets);
            // set data
            mLineChar.setData(data);
        }
    }
    /**
     * Only the back image is bound, and it closes the screen.
     */
    @OnClick(R.id.iv_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
        }
    }
}
