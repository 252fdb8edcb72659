// Stand-in for the Fyber (Digital Turbine) SDK's AdFormat (not served by any registry): the ad
// format a request was for.
package com.fyber.ads;

public enum AdFormat {
    OFFER_WALL
}
