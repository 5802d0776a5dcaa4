/*
 * Stand-in for WeChat's sign-in service (the sns/oauth2 web API), which can't be had here; a plain
 * one, in memory. The WeChat app's part (authorize) gives a code for a WeChat user; the app turns
 * the code into a token and the user's openId (accessToken), checks the token (auth), renews it
 * (refreshToken) and reads the user's nickname with it (userInfo). An openId stays the same for
 * one WeChat user. Nothing expires and no secret is checked.
 */
package com.tencent.weixin.sns;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class WeChatSignIn {
    private static final Map<String, String> openIds = new HashMap<>();
    private static final Map<String, String> nicknames = new HashMap<>();
    // code or token → openId
    private static final Map<String, String> codes = new HashMap<>();
    private static final Map<String, String> tokens = new HashMap<>();

    /** The tokens handed out for a code or a refresh. */
    public static final class Token {
        public final String accessToken;
        public final String refreshToken;
        public final String openId;

        Token(String accessToken, String refreshToken, String openId) {
            this.accessToken = accessToken;
            this.refreshToken = refreshToken;
            this.openId = openId;
        }
    }

    private WeChatSignIn() {
    }

    /** The WeChat app's part: the user wxUser agreed to sign in; the code handed back to the app. */
    public static synchronized String authorize(String appId, String wxUser) {
        String openId = openIds.computeIfAbsent(wxUser, u -> "o" + newId());
        nicknames.put(openId, wxUser);
        String code = newId();
        codes.put(code, openId);
        return code;
    }

    /** sns/oauth2/access_token: a code is good once. */
    public static synchronized Token accessToken(String appId, String secret, String code) throws IOException {
        String openId = code == null ? null : codes.remove(code);
        if (openId == null) {
            throw new IOException("invalid code");
        }
        return issue(openId);
    }

    /** sns/auth: whether the token was issued here for that openId. */
    public static synchronized boolean auth(String accessToken, String openId) {
        return openId != null && openId.equals(tokens.get(accessToken));
    }

    /** sns/oauth2/refresh_token: a new token for a refresh token issued here. */
    public static synchronized Token refreshToken(String appId, String refreshToken) throws IOException {
        String openId = tokens.get(refreshToken);
        if (openId == null) {
            throw new IOException("invalid refresh_token");
        }
        return issue(openId);
    }

    /** sns/userinfo: the user's nickname. */
    public static synchronized String userInfo(String accessToken, String openId) throws IOException {
        if (!auth(accessToken, openId)) {
            throw new IOException("invalid access_token");
        }
        return nicknames.get(openId);
    }

    private static Token issue(String openId) {
        Token token = new Token(newId(), newId(), openId);
        tokens.put(token.accessToken, openId);
        tokens.put(token.refreshToken, openId);
        return token;
    }

    private static String newId() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
