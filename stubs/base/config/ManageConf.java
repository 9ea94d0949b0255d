package base.config;

import base.business_public.ErrorObj;
import base.db.DBSql;
import base.util.Result;

/**
 * Stand-in for the framework's configuration manager: hands out the pub_tab configuration.
 */
public class ManageConf {
	/**
	 * Set by create() when table pub_tab can't be read.
	 */
	public ErrorObj errObj;

	public static ManageConf create() {
		ManageConf manageConf = new ManageConf();
		Result rs = new DBSql().executeSql("select count(*) from pub_tab");
		if (rs.result_code != 0) {
			manageConf.errObj = new ErrorObj(rs.result_code, "CONFIG", "ERROR",
					"参数表不可用", "table pub_tab can't be read",
					"check db.properties and schema.sql");
		}
		return manageConf;
	}

	/**
	 * "PubTab" and "base.config.PubTabConf" both name the pub_tab configuration; any other name
	 * gives null.
	 */
	public static Object getConfObj(String sName) {
		if ("PubTab".equals(sName) || PubTabConf.class.getName().equals(sName)) {
			return new PubTabConf();
		}
		return null;
	}

	/**
	 * The row of the group and code with the given status, or null. The stand-in does not use
	 * sExtra.
	 */
	public ConfItem getParamFromPubTab(String sGroupCode, String sParamCode, String sSts,
			String sExtra) {
		return new PubTabConf().getParamValue(sGroupCode, sParamCode, sSts);
	}
}
