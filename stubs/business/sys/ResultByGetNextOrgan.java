package business.sys;

/**
 * Stand-in for the system-management service's answer to getNextOrgan: cgiRet 0 and the organs,
 * or a non-zero cgiRet and errorRet.
 */
public class ResultByGetNextOrgan {
	private int cgiRet;

	private String errorRet;

	private OrganPropsByGetNextOrgan[] organs;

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

	public OrganPropsByGetNextOrgan[] getOrgans() {
		return organs;
	}

	public void setOrgans(OrganPropsByGetNextOrgan[] organs) {
		this.organs = organs;
	}
}
