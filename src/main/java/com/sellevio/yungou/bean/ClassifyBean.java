package com.sellevio.yungou.bean;

/**
 * One goods category tab (product/getAllClassify). The leading "推荐" tab is built locally with only a
 * name, so its classifyId stays 0.
 */
public class ClassifyBean {

    private int classifyId;
    private String classifyName;

    public int getClassifyId() {
        return classifyId;
    }

    public String getClassifyName() {
        return classifyName;
    }

    public void setClassifyName(String classifyName) {
        this.classifyName = classifyName;
    }
}
