// Stand-in for Fast Android Networking's Rx2ANRequest (not served by any registry): the request
// of ANRequest (same OkHttp 3 request building) exposed as Observables. Each subscription sends
// the request synchronously on the subscribing thread (callers add subscribeOn(Schedulers.io())),
// emits one item and completes; a non-2xx status, I/O failure or parse failure goes to onError
// as an ANError.
package com.rx2androidnetworking;

import com.androidnetworking.ANRequest;
import com.androidnetworking.error.ANError;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import io.reactivex.Observable;

import org.json.JSONObject;

public class Rx2ANRequest extends ANRequest {

    private Rx2ANRequest(Builder<?> builder) {
        super(builder);
    }

    /** The reply body mapped to type with Gson. */
    public <T> Observable<T> getObjectObservable(final Class<T> type) {
        return Observable.fromCallable(() -> {
            String body = execute();
            T value;
            try {
                value = new Gson().fromJson(body, type);
            } catch (JsonParseException e) {
                throw new ANError(e);
            }
            if (value == null) {
                throw new ANError("Empty response body");
            }
            return value;
        });
    }

    public Observable<JSONObject> getJSONObjectObservable() {
        return Observable.fromCallable(() -> toJSONObject(execute()));
    }

    public static class GetRequestBuilder extends ANRequest.Builder<GetRequestBuilder> {

        public GetRequestBuilder(String url) {
            super("GET", url);
        }

        public Rx2ANRequest build() {
            return new Rx2ANRequest(this);
        }
    }

    public static class PostRequestBuilder extends ANRequest.Builder<PostRequestBuilder> {

        public PostRequestBuilder(String url) {
            super("POST", url);
        }

        public PostRequestBuilder addBodyParameter(String name, String value) {
            putIfNotNull(bodyParameters, name, value);
            return this;
        }

        public Rx2ANRequest build() {
            return new Rx2ANRequest(this);
        }
    }
}
