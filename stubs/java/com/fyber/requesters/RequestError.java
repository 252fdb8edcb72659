// Stand-in for the Fyber (Digital Turbine) SDK's RequestError (not served by any registry): why an
// ad request failed. The stand-in never fails a request, so nothing creates one.
package com.fyber.requesters;

public class RequestError {

    private final String description;

    public RequestError(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}
