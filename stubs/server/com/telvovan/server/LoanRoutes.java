/*
 * Part of the stand-in for the app's backend (see ServerReplacement): the borrowing paths. Fees and
 * interest come from amount and term at the rates held here; each user's loans are kept here with
 * their status and dates.
 */
package com.telvovan.server;

import com.telvovan.server.ServerReplacement.Answer;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/** Product "11": 500 to 3000 yuan in steps of 100, for 7 or 14 days, repaid in one sum at the due date. */
public final class LoanRoutes {
    /**
     * The only product; refusal rejects any other pid.
     */
    static final String PID = "11";
    /**
     * Interest per day of the amount: 1000 yuan for 14 days gives 1000 × 14 × 0.0005 = 7.00.
     */
    static final BigDecimal DAILY_RATE = new BigDecimal("0.0005");
    /**
     * A one-time service fee: 1000 yuan gives 50.00.
     */
    static final BigDecimal SERVICE_RATE = new BigDecimal("0.05");
    /** Overdue management fee per day overdue, and a late fee once, both of the amount. */
    static final BigDecimal OVERDUE_RATE = new BigDecimal("0.005");
    /**
     * For 1000 yuan three days overdue: 15.00 overdue fee plus a 20.00 late fee.
     */
    static final BigDecimal LATE_FEE_RATE = new BigDecimal("0.02");
    /**
     * Milliseconds per day, used by backdate.
     */
    static final long DAY = 86_400_000L;

    /** One loan; status is the loan-history code: 1 审核未通过, 3 还款中 (4 已逾期 once past due), 5 已结清. */
    public static final class Loan {
        public final String loanNo;
        public final int amount;
        public final int term;
        /**
         * The stored code: apply writes "1" or "3" and loanPreview uses "0"; "4" is never stored,
         * only derived by status().
         */
        public String status;
        long applyTime;
        /**
         * Zero means the loan was never lent.
         */
        long lendTime;
        BigDecimal paid = BigDecimal.ZERO;

        Loan(String loanNo, int amount, int term, String status, long now) {
            this.loanNo = loanNo;
            this.amount = amount;
            this.term = term;
            this.status = status;
            applyTime = now;
            // Only a loan created as "3" counts as lent at creation time.
            lendTime = "3".equals(status) ? now : 0;
        }

        LocalDate dueDate() {
            // Only meaningful when lendTime is not zero; detail checks that before calling.
            return date(lendTime).plusDays(term);
        }

        long overdueDays() {
            // Whole calendar days in the system zone: lent on the 1st for 7 days it is due on the
            // 8th, and on the 10th this gives 2; on or before the due date it gives 0.
            return lendTime == 0 ? 0 : Math.max(0, ChronoUnit.DAYS.between(dueDate(), date(System.currentTimeMillis())));
        }

        String status() {
            // Overdue is worked out on every call, so a loan turns "4" as its due date passes
            // without any write.
            return "3".equals(status) && overdueDays() > 0 ? "4" : status;
        }

        boolean open() {
            // Compares the stored status, so an overdue loan still counts as open.
            return "3".equals(status);
        }

        BigDecimal interest() {
            // amount × term × DAILY_RATE, rounded to cents.
            return money(DAILY_RATE.multiply(BigDecimal.valueOf((long) amount * term)));
        }

        BigDecimal service() {
            return money(SERVICE_RATE.multiply(BigDecimal.valueOf(amount)));
        }

        BigDecimal overdueFee() {
            // amount × overdueDays is a long, so the product does not wrap.
            return money(OVERDUE_RATE.multiply(BigDecimal.valueOf(amount * overdueDays())));
        }

        BigDecimal lateFee() {
            return overdueDays() > 0 ? money(LATE_FEE_RATE.multiply(BigDecimal.valueOf(amount))) : money(BigDecimal.ZERO);
        }

        /** What is left to repay now. */
        public BigDecimal due() {
            // Principal, interest, service, overdue and late fees minus paid; a loan that is not
            // open owes 0.00. 1000 yuan for 14 days, on time: 1000 + 7 + 50 = 1057.00.
            return open() ? money(BigDecimal.valueOf(amount).add(interest()).add(service()).add(overdueFee()).add(lateFee()).subtract(paid)) : money(BigDecimal.ZERO);
        }
    }

    /** Loans by uid, newest first. */
    private final Map<String, List<Loan>> loans = new ConcurrentHashMap<>();
    /**
     * Loan number counter, shared by all users and starting again with every new LoanRoutes.
     */
    private final AtomicInteger lastLoan = new AtomicInteger();

    LoanRoutes(ServerReplacement server) {
        server.route("getSystemTime", request -> Answer.ok(Map.of("time", String.valueOf(System.currentTimeMillis()))));
        // Only position "15" has a banner; any other position gets an empty list.
        server.route("queryBanner", request -> Answer.ok(Map.of("list", "15".equals(request.field("position"))
                ? List.of(banner(request.url("banner/15"))) : List.of())));
        // the banner's image (banner.png beside this file, a plain placeholder) and the page it opens
        server.page("banner/15", request -> "banner/15@3x.png".equals(request.path)
                ? Answer.file("image/png", LoanRoutes.class.getResourceAsStream("banner.png").readAllBytes())
                : "banner/15.html".equals(request.path) ? Answer.file("text/html; charset=utf-8",
                "<html><head><title>借款小贴士</title></head><body>按时还款，信用更好</body></html>".getBytes(StandardCharsets.UTF_8)) : null);
        server.userRoute("loanPreview", (request, user) -> {
            // The amount comes in the mobile field and the term in limit; refusal checks both, so
            // parseInt below only sees valid numbers.
            String refusal = refusal(PID, request.field("mobile"), request.field("limit"));
            if (refusal != null) {
                return Answer.fail("-1", refusal);
            }
            // A throwaway loan, never stored, that only reuses the fee formulas.
            Loan loan = new Loan("", Integer.parseInt(request.field("mobile")), Integer.parseInt(request.field("limit")), "0", 0);
            Map<String, String> preview = new LinkedHashMap<>();
            preview.put("pid", PID);
            preview.put("term", String.valueOf(loan.term));
            preview.put("termtype", "1");
            preview.put("interest", loan.interest().toPlainString());
            preview.put("serviceMoney", loan.service().toPlainString());
            preview.put("dailyRate", DAILY_RATE.toPlainString());
            preview.put("mngrate", SERVICE_RATE.toPlainString());
            return Answer.ok(preview);
        });
        // the risk checks before the face check: the location fix (longitude and latitude come as
        // addressProvince and addressCity), the access log (the device id comes as ip), the device fingerprint
        server.userRoute("requestSeat", (request, user) -> inRange(request.field("addressProvince"), 180) && inRange(request.field("addressCity"), 90)
                ? Answer.ok("") : Answer.fail("-1", "定位信息有误"));
        // Only checks that the field is non-empty.
        server.userRoute("logAccess", (request, user) -> empty(request.field("ip")) ? Answer.fail("-1", "设备信息缺失") : Answer.ok(""));
        server.userRoute("tongdun", (request, user) -> empty(request.field("orderNo")) ? Answer.fail("-1", "设备信息缺失") : Answer.ok(""));
        server.userRoute("loanWithdrawals", (request, user) -> {
            Answer answer = apply(user, request.field("pid"), request.field("money"), request.field("term"));
            // apply also returns Answer.ok for a loan refused in review (status "1"), so this
            // message is added in that case as well.
            if ("1".equals(answer.r)) {
                server.state.addMessage(user, 4, "借款申请已提交", "您申请的" + request.field("money") + "元借款已提交审核", "1;APP;INDEX;0");
            }
            return answer;
        });
        server.userRoute("loanHistory", (request, user) -> {
            List<Map<String, String>> list = new ArrayList<>();
            // Filtering uses the derived status, so a "4" filter finds overdue loans.
            for (Loan loan : page(loans(user), request.field("status"), false, request)) {
                Map<String, String> row = row(loan, loan.status());
                row.put("pid", PID);
                row.put("loanNo", loan.loanNo);
                list.add(row);
            }
            return Answer.ok(Map.of("list", list));
        });
        server.userRoute("loanProgress", (request, user) -> {
            List<Map<String, String>> list = new ArrayList<>();
            // Any other pid gives an empty list.
            for (Loan loan : page(PID.equals(request.field("pid")) ? loans(user) : List.of(), request.field("status"), true, request)) {
                list.add(row(loan, progress(loan)));
            }
            return Answer.ok(Map.of("list", list));
        });
        server.userRoute("requestOnceDetail", (request, user) -> {
            Loan loan = find(user, request.field("loanNo"));
            // Only this user's loans are searched.
            return loan == null ? Answer.fail("-1", "借款不存在") : Answer.ok(detail(loan));
        });
    }

    /** A loan application, reviewed at once: lent when every auth step is done, else refused; also a test hook. */
    public Answer apply(State.User user, String pid, String money, String term) {
        // The input is checked first; then only one open loan is allowed at a time.
        String refusal = refusal(pid, money, term);
        if (refusal == null && open(user) != null) {
            refusal = "您有一笔借款尚未结清";
        }
        if (refusal != null) {
            return Answer.fail("-1", refusal);
        }
        // "L" and an eight-digit count: the third loan since start is L00000003.
        Loan loan = new Loan(String.format("L%08d", lastLoan.incrementAndGet()), Integer.parseInt(money), Integer.parseInt(term),
                user.authDone() ? "3" : "1", System.currentTimeMillis());
        // Inserting at the front keeps the list newest first.
        loans(user).add(0, loan);
        return Answer.ok(loan.loanNo);
    }

    /** The user's loans, newest first. */
    public List<Loan> loans(State.User user) {
        // Creates an empty list on first use, so it never returns null.
        return loans.computeIfAbsent(user.uid, uid -> new ArrayList<>());
    }

    Loan open(State.User user) {
        // Since apply refuses a second open loan, at most one matches.
        return loans(user).stream().filter(Loan::open).findFirst().orElse(null);
    }

    Loan find(State.User user, String loanNo) {
        return loans(user).stream().filter(loan -> loan.loanNo.equals(loanNo)).findFirst().orElse(null);
    }

    /** Test hook: moves the user's loans this many days into the past. */
    public void backdate(State.User user, int days) {
        for (Loan loan : loans(user)) {
            loan.applyTime -= days * DAY;
            // A loan never lent keeps lendTime 0. Backdating a fresh 7-day loan by 10 days makes
            // it 3 days overdue.
            loan.lendTime -= loan.lendTime == 0 ? 0 : days * DAY;
        }
    }

    /** The loan detail as RepaymentBean.DetailResponse reads it. */
    static Map<String, String> detail(Loan loan) {
        Map<String, String> detail = row(loan, loan.status());
        detail.put("loanNo", loan.loanNo);
        // A loan that was never lent gets empty strings for its dates.
        detail.put("loanTime", loan.lendTime == 0 ? "" : String.valueOf(loan.lendTime));
        detail.put("loanDay", String.valueOf(loan.term));
        detail.put("dailyRate", DAILY_RATE.toPlainString());
        detail.put("paymentMethod", "到期还本付息");
        detail.put("interest", loan.interest().toPlainString());
        detail.put("mngMoney", loan.service().toPlainString());
        detail.put("overdueMngMoney", loan.overdueFee().toPlainString());
        detail.put("lateFee", loan.lateFee().toPlainString());
        detail.put("repayDate", loan.lendTime == 0 ? "" : loan.dueDate().toString());
        detail.put("repayMoney", loan.due().toPlainString());
        detail.put("repayedMoney", loan.paid.toPlainString());
        return detail;
    }

    private static Map<String, String> row(Loan loan, String status) {
        Map<String, String> row = new LinkedHashMap<>();
        row.put("status", status);
        row.put("loanApplyTime", String.valueOf(loan.applyTime));
        row.put("loanMoney", String.valueOf(loan.amount));
        return row;
    }

    /** The loan-progress code: 1 审核未通过, 4 已放款. */
    private static String progress(Loan loan) {
        // Any status other than "1" reports "4".
        return "1".equals(loan.status) ? "1" : "4";
    }

    private static List<Loan> page(List<Loan> loans, String status, boolean progress, Request request) {
        List<Loan> matching = new ArrayList<>();
        for (Loan loan : loans) {
            // "-1" matches every loan; otherwise progress selects whether the progress code or the
            // loan status is compared.
            if ("-1".equals(status) || (progress ? progress(loan) : loan.status()).equals(status)) {
                matching.add(loan);
            }
        }
        // A missing or non-numeric pagesize makes parseInt throw.
        return request.page(matching, "pagenumber", Integer.parseInt(request.field("pagesize")));
    }

    /** Why the product, amount or term can't be lent, or null. */
    private static String refusal(String pid, String money, String term) {
        if (!PID.equals(pid)) {
            return "产品不存在";
        }
        // The 1-to-5-digit pattern runs before parseInt, so it cannot throw or overflow; 2550
        // fails the step of 100, 3000 passes.
        if (money == null || !money.matches("\\d{1,5}") || Integer.parseInt(money) < 500 || Integer.parseInt(money) > 3000
                || Integer.parseInt(money) % 100 != 0) {
            return "借款金额须为500-3000元的整百数";
        }
        // The term must be exactly "7" or "14"; "07" is refused.
        return "7".equals(term) || "14".equals(term) ? null : "借款期限须为7天或14天";
    }

    private static Map<String, String> banner(String img) {
        // The link is the image address plus ".html", which the banner/15 page answers with the
        // tips page.
        return Map.of("img", img, "url", img + ".html");
    }

    private static boolean inRange(String degrees, int limit) {
        try {
            // null and unparsable text both throw RuntimeExceptions and give false; NaN also gives
            // false, as the comparison fails.
            return Math.abs(Double.parseDouble(degrees)) <= limit;
        } catch (RuntimeException e) {
            return false;
        }
    }

    static boolean empty(String value) {
        // Whitespace counts as not empty; AccountRoutes uses this too.
        return value == null || value.isEmpty();
    }

    static BigDecimal money(BigDecimal value) {
        // Rounds half up to cents: 0.125 becomes 0.13.
        return value.setScale(2, RoundingMode.HALF_UP);
    }

    static LocalDate date(long millis) {
        // Uses the system default zone, so due dates and overdue days follow the server's zone.
        return Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()).toLocalDate();
    }
}
