// Stand-in for Fast Android Networking's Priority (not served by any registry): the priorities a
// request builder accepts. OkHttp has no request priorities, so the value is not used.
package com.androidnetworking.common;

public enum Priority {
    LOW,
    MEDIUM,
    HIGH,
    IMMEDIATE
}
