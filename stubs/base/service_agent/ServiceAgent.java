package base.service_agent;

import base.logger.SimpleLogger;
import base.util.Body;
import base.util.Head;
import base.util.Result;

import java.io.BufferedReader;
import java.io.InputStreamReader;

/**
 * Stand-in for the BOSS service agent: answers "getbaseuserinfo" from subscribers.txt beside this
 * class, one subscriber a line, 37 columns split by "|", the number in column 1.
 */
public class ServiceAgent {
	private static SimpleLogger mLogger = SimpleLogger.getLogger(ServiceAgent.class);

	public static ServiceAgent create() {
		return new ServiceAgent();
	}

	/**
	 * result_code 0 and the subscriber's row when the number of body row 0, column 1 is known; 1
	 * for an unknown number; -1 for an unknown service or unreadable data.
	 */
	public Result call(String sService, Head head, Body body) {
		Result rs = new Result();
		rs.result_code = -1;
		if (!"getbaseuserinfo".equals(sService)) {
			mLogger.error("unknown service [" + sService + "]");
			return rs;
		}
		String sNbr = body.getBody()[0][1];
		try (BufferedReader in = new BufferedReader(new InputStreamReader(
				ServiceAgent.class.getResourceAsStream("subscribers.txt"), "UTF-8"))) {
			String sLine;
			while ((sLine = in.readLine()) != null) {
				String[] aRow = sLine.split("\\|", -1);
				if (!sLine.startsWith("#") && aRow.length == 37 && aRow[1].equals(sNbr)) {
					rs.result_code = 0;
					rs.aaRecord = new String[][] { aRow };
					return rs;
				}
			}
			rs.result_code = 1;
		} catch (Exception ex) {
			mLogger.error("read subscribers.txt error", ex);
		}
		return rs;
	}
}
