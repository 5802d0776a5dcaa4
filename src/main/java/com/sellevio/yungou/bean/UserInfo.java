package com.sellevio.yungou.bean;

/**
 * The logged-in buyer (buyer/login, buyer/personal, buyer/bindingPhone, shop/login). No phone means a
 * WeChat user who still has to bind one.
 */
public class UserInfo {

    private int id;
    private String userId;
    private String name;
    private String phone;
    private String token;
    private String headImage;
    private ShopExtensionUserBean shopExtensionUser;

    public int getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getToken() {
        return token;
    }

    public String getHeadImage() {
        return headImage;
    }

    public ShopExtensionUserBean getShopExtensionUser() {
        return shopExtensionUser;
    }

    /**
     * The buyer's cash-back account: total earned and the part still to be paid out.
     */
    public static class ShopExtensionUserBean {

        private String total;
        private String stayRecurrence;

        public String getTotal() {
            return total;
        }

        public String getStayRecurrence() {
            return stayRecurrence;
        }
    }
}
