/*
 * Stand-in for the shop back end, which can't be had: the shop stand-in server's account paths
 * (SMS code, login, WeChat login by openId, phone binding, profile, avatar, account deletion,
 * addresses, feedback, appeal) and the upload host's uploadApp/product.
 */
package com.sellevio.yungou.stub;

import com.google.gson.JsonElement;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.sellevio.yungou.stub.Json.m;
import static com.sellevio.yungou.stub.Json.refuse;

class AccountApi {

    static void register(Map<String, Json.Route> r) {
        r.put("buyer/getCode", AccountApi::code);
        r.put("buyer/login", AccountApi::login);
        r.put("shop/login", AccountApi::wechatLogin);
        r.put("buyer/bindingPhone", AccountApi::bind);
        r.put("buyer/personal", c -> userInfo(c.user(), null));
        r.put("buyer/update", AccountApi::update);
        r.put("buyer/cancellation", AccountApi::cancellation);
        r.put("buyer/feedback", c -> note(c, c.user().feedbacks, "feedback", "反馈成功"));
        r.put("buyer/appeal", c -> note(c, c.user().appeals, "appeal", "申诉已提交"));
        r.put("receiving/getAll", AccountApi::addresses);
        r.put("receiving/add", c -> saveAddress(c, new Shop.Address()));
        r.put("receiving/update", c -> {
            Shop.Address a = c.shop.address(c.user(), c.s("id"));
            refuse(a == null, "地址不存在");
            return saveAddress(c, a);
        });
        r.put("receiving/delete", AccountApi::deleteAddress);
        r.put("uploadApp/product", AccountApi::upload);
    }

    /** UserInfo: the profile, with the token when one is handed out, and the cash-back totals. */
    static Map<String, Object> userInfo(Shop.User u, String token) {
        return m("id", u.id, "userId", u.userId, "name", u.name, "phone", u.phone == null ? "" : u.phone,
                "headImage", u.headImage, "token", token,
                "shopExtensionUser", m("total", Shop.money(u.recurrenceEarned), "stayRecurrence", Shop.money(BillApi.stay(u))));
    }

    static boolean isPhone(String phone) {
        return phone.matches("1[3-9]\\d{9}");
    }

    private static Object code(Json.Call c) {
        String phone = c.s("phone");
        refuse(!isPhone(phone), "手机号码格式不正确");
        c.shop.issueCode(phone);
        return Json.Out.done("验证码已发送");
    }

    private static void checkCode(Json.Call c, String phone, String code) {
        refuse(!isPhone(phone), "手机号码格式不正确");
        refuse(code.isEmpty() || !code.equals(c.shop.smsCodes.get(phone)), "验证码错误");
        c.shop.smsCodes.remove(phone);
    }

    /** {phone, verificationCode}: the code buyer/getCode issued signs in (a new phone becomes a new user). */
    private static Object login(Json.Call c) {
        String phone = c.s("phone");
        checkCode(c, phone, c.s("verificationCode"));
        Shop.User u = c.shop.userByPhone(phone);
        if (u == null) u = c.shop.newUser(phone);
        return userInfo(u, c.shop.issueToken(u));
    }

    /** {wechatOpenId}: a user bound to that openId is signed in; otherwise a user without phone or token. */
    private static Object wechatLogin(Json.Call c) {
        String openId = c.s("wechatOpenId");
        refuse(openId.isEmpty(), "微信授权失败");
        for (Shop.User u : c.shop.users) {
            if (openId.equals(u.openId) && u.phone != null) return userInfo(u, c.shop.issueToken(u));
        }
        return m("name", "微信用户", "phone", "", "headImage", "");
    }

    /**
     * {phone, code, wechatOpenId}: binds the openId to the phone's user (made when new) and signs in;
     * without an openId, a signed-in caller's account takes the phone.
     */
    private static Object bind(Json.Call c) {
        String phone = c.s("phone");
        checkCode(c, phone, c.s("code"));
        Shop.User u = c.shop.userByPhone(phone);
        if (c.user != null && c.s("wechatOpenId").isEmpty()) {
            u = c.user;
            u.phone = phone;
        }
        if (u == null) u = c.shop.newUser(phone);
        if (!c.s("wechatOpenId").isEmpty()) u.openId = c.s("wechatOpenId");
        return userInfo(u, c.shop.issueToken(u));
    }

    private static Object update(Json.Call c) {
        Shop.User u = c.user();
        if (!c.s("headImage").isEmpty()) u.headImage = c.s("headImage");
        if (!c.s("name").isEmpty()) u.name = c.s("name");
        return Json.Out.done("修改成功");
    }

    private static Object cancellation(Json.Call c) {
        Shop.User u = c.user();
        c.shop.users.remove(u);
        c.shop.tokens.values().removeIf(x -> x == u);
        return Json.Out.done("账号已注销");
    }

    /** FeedbackParam {feedback, images} / AppealParam {appeal, images}: kept with the user. */
    private static Object note(Json.Call c, List<Map<String, Object>> into, String key, String done) {
        refuse(c.s(key).trim().isEmpty(), "请输入内容");
        List<String> images = new ArrayList<>();
        for (JsonElement e : c.list("images")) images.add(e.getAsString());
        into.add(m(key, c.s(key), "images", images, "createTime", Shop.now()));
        return Json.Out.done(done);
    }

    private static Object addresses(Json.Call c) {
        List<Object> list = new ArrayList<>();
        for (Shop.Address a : c.user().addresses) list.add(OrderApi.receiving(a));
        return c.page(list);
    }

    /** AddressBean {id, receivingName, receivingPhone, receivingRegion, adress, ifDefault}: one default at a time. */
    private static Object saveAddress(Json.Call c, Shop.Address a) {
        Shop.User u = c.user();
        refuse(c.s("receivingName").isEmpty(), "请输入收货人");
        refuse(!isPhone(c.s("receivingPhone")), "手机号码格式不正确");
        refuse(c.s("receivingRegion").isEmpty(), "请选择所在地区");
        refuse(c.s("adress").isEmpty(), "请输入详细地址");
        a.name = c.s("receivingName");
        a.phone = c.s("receivingPhone");
        a.region = c.s("receivingRegion");
        a.adress = c.s("adress");
        boolean isDefault = "1".equals(c.s("ifDefault")) || u.addresses.isEmpty() || u.addresses.size() == 1 && u.addresses.contains(a);
        if (isDefault) for (Shop.Address x : u.addresses) x.ifDefault = 0;
        a.ifDefault = isDefault ? 1 : 0;
        if (!u.addresses.contains(a)) {
            a.id = c.shop.id();
            u.addresses.add(a);
        }
        return Json.Out.done("保存成功");
    }

    private static Object deleteAddress(Json.Call c) {
        Shop.User u = c.user();
        Shop.Address a = c.shop.address(u, c.s("id"));
        refuse(a == null, "地址不存在");
        u.addresses.remove(a);
        if (a.ifDefault == 1 && !u.addresses.isEmpty()) u.addresses.get(0).ifDefault = 1;
        return Json.Out.done("删除成功");
    }

    /** Multipart part "file": stored, and its URL (served back by GET /files/...) is the answer. */
    private static Object upload(Json.Call c) {
        c.user();
        byte[] file = c.parts.get("file");
        refuse(file == null || file.length == 0, "请选择文件");
        byte[] nameBytes = c.parts.get("file.filename");
        String name = nameBytes == null ? "upload" : new String(nameBytes, StandardCharsets.UTF_8);
        String ext = name.contains(".") ? name.substring(name.lastIndexOf('.')).replaceAll("[^.A-Za-z0-9]", "") : ".jpg";
        String stored = "u" + c.shop.id() + ext;
        c.shop.files.put(stored, file);
        return c.shop.url(stored);
    }
}
