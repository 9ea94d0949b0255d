package business.sys;

/**
 * Stand-in for one role that the system-management service answers for an operator.
 */
public class RolePropsByGetRole {
	private String id;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}
}
