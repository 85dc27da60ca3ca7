package com.evnomex.task;

import com.evnomex.network.MessageSender;
import com.evnomex.proto.JobQueryBuilder;
import com.evnomex.proto.JobQueryFactory;
import com.evnomex.proto.MessageBuilder;
import com.evnomex.proto.MessageBuilderFactory;
import com.evnomex.proto.RequestType;
import com.evnomex.proto.TaskType;

/**
 * Scheduled under "unionresmanage" while the alliance screen is open: asks again for the
 * alliance's jobs.
 */
public class RefreshTask implements Runnable {
	@Override
	public void run() {
		MessageBuilder header = MessageBuilderFactory.newBuilder();
		header.setType(RequestType.AL_GET_JOBS);
		JobQueryBuilder query = JobQueryFactory.newBuilder();
		query.setHeader(header.build());
		query.setTaskType(TaskType.JT_ANY);
		MessageSender.sendPacket(query.build());
	}
}
