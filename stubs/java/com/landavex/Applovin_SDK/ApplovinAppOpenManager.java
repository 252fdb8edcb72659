// TEMP (issue #5, dropped at merge): stands in for the project's own src/main/java/com/landavex/Applovin_SDK/ApplovinAppOpenManager.java,
// which its own issue brings into the build; the earn page only creates it and hands it to the container.
package com.landavex.Applovin_SDK;

public class ApplovinAppOpenManager {
}
