package com.sellevio.yungou.bean;

/**
 * One row of the pay-type lists on the pay screen, built locally. type: 0 WeChat, 1 Alipay, 2 offline
 * transfer, 3 account period, 4 ICBC. message and messageShop tell why the row cannot be chosen.
 */
public class PayType {

    private int type;
    private int img;
    private String info;
    private String message;
    private String messageShop;
    private boolean select;

    public PayType(int type, int img, String info, String message, String messageShop, boolean select) {
        this.type = type;
        this.img = img;
        this.info = info;
        this.message = message;
        this.messageShop = messageShop;
        this.select = select;
    }

    public int getType() {
        return type;
    }

    public int getImg() {
        return img;
    }

    public String getInfo() {
        return info;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessageShop() {
        return messageShop;
    }

    public void setMessageShop(String messageShop) {
        this.messageShop = messageShop;
    }
}
