package com.evnomex.network;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.evnomex.util.RefCounted;

/**
 * Runs on the main looper and hands each message to every MessageHandler registered with the
 * NetManager. It walks a copy of the list, so a handler may register or remove handlers while it
 * handles a message.
 */
public class MessageDispatcher extends Handler {
	private final NetManager manager;

	public MessageDispatcher(NetManager manager) {
		super(Looper.getMainLooper());
		this.manager = manager;
	}

	@Override
	public void handleMessage(Message msg) {
		Object[] callbacks = manager.callbacks.toArray();
		for (Object callback : callbacks) {
			@SuppressWarnings("unchecked")
			RefCounted<MessageHandler> entry = (RefCounted<MessageHandler>) callback;
			if (manager.callbacks.contains(entry)) {
				entry.getValue().handleMessage(msg);
			}
		}
	}
}
