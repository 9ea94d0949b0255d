package business.sys;

/**
 * Stand-in for the system-management service's constants: this system's id there.
 */
public class Constants {
	public static final String SYSTEM_ID = "CC";
}
