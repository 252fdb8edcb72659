// Stand-in for Fast Android Networking's ANError (not served by any registry): the failure handed
// to onError / Observable errors: an HTTP status outside 2xx, an unparsable body or an I/O failure.
package com.androidnetworking.error;

public class ANError extends Exception {

    public ANError(String message) {
        super(message);
    }

    public ANError(Throwable cause) {
        super(cause);
    }
}
