package business.sys.te;

/**
 * Stand-in for one item of the system-management service's function list: a root menu item with
 * a menu type, "0" a leaf and "1" a folder.
 */
public class MenuFunctionItem extends RootMenuItem {
	private String menuType;

	public String getMenuType() {
		return menuType;
	}

	public void setMenuType(String menuType) {
		this.menuType = menuType;
	}
}
