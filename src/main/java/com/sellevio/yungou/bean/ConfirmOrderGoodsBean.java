/*
 * Turns an order preview into a Parcel as one tree: the order, its shops, and each shop's goods
 * lines. Each level writes its own fields and then hands its child list to writeTypedList. That
 * call runs the child's writeToParcel for every element. Reading reverses the path:
 * createTypedArrayList rebuilds each level through its CREATOR. Because of this nesting, all three
 * read/write pairs must stay in step, or every value after the first mismatch is misread. The
 * order remark is the only value that can change after parsing.
 */
package com.sellevio.yungou.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Reply of order/getOrder: the goods to be ordered, grouped by shop, with the order total. ifSurpport
 * 0 opens the normal confirm screen, any other value the proprietary one. Parcelable, so it travels to
 * that screen as the "confirmOrder" extra.
 */
public class ConfirmOrderGoodsBean implements Parcelable {

    private String message;
    private int ifSurpport;
    private String orderPrice;
    /**
     * A null list is written as a marker and read back as null, not as an empty list, so callers
     * should check for null.
     */
    private List<ShopVosBean> shopVos;

    public String getMessage() {
        return message;
    }

    public int getIfSurpport() {
        return ifSurpport;
    }

    public String getOrderPrice() {
        return orderPrice;
    }

    public List<ShopVosBean> getShopVos() {
        return shopVos;
    }

    /**
     * Empty constructor; the fields stay at 0 or null until deserialization fills them.
     */
    public ConfirmOrderGoodsBean() {
    }

    /**
     * Reads message, ifSurpport and orderPrice, then rebuilds the shop list with
     * ShopVosBean.CREATOR, in the order writeToParcel writes them.
     */
    protected ConfirmOrderGoodsBean(Parcel in) {
        this.message = in.readString();
        this.ifSurpport = in.readInt();
        this.orderPrice = in.readString();
        // Returns a new ArrayList; each entry is built by ShopVosBean's Parcel constructor, which
        // in turn reads its own goods list.
        this.shopVos = in.createTypedArrayList(ShopVosBean.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.message);
        dest.writeInt(this.ifSurpport);
        dest.writeString(this.orderPrice);
        // writeTypedList writes the element count and then calls each shop's writeToParcel, so the
        // nested goods are written here too.
        dest.writeTypedList(this.shopVos);
    }

    /**
     * Android looks up this public static field by name to rebuild the bean, for example from the
     * "confirmOrder" extra.
     */
    public static final Parcelable.Creator<ConfirmOrderGoodsBean> CREATOR = new Parcelable.Creator<ConfirmOrderGoodsBean>() {
        @Override
        public ConfirmOrderGoodsBean createFromParcel(Parcel source) {
            return new ConfirmOrderGoodsBean(source);
        }

        @Override
        public ConfirmOrderGoodsBean[] newArray(int size) {
            return new ConfirmOrderGoodsBean[size];
        }
    };

    /**
     * One shop of the order: its price, its goods and the buyer's remark for it (typed on the confirm
     * screen).
     */
    public static class ShopVosBean implements Parcelable {

        private int id;
        private String shopName;
        private String price;
        /**
         * The one mutable value in the tree. It is written to the Parcel, so a remark set before
         * the bean is passed on survives the trip.
         */
        private String orderRemark;
        private List<ProductVosBean> productVos;

        public int getId() {
            return id;
        }

        public String getShopName() {
            return shopName;
        }

        public String getPrice() {
            return price;
        }

        public String getOrderRemark() {
            return orderRemark;
        }

        public void setOrderRemark(String orderRemark) {
            this.orderRemark = orderRemark;
        }

        public List<ProductVosBean> getProductVos() {
            return productVos;
        }

        public ShopVosBean() {
        }

        /**
         * Reads id, shopName, price, orderRemark and then the goods list, matching the order of
         * this class's writeToParcel.
         */
        protected ShopVosBean(Parcel in) {
            this.id = in.readInt();
            this.shopName = in.readString();
            this.price = in.readString();
            this.orderRemark = in.readString();
            // Uses the nested ProductVosBean.CREATOR, so the goods come back as this file's nested
            // type.
            this.productVos = in.createTypedArrayList(ProductVosBean.CREATOR);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.id);
            dest.writeString(this.shopName);
            dest.writeString(this.price);
            dest.writeString(this.orderRemark);
            // The last item written for each shop. The outer writeTypedList then moves on to the
            // next shop.
            dest.writeTypedList(this.productVos);
        }

        public static final Parcelable.Creator<ShopVosBean> CREATOR = new Parcelable.Creator<ShopVosBean>() {
            @Override
            public ShopVosBean createFromParcel(Parcel source) {
                return new ShopVosBean(source);
            }

            @Override
            public ShopVosBean[] newArray(int size) {
                return new ShopVosBean[size];
            }
        };

        /**
         * One goods line of the shop. productNumber is a count, the prices are text.
         */
        public static class ProductVosBean implements Parcelable {

            private int id;
            private int shopId;
            private int skuId;
            private String sku;
            private String productName;
            /**
             * A count held as an int and written with writeInt. The prices next to it are strings
             * and are never parsed in this class.
             */
            private int productNumber;
            private String productPrice;
            private String productCostPrice;
            private String productOriginalPrice;
            private String unitPrice;
            private String image;

            public int getId() {
                return id;
            }

            public int getShopId() {
                return shopId;
            }

            public int getSkuId() {
                return skuId;
            }

            public String getSku() {
                return sku;
            }

            public String getProductName() {
                return productName;
            }

            public int getProductNumber() {
                return productNumber;
            }

            public String getProductPrice() {
                return productPrice;
            }

            public String getProductCostPrice() {
                return productCostPrice;
            }

            public String getProductOriginalPrice() {
                return productOriginalPrice;
            }

            public String getUnitPrice() {
                return unitPrice;
            }

            public String getImage() {
                return image;
            }

            public ProductVosBean() {
            }

            /**
             * Reads eleven values in this order: three ints, then the sku and productName strings,
             * the int productNumber, and five strings. writeToParcel must write exactly the same
             * sequence.
             */
            protected ProductVosBean(Parcel in) {
                this.id = in.readInt();
                this.shopId = in.readInt();
                this.skuId = in.readInt();
                this.sku = in.readString();
                this.productName = in.readString();
                this.productNumber = in.readInt();
                this.productPrice = in.readString();
                this.productCostPrice = in.readString();
                this.productOriginalPrice = in.readString();
                this.unitPrice = in.readString();
                this.image = in.readString();
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Each int written here must be read with readInt at the same position. If one
                // were read as a string, every later field would go wrong.
                dest.writeInt(this.id);
                dest.writeInt(this.shopId);
                dest.writeInt(this.skuId);
                dest.writeString(this.sku);
                dest.writeString(this.productName);
                dest.writeInt(this.productNumber);
                dest.writeString(this.productPrice);
                dest.writeString(this.productCostPrice);
                dest.writeString(this.productOriginalPrice);
                dest.writeString(this.unitPrice);
                dest.writeString(this.image);
            }

            /**
             * Used by ShopVosBean's Parcel constructor to rebuild each goods line.
             */
            public static final Parcelable.Creator<ProductVosBean> CREATOR = new Parcelable.Creator<ProductVosBean>() {
                @Override
                public ProductVosBean createFromParcel(Parcel source) {
                    return new ProductVosBean(source);
                }

                @Override
                public ProductVosBean[] newArray(int size) {
                    return new ProductVosBean[size];
                }
            };
        }
    }
}
