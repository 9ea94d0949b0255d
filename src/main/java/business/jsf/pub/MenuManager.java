/*
 * Turns the session's menus, obtained through CcmsUtil, into rows for the child items of one
 * parent menu id. Each row is an 11-element string array: id, parent id, two name columns, DLL
 * path, service name, two blanks, "1", a 1-based position and the id again. A null parent id or an
 * exception yields null, while a missing or empty menu yields an empty Vector.
 */
package business.jsf.pub;

import base.logger.SimpleLogger;

import business.sys.te.MenuFunction;
import business.sys.te.MenuFunctionItem;
import business.sys.te.RootMenu;
import business.sys.te.RootMenuItem;

import java.util.Vector;

public class MenuManager {
	private static String FLODER_MENU_STR = "floder";

	private static String MENU_TYPE_FLODER = "1";

	private static String MENU_TYPE_LEAF = "0";
	private static SimpleLogger mLogger = SimpleLogger.getLogger(MenuManager.class);

	/**
	 * Only items of type "0" (leaf) or "1" (folder) are kept. Column 3 holds the DLL name,
	 * replaced by "floder" for folders. The position column is the index in the full item array
	 * plus one, so if item 4 is the first match the position is "5" and gaps may appear.
	 */
	public static Vector getFuncMenuItem(String pMenuId) {
		if (pMenuId == null) {
			mLogger.error("The parent menu id is null.");
			return null;
		}
		try {
			Vector vMenu = new Vector();

			MenuFunction funcMenu = CcmsUtil.getMenuFunction();
			if ((funcMenu == null) || (funcMenu.getItems() == null)
					|| (funcMenu.getItems().length == 0)) {
				mLogger.warn("The Func Menu is null.");
				return vMenu;
			}

			MenuFunctionItem item = null;
			for (int i = 0; i < funcMenu.getItems().length; ++i) {
				if (pMenuId.equals(funcMenu.getItems()[i].getSuperId())) {
					item = funcMenu.getItems()[i];

					if ((!MENU_TYPE_LEAF.equals(item.getMenuType()))
							&& (!MENU_TYPE_FLODER.equals(item.getMenuType())))
						continue;
					String[] aTemp = { item.getId(), item.getSuperId(),
							item.getFuncName(), item.getDllName(),
							item.getDllPath(), item.getServiceName(), "", "",
							"1", String.valueOf(i + 1), item.getId() };

					if (MENU_TYPE_FLODER.equals(item.getMenuType())) {
						aTemp[3] = FLODER_MENU_STR;
					}

					vMenu.add(aTemp);
				}

			}

			return vMenu;
		} catch (Exception ex) {
			mLogger.error("Get the system menu catch exception.", ex);
		}
		return null;
	}

	/**
	 * Like getFuncMenuItem but over the root menu, with no type filter and with columns 2 and 3
	 * holding the DLL name and function name in the opposite order.
	 */
	public static Vector getRootMenuItem(String pMenuId) {
		if (pMenuId == null) {
			mLogger.error("The parent menu id is null.");
			return null;
		}
		try {
			Vector vMenu = new Vector();

			RootMenu rootMenu = CcmsUtil.getRootMenu();
			if ((rootMenu == null) || (rootMenu.getItems() == null)
					|| (rootMenu.getItems().length == 0)) {
				mLogger.warn("The Root Menu is null.");
				return vMenu;
			}

			RootMenuItem item = null;
			for (int i = 0; i < rootMenu.getItems().length; ++i) {
				if (pMenuId.equals(rootMenu.getItems()[i].getSuperId())) {
					item = rootMenu.getItems()[i];

					String[] aTemp = { item.getId(), item.getSuperId(),
							item.getDllName(), item.getFuncName(),
							item.getDllPath(), item.getServiceName(), "", "",
							"1", String.valueOf(i + 1), item.getId() };

					vMenu.add(aTemp);
				}

			}

			return vMenu;
		} catch (Exception ex) {
			mLogger.error("Get the system menu catch exception.", ex);
		}
		return null;
	}
}
