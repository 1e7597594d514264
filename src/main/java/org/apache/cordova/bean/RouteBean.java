/*
 * Serializable carrier of route options: a hideNavBar flag, false unless set, and an optional
 * ExtendObject holding an integer id.
 */
package org.apache.cordova.bean;

import java.io.Serializable;

public class RouteBean implements Serializable {

    private ExtendObject extendObject;

    public void setExtendObject(ExtendObject extendObject) {
        this.extendObject = extendObject;
    }

    public ExtendObject getExtendObject() {
        return extendObject;
    }

    private boolean hideNavBar = false;

    public boolean isHideNavBar() {
        return hideNavBar;
    }

    public void setHideNavBar(boolean hideNavBar) {
        this.hideNavBar = hideNavBar;
    }

    /**
     * Must be Serializable too, because serializing a RouteBean also writes its non-null
     * extendObject.
     */
    public static final class ExtendObject implements Serializable {

        private int id;

        public void setId(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

    }
}
