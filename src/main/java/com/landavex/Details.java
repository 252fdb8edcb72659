package com.landavex;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * "details" of the server's answer: status "ok" on success, else the message to show.
 */
public class Details {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}
