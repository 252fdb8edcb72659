// Stand-in for Fast Android Networking's AndroidNetworking (not served by any registry): entry
// point that starts a GET or a form-encoded POST request builder. Needs no initialize call.
package com.androidnetworking;

public final class AndroidNetworking {

    private AndroidNetworking() {
    }

    public static ANRequest.GetRequestBuilder get(String url) {
        return new ANRequest.GetRequestBuilder(url);
    }

    public static ANRequest.PostRequestBuilder post(String url) {
        return new ANRequest.PostRequestBuilder(url);
    }
}
