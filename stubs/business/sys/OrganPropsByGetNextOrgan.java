package business.sys;

/**
 * Stand-in for one organ that the system-management service answers under another organ.
 */
public class OrganPropsByGetNextOrgan {
	private String id;

	private String name;

	private String orgType;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getOrgType() {
		return orgType;
	}

	public void setOrgType(String orgType) {
		this.orgType = orgType;
	}
}
