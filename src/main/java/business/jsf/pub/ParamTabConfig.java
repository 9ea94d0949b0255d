/*
 * Wraps the shared parameter table behind two lookups that return plain String arrays.
 * getChildParam lists the children of a parent code as [code, value, memo, status] rows, and
 * getParamByParamCode returns one INUSE parameter as a single [code, value, memo] row. A
 * ManageConf is created once at class load. If it reports an error, every lookup returns null for
 * the life of the class, which callers such as OrgConf treat as no data.
 */
package business.jsf.pub;

import base.business_public.ErrorObj;
import base.config.ConfItem;
import base.config.ManageConf;
import base.config.PubTabConf;
import base.logger.SimpleLogger;

public class ParamTabConfig {

  private static ManageConf manageConf;

  /**
   * 该类的日志组件

   */
  protected static SimpleLogger myLogger = SimpleLogger.getLogger(ParamTabConfig.class);

  /**
   * myLogger is declared above this block, so it is already set when newInstance logs a failure.
   */
  static
  {
	  manageConf = newInstance();
  }

  /**
   * 获取指定参数组下指定父代码相关的子参数信息
   *
   * @param sParentGroupCode
   *            父参数组代码
   * @param sParentParamCode
   *            父参数代码
   * @return 指定参数组下指定父代码相关的子参数信息，数组格式为String[多个子参数][参数代码、参数值、备注、状态]
   *         当没有找到结果时，返回null
   */
  public static String[][] getChildParam(String sParentGroupCode,
                                         String sParentParamCode) {
    String[][] aaParamInfo = null;
    // Child lookups go through the PubTabConf from ManageConf.getConfObj, and the stored
    // manageConf is consulted only for its error state. No status filter is applied here; callers
    // such as OrgConf.getCityOrg check column [3] themselves.
    if (manageConf.errObj == null) {
      PubTabConf pubTabConf = (PubTabConf) ManageConf.getConfObj(
          "base.config.PubTabConf");
      if (pubTabConf != null) {
        ConfItem[] aConfItem = pubTabConf.getChildGroupParams(sParentGroupCode,
            sParentParamCode);
        if (aConfItem != null) {
          aaParamInfo = new String[aConfItem.length][4];
          for (int i = 0; i < aConfItem.length; i++) {
            aaParamInfo[i][0] = aConfItem[i].sPARAM_CODE;
            aaParamInfo[i][1] = aConfItem[i].sPARAM_VALUE;
            aaParamInfo[i][2] = aConfItem[i].sMEMO;
            aaParamInfo[i][3] = aConfItem[i].sPARAM_STS;
          }
          return aaParamInfo;
        }
      }
    }
    return aaParamInfo;
  }

  /**
   * 根据参数组代码和参数代码，获取唯一的参数相关信息
   *
   * @param sGroupCode
   *            参数组代码
   * @param sParamCode
   *            参数代码
   * @return 唯一的参数相关信息.数组格式为String[1][参数代码、参数值、备注] 当没有找到结果时，返回null
   */
  public static String[][] getParamByParamCode(String sGroupCode,
                                               String sParamCode) {
    String[][] aaParamInfo = null;
    if (manageConf.errObj == null) {
      ConfItem confItem = manageConf.getParamFromPubTab(sGroupCode,
          sParamCode, "INUSE", null);
      if (confItem != null) {
        aaParamInfo = new String[1][3];
        aaParamInfo[0][0] = confItem.sPARAM_CODE;
        aaParamInfo[0][1] = confItem.sPARAM_VALUE;
        aaParamInfo[0][2] = confItem.sMEMO;
      }
    }
    return aaParamInfo;
  }

  private static ManageConf newInstance() {
    ManageConf manageConf = ManageConf.create();
    // A failed creation is only logged. The ManageConf is still stored, and its errObj makes both
    // lookups return null.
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
