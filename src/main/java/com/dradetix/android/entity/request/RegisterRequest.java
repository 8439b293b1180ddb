/*
 * Carries registration input as six strings: name, phone, invite, login password, pay password and
 * verification code. Each is set separately through its setter.
 */
package com.dradetix.android.entity.request;

public class RegisterRequest {

    /**
     * No constructor is declared, so every field starts null until its setter runs. Nothing here
     * checks that any field is filled.
     */
    private String name;
    private String phone;
    private String invite;
    private String password;
    private String pay_password;
    private String verifiable_code;

    public String getInvite() {
        return invite;
    }

    public String getName() {
        return name;
    }

    public String getPassword() {
        return password;
    }

    public String getPay_password() {
        return pay_password;
    }

    public String getPhone() {
        return phone;
    }

    public String getVerifiable_code() {
        return verifiable_code;
    }

    public void setInvite(String invite) {
        this.invite = invite;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPay_password(String pay_password) {
        this.pay_password = pay_password;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setVerifiable_code(String verifiable_code) {
        this.verifiable_code = verifiable_code;
    }
}
