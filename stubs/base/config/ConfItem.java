package base.config;

/**
 * Stand-in for the framework's parameter item: one row of table pub_tab.
 */
public class ConfItem {
	public String sPARAM_CODE;

	public String sPARAM_VALUE;

	public String sMEMO;

	public String sPARAM_STS;
}
