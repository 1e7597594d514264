/*
 * Part of the stand-in for the app's backend (see ServerReplacement): the message centre's paths.
 */
package com.telvovan.server;

import com.telvovan.server.ServerReplacement.Answer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/** The user's messages (State.addMessage makes them): unread counts per type, pages of one type, marking read. */
final class NewsRoutes {
    /** One message as NewsDetailBean.ListBean reads it. */
    static final class Message {
        final long id;
        final long time = System.currentTimeMillis();
        final int type;
        final String title;
        final String content;
        final String extra;
        boolean read;

        Message(long id, int type, String title, String content, String extra) {
            this.id = id;
            this.type = type;
            this.title = title;
            this.content = content;
            this.extra = extra;
        }
    }

    NewsRoutes(ServerReplacement server) {
        State state = server.state;
        server.userRoute("queryNotReadNewsTotal", (request, user) -> {
            List<Map<String, Object>> summary = new ArrayList<>();
            for (int type = 1; type <= 4; type++) {
                List<Message> ofType = ofType(state, user, type);
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("type", type);
                row.put("total", ofType.stream().filter(message -> !message.read).count());
                row.put("time", ofType.isEmpty() ? 0 : ofType.get(0).time);
                row.put("content", ofType.isEmpty() ? "" : ofType.get(0).content);
                summary.add(row);
            }
            return Answer.ok(summary);
        });
        server.userRoute("getNewsData", (request, user) -> {
            List<Message> page = request.page(ofType(state, user, Integer.parseInt(request.field("type"))), "pageNumber",
                    Integer.parseInt(request.field("pageSize")));
            // read=1 (system notices, which have no tap): the page is read as it is shown
            if ("1".equals(request.field("read"))) {
                page.forEach(message -> message.read = true);
            }
            return Answer.ok(Map.of("list", page));
        });
        server.userRoute("sendReadMessage", (request, user) -> {
            String id = request.field("id");
            Message message = ofType(state, user, Integer.parseInt(request.field("newsType"))).stream()
                    .filter(m -> String.valueOf(m.id).equals(id)).findFirst().orElse(null);
            if (message == null) {
                return Answer.fail("-1", "消息不存在");
            }
            message.read = true;
            return Answer.ok("");
        });
    }

    /** The user's messages of one type, newest first. */
    private static List<Message> ofType(State state, State.User user, int type) {
        return state.messages.getOrDefault(user.uid, List.of()).stream().filter(message -> message.type == type).collect(Collectors.toList());
    }
}
