/*
 * One row of a spec picker, and its comments tie each type to the fields it uses. A title row (0)
 * holds its labels in labelBeanList, a label row (1) has its text, flags and spec ids, and a
 * quantity row (2) uses num. Title rows nest label rows of the same class.
 */
package com.zalberia.model.bean;

import java.util.List;

/**
 * 规格选择的一项：type 0 标题、1 标签、2 数量
 */
public class LabelItem {

    private int type;//0：标题 1：标签 2：数量
    /**
     * A list, so one label can map to several spec ids.
     */
    private List<String> id;//选中标签对应的规格id
    /**
     * Both flags default to false, so a new label starts unselected and not clickable until they
     * are set.
     */
    private boolean check;//是否选中
    private boolean click;//是否可点
    private String label;//标签名称
    private String labelType;//规格类型名称
    private List<LabelItem> labelBeanList;//标题下的标签
    private int num;//数量

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<String> getId() {
        return id;
    }

    public void setId(List<String> id) {
        this.id = id;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public boolean isClick() {
        return click;
    }

    public void setClick(boolean click) {
        this.click = click;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getLabelType() {
        return labelType;
    }

    public void setLabelType(String labelType) {
        this.labelType = labelType;
    }

    public List<LabelItem> getLabelBeanList() {
        return labelBeanList;
    }

    public void setLabelBeanList(List<LabelItem> labelBeanList) {
        this.labelBeanList = labelBeanList;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
