package base.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Stand-in for the framework's date helper: dates as "yyyy-MM-dd HH:mm:ss" or "yyyy-MM-dd".
 */
public class DateTime {
	private static final String DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";

	private static final String DATE_PATTERN = "yyyy-MM-dd";

	public static Date getDate() {
		return new Date();
	}

	public static Date getDate(String sDate) throws ParseException {
		SimpleDateFormat fmt = new SimpleDateFormat(
				sDate.length() > DATE_PATTERN.length() ? DATE_TIME_PATTERN : DATE_PATTERN);
		fmt.setLenient(false);
		return fmt.parse(sDate);
	}

	public static String format(Date dtSource) {
		return format(DATE_TIME_PATTERN, dtSource);
	}

	public static String format(String sPattern, Date dtSource) {
		return new SimpleDateFormat(sPattern).format(dtSource);
	}
}
