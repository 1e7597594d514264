/*
 * Attaches the splash view and adds no other behaviour.
 */
package com.telvovan.eggplant.activity.splash;

public class SplashPresenter extends SplashContract.SplashBasePresenter {

    public SplashPresenter(SplashContract.SplashView view) {
        attachView(view);
    }
}
