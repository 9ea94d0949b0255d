package base.config;

import base.db.DBSql;
import base.util.Result;

/**
 * Stand-in for the framework's parameter table configuration: reads table pub_tab.
 */
public class PubTabConf {
	private static final String SELECT_ITEM = "select param_code, param_value, memo, param_sts from pub_tab where ";

	/**
	 * The row of the group and code with the given status, or null.
	 */
	public ConfItem getParamValue(String sGroupCode, String sParamCode, String sSts) {
		ConfItem[] aItem = query("group_code = ? and param_code = ? and param_sts = ?",
				new String[] { sGroupCode, sParamCode, sSts });
		return aItem == null ? null : aItem[0];
	}

	/**
	 * The rows whose parent is the given group and code, whatever their status; null when none.
	 */
	public ConfItem[] getChildGroupParams(String sParentGroupCode, String sParentParamCode) {
		return query("parent_group_code = ? and parent_param_code = ? order by group_code, param_code",
				new String[] { sParentGroupCode, sParentParamCode });
	}

	private ConfItem[] query(String sWhere, String[] aParams) {
		Result rs = new DBSql().executeSql(SELECT_ITEM + sWhere, aParams);
		if (rs.result_code != 0 || rs.aaRecord == null || rs.aaRecord.length == 0) {
			return null;
		}
		ConfItem[] aItem = new ConfItem[rs.aaRecord.length];
		for (int i = 0; i < aItem.length; i++) {
			aItem[i] = new ConfItem();
			aItem[i].sPARAM_CODE = rs.aaRecord[i][0];
			aItem[i].sPARAM_VALUE = rs.aaRecord[i][1];
			aItem[i].sMEMO = rs.aaRecord[i][2];
			aItem[i].sPARAM_STS = rs.aaRecord[i][3];
		}
		return aItem;
	}
}
