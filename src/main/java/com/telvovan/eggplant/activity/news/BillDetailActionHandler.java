package com.telvovan.eggplant.activity.news;

import android.app.Activity;
import android.content.Intent;

import com.telvovan.commonlib.util.Logger;
import com.telvovan.eggplant.activity.borrowDetail.BorrowDetailActivity;

public class BillDetailActionHandler implements ActionHandler {
    @Override
    public void handle(Activity activity, String message) {
        try {
            Intent intent = new Intent(activity, BorrowDetailActivity.class);
            String[] temp = message.split(";");
            // Field 3 is itself comma-separated and the loan number is its second item, e.g.
            // "1;APP;BILL_DETAIL;a,L123" gives "L123".
            String[] params = temp[3].split(",");
            intent.putExtra("loanNo", params[1]);
            activity.startActivity(intent);
        } catch (Exception e) {
            Logger.logException(e);
        }
    }
}
