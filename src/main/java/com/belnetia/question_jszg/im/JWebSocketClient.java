/*
 * Extends the java-websocket client with callbacks that only log at error level; connecting and
 * handling messages are left to subclasses or callers.
 */
package com.belnetia.question_jszg.im;

import android.util.Log;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

import java.net.URI;

/**
 * 直播聊天室的 WebSocket 客户端。连接、心跳、重连和消息处理都由使用方（LivePlayActivity）
 * 在匿名子类和自己的方法里完成，这里只给出默认的回调。
 * 设置了系统属性 chat.base（如 ws://127.0.0.1:8081）时连到那里，否则连传入的地址。
 */
public class JWebSocketClient extends WebSocketClient {

    public JWebSocketClient(URI serverUri) {
        // System.getProperty is read twice. When chat.base is set, URI.create parses it and throws
        // IllegalArgumentException on a malformed value before the super constructor runs.
        super(System.getProperty("chat.base") == null ? serverUri : URI.create(System.getProperty("chat.base")));
    }

    @Override
    public void onOpen(ServerHandshake handshakedata) {
        Log.e("JWebSocketClient", "onOpen()");
    }

    @Override
    public void onMessage(String message) {
        Log.e("JWebSocketClient", "onMessage()");
    }

    @Override
    public void onClose(int code, String reason, boolean remote) {
        Log.e("JWebSocketClient", "onClose() code=" + code + " reason=" + reason);
    }

    @Override
    public void onError(Exception ex) {
        Log.e("JWebSocketClient", "onError()", ex);
    }
}
