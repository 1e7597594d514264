/*
 * Part of the stand-in for the app's backend (see ServerReplacement): the repayment paths. The bill
 * is the user's open loan as LoanRoutes computes it from its amount, term and dates; each repayment
 * is recorded against it and settles it.
 */
package com.telvovan.server;

import com.telvovan.server.LoanRoutes.Loan;
import com.telvovan.server.ServerReplacement.Answer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

final class RepaymentRoutes {
    private static final int PAGE_SIZE = 10;

    /** Repayment records by uid, newest first, as RepaymentHistoryBean reads them. */
    private final Map<String, List<Map<String, String>>> records = new ConcurrentHashMap<>();
    private final AtomicInteger lastRecord = new AtomicInteger();

    RepaymentRoutes(ServerReplacement server, LoanRoutes loans) {
        server.userRoute("getRepayInfo", (request, user) -> {
            Loan loan = loans.open(user);
            if (loan == null) {
                return Answer.ok(null);
            }
            Map<String, String> bill = new LinkedHashMap<>();
            bill.put("bid", loan.loanNo);
            bill.put("planId", loan.loanNo + "-1");
            bill.put("loanNo", loan.loanNo);
            bill.put("needMoney", loan.due().toPlainString());
            bill.put("repayStatus", loan.overdueDays() > 0 ? "2" : "0");
            bill.put("loanMoney", String.valueOf(loan.amount));
            bill.put("loanTime", LoanRoutes.date(loan.lendTime).toString());
            bill.put("repayDate", loan.dueDate().toString());
            return Answer.ok(bill);
        });
        // the pay items are the bills the tab showed: each must still be open and paid in full
        server.userRoute("repayPay", (request, user) -> {
            Map<?, ?>[] items = request.json("payItems", Map[].class);
            Loan loan = null;
            for (Map<?, ?> item : items == null ? new Map<?, ?>[0] : items) {
                loan = loans.find(user, (String) item.get("loanNo"));
                if (loan == null || !loan.open() || !(loan.loanNo + "-1").equals(item.get("planId"))) {
                    return Answer.fail("-1", "没有待还的借款");
                }
                BigDecimal due = loan.due();
                if (!(item.get("needMoney") instanceof String) || new BigDecimal((String) item.get("needMoney")).compareTo(due) != 0) {
                    return Answer.fail("-1", "还款金额与应还金额不符，请刷新后重试");
                }
                Map<String, String> record = new LinkedHashMap<>();
                int id = lastRecord.incrementAndGet();
                record.put("repayRecordId", String.valueOf(id));
                record.put("orderId", String.format("R%08d", id));
                record.put("status", "2");
                record.put("autoRepay", "0");
                record.put("traceMoney", due.toPlainString());
                record.put("capital", String.valueOf(loan.amount));
                record.put("interestMoney", loan.interest().toPlainString());
                record.put("mngMoney", loan.service().toPlainString());
                record.put("penalty", loan.overdueFee().add(loan.lateFee()).toPlainString());
                record.put("planNum", "1");
                record.put("totalPeriod", "1");
                record.put("repayedTime", String.valueOf(System.currentTimeMillis()));
                records.computeIfAbsent(user.uid, uid -> new ArrayList<>()).add(0, record);
                loan.paid = loan.paid.add(due);
                loan.status = "5"; // paid in full: settled
                server.state.addMessage(user, 2, "还款成功", "您已成功还款" + due.toPlainString() + "元", "1;" + loan.loanNo);
            }
            return loan == null ? Answer.fail("-1", "没有待还的借款") : Answer.ok(LoanRoutes.detail(loan));
        });
        server.userRoute("requestRepayedList", (request, user) ->
                Answer.ok(Map.of("repayedList", request.page(records.getOrDefault(user.uid, List.of()), "pageIndex", PAGE_SIZE))));
        server.userRoute("requestRepayedDetail", (request, user) -> records.getOrDefault(user.uid, List.of()).stream()
                .filter(record -> record.get("repayRecordId").equals(request.field("id"))).findFirst()
                .map(Answer::ok).orElse(Answer.fail("-1", "还款记录不存在")));
    }
}
