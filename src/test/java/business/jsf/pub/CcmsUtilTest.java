/*
 * Checks CcmsUtil's permission and session helpers against the OperLoginBean that setUp logs in:
 * operator 1001 with buttons F100 and F200, menus M1 and M2, and a root menu holding R1. Function
 * checks depend on the verify code registered in OrgInfo matching the bean's, on the TEST_FLAG and
 * LOCAL_MENU_MODE rows of pub_tab, and on the right map. pub_tab is shared by every test, so tests
 * that change it keep the old value from setParam and restore it in finally.
 */
package business.jsf.pub;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import base.db.DBSql;

import business.FacesTestSupport;
import business.jsf.model.OperLoginBean;
import business.pub.util.OrgInfo;
import business.sys.OperDealEnv;
import business.sys.OperPropsByLogin;
import business.sys.ResultByLogin;
import business.sys.te.MenuFunction;
import business.sys.te.MenuFunctionItem;
import business.sys.te.RootMenu;
import business.sys.te.RootMenuItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class CcmsUtilTest {
	private OperLoginBean bean;

	/**
	 * Builds a MenuFunction whose items carry only the given ids, in order.
	 */
	private static MenuFunction functions(String[] aIds) {
		MenuFunctionItem[] aItems = new MenuFunctionItem[aIds.length];
		for (int i = 0; i < aIds.length; i++) {
			aItems[i] = new MenuFunctionItem();
			aItems[i].setId(aIds[i]);
		}
		MenuFunction menu = new MenuFunction();
		menu.setItems(aItems);
		return menu;
	}

	@Before
	public void setUp() {
		// Login registers VC1001 for operator 1001, so each test starts from a matching verify
		// code.
		bean = FacesTestSupport.login("1001", "591", "0", "0", "59101");
		bean.setButtonFunc(functions(new String[] { "F100", "F200" }));
		bean.setMenuFunc(functions(new String[] { "M1", "M2" }));
		RootMenuItem root = new RootMenuItem();
		root.setId("R1");
		bean.setRootMenu(new RootMenu());
		bean.getRootMenu().setItems(new RootMenuItem[] { root });
	}

	@After
	public void tearDown() {
		FacesTestSupport.release();
	}

	@Test
	public void functionChecksFollowTheOperatorsLists() {
		// The array form answers the allowed ids joined by ';' in input order: F300 is dropped,
		// giving "F100;F200", and an empty array gives "".
		assertEquals("F100;F200", CcmsUtil.hasFunc(new String[] { "F100", "F300", "F200" }));
		assertTrue(CcmsUtil.hasFunc("F100"));
		assertFalse(CcmsUtil.hasFunc("F300"));
		// hasMenuFunc looks only at the menu list, so a button id such as F100 is refused there.
		assertTrue(CcmsUtil.hasMenuFunc("M2"));
		assertFalse(CcmsUtil.hasMenuFunc("F100"));
		assertEquals("", CcmsUtil.hasFunc(new String[0]));
	}

	@Test
	public void aVerifyCodeNotRegisteredDeniesEverythingEvenInDebugMode() {
		// A TEST_FLAG of 1 is debug mode, and this test shows it does not outweigh a verify code
		// that does not match.
		String sOld = FacesTestSupport.setParam("TEST_FLAG", "TEST", "1");
		try {
			// Registering a different code makes it differ from the bean's VC1001, so every check
			// fails.
			OrgInfo.registerVertifyCode("1001", "from another login");
			assertFalse(CcmsUtil.hasFunc("F100"));
			assertFalse(CcmsUtil.hasMenuFunc("M1"));
			assertEquals("", CcmsUtil.hasFunc(new String[] { "F100" }));
			// With no registration at all, the checks still fail.
			OrgInfo.unregisterVertifyCode("1001");
			assertFalse(CcmsUtil.hasFunc("F100"));
			// A null code in the environment also makes checkVertifyCode fail.
			bean.getOperDealEnv().setVerifyCode(null);
			assertFalse(CcmsUtil.checkVertifyCode());
		} finally {
			FacesTestSupport.setParam("TEST_FLAG", "TEST", sOld);
		}
	}

	@Test
	public void debugModeAllowsEveryId() {
		String sOld = FacesTestSupport.setParam("TEST_FLAG", "TEST", "1");
		try {
			// In debug mode any id passes, and the array form returns them all joined.
			assertTrue(CcmsUtil.hasFunc("ANY"));
			assertTrue(CcmsUtil.hasMenuFunc("ANY"));
			assertEquals("A;B", CcmsUtil.hasFunc(new String[] { "A", "B" }));
		} finally {
			FacesTestSupport.setParam("TEST_FLAG", "TEST", sOld);
		}
		// Once the flag is restored, the same id is refused again, so the mode comes from pub_tab
		// at call time rather than from the earlier reading.
		assertFalse(CcmsUtil.hasFunc("ANY"));
	}

	@Test
	public void localMenuModeChecksTheRootMenuOnly() {
		// LOCAL_MENU_MODE 1 moves the checks to the root menu: R1 passes while button F100 and
		// menu M1 fail, so the array form keeps only "R1".
		String sOld = FacesTestSupport.setParam("SYSTEM", "LOCAL_MENU_MODE", "1");
		try {
			assertTrue(CcmsUtil.isLocalMode());
			assertTrue(CcmsUtil.hasFunc("R1"));
			assertFalse(CcmsUtil.hasFunc("F100"));
			assertFalse(CcmsUtil.hasMenuFunc("M1"));
			assertEquals("R1", CcmsUtil.hasFunc(new String[] { "F100", "R1", "M1" }));
		} finally {
			FacesTestSupport.setParam("SYSTEM", "LOCAL_MENU_MODE", sOld);
		}
		assertFalse(CcmsUtil.isLocalMode());
	}

	@Test
	public void rightIdsAreMappedThroughTheRightMap() {
		// RIGHT_F100 maps to F100 through the right map (see OrgInfoTest), and the button list
		// holds F100; the array form returns the id as given, not the mapped one.
		assertTrue(CcmsUtil.hasFunc("RIGHT_F100"));
		assertEquals("RIGHT_F100", CcmsUtil.hasFunc(new String[] { "RIGHT_F100" }));
	}

	@Test
	public void aMenuOutsideTheButtonsIsAllowedByTheMenuRight() {
		// M1 is not a button yet passes, and the call leaves curMenuId at M1.
		assertTrue(CcmsUtil.hasFunc("M1"));
		assertEquals("M1", bean.getCurMenuId());
		// In the array form, M2 passes while X9 fails; getMenuRight answering "false" afterwards
		// shows that curMenuId was left null or outside M1 and M2.
		assertEquals("F100;M2", CcmsUtil.hasFunc(new String[] { "F100", "M2", "X9" }));
		assertEquals("false", bean.getMenuRight());
		// With buttonFunc null, M1 is refused in both forms.
		bean.setButtonFunc(null);
		assertFalse(CcmsUtil.hasFunc("M1"));
		assertEquals("", CcmsUtil.hasFunc(new String[] { "M1" }));
	}

	@Test
	public void rolesAreFetchedOnceAndKeptInTheSession() {
		// The first call fetches the roles and stores them on the bean; once roles is set it is
		// returned as is, as the CACHED value shows.
		assertArrayEquals(new String[] { "ROLE_AGENT", "ROLE_MONITOR" }, CcmsUtil.getOperRoles());
		assertArrayEquals(new String[] { "ROLE_AGENT", "ROLE_MONITOR" }, bean.getRoles());
		bean.setRoles(new String[] { "CACHED" });
		assertArrayEquals(new String[] { "CACHED" }, CcmsUtil.getOperRoles());
	}

	@Test
	public void rolesAreNullForAnOperatorWithoutRolesOrOnAnError() {
		// An operator without roles gives null and leaves the bean's roles null; a null argument
		// also yields null.
		bean.getOperDealEnv().setOperId("9999");
		assertNull(CcmsUtil.getOperRoles());
		assertNull(bean.getRoles());
		assertNull(CcmsUtil.getOperRoles(null));
	}

	@Test
	public void systemSettingsComeFromThePubTab() {
		// The expected strings are the values of the SYSTEM rows in the test database's pub_tab.
		assertEquals("http://localhost:8080/bulletin/list.jsf", CcmsUtil.getBulletinUrl());
		assertEquals("http://localhost:8080/bulletin/detail.jsf", CcmsUtil.getBulletinDetailUrl());
		assertEquals("http://localhost:8080/check.jsf", CcmsUtil.getCheckUrl());
		assertEquals("http://localhost:8080/notepaper/transmit.jsf", CcmsUtil.getNoteTransmitUrl());
		assertEquals("127.0.0.1", CcmsUtil.getServerIp());
		assertEquals("9090", CcmsUtil.getServerPort());
		assertFalse(CcmsUtil.isLocalMode());
	}

	@Test
	public void aSettingThatIsNotInUseIsEmpty() {
		// Marking the row STOP makes the getter answer "" instead of its value; finally sets it
		// back to INUSE.
		new DBSql().executeSql("update pub_tab set param_sts = 'STOP' where group_code = 'SYSTEM' and param_code = 'CHECK_URL'");
		try {
			assertEquals("", CcmsUtil.getCheckUrl());
		} finally {
			new DBSql().executeSql("update pub_tab set param_sts = 'INUSE' where group_code = 'SYSTEM' and param_code = 'CHECK_URL'");
		}
	}

	@Test
	public void sessionStateIsWhatTheLoginBeanHolds() {
		ResultByLogin loginRs = new ResultByLogin();
		OperPropsByLogin operProps = new OperPropsByLogin();
		MenuFunction myMenu = functions(new String[] { "MY" });
		MenuFunction relaMenu = functions(new String[] { "RELA" });
		bean.setLoginRs(loginRs);
		bean.setOperProps(operProps);
		bean.setMyMenuFunc(myMenu);
		bean.setRelaFuncByMenuId(relaMenu);
		// Each getter hands back the bean's own object, checked by identity.
		assertSame(bean.getOperDealEnv(), CcmsUtil.getOperDealEnv());
		assertSame(loginRs, CcmsUtil.getOperLoginResult());
		assertSame(operProps, CcmsUtil.getOperProperties());
		assertSame(bean.getRootMenu(), CcmsUtil.getRootMenu());
		assertSame(bean.getMenuFunc(), CcmsUtil.getMenuFunction());
		assertSame(bean.getButtonFunc(), CcmsUtil.getButtonFunction());
		assertSame(myMenu, CcmsUtil.getMyMenuFunction());
		assertSame(relaMenu, CcmsUtil.getRelaMenuFunction());
		// setVertifyCode writes through to the bean.
		CcmsUtil.setVertifyCode("NEW");
		assertEquals("NEW", bean.getVertifyCode());
		assertEquals("NEW", CcmsUtil.getVertifyCode());

		// With no environment on the bean, getOperDealEnv still returns an object, whose operator
		// id and verify code are null.
		bean.setOperDealEnv(null);
		OperDealEnv env = CcmsUtil.getOperDealEnv();
		assertNull(env.getOperId());
		assertNull(env.getVerifyCode());
	}
}
