/*
 * Instantiates a fragment class reflectively, attaches its arguments and adds it to a container in
 * one committed transaction. The fragment is tagged with its class name, so findFragmentByTag can
 * find it later.
 */
package com.telvovan.commonlib.util;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

public class FragmentUtils {

    /** Creates the fragment with the arguments and adds it to the container. */
    public static void addFragment(FragmentManager manager, Class<? extends Fragment> clazz, int containerId, Bundle args) {
        Fragment fragment;
        try {
            // Needs a public no-argument constructor; a failure is rethrown unchecked.
            fragment = clazz.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        fragment.setArguments(args);
        manager.beginTransaction().add(containerId, fragment, clazz.getName()).commit();
    }
}
