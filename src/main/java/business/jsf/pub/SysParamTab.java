/*
 * Offers two-column views of the same parameter table for the children of one parent code, both
 * returning null when nothing is found. getChildParam gives [code, value] rows and
 * getChildParamMemo gives [memo, value] rows. Like ParamTabConfig, it builds one ManageConf at
 * class load and answers null to every lookup when that object carries an error.
 */
package business.jsf.pub;

import base.business_public.ErrorObj;
import base.config.ConfItem;
import base.config.ManageConf;
import base.config.PubTabConf;
import base.logger.SimpleLogger;

public class SysParamTab {
  /**
   * 该类的日志组件
   */
   protected static SimpleLogger myLogger = null;

  private static ManageConf manageConf;

  public SysParamTab() {
  }

  static {
	  // The logger must be set before newInstance runs, because newInstance logs through it when
	  // creation fails.
	  myLogger = SimpleLogger.getLogger(SysParamTab.class);
	  manageConf = newInstance();
  }

  /**
   * 获取指定参数组下指定父代码相关的子参数信息
   *
   * @param sParentGroupCode
   *            父参数组代码
   * @param sParentParamCode
   *            父参数代码
   * @return 指定参数组下指定父代码相关的子参数信息，数组格式为String[多个子参数][参数代码、参数值] 当没有找到结果时，返回null
   */
  public static String[][] getChildParam(String sParentGroupCode,
                                         String sParentParamCode) {
    String[][] aaParamInfo = null;
    if (manageConf.errObj == null) {
      PubTabConf pubTabConf = (PubTabConf) ManageConf.getConfObj(
          "base.config.PubTabConf");
      if (pubTabConf != null) {
        ConfItem[] aConfItem = pubTabConf.getChildGroupParams(sParentGroupCode,
            sParentParamCode);
        if (aConfItem != null) {
          // Only the code and value columns are kept; memo and status are dropped, and no status
          // filter is applied here.
          aaParamInfo = new String[aConfItem.length][2];
          for (int i = 0; i < aConfItem.length; i++) {
            aaParamInfo[i][0] = aConfItem[i].sPARAM_CODE;
            aaParamInfo[i][1] = aConfItem[i].sPARAM_VALUE;
          }
          return aaParamInfo;
        }
      }
    }
    return aaParamInfo;
  }

  public static String[][] getChildParamMemo(String sParentGroupCode,
                                             String sParentParamCode) {
    String[][] aaParamInfo = null;
    if (manageConf.errObj == null) {
      PubTabConf pubTabConf = (PubTabConf) ManageConf.getConfObj(
          "base.config.PubTabConf");
      if (pubTabConf != null) {
        ConfItem[] aConfItem = pubTabConf.getChildGroupParams(sParentGroupCode,
            sParentParamCode);
        if (aConfItem != null) {
          // Same rows as getChildParam, but column 0 holds the memo instead of the code.
          aaParamInfo = new String[aConfItem.length][2];
          for (int i = 0; i < aConfItem.length; i++) {
            aaParamInfo[i][0] = aConfItem[i].sMEMO;
            aaParamInfo[i][1] = aConfItem[i].sPARAM_VALUE;
          }
          return aaParamInfo;
        }
      }
    }
    return aaParamInfo;
  }

  private static ManageConf newInstance() {
    ManageConf manageConf = ManageConf.create();
    // On failure the error details are logged and the ManageConf is still returned, so both
    // lookups return null afterwards.
    if (manageConf.errObj != null) {
      ErrorObj errObj = manageConf.errObj;
      myLogger.debug("初始化配置管理对象失败,\r\n错误代码为:" + errObj.error_num
          + "\r\n错误类别:" + errObj.error_cat
          + "\r\n错误级别" + errObj.error_lev
          + "\r\n面向直接用户的错误信息:" + errObj.error_for_user
          + "\r\n面向技术人员的错误信息:" + errObj.error_for_tech
          + "\r\n处理提示:" + errObj.getHandle_method());
    }
    return manageConf;
  }

}
