/*
 * Login form and login result. Req is an observable model: views write it through its setters and
 * read it through the @Bindable getters. Res is the type that both login and register in ServerApi
 * answer with.
 */
package com.telvovan.libcore.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.telvovan.libcore.BR;

public class LoginBean {
    /**
     * The login form, bound two-way; fields start as "" because the presenter checks for "".
     */
    public static class Req extends BaseObservable {
        /**
         * Starting at "" rather than null means the getters return no null before the user types.
         */
        private String identity = "";
        private String password = "";
        private String imagecode = "";

        @Bindable
        public String getIdentity() {
            return identity;
        }

        public void setIdentity(String identity) {
            this.identity = identity;
            // Without this notify, views bound to identity would not show a value set from code.
            notifyPropertyChanged(BR.identity);
        }

        @Bindable
        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
            notifyPropertyChanged(BR.password);
        }

        @Bindable
        public String getImagecode() {
            return imagecode;
        }

        public void setImagecode(String imagecode) {
            this.imagecode = imagecode;
            // The same pattern as identity and password: each setter must notify its own BR field.
            notifyPropertyChanged(BR.imagecode);
        }
    }

    /**
     * Answer of login and register, with every field held as the string the server sends.
     */
    public static class Res {
        private String uid;
        private String identity;
        private String expired;
        private String mobile;
        private String uname;
        private String auth;

        public String getUid() {
            return uid;
        }

        public String getIdentity() {
            return identity;
        }

        public String getExpired() {
            return expired;
        }

        public String getMobile() {
            return mobile;
        }

        public String getUname() {
            return uname;
        }

        public String getAuth() {
            return auth;
        }
    }
}
