/*
 * Presenter with no behaviour of its own; the constructor only attaches the given view.
 */
package com.telvovan.libcore.activity.deposit.DepositFailed;

public class DepositFailedPresenter extends DepositFailedContract.Presenter{
    public DepositFailedPresenter(DepositFailedContract.View view) {
        attachView(view);
    }
}
