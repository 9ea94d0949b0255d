/*
 * Answers permission questions for the logged-in operator and reads a few system settings, mostly
 * through values bound on the session bean OperLoginBean and the PubTab configuration table. The
 * hasFunc and hasMenuFunc overloads first check that the operator's stored verify code still
 * matches the registered one. Next, the TEST_FLAG switch can grant everything. Otherwise they look
 * up the mapped function id in the root menu or in a function menu, and fall back to checkRight
 * for non-root checks. The one-argument overloads pick root or function-menu checking from
 * LOCAL_MENU_MODE. Roles are fetched from SysMgr once and cached back on the bean.
 */
package business.jsf.pub;

import base.config.ConfItem;
import base.config.ManageConf;
import base.config.PubTabConf;
import base.config.TagMgr;
import base.logger.SimpleLogger;

import business.pub.util.OrgInfo;
import business.sys.Constants;
import business.sys.OperDealEnv;
import business.sys.OperPropsByLogin;
import business.sys.ResultByGetRole;
import business.sys.ResultByLogin;
import business.sys.RolePropsByGetRole;
import business.sys.SysMgr;
import business.sys.te.MenuFunction;
import business.sys.te.RootMenu;

public class CcmsUtil
{
	private static SimpleLogger mLogger = SimpleLogger.getLogger(CcmsUtil.class);

	/**
	 * Casts menu to RootMenu when bRoot is true and to MenuFunction otherwise, then scans the
	 * items linearly for an exact id match. A null id, an empty menu or a menu of the other type
	 * gives false, since the resulting ClassCastException is caught.
	 */
	private static boolean checkFunc(String funcId, boolean bRoot, Object menu)
	{
		try
		{
			if (funcId == null)
				return false;

			// Ids are compared only after OrgInfo mapping, so callers pass the raw id and menu
			// items must hold the mapped form.
			funcId = OrgInfo.mapToFuncId(funcId);
			if (bRoot)
			{
				RootMenu rootMenu = (RootMenu)menu;
				if ((rootMenu == null) || (rootMenu.getItems() == null) || (rootMenu.getItems().length == 0))
				{
					return false;
				}

				for (int i = 0; i < rootMenu.getItems().length; ++i)
				{
					if (funcId.equals(rootMenu.getItems()[i].getId()))
					{
						return true;
					}
				}

				return false;
			}

			MenuFunction funcMenu = (MenuFunction)menu;
			if ((funcMenu == null) || (funcMenu.getItems() == null) || (funcMenu.getItems().length == 0))
			{
				return false;
			}

			for (int i = 0; i < funcMenu.getItems().length; ++i)
			{
				if (funcId.equals(funcMenu.getItems()[i].getId()))
				{
					return true;
				}

			}

			return false;
		}
		catch (Exception ex)
		{
			mLogger.error("检查操作员权限异常", ex);
		}
		return false;
	}

	/**
	 * Asks the session bean whether the mapped id is granted; only the exact string "true" counts,
	 * and null, any other text or an exception yields false.
	 */
	private static boolean checkRight(String funcId)
	{
		try
		{
			funcId = OrgInfo.mapToFuncId(funcId);

			// The id is written to curMenuId before menuRight is read, so the read that follows is
			// taken with this id selected.
			Util.setBindingValue("#{OperLoginBean.curMenuId}", funcId);
			String sValue = (String)Util.getBindingValue("#{OperLoginBean.menuRight}");
			if (mLogger.isDebugLevel()) {
				mLogger.debug("[" + funcId + "]'s right: " + sValue);
			}
			if ((sValue == null) || (!sValue.equals("true")))
			{
				return false;
			}

			return true;
		}
		catch (Exception ex)
		{
			mLogger.error("checkRight exception.", ex);
		}
		return false;
	}

	/**
	 * Compares the verify code held in the operator's environment with the one OrgInfo has
	 * registered for that operator id. A missing code in the environment, a mismatch, or a failed
	 * lookup (including a null registered code, whose equals call throws and is caught) all give
	 * false.
	 */
	public static boolean checkVertifyCode()
	{
		try
		{
			boolean bRet = false;
			OperDealEnv env = getOperDealEnv();
			if ((env == null) || (env.getVerifyCode() == null))
			{
				mLogger.warn("OperDealEnv or VertifyCode is null, please re-login");
				return false;
			}

			String vertifyCode = OrgInfo.getOperVertifyCode(env.getOperId());
			mLogger.debug("oper [" + env.getOperId() + "] register the vertifyCode");
			if (vertifyCode.equals(env.getVerifyCode()))
				bRet = true;
			else
				mLogger.info("该操作员的唯一认证码与系统中注册的验证码不一致，该操作员可能已被强制注销.");
			return bRet;
		}
		catch (Exception ex)
		{
			mLogger.error("checkVertifyCode catch exception.", ex);
		}
		return false;
	}

	/**
	 * Reads SYSTEM/BULLETIN_DETAIL_URL from PubTab, restricted to the valid status tag; a missing
	 * item or any exception yields an empty string rather than null.
	 */
	public static String getBulletinDetailUrl()
	{
		try
		{
			PubTabConf pubTabConf = (PubTabConf)ManageConf.getConfObj("PubTab");
			ConfItem item = pubTabConf.getParamValue("SYSTEM", "BULLETIN_DETAIL_URL", TagMgr.getValidParamStsTag());
			String bulletin_detail_url = "";

			if (item != null)
			{
				bulletin_detail_url = item.sPARAM_VALUE;
			}

			mLogger.debug("[SYSTEM]BULLETIN_DETAIL_URL=" + bulletin_detail_url);
			return bulletin_detail_url;
		}
		catch (Exception ex) {
			mLogger.error("get bulletin_detail_url has exception.", ex);
		}
		return "";
	}

	/**
	 * Same lookup pattern for SYSTEM/BULLETIN_URL, returning "" when absent or on error.
	 */
	public static String getBulletinUrl()
	{
		try
		{
			PubTabConf pubTabConf = (PubTabConf)ManageConf.getConfObj("PubTab");
			ConfItem item = pubTabConf.getParamValue("SYSTEM", "BULLETIN_URL", TagMgr.getValidParamStsTag());
			String bulletin_url = "";
			if (item != null)
			{
				bulletin_url = item.sPARAM_VALUE;
			}

			mLogger.debug("[SYSTEM]BULLETIN_URL=" + bulletin_url);
			return bulletin_url;
		}
		catch (Exception ex) {
			mLogger.error("get bulletin_url has exception.", ex);
		}
		return "";
	}

	/**
	 * Button-level function menu from the session bean; may be null when the operator has no bound
	 * session data.
	 */
	public static MenuFunction getButtonFunction()
	{
		return (MenuFunction)Util.getBindingValue("#{OperLoginBean.buttonFunc}");
	}

	/**
	 * Same lookup pattern for SYSTEM/CHECK_URL, returning "" when absent or on error.
	 */
	public static String getCheckUrl()
	{
		try
		{
			PubTabConf pubTabConf = (PubTabConf)ManageConf.getConfObj("PubTab");
			ConfItem item = pubTabConf.getParamValue("SYSTEM", "CHECK_URL", TagMgr.getValidParamStsTag());
			String check_url = "";
			if (item != null)
			{
				check_url = item.sPARAM_VALUE;
			}

			mLogger.debug("[SYSTEM]CHECK_URL=" + check_url);
			return check_url;
		}
		catch (Exception ex) {
			mLogger.error("get check_url has exception.", ex);
		}
		return "";
	}

	public static MenuFunction getMenuFunction()
	{
		return (MenuFunction)Util.getBindingValue("#{OperLoginBean.menuFunc}");
	}

	public static MenuFunction getMyMenuFunction() {
		return (MenuFunction)Util.getBindingValue("#{OperLoginBean.myMenuFunc}");
	}

	/**
	 * Same lookup pattern for SYSTEM/NOTEPAPER_TRANSMIT_URL, returning "" when absent or on error.
	 */
	public static String getNoteTransmitUrl()
	{
		try
		{
			PubTabConf pubTabConf = (PubTabConf)ManageConf.getConfObj("PubTab");
			ConfItem item = pubTabConf.getParamValue("SYSTEM", "NOTEPAPER_TRANSMIT_URL", TagMgr.getValidParamStsTag());
			String transmit_url = "";
			if (item != null)
			{
				transmit_url = item.sPARAM_VALUE;
			}

			mLogger.debug("[SYSTEM]NOTEPAPER_TRANSMIT_URL=" + transmit_url);
			return transmit_url;
		}
		catch (Exception ex)
		{
			mLogger.error("get transmit_url has exception.", ex);
		}
		return "";
	}

	/**
	 * Never returns null: an unbound value or an exception is replaced by a freshly constructed
	 * OperDealEnv, so callers must check its fields instead.
	 */
	public static OperDealEnv getOperDealEnv()
	{
		try
		{
			OperDealEnv env = (OperDealEnv)Util.getBindingValue("#{OperLoginBean.operDealEnv}");

			if (env == null)
			{
				mLogger.debug("#{OperLoginBean.operDealEnv} return null.");
				env = new OperDealEnv();
			}

			mLogger.debug(env.toString());
			return env;
		}
		catch (Exception ex)
		{
			mLogger.error("Get Operator's OperDealEnv exception.", ex);
		}
		return new OperDealEnv();
	}

	public static ResultByLogin getOperLoginResult()
	{
		return (ResultByLogin)Util.getBindingValue("#{OperLoginBean.loginRs}");
	}

	/**
	 * Returns the bound login properties, or null when unbound or when reading fails.
	 */
	public static OperPropsByLogin getOperProperties()
	{
		try
		{
			OperPropsByLogin operProps = (OperPropsByLogin)Util.getBindingValue("#{OperLoginBean.operProps}");

			if (operProps == null) {
				return null;
			}

			return operProps;
		}
		catch (Exception ex)
		{
			mLogger.error("Get Operator's OperProps exception.", ex);
		}
		return null;
	}

	/**
	 * Uses the roles cached on the bean; when none are cached it queries SysMgr and stores the
	 * result only if non-null. An operator with no roles is therefore queried again on every call.
	 */
	public static String[] getOperRoles()
	{
		String[] aRoles = (String[])Util.getBindingValue("#{OperLoginBean.roles}");

		if (aRoles == null)
		{
			mLogger.warn("The operator's role is null, retry to get roles by interface.");

			OperDealEnv env = getOperDealEnv();

			aRoles = getOperRoles(env);
			if (aRoles != null)
			{
				mLogger.debug("Save the roles info into OperLoginBean.roles");
				Util.setBindingValue("#{OperLoginBean.roles}", aRoles);
			}
			else
			{
				mLogger.debug("The oper's roles is null.");
			}
		}

		return aRoles;
	}

	/**
	 * Builds the role id array from SysMgr.getRole using the environment's operator id, organ
	 * level and home city. It returns null, not an empty array, when the operator has no roles,
	 * when the call reports an error, or when it throws.
	 */
	public static String[] getOperRoles(OperDealEnv env)
	{
		try
		{
			ResultByGetRole rsByGetRole = SysMgr.Instance().getRole(env, env.getOperId(), env.getOrganLevel(), env.getHomeCityId(), Constants.SYSTEM_ID);

			String[] aRoles = null;

			// A CGI return code of 0 means success; any other value logs the error text and leaves
			// the result null.
			if (rsByGetRole.getCgiRet() == 0)
			{
				RolePropsByGetRole[] roles = rsByGetRole.getRoles();
				if ((roles == null) || (roles.length <= 0))
				{
					mLogger.debug("The operator does't have roles.");
				}
				else
				{
					aRoles = new String[roles.length];
					for (int i = 0; i < roles.length; ++i)
					{
						aRoles[i] = roles[i].getId();
					}
				}
			}
			else
			{
				mLogger.error("Get operator's roles by sysmgr interface error:" + rsByGetRole.getErrorRet());
			}

			return aRoles;
		}
		catch (Exception ex)
		{
			mLogger.error("Get operator's roles exception", ex);
		}
		return null;
	}

	public static MenuFunction getRelaMenuFunction()
	{
		return (MenuFunction)Util.getBindingValue("#{OperLoginBean.relaFuncByMenuId}");
	}

	public static RootMenu getRootMenu()
	{
		return (RootMenu)Util.getBindingValue("#{OperLoginBean.rootMenu}");
	}

	/**
	 * Reads NOTEPAPER_SERVER_IP/SERVER_IP from PubTab, or "" when absent or on error.
	 */
	public static String getServerIp()
	{
		try
		{
			PubTabConf pubTabConf = (PubTabConf)ManageConf.getConfObj("PubTab");
			ConfItem item = pubTabConf.getParamValue("NOTEPAPER_SERVER_IP", "SERVER_IP", TagMgr.getValidParamStsTag());
			String serverIp = "";
			if (item != null)
			{
				serverIp = item.sPARAM_VALUE;
			}

			mLogger.debug("[NOTEPAPER_SERVER_IP]SERVER_IP=" + serverIp);
			return serverIp;
		}
		catch (Exception ex)
		{
			mLogger.error("get serverIp has exception.", ex);
		}
		return "";
	}

	/**
	 * Reads NOTEPAPER_SERVER_PORT/SERVER_PORT as text, or "" when absent or on error.
	 */
	public static String getServerPort()
	{
		try
		{
			PubTabConf pubTabConf = (PubTabConf)ManageConf.getConfObj("PubTab");
			ConfItem item = pubTabConf.getParamValue("NOTEPAPER_SERVER_PORT", "SERVER_PORT", TagMgr.getValidParamStsTag());
			String serverPort = "";
			if (item != null)
			{
				serverPort = item.sPARAM_VALUE;
			}

			mLogger.debug("[NOTEPAPER_SERVER_PORT]SERVER_PORT=" + serverPort);
			return serverPort;
		}
		catch (Exception ex)
		{
			mLogger.error("get serverIp has exception.", ex);
		}
		return "";
	}

	public static String getVertifyCode()
	{
		return (String)Util.getBindingValue("#{OperLoginBean.vertifyCode}");
	}

	/**
	 * Filters the given ids down to those the operator holds and returns them joined by ";". A
	 * null or empty array, a failed verify-code check, a missing menu or an exception all yield
	 * "".
	 */
	public static String hasFunc(String[] aFuncId, boolean bRoot)
	{
		mLogger.debug("public static String hasFunc(String[] aFuncId)......");
		try
		{
			if ((aFuncId == null) || (aFuncId.length == 0))
			{
				mLogger.debug("Function Id array is null or lenth is zero.");
				return "";
			}

			if (!checkVertifyCode()) {
				mLogger.debug("验证码不一致,直接返回无权限");
				return "";
			}

			StringBuffer sbResult = new StringBuffer("");

			// In test mode every id is returned unchecked; for example, ["A","B"] gives "A;B".
			// Null entries are kept here and appear as "null".
			if (isDebugMode())
			{
				for (int i = 0; i < aFuncId.length; ++i)
				{
					sbResult.append(aFuncId[i]);
					if (i != aFuncId.length - 1)
					{
						sbResult.append(";");
					}

				}

				return sbResult.toString();
			}

			Object menu = null;
			if (bRoot)
			{
				menu = getRootMenu();
			}
			else
			{
				menu = getButtonFunction();
			}

			if (menu != null)
			{
				for (int i = 0; i < aFuncId.length; ++i)
				{
					mLogger.debug("aFuncId[" + i + "]=" + aFuncId[i]);
					// Null entries are skipped in the normal path.
					if (aFuncId[i] != null)
					{
						// Button checks fall back to checkRight when the id is not in the button
						// menu; root checks have no fallback.
						if (checkFunc(aFuncId[i], bRoot, menu))
						{
							sbResult.append(aFuncId[i]).append(";");
						}
						else if (!bRoot && checkRight(aFuncId[i])) {
							sbResult.append(aFuncId[i]).append(";");
						}
					}
				}

				// Each granted id was appended with a trailing ";", so the last one is dropped.
				// For example, A and C granted out of A,B,C builds "A;C;", which becomes "A;C".
				if (sbResult.toString().endsWith(";"))
				{
					String sTemp = sbResult.toString().substring(0, sbResult.length() - 1);

					sbResult = new StringBuffer(sTemp);
				}
			}

			else
			{
				mLogger.warn("Result by Login is null, reason: the operator don't login, or the session bean is expired.");
			}

			return sbResult.toString();
		}
		catch (Exception ex)
		{
			mLogger.error("Check operator function list catch exception.", ex);
			return "";
		}
	}

	/**
	 * Local menu mode makes the check run against the root menu, otherwise against the button
	 * functions.
	 */
	public static String hasFunc(String[] aFuncId)
	{
		return hasFunc(aFuncId, isLocalMode());
	}

	/**
	 * Single-id form of the check: the verify code is checked first, so even test mode grants
	 * nothing after a code mismatch.
	 */
	public static boolean hasFunc(String funcId, boolean bRoot)
	{
		mLogger.debug("public static boolean hasFunc(String funcId)......");
		try
		{
			if (!checkVertifyCode())
			{
				mLogger.debug("验证码不一致,直接返回无权限");
				return false;
			}

			if (isDebugMode())
			{
				return true;
			}

			Object menu = null;
			if (bRoot)
			{
				menu = getRootMenu();
			}
			else
			{
				menu = getButtonFunction();
			}

			if (menu == null)
			{
				mLogger.warn("Result by Login is null, reason: the operator don't login, or the session bean is expired.");

				return false;
			}

			if (checkFunc(funcId, bRoot, menu)) {
				return true;
			}
			return ((!bRoot) && (checkRight(funcId)));
		}
		catch (Exception ex)
		{
			mLogger.error("Check operator function Id[" + funcId + "] catch exception.", ex);
		}
		return false;
	}

	public static boolean hasFunc(String funcId)
	{
		return hasFunc(funcId, isLocalMode());
	}

	/**
	 * Same sequence as hasFunc, except that non-root checks search the menu-level function list
	 * (menuFunc) instead of the button list.
	 */
	public static boolean hasMenuFunc(String funcId, boolean bRoot)
	{
		mLogger.debug("public static boolean hasFunc(String funcId)......");
		try
		{
			if (!checkVertifyCode())
			{
				mLogger.debug("验证码不一致,直接返回无权限");
				return false;
			}

			if (isDebugMode())
			{
				return true;
			}

			Object menu = null;
			if (bRoot)
			{
				menu = getRootMenu();
			}
			else
			{
				menu = getMenuFunction();
			}

			if (menu == null)
			{
				mLogger.warn("Result by Login is null, reason: the operator don't login, or the session bean is expired.");

				return false;
			}

			if (checkFunc(funcId, bRoot, menu)) {
				return true;
			}
			return ((!bRoot) && (checkRight(funcId)));
		}
		catch (Exception ex)
		{
			mLogger.error("Check operator function Id[" + funcId + "] catch exception.", ex);
		}
		return false;
	}

	public static boolean hasMenuFunc(String funcId)
	{
		return hasMenuFunc(funcId, isLocalMode());
	}

	/**
	 * True only when TEST_FLAG/TEST is exactly "1"; a missing item defaults to "0", and an
	 * exception yields false.
	 */
	private static boolean isDebugMode()
	{
		try
		{
			PubTabConf pubTabConf = (PubTabConf)ManageConf.getConfObj("PubTab");
			ConfItem item = pubTabConf.getParamValue("TEST_FLAG", "TEST", TagMgr.getValidParamStsTag());
			String sMode = "0";
			if (item != null)
			{
				sMode = item.sPARAM_VALUE;
			}

			mLogger.debug("[TEST_FLAG]TEST=" + sMode);

			if ((sMode == null) || (!sMode.equals("1")))
			{
				return false;
			}

			return true;
		}
		catch (Exception ex)
		{
			mLogger.error("check is Debug mode exception.", ex);
		}
		return false;
	}

	/**
	 * True only when SYSTEM/LOCAL_MENU_MODE is exactly "1"; a missing item defaults to "0", and an
	 * exception yields false.
	 */
	public static boolean isLocalMode()
	{
		try
		{
			PubTabConf pubTabConf = (PubTabConf)ManageConf.getConfObj("PubTab");
			ConfItem item = pubTabConf.getParamValue("SYSTEM", "LOCAL_MENU_MODE", TagMgr.getValidParamStsTag());
			String sMode = "0";
			if (item != null)
			{
				sMode = item.sPARAM_VALUE;
			}

			mLogger.debug("[SYSTEM]LOCAL_MENU_MODE=" + sMode);

			if ((sMode == null) || (!sMode.equals("1")))
			{
				return false;
			}

			return true;
		}
		catch (Exception ex)
		{
			mLogger.error("check is local menu mode exception.", ex);
		}
		return false;
	}

	/**
	 * Writes the code to the same bean property that getVertifyCode reads.
	 */
	public static void setVertifyCode(String sVertifyCode)
	{
		Util.setBindingValue("#{OperLoginBean.vertifyCode}", sVertifyCode);
	}
}
