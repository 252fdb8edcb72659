package com.landavex.sdk;

import java.io.File;
import java.util.Arrays;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

/**
 * The device's side of RootBeer's checks under Robolectric, where they would otherwise read this Linux
 * machine: the search path is the device's (RootBeer's Android paths, not the host's PATH, which holds
 * /usr/bin/su), and `which su` looks through that path instead of running the host's `which`. Every
 * check itself runs as RootBeer wrote it.
 */
public final class UnrootedDevice {
    private UnrootedDevice() {}

    @Implements(className = "com.scottyab.rootbeer.Const", isInAndroidSdk = false)
    public static class DevicePath {
        @Implementation
        protected static String[] getPaths() {
            String[] paths = ReflectionHelpers.getStaticField(
                    ReflectionHelpers.loadClass(DevicePath.class.getClassLoader(), "com.scottyab.rootbeer.Const"), "suPaths");
            return paths.clone();
        }
    }

    @Implements(className = "com.scottyab.rootbeer.RootBeer", isInAndroidSdk = false)
    public static class DeviceWhich {
        @Implementation
        protected boolean checkSuExists() {
            return Arrays.stream(DevicePath.getPaths()).anyMatch(p -> new File(p, "su").exists());
        }
    }
}
