package com.telvovan.eggplant.activity.news;

import android.app.Activity;

/**
 * Message layout is "x;type;terminal;payload": field 1 picks H5 or APP, and field 2 is the
 * terminal or url.
 */
public class NewsDispatcher {
    private Activity activity;
    private ActionHandler handler;

    public NewsDispatcher(Activity activity) {
        this.activity = activity;
    }

    public void setHandler(ActionHandler handler) {
        this.handler = handler;
    }

    public void dispatch(String message) {
        // An unknown type or terminal leaves the handler null, so the message is silently dropped.
        if (handler != null) {
            handler.handle(activity, message);
        }
    }

    /**
     * 分发消息，解析message的类型、终点站字段
     * 决定构造什么样式的handler处理实现
     *
     * @param message 以分号分隔的消息内容
     */
    public void handle(String message) {
        // Index errors from short messages, and from handlers called inside dispatch, all end in
        // this catch.
        try {
            String[] temparrar = message.split(";");
            String type = temparrar[1];
            String terminal = temparrar[2];

            setHandler(null);
            if ("H5".equals(type)) {
                setHandler(new H5ActionHandler());
            } else if ("APP".equals(type)) {
                selectHandler(terminal);
            }
            dispatch(message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void selectHandler(String terminal) {
        // switch on a String throws NullPointerException on null; split never yields null
        // elements, so that cannot happen here.
        switch (terminal) {
            case "INDEX":
                setHandler(new IndexActionHandler());
                break;
            case "BILL_DETAIL":
                setHandler(new BillDetailActionHandler());
                break;
        }
    }
}
