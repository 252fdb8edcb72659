// Stand-in for Fast Android Networking's ANRequest (not served by any registry): a GET or
// form-encoded POST sent with OkHttp 3. getAsJSONObject runs it on OkHttp's background threads
// and calls the listener on the Android main thread. The builders are shared with the Rx2
// stand-in (com.rx2androidnetworking), which subclasses ANRequest and ANRequest.Builder.
package com.androidnetworking;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ANRequest {

    private static final OkHttpClient DEFAULT_CLIENT = new OkHttpClient();

    private final Builder<?> builder;

    protected ANRequest(Builder<?> builder) {
        this.builder = builder;
    }

    public void getAsJSONObject(final JSONObjectRequestListener listener) {
        Call call;
        try {
            call = newCall();
        } catch (IllegalArgumentException e) {
            // A malformed URL or header is reported like any other failure.
            deliver(listener, null, new ANError(e));
            return;
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(listener, null, new ANError(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    deliver(listener, toJSONObject(bodyOf(response)), null);
                } catch (IOException e) {
                    deliver(listener, null, new ANError(e));
                } catch (ANError e) {
                    deliver(listener, null, e);
                }
            }
        });
    }

    /** Sends the request on the calling thread and returns the body of a 2xx reply. */
    protected String execute() throws ANError {
        try {
            return bodyOf(newCall().execute());
        } catch (IOException | IllegalArgumentException e) {
            throw new ANError(e);
        }
    }

    protected static JSONObject toJSONObject(String body) throws ANError {
        try {
            return new JSONObject(body);
        } catch (JSONException e) {
            throw new ANError(e);
        }
    }

    private Call newCall() {
        return builder.client.newCall(builder.toRequest());
    }

    // Reads and closes the body; a status outside 2xx is an error carrying the body text.
    private static String bodyOf(Response response) throws IOException, ANError {
        try (ResponseBody body = response.body()) {
            String text = body.string();
            if (!response.isSuccessful()) {
                throw new ANError("HTTP " + response.code() + ": " + text);
            }
            return text;
        }
    }

    private static void deliver(final JSONObjectRequestListener listener, final JSONObject response,
                                final ANError error) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (error == null) {
                listener.onResponse(response);
            } else {
                listener.onError(error);
            }
        });
    }

    /**
     * Collects the parts of a request. B is the concrete builder, so chained calls keep its type.
     * A null header, query or body value is left out of the request (callers sometimes pass null,
     * e.g. a missing FCM token).
     */
    public abstract static class Builder<B extends Builder<B>> {

        private final String method;
        private String url;
        private final Map<String, String> headers = new LinkedHashMap<>();
        private final Map<String, String> queryParameters = new LinkedHashMap<>();
        protected final Map<String, String> bodyParameters = new LinkedHashMap<>();
        private OkHttpClient client = DEFAULT_CLIENT;

        protected Builder(String method, String url) {
            this.method = method;
            this.url = url;
        }

        @SuppressWarnings("unchecked")
        private B self() {
            return (B) this;
        }

        protected static void putIfNotNull(Map<String, String> map, String name, String value) {
            if (value != null) {
                map.put(name, value);
            }
        }

        public B addHeaders(String name, String value) {
            putIfNotNull(headers, name, value);
            return self();
        }

        public B addQueryParameter(String name, String value) {
            putIfNotNull(queryParameters, name, value);
            return self();
        }

        /** Replaces {name} in the URL with the value. */
        public B addPathParameter(String name, String value) {
            url = url.replace("{" + name + "}", String.valueOf(value));
            return self();
        }

        /** Accepted and ignored: OkHttp's dispatcher has no request priorities. */
        public B setPriority(Priority priority) {
            return self();
        }

        public B setOkHttpClient(OkHttpClient client) {
            this.client = client;
            return self();
        }

        Request toRequest() {
            HttpUrl.Builder fullUrl = HttpUrl.get(url).newBuilder();
            for (Map.Entry<String, String> parameter : queryParameters.entrySet()) {
                fullUrl.addQueryParameter(parameter.getKey(), parameter.getValue());
            }
            Request.Builder request = new Request.Builder().url(fullUrl.build());
            for (Map.Entry<String, String> header : headers.entrySet()) {
                request.header(header.getKey(), header.getValue());
            }
            if (method.equals("POST")) {
                FormBody.Builder form = new FormBody.Builder();
                for (Map.Entry<String, String> parameter : bodyParameters.entrySet()) {
                    form.add(parameter.getKey(), parameter.getValue());
                }
                request.post(form.build());
            }
            return request.build();
        }
    }

    public static class GetRequestBuilder extends Builder<GetRequestBuilder> {

        public GetRequestBuilder(String url) {
            super("GET", url);
        }

        public ANRequest build() {
            return new ANRequest(this);
        }
    }

    public static class PostRequestBuilder extends Builder<PostRequestBuilder> {

        public PostRequestBuilder(String url) {
            super("POST", url);
        }

        public PostRequestBuilder addBodyParameter(String name, String value) {
            putIfNotNull(bodyParameters, name, value);
            return this;
        }

        public ANRequest build() {
            return new ANRequest(this);
        }
    }
}
