package com.landavex.Support;

/**
 * Called back once a request that waited for a fresh token (or another step) has finished.
 */
public interface CallbackInterface {
    void MakeRequestCallBack();
}
