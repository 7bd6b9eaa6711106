/*
 * Plain data holder of six strings and an int coin count, each a public field with a matching
 * getter and setter. Values pass through unchecked, so nulls and negative coin counts are kept as
 * given.
 */
package com.zenvodex.tenquiz;

public class WithdrowRequest {
    public String userid;
    public String emailLink;
    public String requserby;
    public String gmail;
    public String phonenumber;
    public String panding;
    public int coin;

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getEmailLink() {
        return emailLink;
    }

    public void setEmailLink(String emailLink) {
        this.emailLink = emailLink;
    }

    public String getRequserby() {
        return requserby;
    }

    public void setRequserby(String requserby) {
        this.requserby = requserby;
    }

    public String getGmail() {
        return gmail;
    }

    public void setGmail(String gmail) {
        this.gmail = gmail;
    }

    public String getPhonenumber() {
        return phonenumber;
    }

    public void setPhonenumber(String phonenumber) {
        this.phonenumber = phonenumber;
    }

    public String getPanding() {
        return panding;
    }

    public void setPanding(String panding) {
        this.panding = panding;
    }

    public int getCoin() {
        return coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    /**
     * Arguments are assigned in declaration order, and six of them are Strings, so swapping two
     * still compiles and stores values in the wrong fields.
     */
    public WithdrowRequest(String userid, String emailLink, String requserby, String gmail, String phonenumber, String panding, int coin) {
        this.userid = userid;
        this.emailLink = emailLink;
        this.requserby = requserby;
        this.gmail = gmail;
        this.phonenumber = phonenumber;
        this.panding = panding;
        this.coin = coin;
    }

    /**
     * The no-argument constructor leaves every String null and coin at 0, to be filled through the
     * setters or fields.
     */
    public WithdrowRequest() {
    }
}
