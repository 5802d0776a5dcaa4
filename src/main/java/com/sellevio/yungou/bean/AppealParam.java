package com.sellevio.yungou.bean;

import java.util.List;

/**
 * Body of buyer/appeal: the appeal text and the URLs of the uploaded pictures.
 */
public class AppealParam {

    private String appeal;
    private List<String> images;

    public void setAppeal(String appeal) {
        this.appeal = appeal;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }
}
