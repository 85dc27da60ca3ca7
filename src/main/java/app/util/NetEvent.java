package app.util;

/**
 * One entry of SocketManager's event queue: what the selector side is to do (61440 connect,
 * 61441 send, 61447 close, 61448 close all), with its arguments.
 */
public class NetEvent {
	public int what;
	public int arg1;
	public int arg2;
	public Object obj;

	public NetEvent() {
	}

	public NetEvent(int what, int arg1, int arg2, Object obj) {
		this.what = what;
		this.arg1 = arg1;
		this.arg2 = arg2;
		this.obj = obj;
	}
}
