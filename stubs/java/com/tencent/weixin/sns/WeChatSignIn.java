/*
 * Stand-in for WeChat's sign-in service (the sns/oauth2 web API), which can't be had here. It keeps
 * its state in memory: the WeChat app asks it for a one-time code when a user agrees to sign in to an
 * app (authorize); the app exchanges that code for an access token, a refresh token and the user's
 * openId for that app (accessToken), checks the access token (auth), renews it (refreshToken) and
 * reads the user's profile with it (userInfo). An openId stays the same for one user and one app.
 */
package com.tencent.weixin.sns;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class WeChatSignIn {
    private static final long CODE_LIFE = 10 * 60 * 1000L;
    private static final long ACCESS_LIFE = 2 * 60 * 60 * 1000L;
    private static final long REFRESH_LIFE = 30L * 24 * 60 * 60 * 1000L;

    private static final Map<String, String> openIds = new HashMap<>();
    private static final Map<String, String> nicknames = new HashMap<>();
    private static final Map<String, Grant> codes = new HashMap<>();
    private static final Map<String, Grant> accessTokens = new HashMap<>();
    private static final Map<String, Grant> refreshTokens = new HashMap<>();

    /** What a code or token stands for: a user's openId for one app, until a time. */
    private static final class Grant {
        final String appId;
        final String openId;
        final long until;

        Grant(String appId, String openId, long life) {
            this.appId = appId;
            this.openId = openId;
            this.until = System.currentTimeMillis() + life;
        }

        boolean live() {
            return System.currentTimeMillis() < until;
        }
    }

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

    /**
     * The WeChat app's part: the user wxUser agreed to sign in to appId; answers the one-time code
     * that the WeChat app hands back to the app.
     */
    public static synchronized String authorize(String appId, String wxUser) {
        String key = appId + "\n" + wxUser;
        String openId = openIds.get(key);
        if (openId == null) {
            openId = "o" + UUID.randomUUID().toString().replace("-", "").substring(0, 27);
            openIds.put(key, openId);
            nicknames.put(openId, wxUser);
        }
        String code = newId();
        codes.put(code, new Grant(appId, openId, CODE_LIFE));
        return code;
    }

    /**
     * sns/oauth2/access_token: a code is good once, for the app it was issued to (the stand-in keeps
     * no app secrets, so the secret is not checked).
     */
    public static synchronized Token accessToken(String appId, String secret, String code) throws IOException {
        Grant grant = code == null ? null : codes.remove(code);
        if (grant == null || !grant.live() || !grant.appId.equals(appId)) {
            throw new IOException("invalid code");
        }
        return issue(grant.appId, grant.openId);
    }

    /** sns/auth: whether the access token is live and belongs to that openId. */
    public static synchronized boolean auth(String accessToken, String openId) {
        Grant grant = accessTokens.get(accessToken);
        return grant != null && grant.live() && grant.openId.equals(openId);
    }

    /** sns/oauth2/refresh_token: new tokens for a live refresh token of that app. */
    public static synchronized Token refreshToken(String appId, String refreshToken) throws IOException {
        Grant grant = refreshTokens.get(refreshToken);
        if (grant == null || !grant.live() || !grant.appId.equals(appId)) {
            throw new IOException("invalid refresh_token");
        }
        refreshTokens.remove(refreshToken);
        return issue(grant.appId, grant.openId);
    }

    /** sns/userinfo: the user's nickname, for a live access token of that openId. */
    public static synchronized String userInfo(String accessToken, String openId) throws IOException {
        if (!auth(accessToken, openId)) {
            throw new IOException("invalid access_token");
        }
        return nicknames.get(openId);
    }

    private static Token issue(String appId, String openId) {
        Token token = new Token(newId(), newId(), openId);
        accessTokens.put(token.accessToken, new Grant(appId, openId, ACCESS_LIFE));
        refreshTokens.put(token.refreshToken, new Grant(appId, openId, REFRESH_LIFE));
        return token;
    }

    private static String newId() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
