/*
 * Keeps tasks in taskMap, keyed by task id, and in taskList, in load order. load rebuilds both
 * from TaskData protos, and removeTask drops a task from both.
 */
package com.evnomex.game;

import app.util.IntKeyMap;
import com.evnomex.proto.Amount;
import com.evnomex.proto.TaskData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TaskManager implements Serializable
{
	public IntKeyMap<TaskInfo> taskMap = new IntKeyMap<TaskInfo>();
	public ArrayList<TaskInfo>taskList = new ArrayList<TaskInfo>();
	
	
	public TaskInfo getTask(int id)
	{
		if(taskMap.containsKey(id))
			return taskMap.get(id);
		return null;
	}
	
	public void clear()
	{
		taskMap.clear();
		taskList.clear();
	}
	
	public void load(List<TaskData> responseList)
	{
		clear();
		// Unlike ArmyManager, this load does not check for duplicates: a repeated task id adds a
		// second entry to the list.
		for(int i = 0; i < responseList.size(); i++)
		{
			TaskData epl = responseList.get(i);
			TaskInfo task = new TaskInfo();
			task.id = epl.getId();
			task.name = epl.getName();
			
		
			Amount detail = epl.getDetail();
			task.detail.loadFromProto(detail);
			task.kind = epl.getKind();
			task.count = epl.getCount();
			List<Long> ids_ = epl.getIdsList();
			// Each id is added to task.ids one by one, so the task's list is separate from the
			// proto's list.
			for(int j = 0; j < ids_.size(); j++)
			{
				long id = ids_.get(j).longValue();
				task.ids.add(new Long(id));
			}
			task.state = epl.getState();
			task.startTime = epl.getStartTime();
			task.description = epl.getDescription();
			task.level = epl.getLevel().getNumber();
			
			taskMap.put(task.id,task);
			taskList.add(task);
		}
		
		
	}
	
	/**
	 * An id that is not in the map returns at once. Otherwise the list is scanned by task id and
	 * only the first matching entry is removed.
	 */
	public void removeTask(int id)
	{
		if(taskMap.containsKey(id) == false)
			return;
		
		for(int i = 0; i < taskList.size(); i++)
		{
			TaskInfo task = taskList.get(i);
			
			if(task.id == id)
			{
				taskList.remove(i);
				break;
			}
		}
		
		taskMap.remove(id);
	}
}
