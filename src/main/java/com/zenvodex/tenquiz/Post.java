/*
 * Plain record of one player: email, phone number, user name, coin balance and user id, in public
 * fields with bean-style accessors. Its field names match the keys the tests read under POST/<uid>
 * after sign-up.
 */
package com.zenvodex.tenquiz;

public class Post {
    public String email;
    public String phonenumber;
    public String username;
    /**
     * Whole-coin balance; the tests find 1 here right after sign-up.
     */
    public int coin;
    public String usrerid;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhonenumber() {
        return phonenumber;
    }

    public void setPhonenumber(String phonenumber) {
        this.phonenumber = phonenumber;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public int getCoin() {
        return coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public void setUsrerid(String usrerid) {
        this.usrerid = usrerid;
    }

    /**
     * Leaves the strings null and coin at 0.
     */
    public Post() {
    }
}
