package com.evnomex.game;

import java.io.Serializable;

/**
 * One server of the server list (the saved record file and the login reply's list).
 */
public class ServerRecord implements Serializable {
	public String name = "";
	public long id;
	public String host = "";
	public String icon = "";
	public int status;
	public int active;
	public int port;
	public int servletPort;
	public int filePort;
	public int flag;
}
