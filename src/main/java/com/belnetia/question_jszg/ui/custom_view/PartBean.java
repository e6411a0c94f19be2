/*
 * Holds one arc's value with either a start and end gradient color or a single color. Each
 * constructor leaves the other color fields at 0.
 */
package com.belnetia.question_jszg.ui.custom_view;

public class PartBean {
    //圆弧数值
    double part;
    //渐变颜色
    int startColor;
    int endColor;
    int color;

    public PartBean(double part, int startColor, int endColor) {
        this.part = part;
        this.startColor = startColor;
        this.endColor = endColor;
    }public PartBean(double part, int color) {
        this.part = part;
        this.color = color;
    }
}
