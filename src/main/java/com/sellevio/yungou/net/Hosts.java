package com.sellevio.yungou.net;

/**
 * The one setting for the hosts the app names. When the system property "yungou.server" is set
 * (e.g. http://127.0.0.1:8080), a URL's scheme://host[:port] is replaced by it and its path and
 * query are kept; otherwise the URL is used as given.
 */
public class Hosts {
    public static final String PROPERTY = "yungou.server";

    public static String of(String url) {
        String server = System.getProperty(PROPERTY);
        if (server == null || server.trim().isEmpty()) {
            return url;
        }
        server = server.trim();
        while (server.endsWith("/")) {
            server = server.substring(0, server.length() - 1);
        }
        int scheme = url.indexOf("://");
        if (scheme < 0) {
            return url;
        }
        int path = url.indexOf('/', scheme + 3);
        return path < 0 ? server : server + url.substring(path);
    }
}
