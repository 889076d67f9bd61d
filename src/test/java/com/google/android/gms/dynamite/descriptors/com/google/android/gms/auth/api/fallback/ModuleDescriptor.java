/*
 * Host stand-in: Google Play services, which signs users in, is not on this host. This descriptor
 * tells the sign-in library that its on-device fallback module is there instead, so that the
 * library's calls (sign-out) run without Play services; the sign-in screen's answer is handed back
 * by the tests themselves.
 */
package com.google.android.gms.dynamite.descriptors.com.google.android.gms.auth.api.fallback;

public class ModuleDescriptor {
    /**
     * MODULE_ID repeats this class's package after "descriptors.", so both name the same fallback
     * module and must change together.
     */
    public static final String MODULE_ID = "com.google.android.gms.auth.api.fallback";
    public static final int MODULE_VERSION = 1;
}
