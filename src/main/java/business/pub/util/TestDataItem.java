/*
 * Collects timing statistics for one named item: the sample count, the total duration, the success
 * and failure counts and durations, and the maximum and minimum. Each call to record adds one
 * sample, counting a result of 0 as success and anything else as failure, and negative durations
 * are ignored. After every sample the toString summary is written to the log.
 */
package business.pub.util;

import base.logger.SimpleLogger;

public class TestDataItem {
	private long failTime;

	private long failTimes;

	private String item;
	
	private static SimpleLogger mLogger=SimpleLogger.getLogger(TestDataItem.class);

	private long maxTime;

	private long minTime;

	private long succTime;

	private long succTimes;

	private long totalTime;

	private long totalTimes=0;

	/**
	 * minTime starts high so the first sample replaces it; before any sample getMinTime returns
	 * that start value and getMaxTime returns 0.
	 */
	public TestDataItem(String item) {
		succTimes = 0;
		failTimes = 0;
		totalTime = 0;
		succTime = 0;
		failTime = 0;
		maxTime = 0;
		minTime = 99999999;
		this.item = item;
	}

	/**
	 * @return Returns the failTime.
	 */
	public long getFailTime() {
		return failTime;
	}

	/**
	 * @return Returns the failTimes.
	 */
	public long getFailTimes() {
		return failTimes;
	}

	/**
	 * @return Returns the item.
	 */
	public String getItem() {
		return item;
	}

	/**
	 * @return Returns the maxTime.
	 */
	public long getMaxTime() {
		return maxTime;
	}

	/**
	 * @return Returns the minTime.
	 */
	public long getMinTime() {
		return minTime;
	}

	/**
	 * @return Returns the succTime.
	 */
	public long getSuccTime() {
		return succTime;
	}

	/**
	 * @return Returns the succTimes.
	 */
	public long getSuccTimes() {
		return succTimes;
	}

	/**
	 * @return Returns the totalTime.
	 */
	public long getTotalTime() {
		return totalTime;
	}


	/**
	 * @return Returns the totalTimes.
	 */
	public long getTotalTimes() {
		return totalTimes;
	}


	/**
	 * For example, record(0,120) then record(-1,30) gives totalTimes 2, totalTime 150, succTime
	 * 120, failTime 30, maxTime 120 and minTime 30.
	 */
	public void record(int iResult, long iTime) {
		// A negative time changes nothing, neither the counts nor the extremes.
		if (iTime < 0) {
			return;
		}
		totalTimes++;
		totalTime += iTime;

		if (iResult == 0) {
			succTimes++;
			succTime += iTime;
		} else {
			failTimes++;
			failTime += iTime;
		}

		if (iTime > maxTime) {
			maxTime = iTime;
		}
		if (iTime < minTime) {
			minTime = iTime;
		}
		// Logs the full summary at error level on every sample, so it appears whatever the
		// configured log level.
		mLogger.error(toString());
	}


	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	public String toString() {
		StringBuffer sbStr=new StringBuffer();
		// Prints the item in brackets, then the totals, success, failure, maximum and minimum,
		// each as a Chinese label with "=value".
		sbStr.append("[").append(item).append("] ")
			.append(" 总时长=").append(totalTime)
			.append(" 总次数=").append(totalTimes)
			.append(" 成功时长=").append(succTime)
			.append(" 成功次数=").append(succTimes)
			.append(" 失败时长=").append(failTime)
			.append(" 失败次数=").append(failTimes)
			.append(" 最大时长=").append(maxTime)
			.append(" 最小时长=").append(minTime);
		return sbStr.toString();
	}
}
