package com.sellevio.yungou.bean;

/**
 * Content of the shop and goods QR codes, as JSON {"type", "ID"}: type "0" is a shop, "1" goods. The id
 * field is named ID because that is the key the scanner reads.
 */
public class QrCode {

    private String type;
    private String ID;

    public void setType(String type) {
        this.type = type;
    }

    public String getId() {
        return ID;
    }

    public void setId(String id) {
        this.ID = id;
    }
}
