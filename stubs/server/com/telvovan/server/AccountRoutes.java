/*
 * Part of the stand-in for the app's backend (see ServerReplacement): log in, register, SMS and
 * image codes, passwords and logout.
 */
package com.telvovan.server;

import com.telvovan.server.ServerReplacement.Answer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.imageio.ImageIO;

/**
 * One RSA key pair for every identity; codes are kept by type and phone ("reg:139..."), so each
 * screen's type only meets its own codes. After five failed logins a login needs the image code:
 * the fifth failure and a login without the code answer "-8", a wrong code "-1"; a phone's second
 * and later SMS of a day need a verified image code ("-23"), and five a day is the limit ("-26").
 */
public final class AccountRoutes {
    private static final int FAILS_BEFORE_IMAGE_CODE = 5;
    private static final int SMS_PER_DAY = 5;
    /** Which of a digit's seven segments (top, upper left, upper right, middle, lower left, lower right, bottom) are lit. */
    private static final int[] SEGMENTS = {0x77, 0x24, 0x5D, 0x6D, 0x2E, 0x6B, 0x7B, 0x25, 0x7F, 0x6F};

    private final State state;
    private final KeyPair keys;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    private final Map<String, String> imageCodes = new ConcurrentHashMap<>();
    /** Image codes that doVerifyImageCode accepted, waiting for the SMS request that carries them. */
    private final Map<String, String> verifiedImageCodes = new ConcurrentHashMap<>();
    private final Map<String, Integer> smsSent = new ConcurrentHashMap<>();
    private final Map<String, Integer> failedLogins = new ConcurrentHashMap<>();

    AccountRoutes(ServerReplacement server) {
        state = server.state;
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(1024);
            keys = generator.generateKeyPair();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        server.route("getKey", request -> Answer.ok(Map.of("cryptKey", Base64.getEncoder().encodeToString(keys.getPublic().getEncoded()))));
        server.route("login", this::login);
        server.route("getCodeImage", request -> {
            String code = digits(4);
            imageCodes.put(request.field("type") + ":" + request.field("identity"), code);
            return Answer.ok(Map.of("img", Base64.getEncoder().encodeToString(png(code))));
        });
        server.route("doVerifyImageCode", request -> {
            String key = request.field("codeType") + ":" + request.field("phone");
            if (!matches(imageCodes.get(key), request.field("code"))) {
                return Answer.fail("-1", "图片验证码不正确");
            }
            verifiedImageCodes.put(key, imageCodes.remove(key));
            return Answer.ok(Map.of());
        });
        server.route("getSmsCodeImage", request -> {
            String key = request.field("type") + ":" + request.field("mobile");
            String today = LocalDate.now() + ":" + request.field("mobile");
            int sent = smsSent.getOrDefault(today, 0);
            if (sent >= SMS_PER_DAY) {
                return Answer.fail("-26", "验证码短信获取次数已达今日上限");
            }
            if (sent > 0 && !matches(verifiedImageCodes.remove(key), request.field("imagecode"))) {
                return Answer.fail("-23", "请先输入图片验证码");
            }
            smsSent.put(today, sent + 1);
            smsCodes.put(key, digits(6));
            return Answer.ok(Map.of());
        });
        server.route("verifySms", request -> matches(smsCodes.get(request.field("type") + ":" + request.field("mobile")), request.field("verifycode"))
                ? Answer.ok(Map.of()) : Answer.fail("-1", "短信验证码不正确"));
        server.route("phoneValid", request -> {
            boolean registered = user(request.field("phone")) != null;
            if (registered == "reg".equals(request.field("type"))) {
                return Answer.fail("-1", registered ? "该手机号已注册" : "该手机号未注册");
            }
            return Answer.ok("");
        });
        server.route("register", request -> {
            String mobile = request.field("mobile");
            if (user(mobile) != null) {
                return Answer.fail("-1", "该手机号已注册");
            }
            if (!matches(smsCodes.remove("reg:" + mobile), request.field("verifycode"))) {
                return Answer.fail("-1", "短信验证码不正确");
            }
            return loggedIn(state.addUser(mobile, "", decrypt(request.field("password"))));
        });
        server.route("resetLoginPwd", request -> {
            State.User user = user(request.field("mobile"));
            if (user == null) {
                return Answer.fail("-1", "该手机号未注册");
            }
            if (!matches(smsCodes.remove("forgetLoginPwd:" + user.mobile), request.field("verifycode"))) {
                return Answer.fail("-1", "短信验证码不正确");
            }
            user.password = decrypt(request.field("password"));
            failedLogins.remove(user.mobile);
            return Answer.ok("");
        });
        server.userRoute("updatePassword", (request, user) -> {
            if (!user.password.equals(decrypt(request.field("oldPass")))) {
                return Answer.fail("-1", "原密码不正确");
            }
            String password = decrypt(request.field("newPass"));
            if (!password.equals(decrypt(request.field("surePass")))) {
                return Answer.fail("-1", "两次输入的新密码不一致");
            }
            user.password = password;
            return Answer.ok("");
        });
        server.route("logout", request -> {
            if (state.sessionUser(request) != null) {
                state.sessions.remove(request.header("Keys-Identity"));
            }
            return Answer.ok("");
        });
    }

    /** Test hook: the SMS code last sent to the phone for the type ("reg", "forgetLoginPwd"). */
    public String smsCode(String mobile, String type) {
        return smsCodes.get(type + ":" + mobile);
    }

    /** Test hook: the code of the image last served to the identity for the type. */
    public String imageCode(String identity, String type) {
        return imageCodes.get(type + ":" + identity);
    }

    private Answer login(Request request) throws Exception {
        String identity = request.field("identity");
        State.User user = user(identity);
        int fails = failedLogins.getOrDefault(identity, 0);
        if (fails >= FAILS_BEFORE_IMAGE_CODE) {
            if (LoanRoutes.empty(request.field("imagecode"))) {
                return Answer.fail("-8", "请输入图片验证码");
            }
            if (!matches(imageCodes.remove("login:" + identity), request.field("imagecode"))) {
                return Answer.fail("-1", "图片验证码不正确");
            }
        }
        if (user == null || !user.password.equals(decrypt(request.field("password")))) {
            failedLogins.put(identity, ++fails);
            return fails == FAILS_BEFORE_IMAGE_CODE ? Answer.fail("-8", "用户名或登录密码输入不正确")
                    : Answer.fail("-1", "用户名或登录密码输入不正确" + (fails < FAILS_BEFORE_IMAGE_CODE ? "，还可以尝试" + (FAILS_BEFORE_IMAGE_CODE - fails) + "次" : ""));
        }
        failedLogins.remove(identity);
        return loggedIn(user);
    }

    /** A new session, answered as LoginBean.Res; the app sends identity and auth back as headers. */
    private Answer loggedIn(State.User user) {
        State.Session session = state.openSession(user);
        return Answer.ok(Map.of("uid", user.uid, "identity", session.identity, "expired", String.valueOf(System.currentTimeMillis() + 30L * 24 * 3600 * 1000),
                "mobile", user.mobile, "uname", user.name, "auth", session.auth));
    }

    private State.User user(String mobile) {
        return state.users.values().stream().filter(user -> user.mobile.equals(mobile)).findFirst().orElse(null);
    }

    /** The app encrypts with the public key (RSA, PKCS#1) and sends Base64 with line breaks. */
    private String decrypt(String encrypted) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, keys.getPrivate());
        return new String(cipher.doFinal(Base64.getMimeDecoder().decode(encrypted)), StandardCharsets.UTF_8);
    }

    private static boolean matches(String code, String typed) {
        return code != null && code.equals(typed);
    }

    private String digits(int count) {
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < count; i++) {
            code.append(random.nextInt(10));
        }
        return code.toString();
    }

    /** The code drawn as seven-segment digits (no fonts needed), as PNG bytes. */
    private static byte[] png(String code) throws Exception {
        BufferedImage image = new BufferedImage(20 * code.length() + 10, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        g.setColor(Color.DARK_GRAY);
        int[][] bars = {{2, 0, 10, 2}, {0, 2, 2, 13}, {12, 2, 2, 13}, {2, 15, 10, 2}, {0, 17, 2, 13}, {12, 17, 2, 13}, {2, 30, 10, 2}};
        for (int i = 0; i < code.length(); i++) {
            int lit = SEGMENTS[code.charAt(i) - '0'];
            for (int s = 0; s < bars.length; s++) {
                if ((lit >> s & 1) == 1) {
                    g.fillRect(8 + 20 * i + bars[s][0], 4 + bars[s][1], bars[s][2], bars[s][3]);
                }
            }
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
