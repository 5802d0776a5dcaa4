package com.sellevio.yungou.bean;

import java.util.List;

/**
 * Body of buyer/feedback: the feedback text and the URLs of the uploaded pictures.
 */
public class FeedbackParam {

    private String feedback;
    private List<String> images;

    public void setFeedback(String feedback) {
        this.feedback = feedback;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }
}
