/*
 * Presenter with no logic; construction just attaches the view.
 */
package com.telvovan.libcore.activity.deposit.DepositOK;

public class DepositOKPresenter extends DepositOKContract.Presenter{
    public DepositOKPresenter(DepositOKContract.View view) {
        attachView(view);
    }
}
