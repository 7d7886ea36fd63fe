package com.bradavan.lib.result;

/**
 * The update check's answer: {"data": {"update": type, "url_direct": url}}.
 */
public class CheckResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int update;
        private String url_direct;

        public int getUpdate() {
            return update;
        }

        public String getUrl_direct() {
            return url_direct;
        }
    }
}
