/*
 * Stand-in for the app store's licence check client, which cannot be had here (see README).
 * The licence server it stands for always refuses: every check ends in dontAllow().
 */
package com.android.vending.licensing;

import android.content.Context;

public class ServerManagedPolicy implements Policy {

    private LicenseResponse mLastResponse;

    public ServerManagedPolicy(Context context, AESObfuscator obfuscator) {
    }

    void processServerResponse(LicenseResponse response) {
        mLastResponse = response;
    }

    public LicenseResponse getLastResponse() {
        return mLastResponse;
    }

    public long getRetryCount() {
        return 0;
    }

    public long getMaxRetries() {
        return 0;
    }
}
