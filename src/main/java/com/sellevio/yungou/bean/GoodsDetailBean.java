/*
 * Holds the data for one goods item and carries it between Android components through Parcelable.
 * Values come in through the setters and go out through the getters, two of which substitute
 * defaults for null or empty text. writeToParcel writes each field in a fixed sequence, and the
 * Parcel constructor reads them back in exactly that sequence, so the two must always be changed
 * together. Adding, removing or reordering a field on one side only shifts every later read onto
 * the wrong value. Three nested Parcelable types, for order receiving, certification images and
 * product images, are written inside the parent's parcel.
 */
package com.sellevio.yungou.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Getters return the stored references as they are, except getIfRecurrence and getWeighTips. The
 * list getters hand out the live list, so a caller that changes it changes this bean.
 */
public class GoodsDetailBean implements Parcelable {

    //公斤价格提示语
    private String weighTips;
    //规格属性
    private List<GoodsSkuBean> packskus;

    /**
     * Raw value. Callers reading through getIfRecurrence see "0" instead of null or an empty
     * string. The parcel carries the raw value, so a null here is still null after a round trip.
     */
    private String ifRecurrence;

    public String getRecurrenceMoney() {
        return recurrenceMoney;
    }

    public void setRecurrenceMoney(String recurrenceMoney) {
        this.recurrenceMoney = recurrenceMoney;
    }

    /**
     * Declared below its accessors, and in the parcel it sits between doorImage and commodityId
     * rather than next to ifRecurrence.
     */
    private String recurrenceMoney;

    /**
     * TextUtils.isEmpty is true for both null and "", so callers can compare the result with "0"
     * without a null check. For example, after setIfRecurrence(null) this returns "0".
     */
    public String getIfRecurrence() {
        return TextUtils.isEmpty(ifRecurrence) ? "0":ifRecurrence;
    }

    public void setIfRecurrence(String ifRecurrence) {
        this.ifRecurrence = ifRecurrence;
    }

    /**
     * Returns the same static CREATOR instance the framework uses; it does not build a new one.
     */
    public static Creator<GoodsDetailBean> getCREATOR() {
        return CREATOR;
    }

    /**
     * Returns "" in place of null or empty, so the result can be shown or concatenated without
     * producing the text "null".
     */
    public String getWeighTips() {
        return TextUtils.isEmpty(weighTips) ? "":weighTips;
    }

    public void setWeighTips(String weighTips) {
        this.weighTips = weighTips;
    }

    /**
     * May be null on a bean built with the no-arg constructor. After unparceling it is never null,
     * because the Parcel constructor creates the ArrayList before filling it.
     */
    public List<GoodsSkuBean> getPackskus() {
        return packskus;
    }

    public void setPackskus(List<GoodsSkuBean> packskus) {
        this.packskus = packskus;
    }

    private String select;

    /**
     * Primitive int fields default to 0 when never set and are parcelled as 0 too, so a reader
     * cannot tell an unset value from a real 0.
     */
    private int page;
    private int pageSize;
    private String wechatUnionId;
    private String search;
    private String code;
    private int id;
    private String productName;
    private int classifyId;
    private String valuation;
    private String valuationCompany;
    private int brandId;
    private int shopId;
    private String group;
    private String factoryNumber;
    private String explain;
    private String distributionChannelIds;
    private String certificationImages;
    private String productText;
    private String approveReason;
    private int approveState;
    private String lowerShelfReason;
    private int shelvesState;
    private int state;
    private String spuCode;
    private int ifCollect;
    private String createTime;
    private int stockNumber;
    private String merchantPhone;
    private String shopFormId;
    private String image;
    private String brand;
    private String shopName;
    private String introduce;
    private String shelvesStateName;
    /**
     * Prices are kept as text exactly as supplied and parcelled with writeString; nothing in this
     * class parses, compares or rounds them.
     */
    private String unitPrice;
    private String productOriginalPrice;
    private String productPrice;
    private String productCostPrice;
    private String classifyName;
    private String sku;
    private int skuId;
    private int shopCartNumber;
    /**
     * Its parcel form carries no data, so across a parcel only its presence or absence survives.
     */
    private OrderReceivingBean orderReceiving;
    private int productNumber;
    private String ifStock;
    private String collectId;
    private String collectState;
    private String country;
    private String province;
    private String url;
    private String ifCopyName;
    private int ifCopy;
    private String doorImage;
    private int commodityId;

    public String getSelect() {
        return select;
    }

    public void setSelect(String select) {
        this.select = select;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getWechatUnionId() {
        return wechatUnionId;
    }

    public void setWechatUnionId(String wechatUnionId) {
        this.wechatUnionId = wechatUnionId;
    }

    public String getSearch() {
        return search;
    }

    public void setSearch(String search) {
        this.search = search;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public int getClassifyId() {
        return classifyId;
    }

    public void setClassifyId(int classifyId) {
        this.classifyId = classifyId;
    }

    public String getValuation() {
        return valuation;
    }

    public void setValuation(String valuation) {
        this.valuation = valuation;
    }

    public String getValuationCompany() {
        return valuationCompany;
    }

    public void setValuationCompany(String valuationCompany) {
        this.valuationCompany = valuationCompany;
    }

    public int getBrandId() {
        return brandId;
    }

    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public String getFactoryNumber() {
        return factoryNumber;
    }

    public void setFactoryNumber(String factoryNumber) {
        this.factoryNumber = factoryNumber;
    }

    public String getExplain() {
        return explain;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public String getDistributionChannelIds() {
        return distributionChannelIds;
    }

    public void setDistributionChannelIds(String distributionChannelIds) {
        this.distributionChannelIds = distributionChannelIds;
    }

    public String getCertificationImages() {
        return certificationImages;
    }

    public void setCertificationImages(String certificationImages) {
        this.certificationImages = certificationImages;
    }

    public String getProductText() {
        return productText;
    }

    public void setProductText(String productText) {
        this.productText = productText;
    }

    public String getApproveReason() {
        return approveReason;
    }

    public void setApproveReason(String approveReason) {
        this.approveReason = approveReason;
    }

    public int getApproveState() {
        return approveState;
    }

    public void setApproveState(int approveState) {
        this.approveState = approveState;
    }

    public String getLowerShelfReason() {
        return lowerShelfReason;
    }

    public void setLowerShelfReason(String lowerShelfReason) {
        this.lowerShelfReason = lowerShelfReason;
    }

    public int getShelvesState() {
        return shelvesState;
    }

    public void setShelvesState(int shelvesState) {
        this.shelvesState = shelvesState;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getSpuCode() {
        return spuCode;
    }

    public void setSpuCode(String spuCode) {
        this.spuCode = spuCode;
    }

    public int getIfCollect() {
        return ifCollect;
    }

    public void setIfCollect(int ifCollect) {
        this.ifCollect = ifCollect;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getStockNumber() {
        return stockNumber;
    }

    public void setStockNumber(int stockNumber) {
        this.stockNumber = stockNumber;
    }

    public String getMerchantPhone() {
        return merchantPhone;
    }

    public void setMerchantPhone(String merchantPhone) {
        this.merchantPhone = merchantPhone;
    }

    public String getShopFormId() {
        return shopFormId;
    }

    public void setShopFormId(String shopFormId) {
        this.shopFormId = shopFormId;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getShelvesStateName() {
        return shelvesStateName;
    }

    public void setShelvesStateName(String shelvesStateName) {
        this.shelvesStateName = shelvesStateName;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    public String getProductOriginalPrice() {
        return productOriginalPrice;
    }

    public void setProductOriginalPrice(String productOriginalPrice) {
        this.productOriginalPrice = productOriginalPrice;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(String productPrice) {
        this.productPrice = productPrice;
    }

    public String getProductCostPrice() {
        return productCostPrice;
    }

    public void setProductCostPrice(String productCostPrice) {
        this.productCostPrice = productCostPrice;
    }

    public String getClassifyName() {
        return classifyName;
    }

    public void setClassifyName(String classifyName) {
        this.classifyName = classifyName;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public int getSkuId() {
        return skuId;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }

    public int getShopCartNumber() {
        return shopCartNumber;
    }

    public void setShopCartNumber(int shopCartNumber) {
        this.shopCartNumber = shopCartNumber;
    }

    public OrderReceivingBean getOrderReceiving() {
        return orderReceiving;
    }

    public void setOrderReceiving(OrderReceivingBean orderReceiving) {
        this.orderReceiving = orderReceiving;
    }

    public int getProductNumber() {
        return productNumber;
    }

    public void setProductNumber(int productNumber) {
        this.productNumber = productNumber;
    }

    public String getIfStock() {
        return ifStock;
    }

    public void setIfStock(String ifStock) {
        this.ifStock = ifStock;
    }

    public String getCollectId() {
        return collectId;
    }

    public void setCollectId(String collectId) {
        this.collectId = collectId;
    }

    public String getCollectState() {
        return collectState;
    }

    public void setCollectState(String collectState) {
        this.collectState = collectState;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getIfCopyName() {
        return ifCopyName;
    }

    public void setIfCopyName(String ifCopyName) {
        this.ifCopyName = ifCopyName;
    }

    public int getIfCopy() {
        return ifCopy;
    }

    public void setIfCopy(int ifCopy) {
        this.ifCopy = ifCopy;
    }

    public String getDoorImage() {
        return doorImage;
    }

    public void setDoorImage(String doorImage) {
        this.doorImage = doorImage;
    }

    public int getCommodityId() {
        return commodityId;
    }

    public void setCommodityId(int commodityId) {
        this.commodityId = commodityId;
    }

    /**
     * The Object-typed lists hold whatever element type was set. That matters when parcelling,
     * because writeList accepts only element types that Parcel.writeValue supports.
     */
    public List<Object> getImages() {
        return images;
    }

    public void setImages(List<Object> images) {
        this.images = images;
    }

    public List<Object> getSkus() {
        return skus;
    }

    public void setSkus(List<Object> skus) {
        this.skus = skus;
    }

    public List<Object> getProductChannelIds() {
        return productChannelIds;
    }

    public void setProductChannelIds(List<Object> productChannelIds) {
        this.productChannelIds = productChannelIds;
    }

    public List<Object> getChannels() {
        return channels;
    }

    public void setChannels(List<Object> channels) {
        this.channels = channels;
    }

    public List<Object> getProductImages() {
        return productImages;
    }

    public void setProductImages(List<Object> productImages) {
        this.productImages = productImages;
    }

    public List<Object> getProductImageList() {
        return productImageList;
    }

    public void setProductImageList(List<Object> productImageList) {
        this.productImageList = productImageList;
    }

    /**
     * This list is read back with createTypedArrayList, unlike the Object lists, so it is null
     * again after a round trip if it was null when written.
     */
    public List<CertificationImage> getCertificationImage() {
        return certificationImage;
    }

    public void setCertificationImage(List<CertificationImage> certificationImage) {
        this.certificationImage = certificationImage;
    }

    public List<ProductImageBean> getProductImage() {
        return productImage;
    }

    public void setProductImage(List<ProductImageBean> productImage) {
        this.productImage = productImage;
    }

    /**
     * The six Object lists are recreated as new ArrayLists when unparceled, so they are non-null
     * afterwards even if they were null before writing.
     */
    private List<Object> images;
    private List<Object> skus;
    private List<Object> productChannelIds;
    private List<Object> channels;
    private List<Object> productImages;
    private List<Object> productImageList;
    private List<CertificationImage> certificationImage;
    private List<ProductImageBean> productImage;

    /**
     * Parcelable with no fields: the Parcel constructor reads nothing and writeToParcel writes
     * nothing, so any copy made through a parcel is a fresh empty instance. If fields are added,
     * both methods must write and read them in the same order.
     */
    public static class OrderReceivingBean implements Parcelable {


        /**
         * readParcelable in the parent's Parcel constructor looks up this CREATOR after resolving
         * the class from the name written by writeParcelable.
         */
        public static final Creator<OrderReceivingBean> CREATOR = new Creator<OrderReceivingBean>() {
            @Override
            public OrderReceivingBean createFromParcel(Parcel in) {
                return new OrderReceivingBean(in);
            }

            @Override
            public OrderReceivingBean[] newArray(int size) {
                return new OrderReceivingBean[size];
            }
        };

        public OrderReceivingBean() {}

        /**
         * Reads nothing, to match the empty writeToParcel below. If either side starts handling
         * data, the other must handle the same data in the same order.
         */
        protected OrderReceivingBean(Parcel in) {}

        /**
         * 0 means the parcel holds no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {}
    }

    /**
     * A single URL string. The parent writes a list of these with writeTypedList and reads it back
     * with createTypedArrayList(CREATOR), which builds each element through the protected
     * constructor below.
     */
    public static class CertificationImage implements Parcelable {

        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public CertificationImage() {}

        /**
         * Reads the one string written by writeToParcel; a null url comes back as null.
         */
        protected CertificationImage(Parcel in) {
            url = in.readString();
        }

        public static final Creator<CertificationImage> CREATOR = new Creator<CertificationImage>() {
            @Override
            public CertificationImage createFromParcel(Parcel in) {
                return new CertificationImage(in);
            }

            @Override
            public CertificationImage[] newArray(int size) {
                return new CertificationImage[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(url);
        }
    }

    /**
     * A name and URL pair. writeToParcel writes name then url, and the Parcel constructor reads
     * them in that order, so swapping either pair would silently exchange the two values.
     */
    public static class ProductImageBean implements Parcelable {

        private String name;
        private String url;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        /**
         * Debug text only. A null field is printed as the text null inside the quotes, for example
         * name='null'.
         */
        @Override
        public String toString() {
            return "ProductImageBean{" +
                    "name='" + name + '\'' +
                    ", url='" + url + '\'' +
                    '}';
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.name);
            dest.writeString(this.url);
        }

        public ProductImageBean() {}

        protected ProductImageBean(Parcel in) {
            this.name = in.readString();
            this.url = in.readString();
        }

        /**
         * The parent passes this to createTypedArrayList, which calls createFromParcel once for
         * each element in the list.
         */
        public static final Creator<ProductImageBean> CREATOR = new Creator<ProductImageBean>() {
            @Override
            public ProductImageBean createFromParcel(Parcel source) {
                return new ProductImageBean(source);
            }

            @Override
            public ProductImageBean[] newArray(int size) {
                return new ProductImageBean[size];
            }
        };
    }

    /**
     * One-line dump for logging; ifRecurrence, recurrenceMoney, select, weighTips and packskus are
     * not included. Lists print through List.toString, which uses each element's toString.
     * ProductImageBean overrides toString, while CertificationImage and OrderReceivingBean print
     * the default class-and-hash form.
     */
    @Override
    public String toString() {
        return "GoodsDetailBean{" +
                "page=" + page +
                ", pageSize=" + pageSize +
                ", wechatUnionId='" + wechatUnionId + '\'' +
                ", search='" + search + '\'' +
                ", code='" + code + '\'' +
                ", id=" + id +
                ", productName='" + productName + '\'' +
                ", classifyId=" + classifyId +
                ", valuation='" + valuation + '\'' +
                ", valuationCompany='" + valuationCompany + '\'' +
                ", brandId=" + brandId +
                ", shopId=" + shopId +
                ", group='" + group + '\'' +
                ", factoryNumber='" + factoryNumber + '\'' +
                ", explain='" + explain + '\'' +
                ", distributionChannelIds='" + distributionChannelIds + '\'' +
                ", certificationImages='" + certificationImages + '\'' +
                ", productText='" + productText + '\'' +
                ", approveReason='" + approveReason + '\'' +
                ", approveState=" + approveState +
                ", lowerShelfReason='" + lowerShelfReason + '\'' +
                ", shelvesState=" + shelvesState +
                ", state=" + state +
                ", spuCode='" + spuCode + '\'' +
                ", ifCollect=" + ifCollect +
                ", createTime='" + createTime + '\'' +
                ", stockNumber=" + stockNumber +
                ", merchantPhone='" + merchantPhone + '\'' +
                ", shopFormId='" + shopFormId + '\'' +
                ", image='" + image + '\'' +
                ", brand='" + brand + '\'' +
                ", shopName='" + shopName + '\'' +
                ", introduce='" + introduce + '\'' +
                ", shelvesStateName='" + shelvesStateName + '\'' +
                ", unitPrice=" + unitPrice +
                ", productOriginalPrice=" + productOriginalPrice +
                ", productPrice=" + productPrice +
                ", productCostPrice=" + productCostPrice +
                ", classifyName='" + classifyName + '\'' +
                ", sku='" + sku + '\'' +
                ", skuId=" + skuId +
                ", shopCartNumber=" + shopCartNumber +
                ", orderReceiving=" + orderReceiving +
                ", productNumber=" + productNumber +
                ", ifStock='" + ifStock + '\'' +
                ", collectId=" + collectId +
                ", collectState='" + collectState + '\'' +
                ", country='" + country + '\'' +
                ", province='" + province + '\'' +
                ", url='" + url + '\'' +
                ", ifCopyName='" + ifCopyName + '\'' +
                ", ifCopy=" + ifCopy +
                ", doorImage='" + doorImage + '\'' +
                ", commodityId=" + commodityId +
                ", images=" + images +
                ", skus=" + skus +
                ", productChannelIds=" + productChannelIds +
                ", channels=" + channels +
                ", productImages=" + productImages +
                ", productImageList=" + productImageList +
                ", certificationImage=" + certificationImage +
                ", productImage=" + productImage +
                '}';
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Every write here has a matching read at the same position in the Parcel constructor.
     * Strings, ints, the nested parcelable and the lists each use a different encoding, so a
     * mismatch in order gives wrong values or an exception on read rather than a clean error.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // ifRecurrence goes first, ahead of select, although it is declared later in the class;
        // the constructor also reads it first.
        dest.writeString(this.ifRecurrence);
        dest.writeString(this.select);
        dest.writeString(this.weighTips);
        dest.writeInt(this.page);
        dest.writeInt(this.pageSize);
        dest.writeString(this.wechatUnionId);
        dest.writeString(this.search);
        dest.writeString(this.code);
        dest.writeInt(this.id);
        dest.writeString(this.productName);
        dest.writeInt(this.classifyId);
        dest.writeString(this.valuation);
        dest.writeString(this.valuationCompany);
        dest.writeInt(this.brandId);
        dest.writeInt(this.shopId);
        dest.writeString(this.group);
        dest.writeString(this.factoryNumber);
        dest.writeString(this.explain);
        dest.writeString(this.distributionChannelIds);
        dest.writeString(this.certificationImages);
        dest.writeString(this.productText);
        dest.writeString(this.approveReason);
        dest.writeInt(this.approveState);
        dest.writeString(this.lowerShelfReason);
        dest.writeInt(this.shelvesState);
        dest.writeInt(this.state);
        dest.writeString(this.spuCode);
        dest.writeInt(this.ifCollect);
        dest.writeString(this.createTime);
        dest.writeInt(this.stockNumber);
        dest.writeString(this.merchantPhone);
        dest.writeString(this.shopFormId);
        dest.writeString(this.image);
        dest.writeString(this.brand);
        dest.writeString(this.shopName);
        dest.writeString(this.introduce);
        dest.writeString(this.shelvesStateName);
        dest.writeString(this.unitPrice);
        dest.writeString(this.productOriginalPrice);
        dest.writeString(this.productPrice);
        dest.writeString(this.productCostPrice);
        dest.writeString(this.classifyName);
        dest.writeString(this.sku);
        dest.writeInt(this.skuId);
        dest.writeInt(this.shopCartNumber);
        // writeParcelable records the class name before the (empty) content, or a null marker when
        // orderReceiving is null. readParcelable can then return either null or a new instance.
        dest.writeParcelable(this.orderReceiving, flags);
        dest.writeInt(this.productNumber);
        dest.writeString(this.ifStock);
        dest.writeString(this.collectId);
        dest.writeString(this.collectState);
        dest.writeString(this.country);
        dest.writeString(this.province);
        dest.writeString(this.url);
        dest.writeString(this.ifCopyName);
        dest.writeInt(this.ifCopy);
        dest.writeString(this.doorImage);
        // recurrenceMoney sits between doorImage and commodityId. Moving this line means moving
        // the matching readString in the constructor to the same place.
        dest.writeString(this.recurrenceMoney);
        dest.writeInt(this.commodityId);
        // writeList sends each element through writeValue, so every element of these Object lists
        // must be a type Parcel supports, such as String, a boxed number, a Parcelable or a
        // Serializable. Otherwise writing fails at runtime.
        dest.writeList(this.images);
        dest.writeList(this.skus);
        dest.writeList(this.productChannelIds);
        dest.writeList(this.channels);
        dest.writeList(this.productImages);
        dest.writeList(this.productImageList);
        // Typed lists write only each element's own writeToParcel output, without class names, so
        // the reader has to supply the matching CREATOR.
        dest.writeTypedList(this.certificationImage);
        dest.writeTypedList(this.productImage);
        // packskus goes through the untyped writeList, so each element is written with a type tag
        // by writeValue rather than through a CREATOR.
        dest.writeList(this.packskus);
    }

    /**
     * Leaves every reference field null and every int 0, so the list getters can return null on an
     * instance built this way.
     */
    public GoodsDetailBean() {
    }

    /**
     * Rebuilds a bean by reading the parcel in exactly the order writeToParcel wrote it. Each read
     * consumes the next value with no lookahead, so one missing or extra read shifts every later
     * field.
     */
    protected GoodsDetailBean(Parcel in) {
        this.ifRecurrence = in.readString();
        this.select = in.readString();
        this.weighTips = in.readString();
        this.page = in.readInt();
        this.pageSize = in.readInt();
        this.wechatUnionId = in.readString();
        this.search = in.readString();
        this.code = in.readString();
        this.id = in.readInt();
        this.productName = in.readString();
        this.classifyId = in.readInt();
        this.valuation = in.readString();
        this.valuationCompany = in.readString();
        this.brandId = in.readInt();
        this.shopId = in.readInt();
        this.group = in.readString();
        this.factoryNumber = in.readString();
        this.explain = in.readString();
        this.distributionChannelIds = in.readString();
        this.certificationImages = in.readString();
        this.productText = in.readString();
        this.approveReason = in.readString();
        this.approveState = in.readInt();
        this.lowerShelfReason = in.readString();
        this.shelvesState = in.readInt();
        this.state = in.readInt();
        this.spuCode = in.readString();
        this.ifCollect = in.readInt();
        this.createTime = in.readString();
        this.stockNumber = in.readInt();
        this.merchantPhone = in.readString();
        this.shopFormId = in.readString();
        this.image = in.readString();
        this.brand = in.readString();
        this.shopName = in.readString();
        this.introduce = in.readString();
        this.shelvesStateName = in.readString();
        this.unitPrice = in.readString();
        this.productOriginalPrice = in.readString();
        this.productPrice = in.readString();
        this.productCostPrice = in.readString();
        this.classifyName = in.readString();
        this.sku = in.readString();
        this.skuId = in.readInt();
        this.shopCartNumber = in.readInt();
        // Returns null when a null marker was written; otherwise returns a new OrderReceivingBean
        // with no data.
        this.orderReceiving = in.readParcelable(OrderReceivingBean.class.getClassLoader());
        this.productNumber = in.readInt();
        this.ifStock = in.readString();
        this.collectId = in.readString();
        this.collectState = in.readString();
        this.country = in.readString();
        this.province = in.readString();
        this.url = in.readString();
        this.ifCopyName = in.readString();
        this.ifCopy = in.readInt();
        this.doorImage = in.readString();
        this.recurrenceMoney = in.readString();
        this.commodityId = in.readInt();
        // Each Object list is created empty before readList fills it. readList only adds to the
        // list it is given, so these fields are non-null after this constructor.
        this.images = new ArrayList<Object>();
        in.readList(this.images, Object.class.getClassLoader());
        this.skus = new ArrayList<Object>();
        in.readList(this.skus, Object.class.getClassLoader());
        this.productChannelIds = new ArrayList<Object>();
        in.readList(this.productChannelIds, Object.class.getClassLoader());
        this.channels = new ArrayList<Object>();
        in.readList(this.channels, Object.class.getClassLoader());
        this.productImages = new ArrayList<Object>();
        in.readList(this.productImages, Object.class.getClassLoader());
        this.productImageList = new ArrayList<Object>();
        in.readList(this.productImageList, Object.class.getClassLoader());
        // createTypedArrayList builds its own list and returns null when a null list was written,
        // so certificationImage and productImage can still be null here.
        this.certificationImage = in.createTypedArrayList(CertificationImage.CREATOR);
        this.productImage = in.createTypedArrayList(ProductImageBean.CREATOR);
        // Read with GoodsSkuBean's class loader so readValue can resolve that class while
        // rebuilding each element.
        this.packskus = new ArrayList<GoodsSkuBean>();
        in.readList(this.packskus, GoodsSkuBean.class.getClassLoader());
    }

    /**
     * Framework entry point for rebuilding a bean from a parcel; newArray supplies correctly typed
     * arrays.
     */
    public static final Creator<GoodsDetailBean> CREATOR = new Creator<GoodsDetailBean>() {
        @Override
        public GoodsDetailBean createFromParcel(Parcel source) {
            return new GoodsDetailBean(source);
        }

        @Override
        public GoodsDetailBean[] newArray(int size) {
            return new GoodsDetailBean[size];
        }
    };
}
