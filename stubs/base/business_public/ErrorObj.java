package base.business_public;

/**
 * Stand-in for the framework's error object: number, category, level, the texts for the user and
 * for the technician, and a hint on how to handle it.
 */
public class ErrorObj {
	public int error_num;

	public String error_cat;

	public String error_lev;

	public String error_for_user;

	public String error_for_tech;

	private String handle_method;

	public ErrorObj(int iNum, String sCat, String sLev, String sForUser,
			String sForTech, String sHandleMethod) {
		error_num = iNum;
		error_cat = sCat;
		error_lev = sLev;
		error_for_user = sForUser;
		error_for_tech = sForTech;
		handle_method = sHandleMethod;
	}

	public String getHandle_method() {
		return handle_method;
	}
}
