/*
 * Four text values that Gson fills from the JSON keys of the same names. With no setters, each
 * value stays as parsed, and a key missing from the answer leaves its field null.
 */
package com.landavex.All_CoReg_giveaway.Models_free_giveaway;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * What the server knows of the user, to prefill the entry form.
 */
public class UserDetails {

    @SerializedName("firstName")
    @Expose
    private String firstName;
    @SerializedName("lastName")
    @Expose
    private String lastName;
    @SerializedName("email")
    @Expose
    private String email;
    /**
     * The date stays as the raw JSON string: nothing here parses it or checks its format.
     */
    @SerializedName("birthDate")
    @Expose
    private String birthDate;

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getEmail() {
        return email;
    }

    public String getBirthDate() {
        return birthDate;
    }
}
