/*
 * Pairs an empty splash view interface with a presenter base typed to it.
 */
package com.telvovan.eggplant.activity.splash;

import com.telvovan.libcore.base.BasePresenter;
import com.telvovan.networklib.base.IBaseView;

public interface SplashContract {
    abstract class SplashBasePresenter extends BasePresenter<SplashView> {

    }

    interface SplashView extends IBaseView {

    }
}
