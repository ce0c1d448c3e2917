/*
 * Stand-in for the app store's licence check client, which cannot be had here (see README).
 * The licence server it stands for always refuses: every check ends in dontAllow().
 */
package com.android.vending.licensing;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class LicenseChecker {

    private final ServerManagedPolicy mPolicy;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public LicenseChecker(Context context, Policy policy, String encodedPublicKey) {
        mPolicy = (ServerManagedPolicy) policy;
    }

    /** Answers on the main thread, as the server would: not licensed. */
    public void checkAccess(final LicenseCheckerCallback callback) {
        mHandler.post(new Runnable() {
            public void run() {
                mPolicy.processServerResponse(Policy.LicenseResponse.NOT_LICENSED);
                callback.dontAllow();
            }
        });
    }

    public void onDestroy() {
        mHandler.removeCallbacksAndMessages(null);
    }
}
