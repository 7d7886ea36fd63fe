/*
 * Stand-in for the maker's cloud SDK (com.bradavan.dtcloud), which can't be had: the list of
 * devices bound to the logged-in account.
 */
package com.bradavan.dtcloud.result;

import java.util.List;

public class UserDevicesResult extends BaseResult {
    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        public String id;
        public String mac;
        public String name;
        /** Device type code, e.g. "2335" socket, "2532" bread maker. */
        public String type;

        public String getId() {
            return id;
        }

        public String getMac() {
            return mac;
        }

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
