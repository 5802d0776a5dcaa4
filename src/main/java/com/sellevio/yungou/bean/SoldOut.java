package com.sellevio.yungou.bean;

import java.util.List;

/**
 * order/submit's reply when goods ran out: the shops and goods that could not be ordered.
 */
public class SoldOut {

    private List<SoldOutData> data;

    public List<SoldOutData> getData() {
        return data;
    }

    /**
     * One shop with its goods that ran out.
     */
    public static class SoldOutData {

        private String shopName;
        private List<ProductVosBean> productVos;

        public String getShopName() {
            return shopName;
        }

        public List<ProductVosBean> getProductVos() {
            return productVos;
        }

        /**
         * One goods line that ran out.
         */
        public static class ProductVosBean {

            private String productName;
            private String sku;
            private int productNumber;
            private String productOriginalPrice;
            private String image;

            public String getProductName() {
                return productName;
            }

            public String getSku() {
                return sku;
            }

            public int getProductNumber() {
                return productNumber;
            }

            public String getProductOriginalPrice() {
                return productOriginalPrice;
            }

            public String getImage() {
                return image;
            }
        }
    }
}
