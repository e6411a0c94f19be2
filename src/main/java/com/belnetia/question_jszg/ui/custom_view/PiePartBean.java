/*
 * Mutable holder for one pie slice: its value, radius, end point, gradient or plain colors, start
 * and sweep angles, and a line flag that defaults to false.
 */
package com.belnetia.question_jszg.ui.custom_view;

public class PiePartBean {
    //值
    double percent;
    int radius;
    int endPointX;
    int endPointY;
    //渐变颜色
    int startColor;
    int endColor;
    //不渐变的颜色
    int color;

    //扇形起始角度
    public float startArc;
    //占比角度
    public float moveArc;

    public PiePartBean() {

    }

    //是否绘制引线
    public boolean drawLine=false;
}
