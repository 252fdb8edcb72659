package com.landavex.Account_info.Manage_redeem_emails;

/**
 * One redeem e-mail of the list: the address, its server id, its type ("BTC" or PayPal) and its
 * status ("Pending" or confirmed).
 */
public class Model_manage_redeem_emails {

    private String mail;
    private int emailId;
    private String type;
    private String status;

    public String getMail() {
        return mail;
    }

    public void setMail(String mail) {
        this.mail = mail;
    }

    public int getEmailId() {
        return emailId;
    }

    public void setEmailId(int emailId) {
        this.emailId = emailId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
