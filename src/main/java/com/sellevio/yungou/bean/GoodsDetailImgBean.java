/*
 * Plain holder for a goods item's description text and its list of certification image URLs. It
 * has no parcelling code, and each nested CertificationImageBean carries one URL.
 */
package com.sellevio.yungou.bean;

import java.util.List;

public class GoodsDetailImgBean {

    private String productText;
    private List<CertificationImageBean> certificationImage;

    public String getProductText() {
        return productText;
    }

    public void setProductText(String productText) {
        this.productText = productText;
    }

    /**
     * Returns the live list, or null if it was never set.
     */
    public List<CertificationImageBean> getCertificationImage() {
        return certificationImage;
    }

    public void setCertificationImage(List<CertificationImageBean> certificationImage) {
        this.certificationImage = certificationImage;
    }

    public static class CertificationImageBean {

        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
