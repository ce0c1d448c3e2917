/*
 * Stand-in for the app store's licence check client, which cannot be had here (see README).
 * The licence server it stands for always refuses: every check ends in dontAllow().
 */
package com.android.vending.licensing;

public class AESObfuscator {

    public AESObfuscator(byte[] salt, String applicationId, String deviceId) {
    }
}
