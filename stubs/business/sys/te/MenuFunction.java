package business.sys.te;

/**
 * Stand-in for the system-management service's function list (menu or button functions), as a
 * login fills it.
 */
public class MenuFunction {
	private MenuFunctionItem[] items;

	public MenuFunctionItem[] getItems() {
		return items;
	}

	public void setItems(MenuFunctionItem[] items) {
		this.items = items;
	}
}
