/*
 * Part of the stand-in for the app's backend (see ServerReplacement): the paths the app calls as
 * it starts.
 */
package com.telvovan.server;

import com.telvovan.server.ServerReplacement.Answer;

import java.util.LinkedHashMap;
import java.util.Map;

final class StartRoutes {
    StartRoutes(ServerReplacement server) {
        State state = server.state;
        server.route("doAppUpdate", request -> {
            String version = request.field("version");
            Map<String, String> update = new LinkedHashMap<>();
            update.put("update", older(version, state.lowestVersion) ? "1" : older(version, state.latestVersion) ? "2" : "0");
            update.put("message", "最新版本 " + state.latestVersion + "，当前版本 " + version);
            update.put("link", state.apkLink);
            return Answer.ok(update);
        });
        server.route("getSimpleText", request -> Answer.ok(state.texts));
        server.userRoute("getUserInfo", (request, user) -> {
            // the info of the uid asked, which must be the session's own user
            if (!user.uid.equals(request.field("uid"))) {
                return Answer.fail("-1", "用户不存在");
            }
            Map<String, String> info = new LinkedHashMap<>(user.info);
            info.put("id", user.uid);
            info.put("uname", user.name);
            info.put("mobile", user.mobile);
            return Answer.ok(info);
        });
        server.userRoute("requestAuthStatus", (request, user) -> {
            Map<String, Object> status = new LinkedHashMap<>();
            status.put("creditStatus", user.authDone() ? "1" : "0");
            status.put("status", user.authSteps);
            return Answer.ok(status);
        });
    }

    /** Compares dotted versions number by number; a missing number counts as 0. */
    private static boolean older(String version, String than) {
        String[] a = version == null ? new String[0] : version.split("\\D+");
        String[] b = than.split("\\D+");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            long x = i < a.length && !a[i].isEmpty() ? Long.parseLong(a[i]) : 0;
            long y = i < b.length && !b[i].isEmpty() ? Long.parseLong(b[i]) : 0;
            if (x != y) {
                return x < y;
            }
        }
        return false;
    }
}
