/*
 * Part of the stand-in for the app's backend (see ServerReplacement): feedback with its pictures,
 * and the depository account, opened through the bank's form page or, where the bank already
 * holds an account for the user's ID, through the ID check and the card confirmation.
 */
package com.telvovan.server;

import com.telvovan.server.ServerReplacement.Answer;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/** Feedback, pictures, depository states and forms by user; the test hooks read and set them. */
public final class ServiceRoutes {
    private static final String CONTACT = "1[3-9]\\d{9}|0\\d{2,3}-?\\d{7,8}|[^@\\s]+@[^@\\s]+\\.[^@\\s]+";
    /** Depository states; a user without one has not opened the account. */
    public static final String HANDLING = "handling", OPENED = "opened", FAILED = "failed";

    /** One feedback as stored; uid is null for a guest. */
    public static final class Feedback {
        public final String uid, message, contact;
        public final List<byte[]> pictures;

        Feedback(String uid, String message, String contact, List<byte[]> pictures) {
            this.uid = uid;
            this.message = message;
            this.contact = contact;
            this.pictures = pictures;
        }
    }

    private final List<Feedback> feedback = new CopyOnWriteArrayList<>();
    private final Map<String, byte[]> pictures = new ConcurrentHashMap<>();
    private final AtomicInteger lastPicture = new AtomicInteger();
    private final Map<String, String> depository = new ConcurrentHashMap<>();
    /** Form token -> uid of the deposit form handed out and not yet posted. */
    private final Map<String, String> forms = new ConcurrentHashMap<>();
    /** The ID numbers the bank holds an account for (opened here or on another platform). */
    private final Set<String> bankIdCards = ConcurrentHashMap.newKeySet();
    /** Users whose name and ID compare matched their real-name record. */
    private final Set<String> verified = ConcurrentHashMap.newKeySet();
    private final Map<String, String> webPages = new ConcurrentHashMap<>();

    ServiceRoutes(ServerReplacement server) {
        server.userRoute("uploadFeedBackPic", (request, user) -> upload(request));
        server.route("uploadunLoginfbPic", this::upload);
        server.route("addFeedbackInfo", request -> {
            String uid = request.field("userToken");
            State.User user = server.state.sessionUser(request);
            if (uid != null && (user == null || !user.uid.equals(uid))) {
                return Answer.fail("-200002", "登录已过期，请重新登录");
            }
            String message = request.field("message");
            String contact = request.field("phone");
            if (message == null || message.trim().isEmpty() || message.length() > 200) {
                return Answer.fail("-1", "问题描述应为1到200字");
            }
            if (contact != null && !contact.isEmpty() && !contact.matches(CONTACT)) {
                return Answer.fail("-1", "请输入正确的手机号或邮箱");
            }
            List<byte[]> pics = new ArrayList<>();
            String pic = request.field("pic");
            for (String path : pic == null || pic.isEmpty() ? new String[0] : pic.split(",")) {
                if (!pictures.containsKey(path)) {
                    return Answer.fail("-1", "图片不存在，请重新上传");
                }
                pics.add(pictures.get(path));
            }
            feedback.add(new Feedback(uid, message, contact, pics));
            return Answer.ok("提交成功");
        });

        // type "1" asks the bank to update: an opened account, or a verified ID the bank holds, counts
        server.userRoute("checkBankCard", (request, user) -> {
            String idcard = user.info.get("idcard");
            boolean atBank = idcard != null && bankIdCards.contains(idcard);
            String state = depository.get(user.uid);
            boolean update = "1".equals(request.field("type")) && (OPENED.equals(state) || verified.contains(user.uid) && atBank);
            if (update) {
                depository.put(user.uid, state = OPENED);
            }
            Map<String, String> card = new LinkedHashMap<>();
            card.put("update", update ? "1" : "0");
            card.put("callType", OPENED.equals(state) ? "-1" : FAILED.equals(state) ? "4" : atBank ? "0" : "1");
            card.put("bankName", user.info.get("openbank"));
            card.put("bankCode", user.info.get("openbankcode"));
            card.put("bankAccountNo", user.info.get("bankno"));
            card.put("fontColor", "ffffff");
            card.put("startColor", "f47669");
            card.put("endColor", "2096fe");
            return Answer.ok(card);
        });
        server.userRoute("deposit", (request, user) -> {
            if (user.info.get("idcard") == null) {
                return Answer.fail("-1", "请先完成实名认证");
            }
            String token = UUID.randomUUID().toString();
            forms.put(token, user.uid);
            depository.put(user.uid, HANDLING);
            Map<String, Object> form = new LinkedHashMap<>();
            form.put("postUrl", request.url("depository/open"));
            form.put("postParams", List.of(param("token", token), param("name", user.name),
                    param("idcard", user.info.get("idcard")), param("callbackUrl", request.url("callback.html?f=deposit"))));
            return Answer.ok(form);
        });
        // the bank's page: the posted form opens the account when it matches the user, then goes back to the app
        server.page("depository/open", form -> {
            String uid = forms.remove(String.valueOf(form.field("token")));
            State.User user = uid == null ? null : server.state.users.get(uid);
            if (user != null) {
                boolean ok = user.name.equals(form.field("name")) && Objects.equals(user.info.get("idcard"), form.field("idcard"));
                depository.put(uid, ok ? OPENED : FAILED);
                if (ok) {
                    bankIdCards.add(user.info.get("idcard"));
                }
            }
            return Answer.redirect(String.valueOf(form.field("callbackUrl")));
        });
        server.userRoute("compare", (request, user) -> {
            String idcard = user.info.get("idcard");
            if (idcard == null || !idcard.equalsIgnoreCase(request.field("idCard")) || !user.name.equals(request.field("username"))) {
                return Answer.fail("-1", "姓名或身份证号与实名认证信息不一致");
            }
            verified.add(user.uid);
            return Answer.ok("核验通过");
        });
        server.page("web/", request -> {
            String html = webPages.getOrDefault(request.path.substring("web/".length()), "");
            return html.isEmpty() ? null : Answer.file("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        });
    }

    /** Stores each picture under a path of its own; the paths, joined by commas, go into the feedback's pic. */
    private Answer upload(Request request) {
        int count = Integer.parseInt(request.field("count"));
        if (request.uploads.isEmpty() || request.uploads.size() > count) {
            return Answer.fail("-1", "请上传1到" + count + "张图片");
        }
        List<String> paths = new ArrayList<>();
        for (byte[] picture : request.uploads.values()) {
            String path = "feedback/" + lastPicture.incrementAndGet() + ".jpg";
            pictures.put(path, picture);
            paths.add(path);
        }
        return Answer.ok(String.join(",", paths));
    }

    private static Map<String, String> param(String key, String value) {
        return Map.of("key", key, "value", value);
    }

    /** Test hook: the feedback stored with this text, or null. */
    public Feedback feedback(String message) {
        return feedback.stream().filter(f -> f.message.equals(message)).findFirst().orElse(null);
    }

    /** Test hook: the user's depository state, null when never opened. */
    public String depositState(String uid) {
        return depository.get(uid);
    }

    /** Test hook: the bank holds an account for this ID, opened on another platform. */
    public void bankAccountElsewhere(String idcard) {
        bankIdCards.add(idcard);
    }

    /** Test hook: the HTML served at web/PATH. */
    public void webPage(String path, String html) {
        webPages.put(path, html);
    }
}
