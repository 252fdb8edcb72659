/*
 * Holds the data object of the group-URL response: one all-URL record plus two lists of survey
 * groups under separate keys. ModelGroupUrlsClass reaches it through getData.
 */
package com.landavex.Step3.Model_group_urls;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * This is a different class from com.landavex.Step3.Models.Data. The import decides which response
 * shape gets parsed.
 */
public class Data {

    @SerializedName("apiUserSurveysAllUrl")
    @Expose
    private ApiUserSurveysAllUrl apiUserSurveysAllUrl;

    /**
     * Both lists share one element type, so a group read from either key exposes the same fields.
     * A missing key leaves its list null, not empty, so callers check before iterating.
     */
    @SerializedName("apiUserSurveysGroups")
    @Expose
    private List<ApiUserSurveysGroupsForMainPage> apiUserSurveysGroups;

    @SerializedName("apiUserSurveysGroupsForMainPage")
    @Expose
    private List<ApiUserSurveysGroupsForMainPage> apiUserSurveysGroupsForMainPage;

    public List<ApiUserSurveysGroupsForMainPage> getApiUserSurveysGroups() {
        return apiUserSurveysGroups;
    }

    public void setApiUserSurveysGroups(List<ApiUserSurveysGroupsForMainPage> apiUserSurveysGroups) {
        this.apiUserSurveysGroups = apiUserSurveysGroups;
    }

    public ApiUserSurveysAllUrl getApiUserSurveysAllUrl() {
        return apiUserSurveysAllUrl;
    }

    public void setApiUserSurveysAllUrl(ApiUserSurveysAllUrl apiUserSurveysAllUrl) {
        this.apiUserSurveysAllUrl = apiUserSurveysAllUrl;
    }

    public List<ApiUserSurveysGroupsForMainPage> getApiUserSurveysGroupsForMainPage() {
        return apiUserSurveysGroupsForMainPage;
    }

    public void setApiUserSurveysGroupsForMainPage(List<ApiUserSurveysGroupsForMainPage> apiUserSurveysGroupsForMainPage) {
        this.apiUserSurveysGroupsForMainPage = apiUserSurveysGroupsForMainPage;
    }
}
