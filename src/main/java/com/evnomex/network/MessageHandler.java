package com.evnomex.network;

import android.os.Message;

/**
 * Receives every network message NetManager posts (what 61440 connect result, 61441 send result,
 * 61442 reply, 61443 closed by the peer, or a close error, 61446 request timeout, 61449 connect still pending).
 */
public interface MessageHandler {
	boolean handleMessage(Message msg);
}
