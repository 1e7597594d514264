/*
 * Part of the stand-in for the app's backend (see ServerReplacement): the credit authorisation
 * steps (identity, carrier, Zhima, personal info, face, bank card), and the small pages the
 * carrier and Zhima links open, which redirect to the callback URLs the app's WebViews watch.
 */
package com.telvovan.server;

import com.telvovan.server.ServerReplacement.Answer;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Stream;

/** Step status lives in State.User.authSteps, the identity and the card in State.User.info. */
final class CreditRoutes {
    /**
     * Weights for the first 17 ID digits in validId; the weight at index i is 2^(17-i) mod 11, so
     * index 0 gets 2^17 mod 11 = 7.
     */
    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    /** Card number prefix, bank. */
    private static final String[] BANKS = {"622202", "工商银行", "621700", "建设银行", "622848", "农业银行", "621661", "中国银行"};
    /**
     * The fields savePersonalInfo requires, all but qq, and copies into user.info under the same
     * names.
     */
    private static final String[] PERSONAL = {"education", "hasmarry", "region", "liveAddress", "payingSocialSecurity", "job", "qq"};

    /** What a user's steps leave behind. */
    private static final class Credit {
        /** Uploaded images: front, back (ID card), face. */
        final Map<String, byte[]> images = new HashMap<>();
        /** Carrier tasks the link opened: true once the page has the user's own number. */
        final Map<String, Boolean> carrierTasks = new HashMap<>();
        /** Steps whose outside part passed, which requestQuthNotify may then mark done. */
        final Set<String> passed = new HashSet<>();
    }

    /**
     * Per-uid leftovers of the credit steps, held in memory and created on first use by creditOf.
     */
    private final Map<String, Credit> credits = new HashMap<>();

    /**
     * Each handler is registered with server.userRoute, so every one receives the request together
     * with a State.User.
     */
    CreditRoutes(ServerReplacement server) {
        server.userRoute("uploadIdCard", (request, user) -> {
            byte[] front = request.files.get("front");
            byte[] back = request.files.get("back");
            // A side that is missing or has zero bytes fails before anything is stored.
            if (front == null || back == null || front.length == 0 || back.length == 0) {
                return Answer.fail("-1203", "识别未通过，请重试");
            }
            // Only byte-for-byte equality is checked, so two different images always pass this
            // step.
            if (Arrays.equals(front, back)) {
                return Answer.fail("-1201", "身份证照片正反面错误");
            }
            // Images are stored only after both checks pass; realNameAuth later refuses until
            // "front" is here.
            Credit credit = creditOf(user);
            credit.images.put("front", front);
            credit.images.put("back", back);
            // no OCR here: what is read is what the user's identity already holds
            Map<String, String> read = new LinkedHashMap<>();
            // The answer echoes user.info; a key that was never set gives null in the map.
            read.put("name", user.info.get("uname"));
            read.put("idcardNum", user.info.get("idcard"));
            return Answer.ok(read);
        });
        server.userRoute("realNameAuth", (request, user) -> {
            String name = request.field("name");
            String id = request.field("idCard");
            // Enforces the order: uploadIdCard must have succeeded for this user first.
            if (!creditOf(user).images.containsKey("front")) {
                return Answer.fail("-1", "请先上传身份证正反面照片");
            }
            // The name is only checked for being non-blank and is stored untrimmed; the ID must
            // pass validId.
            if (name == null || name.trim().isEmpty() || !validId(id)) {
                return Answer.fail("-1", "姓名或身份证号码不正确");
            }
            // Step "15" is marked done directly, without going through passed and
            // requestQuthNotify.
            user.name = name;
            user.info.put("uname", name);
            user.info.put("idcard", id);
            user.info.put("unencryptedIdcard", id);
            user.authSteps.put("15", "1");
            return Answer.ok(null);
        });
        server.userRoute("carrierLink", (request, user) -> {
            // A 32-character hex task id; it stays false until carrierPage sees the user's own
            // number.
            String task = UUID.randomUUID().toString().replace("-", "");
            creditOf(user).carrierTasks.put(task, false);
            return Answer.ok(request.url("carrierPage?task=" + task));
        });
        server.userRoute("carrierPage", (request, user) -> {
            Credit credit = creditOf(user);
            String task = request.field("task");
            // An unknown task, or a mobile that is not the user's, redirects with all_submit=0 and
            // leaves the task false (or true, if an earlier visit already passed).
            if (!credit.carrierTasks.containsKey(task) || !user.mobile.equals(request.field("mobile"))) {
                return Answer.redirect("callback.html?all_submit=0");
            }
            // The redirect carries task_id so the app can hand it back to uploadCarrierTask.
            credit.carrierTasks.put(task, true);
            return Answer.redirect("callback.html?all_submit=1&task_id=" + task);
        });
        server.userRoute("uploadCarrierTask", (request, user) -> {
            Credit credit = creditOf(user);
            // remove makes each task single-use, even when it fails; Boolean.TRUE.equals turns
            // both an unknown task (null) and an unfinished one (false) into a refusal, after
            // which a new carrierLink is needed.
            if (!Boolean.TRUE.equals(credit.carrierTasks.remove(request.field("taskId")))) {
                return Answer.fail("-1", "运营商数据采集未完成");
            }
            // Step "3" is only passed here; requestQuthNotify with type "3" then marks it done.
            credit.passed.add("3");
            return Answer.ok(null);
        });
        server.userRoute("requestZmlink", (request, user) -> {
            String id = user.info.get("idcard");
            String name = request.field("name");
            if (id == null) {
                return Answer.fail("-1", "请先完成身份认证");
            }
            // Without a name field the comparison is skipped; with one, the name must match
            // exactly and the ID case-insensitively.
            if (name != null && !(name.equals(user.info.get("uname")) && id.equalsIgnoreCase(request.field("idcard")))) {
                return Answer.fail("-1", "姓名或身份证号与实名信息不一致");
            }
            return Answer.ok(request.url("zhimaPage"));
        });
        server.userRoute("zhimaPage", (request, user) -> {
            // Anything but agree=1 redirects with s=false and a URL-encoded message and records
            // nothing.
            if (!"1".equals(request.field("agree"))) {
                return Answer.redirect("callback.html?f=zhima&s=false&msg=" + URLEncoder.encode("用户未同意授权", StandardCharsets.UTF_8));
            }
            creditOf(user).passed.add("2");
            return Answer.redirect("callback.html?f=zhima&s=true");
        });
        server.userRoute("savePersonalInfo", (request, user) -> {
            for (String field : PERSONAL) {
                // qq is the one optional field; every other one must be non-blank.
                if (!field.equals("qq") && (request.field(field) == null || request.field(field).trim().isEmpty())) {
                    return Answer.fail("-1", "请完整填写个人信息");
                }
            }
            Map<?, ?> first = request.json("linkman1", Map.class);
            Map<?, ?> second = request.json("linkman2", Map.class);
            // contact runs first, so both phones are known to be non-empty strings before they are
            // compared; two contacts with the same phone are refused.
            if (!contact(first, user) || !contact(second, user) || first.get("phone").equals(second.get("phone"))) {
                return Answer.fail("-1", "请填写两位不同的紧急联系人，且不能是本人");
            }
            // All fields are stored, qq included even when it is null.
            for (String field : PERSONAL) {
                user.info.put(field, request.field(field));
            }
            // The contacts are kept as the raw JSON strings from the request, not as the parsed
            // maps.
            user.info.put("linkman1", request.field("linkman1"));
            user.info.put("linkman2", request.field("linkman2"));
            creditOf(user).passed.add("1");
            return Answer.ok(null);
        });
        server.userRoute("requestQuthNotify", (request, user) -> {
            String type = request.field("type");
            // remove lets one pass be notified once; a repeat fails until the step passes again.
            // Only "1", "2" and "3" ever enter passed, so notifying "14", "15" or "18" always
            // fails.
            if (!creditOf(user).passed.remove(type)) {
                return Answer.fail("-1", "认证未完成，请重试");
            }
            user.authSteps.put(type, "1");
            return Answer.ok(null);
        });
        server.userRoute("uploadFace", (request, user) -> {
            String best = request.field("imageBest");
            // The MIME decoder accepts Base64 with line breaks; a missing imageBest gives an empty
            // array and is refused below.
            byte[] image = best == null ? new byte[0] : Base64.getMimeDecoder().decode(best);
            // delta must be the standard Base64 of the SHA-256 digest of the decoded image bytes.
            String delta = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-256").digest(image));
            if (image.length == 0 || !delta.equals(request.field("delta"))) {
                return Answer.fail("-1", "活体检测数据校验失败，请重试");
            }
            creditOf(user).images.put("face", image);
            user.authSteps.put("14", "1");
            // Answers the whole user.info map.
            return Answer.ok(user.info);
        });
        server.userRoute("addCreditCard", (request, user) -> {
            String cardNo = request.field("cardNo");
            String phone = request.field("phone");
            String id = user.info.get("idcard");
            // Checks run in order identity, card number, phone; the ID is compared
            // case-insensitively, the holder's name exactly.
            if (id == null || !id.equalsIgnoreCase(request.field("idCard")) || !user.info.get("uname").equals(request.field("userName"))) {
                return Answer.fail("-1501", "持卡人信息与实名认证信息不一致");
            }
            if (!validCard(cardNo)) {
                return Answer.fail("1504", "银行卡号不正确");
            }
            // An 11-digit number starting with 1.
            if (phone == null || !phone.matches("1\\d{10}")) {
                return Answer.fail("-1502", "请输入正确的银行预留手机号");
            }
            // BANKS holds prefix and name pairs; the last prefix that matches wins, and with no
            // match the name stays 储蓄卡. A card starting 621700 gives 建设银行.
            String bank = "储蓄卡";
            for (int i = 0; i < BANKS.length; i += 2) {
                bank = cardNo.startsWith(BANKS[i]) ? BANKS[i + 1] : bank;
            }
            // A new card replaces the one bound before.
            user.info.put("bankno", cardNo);
            user.info.put("openbank", bank);
            user.info.put("bankmobile", phone);
            user.authSteps.put("18", "1");
            return Answer.ok(null);
        });
        server.userRoute("getUserBank", (request, user) -> {
            if (!user.info.containsKey("bankno")) {
                return Answer.fail("-1", "尚未绑定银行卡");
            }
            // Only the number and the bank are answered; bankmobile is not.
            Map<String, String> card = new LinkedHashMap<>();
            card.put("bankNo", user.info.get("bankno"));
            card.put("openBank", user.info.get("openbank"));
            return Answer.ok(card);
        });
    }

    private Credit creditOf(State.User user) {
        return credits.computeIfAbsent(user.uid, uid -> new Credit());
    }

    /** 18 characters: 17 digits and the ISO 7064 MOD 11-2 check character. */
    private static boolean validId(String id) {
        // Only an uppercase X passes as check character here, although the other routes compare
        // IDs case-insensitively.
        if (id == null || !id.matches("\\d{17}[\\dX]")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        // The weighted sum picks the check character: a sum of 167 gives 167 % 11 = 2, so the last
        // character must be X.
        return "10X98765432".charAt(sum % 11) == id.charAt(17);
    }

    /** 16 to 19 digits passing the Luhn check. */
    private static boolean validCard(String no) {
        if (no == null || !no.matches("\\d{16,19}")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < no.length(); i++) {
            // Counting from the right, i % 2 + 1 doubles every second digit; a doubled 7 gives 14,
            // which the next line counts as 5.
            int digit = (no.charAt(no.length() - 1 - i) - '0') * (i % 2 + 1);
            sum += digit > 9 ? digit - 9 : digit;
        }
        return sum % 10 == 0;
    }

    /** A complete emergency contact who is not the user. */
    private static boolean contact(Map<?, ?> contact, State.User user) {
        // A null map, the user's own phone, or a name, phone or nexus that is not a non-empty
        // String (a numeric phone, for one) fails.
        return contact != null && !user.mobile.equals(contact.get("phone"))
                && Stream.of("name", "phone", "nexus").allMatch(key -> contact.get(key) instanceof String && !"".equals(contact.get(key)));
    }
}
