// Stand-in for Fast Android Networking's Rx2AndroidNetworking (not served by any registry): entry
// point that starts a GET or a form-encoded POST builder whose request yields RxJava 2 Observables.
package com.rx2androidnetworking;

public final class Rx2AndroidNetworking {

    private Rx2AndroidNetworking() {
    }

    public static Rx2ANRequest.GetRequestBuilder get(String url) {
        return new Rx2ANRequest.GetRequestBuilder(url);
    }

    public static Rx2ANRequest.PostRequestBuilder post(String url) {
        return new Rx2ANRequest.PostRequestBuilder(url);
    }
}
