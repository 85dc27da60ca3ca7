package com.evnomex.apn;

/**
 * One access point (APN) row of the telephony carriers table. The id stays -1 when no row was
 * found, which ApnManager reads as "no usable access point".
 */
public class BaseActivity {
	private int id = -1;
	private String apn;
	private String type;
	private String name;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setApn(String apn) {
		this.apn = apn;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setName(String name) {
		this.name = name;
	}
}
