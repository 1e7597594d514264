package com.megvii.a;

import android.content.Context;

/** Stand-in for the megvii ID-card quality licence (shrunk to com.megvii.a.b_2 in the callers): never licensed. */
public class b_2 extends com.megvii.b.b_2.Licence {

    public b_2(Context context) {
        super(context);
    }
}
