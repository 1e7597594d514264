package com.megvii.b;

import android.content.Context;

/**
 * Stand-in for the megvii (Face++) licence manager, which the callers name by its shrunk name
 * com.megvii.b.b_2. No licence can be had here, so it refuses every licence: the SDK licence
 * managers registered with it stay without one.
 */
public class b_2 {

    /** The licence of one SDK; a() is the expiry of its cached licence, 0 when it has none. */
    public static class Licence {

        public Licence(Context context) {
        }

        public long a() {
            return 0;
        }
    }

    public b_2(Context context) {
    }

    /** Registers the licence of an SDK. */
    public void a(Licence licence) {
    }

    /** Asks for licences for the given device id: refused, so no licence is cached. */
    public void c(String uuid) {
    }
}
