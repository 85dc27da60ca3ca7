package com.evnomex.game;

import com.evnomex.proto.AchievementInfo;
import com.evnomex.proto.TaskType;

import java.util.ArrayList;
import java.util.List;

/**
 * The player's jobs (tasks) and their progress: all of them, and the level, daily and hidden ones.
 */
public class SpeedInfo {
	public List<JobProgress> entries = new ArrayList<JobProgress>();
	public List<JobProgress> levelJobs = new ArrayList<JobProgress>();
	public List<JobProgress> dailyJobs = new ArrayList<JobProgress>();
	public List<JobProgress> hiddenJobs = new ArrayList<JobProgress>();

	/**
	 * Replaces the jobs with those of the server's job list. The timed gift's list (online-time jobs only, asked
	 * every 5 s) keeps the missions, after its jobs: the gift is the first entry not taken.
	 */
	public void setJobs(List<AchievementInfo> jobs) {
		boolean online = true;
		for (AchievementInfo info : jobs) {
			online &= info.getType() == TaskType.JT_ONLINE_TIME;
		}
		entries.clear();
		if (!online) {
			levelJobs.clear();
			dailyJobs.clear();
			hiddenJobs.clear();
		}
		for (AchievementInfo info : jobs) {
			JobProgress job = new JobProgress();
			job.id = info.getCfgNo();
			job.current = info.getAchieveTimes();
			job.total = info.getTotalTimes();
			job.state = info.getStatus().getNumber();
			entries.add(job);
			if (info.getType() == TaskType.JT_MAINLINE) {
				levelJobs.add(job);
			} else if (info.getType() == TaskType.JT_DAILY) {
				dailyJobs.add(job);
			} else if (info.getType() == TaskType.JT_HIDDEN) {
				hiddenJobs.add(job);
			}
		}
		if (online) {
			entries.addAll(levelJobs);
			entries.addAll(dailyJobs);
			entries.addAll(hiddenJobs);
		}
	}

	/** The job with this id, or null. */
	public JobProgress getJobProgress(int jobId) {
		for (JobProgress job : entries) {
			if (job.id == jobId) {
				return job;
			}
		}
		return null;
	}

	/** Marks the job done (state 2). */
	public void finishJob(int jobId) {
		JobProgress job = getJobProgress(jobId);
		if (job != null) {
			job.state = 2;
		}
	}

	public void removeJob(int jobId) {
		JobProgress job = getJobProgress(jobId);
		entries.remove(job);
		levelJobs.remove(job);
		dailyJobs.remove(job);
		hiddenJobs.remove(job);
	}
}
