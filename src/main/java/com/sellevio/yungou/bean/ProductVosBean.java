/*
 * Holds one product with its shop, price, stock, approval, shelf, collection and cart fields,
 * alongside page, pageSize, search and code fields. Every getter returns its field directly except
 * getIfRecurrence, which turns null or empty into "0". The class is Parcelable. writeToParcel
 * writes every scalar field in a fixed order and then the eight string lists. The Parcel
 * constructor reads them back in exactly that order, and CREATOR calls that constructor.
 */
package com.sellevio.yungou.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.List;

/**
 * 商品入参
 */
public class ProductVosBean implements Parcelable {
    /**
     * Stored raw, so it may be null or empty; only the getter maps those cases to "0".
     */
    private String ifRecurrence;
    /**
     * Declared near the top but written to the parcel after sku. The order in writeToParcel, not
     * this declaration list, is what the reader must follow.
     */
    private String company;
    private String orderId;
    private String orderFormid;
    /**
     * Travels through the parcel as one byte: true writes 1 and false writes 0.
     */
    private boolean goodsSelect;
    /**
     * Paging inputs kept beside the product data. They are plain ints with no range check, so 0 or
     * negative values pass through and across the parcel unchanged.
     */
    private int page;
    private int pageSize;
    private String wechatUnionId;
    private String search;
    private String code;
    /**
     * Ints such as id, classifyId, brandId and shopId default to 0 when never set, so in this
     * class 0 cannot be told apart from a missing value.
     */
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
    /**
     * A single String, separate from the productChannelIds and channels lists further down; all
     * three are set and parceled on their own, and nothing here keeps them in step.
     */
    private String distributionChannelIds;
    /**
     * This String and the certificationImage list are separate values with no conversion between
     * them, so setting one leaves the other as it was.
     */
    private String certificationImages;
    private String productText;
    private String approveReason;
    /**
     * Status codes kept as ints. The class gives the numbers no meaning, and only shelvesState has
     * a companion string, shelvesStateName.
     */
    private int approveState;
    private String lowerShelfReason;
    private int shelvesState;
    private int state;
    private String spuCode;
    /**
     * Collection data comes in three pieces, the int ifCollect, the int collectId and the String
     * collectState, each set on its own; nothing keeps them consistent.
     */
    private int ifCollect;
    private String createTime;
    /**
     * An int count, while ifStock is a separate String; changing one does not update the other.
     */
    private int stockNumber;
    private String merchantPhone;
    private String shopFormId;
    private String image;
    private String brand;
    private String shopName;
    private String introduce;
    private String shelvesStateName;
    /**
     * Prices are Strings, so no arithmetic, rounding or currency handling happens in this class;
     * callers must parse them and handle null or malformed text.
     */
    private String unitPrice;
    private String productOriginalPrice;
    private String productPrice;
    private String productCostPrice;
    private String classifyName;
    private String sku;
    private int skuId;
    /**
     * A cart count as a plain int; the setter takes any value, including 0 or a negative number,
     * without clamping.
     */
    private int shopCartNumber;
    private String productNumber;
    private String ifStock;
    private int collectId;
    private String collectState;
    private String country;
    private String province;
    private String url;
    private String ifCopyName;
    /**
     * ifCopy is an int and ifCopyName a String, set separately; the name is not derived from the
     * number.
     */
    private int ifCopy;
    private String doorImage;
    /**
     * commodityId is a separate int from id and skuId; all three are stored and parceled
     * independently.
     */
    private int commodityId;
    /**
     * The eight lists are held by reference: setters store the caller's list and getters hand back
     * that same list, so changes made through either side show up in this bean.
     */
    private List<String> images;
    private List<String> skus;
    private List<String> productChannelIds;
    private List<String> channels;
    private List<String> productImages;
    private List<String> productImageList;
    private List<String> certificationImage;
    private List<String> productImage;


    /**
     * Falls back to "0" when the field is null or has length 0, so callers never see null. A value
     * such as "1" is returned as it is, and a single space is also returned unchanged, because
     * TextUtils.isEmpty does not trim.
     */
    public String getIfRecurrence() {
        return TextUtils.isEmpty(ifRecurrence) ? "0" : ifRecurrence;
    }

    public void setIfRecurrence(String ifRecurrence) {
        this.ifRecurrence = ifRecurrence;
    }

    /**
     * A static accessor for the same CREATOR instance that Android looks up by field name; it adds
     * no behavior.
     */
    public static Creator<ProductVosBean> getCREATOR() {
        return CREATOR;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderFormid() {
        return orderFormid;
    }

    public void setOrderFormid(String orderFormid) {
        this.orderFormid = orderFormid;
    }

    public boolean isGoodsSelect() {
        return goodsSelect;
    }

    public void setGoodsSelect(boolean goodsSelect) {
        this.goodsSelect = goodsSelect;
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

    public String getProductNumber() {
        return productNumber;
    }

    public void setProductNumber(String productNumber) {
        this.productNumber = productNumber;
    }

    public String getIfStock() {
        return ifStock;
    }

    public void setIfStock(String ifStock) {
        this.ifStock = ifStock;
    }

    public int getCollectId() {
        return collectId;
    }

    public void setCollectId(int collectId) {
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

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public List<String> getSkus() {
        return skus;
    }

    public void setSkus(List<String> skus) {
        this.skus = skus;
    }

    public List<String> getProductChannelIds() {
        return productChannelIds;
    }

    public void setProductChannelIds(List<String> productChannelIds) {
        this.productChannelIds = productChannelIds;
    }

    public List<String> getChannels() {
        return channels;
    }

    public void setChannels(List<String> channels) {
        this.channels = channels;
    }

    public List<String> getProductImages() {
        return productImages;
    }

    public void setProductImages(List<String> productImages) {
        this.productImages = productImages;
    }

    public List<String> getProductImageList() {
        return productImageList;
    }

    public void setProductImageList(List<String> productImageList) {
        this.productImageList = productImageList;
    }

    public List<String> getCertificationImage() {
        return certificationImage;
    }

    public void setCertificationImage(List<String> certificationImage) {
        this.certificationImage = certificationImage;
    }

    public List<String> getProductImage() {
        return productImage;
    }

    public void setProductImage(List<String> productImage) {
        this.productImage = productImage;
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is the format, because a Parcel carries no names. Each line here must match
        // the same position in the Parcel constructor. Adding or removing a field in only one of
        // the two places shifts every later read: dropping the orderId write, for example, would
        // make orderFormid's value land in orderId.
        dest.writeByte(this.goodsSelect ? (byte) 1 : (byte) 0);
        dest.writeString(this.orderId);
        dest.writeString(this.orderFormid);
        dest.writeInt(this.page);
        dest.writeInt(this.pageSize);
        dest.writeString(this.wechatUnionId);
        dest.writeString(this.search);
        dest.writeString(this.code);
        // Types must line up as well: id is written as an int and read with readInt. Writing it as
        // a String while still reading an int would misalign every field after it.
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
        // company is written here, between sku and skuId, and the constructor reads it at the same
        // spot.
        dest.writeString(this.company);
        dest.writeInt(this.skuId);
        dest.writeInt(this.shopCartNumber);
        dest.writeString(this.productNumber);
        dest.writeString(this.ifStock);
        dest.writeInt(this.collectId);
        dest.writeString(this.collectState);
        dest.writeString(this.country);
        dest.writeString(this.province);
        dest.writeString(this.url);
        dest.writeString(this.ifCopyName);
        dest.writeInt(this.ifCopy);
        dest.writeString(this.doorImage);
        dest.writeInt(this.commodityId);
        // Written as the raw field, not through getIfRecurrence, so an unset value stays null on
        // the other side.
        dest.writeString(this.ifRecurrence);
        // The lists come last. writeStringList records the size first and writes -1 for a null
        // list, which createStringArrayList turns back into null, so null and empty lists stay
        // distinct.
        dest.writeStringList(this.images);
        dest.writeStringList(this.skus);
        dest.writeStringList(this.productChannelIds);
        dest.writeStringList(this.channels);
        dest.writeStringList(this.productImages);
        dest.writeStringList(this.productImageList);
        dest.writeStringList(this.certificationImage);
        dest.writeStringList(this.productImage);
    }

    /**
     * Leaves every field at its Java default, so getters return null, 0 or false, except
     * getIfRecurrence, which returns "0".
     */
    public ProductVosBean() {
    }

    /**
     * Mirrors writeToParcel, reading the same fields in the same order with the matching read call
     * for each type. In this file, only CREATOR.createFromParcel calls it.
     */
    protected ProductVosBean(Parcel in) {
        // Any nonzero byte becomes true, matching the 1 written for true.
        this.goodsSelect = in.readByte() != 0;
        this.orderId = in.readString();
        this.orderFormid = in.readString();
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
        this.company = in.readString();
        this.skuId = in.readInt();
        this.shopCartNumber = in.readInt();
        this.productNumber = in.readString();
        this.ifStock = in.readString();
        this.collectId = in.readInt();
        this.collectState = in.readString();
        this.country = in.readString();
        this.province = in.readString();
        this.url = in.readString();
        this.ifCopyName = in.readString();
        this.ifCopy = in.readInt();
        this.doorImage = in.readString();
        this.commodityId = in.readInt();
        // Read back as written, so a null or empty ifRecurrence survives the round trip and
        // getIfRecurrence still maps it to "0".
        this.ifRecurrence = in.readString();
        // createStringArrayList builds a new ArrayList each time, so the rebuilt bean never shares
        // list instances with the bean that was written.
        this.images = in.createStringArrayList();
        this.skus = in.createStringArrayList();
        this.productChannelIds = in.createStringArrayList();
        this.channels = in.createStringArrayList();
        this.productImages = in.createStringArrayList();
        this.productImageList = in.createStringArrayList();
        this.certificationImage = in.createStringArrayList();
        this.productImage = in.createStringArrayList();
    }

    /**
     * Android finds this public static field by name to rebuild beans from a Parcel;
     * createFromParcel passes the parcel to the Parcel constructor.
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
