/*
 * Checks the call-timing statistics: TestDataItem sums counts and times separately for result 0
 * and for other results, ignoring negative times, and TestDataStat records nothing while switched
 * off.
 */
package business.pub.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class TestDataItemTest {
	@Test
	public void recordSumsSuccessesAndFailuresAndIgnoresNegativeTimes() {
		TestDataItem item = new TestDataItem("getbaseuserinfo");
		item.record(0, 10);
		item.record(1, 30);
		// A negative time counts toward no count, total, maximum or minimum.
		item.record(0, -5);
		assertEquals(2, item.getTotalTimes());
		assertEquals(40, item.getTotalTime());
		assertEquals(1, item.getSuccTimes());
		assertEquals(10, item.getSuccTime());
		assertEquals(1, item.getFailTimes());
		assertEquals(30, item.getFailTime());
		assertEquals(30, item.getMaxTime());
		assertEquals(10, item.getMinTime());
	}

	@Test
	public void statisticsRecordNothingWhileSwitchedOff() {
		TestDataStat stat = new TestDataStat("getbaseuserinfo");
		stat.start();
		stat.record(0, 5);
		TestDataStat.record("getbaseuserinfo", "5");
		// While switched off, end returns 0 and getData gives null.
		assertEquals(0, stat.end(0));
		assertNull(TestDataStat.getData());
	}
}
