package com.sellevio.yungou.bean;

/**
 * One entry of the server's search history.
 */
public class HistoryBean {

    private String search;

    public String getSearch() {
        return search;
    }
}
