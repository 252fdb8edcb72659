// Stand-in for Fast Android Networking's JSONObjectRequestListener (not served by any registry):
// receives the parsed reply or the error, on the Android main thread.
package com.androidnetworking.interfaces;

import com.androidnetworking.error.ANError;

import org.json.JSONObject;

public interface JSONObjectRequestListener {

    void onResponse(JSONObject response);

    void onError(ANError error);
}
