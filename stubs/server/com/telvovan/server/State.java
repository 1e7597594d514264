/*
 * Part of the stand-in for the app's backend (see ServerReplacement): what it keeps in memory.
 */
package com.telvovan.server;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Users by uid and sessions by the identity that login hands out; the app sends that identity as
 * Keys-Identity and the session's auth token as Authorization.
 */
public class State {
    /** The auth steps in the app's order: identity, carrier, Zhima, personal info, face, bank card. */
    static final String[] AUTH_STEPS = {"15", "3", "2", "1", "14", "18"};

    public static class User {
        public final String uid;
        public final String mobile;
        public String name;
        public String password;
        /** Further UserInfoBean.Res fields by their JSON names (idcard, bankno...). */
        public final Map<String, String> info = new LinkedHashMap<>();
        /** Auth step code -> "0" to do, "1" done, "2" expired. */
        public final Map<String, String> authSteps = new LinkedHashMap<>();

        User(String uid, String mobile, String name, String password) {
            this.uid = uid;
            this.mobile = mobile;
            this.name = name;
            this.password = password;
            for (String step : AUTH_STEPS) {
                authSteps.put(step, "0");
            }
        }

        /** Every auth step done: the credit that lets a loan be lent. */
        boolean authDone() {
            return authSteps.values().stream().allMatch("1"::equals);
        }
    }

    public static class Session {
        public final String identity = UUID.randomUUID().toString();
        public final String auth = UUID.randomUUID().toString();
        public final String uid;

        Session(String uid) {
            this.uid = uid;
        }
    }

    public final Map<String, User> users = new ConcurrentHashMap<>();
    public final Map<String, Session> sessions = new ConcurrentHashMap<>();
    /** The texts getSimpleText serves, by SimpleTextBean's field names. */
    public final Map<String, String> texts = new ConcurrentHashMap<>();
    /** Each user's messages by uid, newest first. */
    final Map<String, List<NewsRoutes.Message>> messages = new ConcurrentHashMap<>();
    private final AtomicInteger lastUid = new AtomicInteger(10000);
    private final AtomicLong lastMessage = new AtomicLong();
    String lowestVersion = "0";
    String latestVersion = "0";
    String apkLink = "";

    State() {
        texts.put("customer_service_number", "400-000-0000");
        texts.put("xqz_customer_service_number", "400-000-0001");
        texts.put("qdd_customer_service_number", "400-000-0002");
        texts.put("loan_apply_success_at_bottom", "审核结果将以短信通知您，请保持手机畅通");
    }

    public User addUser(String mobile, String name, String password) {
        User user = new User(String.valueOf(lastUid.incrementAndGet()), mobile, name, password);
        users.put(user.uid, user);
        return user;
    }

    /**
     * A new unread message for the user, made by what the user does (a loan applied for, a repayment made).
     * Type: 1 system, 2 repayment, 3 activity, 4 personal; extra is what a tap opens ("0" nothing; for
     * type 2 "period;loanNo", for the others "1;H5;url" or "1;APP;INDEX;0").
     */
    public void addMessage(User user, int type, String title, String content, String extra) {
        messages.computeIfAbsent(user.uid, uid -> new CopyOnWriteArrayList<>())
                .add(0, new NewsRoutes.Message(lastMessage.incrementAndGet(), type, title, content, extra));
    }

    public Session openSession(User user) {
        Session session = new Session(user.uid);
        sessions.put(session.identity, session);
        return session;
    }

    /** The user whose session the request's Keys-Identity and Authorization name, or null. */
    public User sessionUser(Request request) {
        String identity = request.header("Keys-Identity");
        Session session = identity == null ? null : sessions.get(identity);
        return session == null || !session.auth.equals(request.header("Authorization")) ? null : users.get(session.uid);
    }
}
