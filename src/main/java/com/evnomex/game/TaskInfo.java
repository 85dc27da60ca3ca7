/*
 * A plain serializable task record that TaskManager.load fills from a TaskData proto, including
 * its detail inventory and a list of long ids.
 */
package com.evnomex.game;

import java.io.Serializable;
import java.util.ArrayList;

public class TaskInfo implements Serializable
{
	public int id = 0;
	public int kind = 0, state=0; // 类型
	public int count = 0, level = 0; // 数量
	public long startTime = 0;
	public String name = null; // 名称
	public String description = null; // 描述
	public Inventory detail = new Inventory();
	public ArrayList<Long>ids = new ArrayList<Long>();
}
