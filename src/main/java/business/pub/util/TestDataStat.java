/*
 * Gathers timing statistics per named test item into one table that the whole class shares, and
 * returns them as a string grid. Each instance stands for one item: start stamps the begin time,
 * and end takes the elapsed milliseconds and passes them, with a result code, to record, which
 * adds them to that item's TestDataItem. getData and clear read or reset the shared table. While
 * OFF_FLAG is true, start, end and both record methods do nothing, and end returns 0.
 */
package business.pub.util;

import base.logger.SimpleLogger;

import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/*
 * 性能测试数据统计类
 */
public class TestDataStat {
    private static SimpleLogger mLogger =
        SimpleLogger.getLogger(TestDataStat.class);
    private static boolean OFF_FLAG = true; //默认关闭
    private Date dtBegin;
    private Date dtEnd;
    /**
     * Shared by all instances and static methods; maps each item name to its accumulated
     * TestDataItem.
     */
    private static Hashtable hData = new Hashtable();
    private String sItem = "";

    public TestDataStat(String item) {
        sItem = item;
        mLogger.debug(sItem);
    }

    public static void clear() {
        hData.clear();
    }

    public long end(int iResult) {
        if (OFF_FLAG)
            return 0;

        dtEnd = new Date();
        // start must have been called on this same instance first, or dtBegin is null.
        long iTime = dtEnd.getTime() - dtBegin.getTime();
        record(iResult, iTime);
        return iTime;
    }

    public static String[][] getData() {
        String[][] aaData = null;

        if (hData == null || hData.isEmpty())
            return aaData;

        String key = null;
        Vector vTemp = new Vector();
        for (Enumeration e = hData.keys(); e.hasMoreElements();) {
            key = (String)e.nextElement();
            vTemp.add(hData.get(key));
        }

        if (vTemp.size() > 0) {
            // One row per item with nine columns: name, total time and count, success time and
            // count, failure time and count, then maximum and minimum time. Row order follows the
            // Hashtable enumeration.
            aaData = new String[vTemp.size()][9];
        } else {
            return aaData;
        }

        TestDataItem item = null;
        for (int i = 0; i < vTemp.size(); i++) {
            item = (TestDataItem)vTemp.get(i);
            if (item == null) {
                continue;
            }
            aaData[i][0] = item.getItem();
            aaData[i][1] = String.valueOf(item.getTotalTime());
            aaData[i][2] = String.valueOf(item.getTotalTimes());
            aaData[i][3] = String.valueOf(item.getSuccTime());
            aaData[i][4] = String.valueOf(item.getSuccTimes());
            aaData[i][5] = String.valueOf(item.getFailTime());
            aaData[i][6] = String.valueOf(item.getFailTimes());
            aaData[i][7] = String.valueOf(item.getMaxTime());
            aaData[i][8] = String.valueOf(item.getMinTime());
        }

        return aaData;
    }
    public static void record(String item,String time){
      if (OFF_FLAG)
            return;
      long lTime = 0;
      try{
        lTime = Long.parseLong(time);
      }
      catch(Exception ex){
        // Text that is not a number is recorded as a time of -1 with result 0.
        lTime = -1;
      }
      TestDataStat stat = new TestDataStat(item);
      stat.record(0,lTime);
    }
    public void record(int iResult, long iTime) {

        if (OFF_FLAG)
            return;

        try {
            // Locking hData makes the lookup, accumulation and put one step, so concurrent records
            // for the same item are not lost.
            synchronized (hData) {
                TestDataItem item = null;
                // 有则取对象进行累加，无则生成新对象进行累加
                if (hData.containsKey(sItem)) {
                    item = (TestDataItem)hData.get(sItem);
                } else {
                    item = new TestDataItem(sItem);
                }

                item.record(iResult, iTime);

                // This put stores a newly created item; for an existing item it puts back the same
                // object.
                hData.put(sItem, item);
            }
        } catch (Exception ex) {
            mLogger.error("记录并汇总测试数据异常", ex);
        }
    }

    public void start() {
        if (OFF_FLAG)
            return;

        dtBegin = new Date();
    }
}
