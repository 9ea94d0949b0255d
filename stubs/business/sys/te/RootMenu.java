package business.sys.te;

/**
 * Stand-in for the system-management service's root menu, as a login fills it.
 */
public class RootMenu {
	private RootMenuItem[] items;

	public RootMenuItem[] getItems() {
		return items;
	}

	public void setItems(RootMenuItem[] items) {
		this.items = items;
	}
}
