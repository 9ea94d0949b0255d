package base.config;

/**
 * Stand-in for the framework's status tags of pub_tab rows.
 */
public class TagMgr {
	public static String getValidParamStsTag() {
		return "INUSE";
	}
}
