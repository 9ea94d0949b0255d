package business.sys;

/**
 * Stand-in for the system-management service's answer to getRole: cgiRet 0 and the roles, or a
 * non-zero cgiRet and errorRet.
 */
public class ResultByGetRole {
	private int cgiRet;

	private String errorRet;

	private RolePropsByGetRole[] roles;

	public int getCgiRet() {
		return cgiRet;
	}

	public void setCgiRet(int cgiRet) {
		this.cgiRet = cgiRet;
	}

	public String getErrorRet() {
		return errorRet;
	}

	public void setErrorRet(String errorRet) {
		this.errorRet = errorRet;
	}

	public RolePropsByGetRole[] getRoles() {
		return roles;
	}

	public void setRoles(RolePropsByGetRole[] roles) {
		this.roles = roles;
	}
}
