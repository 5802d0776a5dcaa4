package com.sellevio.yungou.base;

import com.sellevio.yungou.ui.widget.Windows;

/**
 * One dictionary entry (sysDict/getByName): id and display name. Shown by name in
 * Windows.showSelect.
 */
public class Dict implements Windows.IMsg {
    private int dictId;
    private String dictName;

    public Dict(int dictId, String dictName) {
        this.dictId = dictId;
        this.dictName = dictName;
    }

    public int getDictId() {
        return dictId;
    }

    public String getDictName() {
        return dictName;
    }

    @Override
    public String getMsg() {
        return dictName;
    }
}
