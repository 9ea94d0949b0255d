/*
 * Holds one operator's login state as plain properties that callers set and read back; each setter
 * stores the given reference and each getter returns it without copying. The only logic is
 * getMenuRight, which answers the string "true" or "false" for whether curMenuId equals the id of
 * an item in menuFunc.
 */
package business.jsf.model;

import business.sys.OperDealEnv;
import business.sys.OperPropsByLogin;
import business.sys.ResultByLogin;
import business.sys.te.MenuFunction;
import business.sys.te.RootMenu;

/**
 * 操作员登录信息，会话级Bean；由登录处理填写，CcmsUtil通过#{OperLoginBean.xxx}读取
 */
public class OperLoginBean {

	/**
	 * Button function list that CcmsUtil.hasFunc checks first in CcmsUtilTest; with it null, even
	 * ids allowed by the menu right are refused there.
	 */
	private MenuFunction buttonFunc;

	/**
	 * Menu id that getMenuRight looks up; when it is null, getMenuRight answers "false".
	 */
	private String curMenuId;

	private ResultByLogin loginRs;

	private MenuFunction menuFunc;

	private MenuFunction myMenuFunc;

	private OperDealEnv operDealEnv;

	private OperPropsByLogin operProps;

	private MenuFunction relaFuncByMenuId;

	/**
	 * Cache for CcmsUtil.getOperRoles in CcmsUtilTest: once set, that value is returned instead of
	 * fetching again.
	 */
	private String[] roles;

	private RootMenu rootMenu;

	/**
	 * CcmsUtil.setVertifyCode writes this field and CcmsUtil.getVertifyCode reads it, as
	 * CcmsUtilTest shows.
	 */
	private String vertifyCode;

	public MenuFunction getButtonFunc() {
		return buttonFunc;
	}

	public String getCurMenuId() {
		return curMenuId;
	}

	public ResultByLogin getLoginRs() {
		return loginRs;
	}

	public MenuFunction getMenuFunc() {
		return menuFunc;
	}

	/**
	 * 当前菜单curMenuId是否在操作员的菜单功能列表中
	 * 
	 * @return "true"或"false"
	 */
	public String getMenuRight() {
		// Each null check guards a dereference below: a null curMenuId, a missing menuFunc or a
		// null items array gives "false". getItems() is called again on every pass rather than
		// held in a local.
		if (curMenuId != null && menuFunc != null && menuFunc.getItems() != null) {
			for (int i = 0; i < menuFunc.getItems().length; i++) {
				// The match is exact by String.equals, and the first match ends the search; for
				// example, curMenuId "M2" against items M1, M2 returns "true" on the second pass.
				if (curMenuId.equals(menuFunc.getItems()[i].getId())) {
					return "true";
				}
			}
		}
		// Reached when no id matched or an input was null, and also for an empty items array.
		return "false";
	}

	public MenuFunction getMyMenuFunc() {
		return myMenuFunc;
	}

	public OperDealEnv getOperDealEnv() {
		return operDealEnv;
	}

	public OperPropsByLogin getOperProps() {
		return operProps;
	}

	public MenuFunction getRelaFuncByMenuId() {
		return relaFuncByMenuId;
	}

	public String[] getRoles() {
		return roles;
	}

	public RootMenu getRootMenu() {
		return rootMenu;
	}

	public String getVertifyCode() {
		return vertifyCode;
	}

	public void setButtonFunc(MenuFunction buttonFunc) {
		this.buttonFunc = buttonFunc;
	}

	public void setCurMenuId(String curMenuId) {
		this.curMenuId = curMenuId;
	}

	public void setLoginRs(ResultByLogin loginRs) {
		this.loginRs = loginRs;
	}

	public void setMenuFunc(MenuFunction menuFunc) {
		this.menuFunc = menuFunc;
	}

	public void setMyMenuFunc(MenuFunction myMenuFunc) {
		this.myMenuFunc = myMenuFunc;
	}

	public void setOperDealEnv(OperDealEnv operDealEnv) {
		this.operDealEnv = operDealEnv;
	}

	public void setOperProps(OperPropsByLogin operProps) {
		this.operProps = operProps;
	}

	public void setRelaFuncByMenuId(MenuFunction relaFuncByMenuId) {
		this.relaFuncByMenuId = relaFuncByMenuId;
	}

	public void setRoles(String[] roles) {
		this.roles = roles;
	}

	public void setRootMenu(RootMenu rootMenu) {
		this.rootMenu = rootMenu;
	}

	public void setVertifyCode(String vertifyCode) {
		this.vertifyCode = vertifyCode;
	}
}
