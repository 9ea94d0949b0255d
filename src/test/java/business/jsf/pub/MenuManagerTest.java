/*
 * Checks how MenuManager turns the session's menu items into String rows for the children of a
 * parent id, reading the function menu or the root menu of the logged-in bean. The item helper
 * derives every field from the id, so each column of an expected row shows which item field it
 * came from.
 */
package business.jsf.pub;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import business.FacesTestSupport;
import business.jsf.model.OperLoginBean;
import business.sys.te.MenuFunction;
import business.sys.te.MenuFunctionItem;
import business.sys.te.RootMenu;
import business.sys.te.RootMenuItem;

import java.util.Vector;

import org.junit.After;
import org.junit.Test;

public class MenuManagerTest {
	private static MenuFunctionItem item(String sId, String sSuperId, String sMenuType) {
		MenuFunctionItem item = new MenuFunctionItem();
		item.setId(sId);
		item.setSuperId(sSuperId);
		item.setMenuType(sMenuType);
		item.setFuncName("func" + sId);
		item.setDllName("dll" + sId);
		item.setDllPath("path" + sId);
		item.setServiceName("svc" + sId);
		return item;
	}

	@After
	public void tearDown() {
		FacesTestSupport.release();
	}

	@Test
	public void functionMenuRowsAreTheChildrenWithFoldersMarked() {
		OperLoginBean bean = FacesTestSupport.login("1001", "591", "0", "0", "59101");
		bean.setMenuFunc(new MenuFunction());
		bean.getMenuFunc().setItems(new MenuFunctionItem[] { item("10", "0", "1"), item("20", "10", "0"),
				item("11", "0", "0"), item("12", "0", "2") });

		Vector vRows = MenuManager.getFuncMenuItem("0");
		assertEquals(2, vRows.size());
		// Columns are id, parent id, function name, then "floder" instead of the dll name for menu
		// type 1, path, service, two empty strings, "1", a value that differs by type (1 for type
		// 1, 3 for type 0), and the id again. Item 12, of type 2, is left out, and so is item 20,
		// whose parent is 10.
		assertArrayEquals(new String[] { "10", "0", "func10", "floder", "path10", "svc10", "", "", "1", "1", "10" },
				(String[]) vRows.get(0));
		assertArrayEquals(new String[] { "11", "0", "func11", "dll11", "path11", "svc11", "", "", "1", "3", "11" },
				(String[]) vRows.get(1));
		// A null parent id gives null, not an empty Vector.
		assertNull(MenuManager.getFuncMenuItem(null));
	}

	@Test
	public void rootMenuRowsHoldTheDllNameBeforeTheFunctionName() {
		OperLoginBean bean = FacesTestSupport.login("1001", "591", "0", "0", "59101");
		// Before any menu is set, both getters return empty Vectors.
		assertEquals(0, MenuManager.getRootMenuItem("0").size());
		assertEquals(0, MenuManager.getFuncMenuItem("0").size());
		bean.setRootMenu(new RootMenu());
		// The RootMenuItem array accepts the MenuFunctionItem objects from item, so
		// MenuFunctionItem is a subtype of RootMenuItem.
		bean.getRootMenu().setItems(new RootMenuItem[] { item("20", "10", "0"), item("10", "0", "1") });

		Vector vRows = MenuManager.getRootMenuItem("0");
		assertEquals(1, vRows.size());
		// Unlike function rows, root rows put the dll name before the function name, type 1 keeps
		// its dll name, and the tenth column is "2".
		assertArrayEquals(new String[] { "10", "0", "dll10", "func10", "path10", "svc10", "", "", "1", "2", "10" },
				(String[]) vRows.get(0));
		assertNull(MenuManager.getRootMenuItem(null));
	}
}
