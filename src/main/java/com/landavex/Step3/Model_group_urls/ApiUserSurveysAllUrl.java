package com.landavex.Step3.Model_group_urls;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * "apiUserSurveysAllUrl": the fallback request for surveys of every group.
 */
public class ApiUserSurveysAllUrl {

    @SerializedName("url")
    @Expose
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
