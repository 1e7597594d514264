package com.megvii.livenessdetection;

import android.content.Context;

/** Stand-in for the megvii liveness SDK's licence: never licensed. */
public class LivenessLicenseManager extends com.megvii.b.b_2.Licence {

    public LivenessLicenseManager(Context context) {
        super(context);
    }
}
