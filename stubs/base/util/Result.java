package base.util;

/**
 * Stand-in for the framework's call result: a code (0 is success) and the rows as strings.
 */
public class Result {
	public int result_code;

	public String[][] aaRecord;
}
