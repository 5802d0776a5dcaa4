/*
 * Pairs a specification label with a selected flag. Both are set at construction, and either can
 * be changed later through its setter.
 */
package com.sellevio.yungou.bean;

public class GoodsSpecificationsBean {
    private boolean isSelect;
    private String textTag;

    public GoodsSpecificationsBean(boolean isSelect, String textTag) {
        this.isSelect = isSelect;
        this.textTag = textTag;
    }

    /**
     * Returns the flag passed to the constructor or the last value given to setSelect.
     */
    public boolean getSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getTextTag() {
        return textTag;
    }

    public void setTextTag(String textTag) {
        this.textTag = textTag;
    }
}
