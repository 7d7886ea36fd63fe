/*
 * Carries the country name, country code, account and password of a new registration to whoever
 * handles the register_succ post. The fields are private and have no setters, so they are set once
 * in the constructor and only read after that.
 */
package com.bradavan.smartlife.bean;

/**
 * Posted with the tag "register_succ" after a registration succeeded.
 */
public class RegisterSucceedBean {
    private String countryName;
    private String countryNum;
    private String account;
    private String psw;

    public RegisterSucceedBean(String countryName, String countryNum, String account, String psw) {
        this.countryName = countryName;
        this.countryNum = countryNum;
        this.account = account;
        this.psw = psw;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getCountryNum() {
        return countryNum;
    }

    public String getAccount() {
        return account;
    }

    public String getPsw() {
        return psw;
    }
}
