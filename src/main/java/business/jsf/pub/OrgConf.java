/*
 * Builds two-column [code, name] drop-down rows for choosing a city, a county or an organization,
 * limited by what the current operator's environment allows. City and county lists come from the
 * parameter table through ParamTabConfig and are filtered by the operator's home city or county
 * and by each row's status. Organization lists come from SysMgr.getNextOrgan and are filtered by
 * organization type and the operator's home area. Each list is sorted numerically on its code by
 * sortByNumber and then passed through buildSelectItems, which may prepend a "--所有--" row keyed
 * SEARCH_COND_ALL or turn an empty result into one blank row.
 */
package business.jsf.pub;

import base.logger.SimpleLogger;
import base.util.DateTime;

import business.sys.Constants;
import business.sys.OperDealEnv;
import business.sys.ResultByGetNextOrgan;
import business.sys.SysMgr;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Vector;

public class OrgConf {
  private static String PROVINCE_CODE = "PROVINCE_CODE";
  private static String CITY_CODE = "CITY_CODE";
  private static String COUNTY_CODE = "COUNTY_CODE";
  private static String CHNL_TYPE = "CHNL_TYPE";
  private static String SYSTEM = "SYSTEM";
  private static String ORG_TYPE_AREAID = "ORG_TYPE_AREAID";
  private static String SPECIAL_COUNTY_CODE = "SPECIAL_COUNTY_CODE";
  private static String PROVINCE_FUJIAN = "59"; 
  /**
   * Key for both the "--所有--" row and the blank row from getErrorCond; isSearchAll treats it, null
   * and "" alike as no concrete selection.
   */
  private static String SEARCH_COND_ALL = "-1";
  private static String HOME_CITY_ALL = "590";
  private static String HOME_COUNTY_ALL = "0";
  private static String HOME_AREA_ALL = "0";
  private static String STATUS_ORG_USE = "ORG_USE";
  private static String STATUS_INUSE = "INUSE";
  private static String ORG_TYPE_AREA;

  static {
    // Static initializers run in textual order, so myLogger, declared at the end of the class, is
    // still null while this block runs, and nothing reached from here may log. ORG_TYPE_AREA is
    // read once here and later decides which child organizations getNextOrg treats as area
    // organizations.
    ORG_TYPE_AREA = getAreaOrgType();
  }

  public OrgConf() {
  }

  /**
   * 把字符型数字转换为整型数字
   * @param sSourceStr 传入的字符型数字
   * @return 返回的整型数字
   */
  public static int Str2Int(String sSourceStr) {
    // Any parse failure, including null or non-numeric text, yields 0: "007" gives 7, while "abc"
    // and null give 0. As a result, sortByNumber ranks unparseable keys together with "0".
    int iReturn = 0;
    try{
      iReturn = Integer.parseInt(sSourceStr);
    }
    catch(Exception ex){
      return 0;
    }
    return iReturn;
  }

  /**
   * 在传入的数组的开头增加--所有--选项
   *
   * @param aaSourceInfo
   *            传入的用于构造SeletItem的数组
   * @return 返回处理后的数组。如果传入的数组为null，则返回只有--所有--选项的数组。
   *         如果传入的数组有效，则在此数组开头增加--所有--选项后返回。
   */
  public static String[][] addCondByAll(String[][] aaSourceInfo) {
    String[][] aaDestInfo = null;
    if (aaSourceInfo != null) {
      // Only the first two columns of each source row are copied into the new array, so extra
      // columns are dropped. Three rows in give four rows out, the first being ["-1", "--所有--"].
      aaDestInfo = new String[aaSourceInfo.length + 1][2];
      aaDestInfo[0][0] = SEARCH_COND_ALL;
      aaDestInfo[0][1] = "--所有--";
      for (int i = 0; i < aaSourceInfo.length; i++) {
        aaDestInfo[i + 1][0] = aaSourceInfo[i][0];
        aaDestInfo[i + 1][1] = aaSourceInfo[i][1];
      }
      return aaDestInfo;
    } else {
      aaDestInfo = new String[1][2];
      aaDestInfo[0][0] = SEARCH_COND_ALL;
      aaDestInfo[0][1] = "--所有--";
      return aaDestInfo;
    }
  }
  /**
   * With bAddAll true, the "--所有--" row is always prepended, even to a null list. With bAddAll
   * false, a null list becomes the single blank row from getErrorCond and a non-null list is
   * returned unchanged.
   */
  public static String[][] buildSelectItems(String[][] aaSouceInfo,
                                            boolean bAddAll) {
    if (bAddAll) {
      aaSouceInfo = addCondByAll(aaSouceInfo);
    } else if (aaSouceInfo == null) {
      // 没有下级组织机构
      aaSouceInfo = getErrorCond();
    }
    return aaSouceInfo;
  }

  // 没有下级组织机构封装--无
  public static String[][] getErrorCond() {
    String[][] aaDestInfo = new String[1][2];
    aaDestInfo[0][0] = SEARCH_COND_ALL;
    aaDestInfo[0][1] = "";
    return aaDestInfo;
  }

  /**
   * 获取当前登录操作员所属地市的组织机构
   *
   * @param sCountyCode
   *            区县代码
   * @param bAddAll
   *            是否显示所有选项
   * @return SelectItems
   */
  public static String[][] getAreaOrg(String sCountyCode, boolean bAddAll) {
    // An unknown county yields "" here, which isSearchAll treats as no selection. getNextOrg then
    // returns null, so the list ends up as the "--所有--" row alone or the blank row.
    String sCurrOrgId = getOrgIdByCounty(sCountyCode);
    String[][] aaNextOrg = getNextOrg(sCurrOrgId, bAddAll);
    OperDealEnv operDealEnv = getOperDealEnv();
    String sHomeArea = operDealEnv.getHomeArea();
    // Only an operator whose home area is HOME_AREA_ALL keeps the caller's bAddAll; an operator
    // bound to one area gets no "--所有--" row.
    if (!sHomeArea.equals(HOME_AREA_ALL)) { // 操作员无所属组织机构的支行，则根据权限控制下拉列表前面加--所有--
      bAddAll = false;
    }
    aaNextOrg = buildSelectItems(aaNextOrg, bAddAll);
    return aaNextOrg;
  }

  private static String getAreaOrgType() {
    String sAreaOrgType = "";
    String[][] aaConf = ParamTabConfig.getParamByParamCode(SYSTEM,
        ORG_TYPE_AREAID);
    if (aaConf != null)
      sAreaOrgType = aaConf[0][1];
    return sAreaOrgType;
  }

  /**
   * 查询当前操作员可查询的所有地市列表信息
   *
   * @return 地市列表数组，每个元素为[地市代码、地市名称]
   */
  public static String[][] getCityOrg(boolean bAddAll, boolean bQueryOrg) {
    // Each accepted city is wrapped in a one-row array in the Vector and unwrapped after the loop
    // into a plain [code, name] array.
    Vector vCityOrg = new Vector();
    String[][] aaCityOrg = null;
    String[][] aaTempCityOrg = new String[1][2];
    OperDealEnv operDealEnv = getOperDealEnv();
    String sHomeCity = operDealEnv.getHomeCityId();
    if (sHomeCity != null) {
      String[][] aaCityInfo = ParamTabConfig.getChildParam(PROVINCE_CODE,
          PROVINCE_FUJIAN);
      if (aaCityInfo != null) {
        for (int i = 0; i < aaCityInfo.length; i++) {
          if (sHomeCity.equals(HOME_CITY_ALL)
              || sHomeCity.equals(aaCityInfo[i][0])) {
            // && binds tighter than ||, so INUSE cities always qualify while ORG_USE cities
            // qualify only when bQueryOrg is true. Column [3] is the status column filled by
            // ParamTabConfig.getChildParam.
            if (aaCityInfo[i][3].equals(STATUS_INUSE)
                || aaCityInfo[i][3].equals(STATUS_ORG_USE) && bQueryOrg) {
              aaTempCityOrg = new String[1][2];
              aaTempCityOrg[0][0] = aaCityInfo[i][0];
              aaTempCityOrg[0][1] = aaCityInfo[i][1];
              vCityOrg.addElement(aaTempCityOrg);
            }
          }
        }
        // If no city passes the filters, aaCityOrg stays null and buildSelectItems later chooses
        // between the "--所有--" row and the blank row.
        if (vCityOrg != null && vCityOrg.size() != 0) {
          aaCityOrg = new String[vCityOrg.size()][2];
          for (int i = 0; i < vCityOrg.size(); i++) {
            aaTempCityOrg = (String[][]) vCityOrg.elementAt(i);
            aaCityOrg[i] = aaTempCityOrg[0];
          }
        }
      }
      // An operator whose home city is not HOME_CITY_ALL sees only that city and never the
      // "--所有--" row. When the home city is null, no lookup is made and bAddAll stays as passed.
      if (!sHomeCity.equals(HOME_CITY_ALL)) {
        bAddAll = false;
      }

    }
    aaCityOrg = sortByNumber(aaCityOrg, 0);
    aaCityOrg = buildSelectItems(aaCityOrg, bAddAll);
    return aaCityOrg;
  }

  public static String[][] getCityOrg(boolean bAddAll) {
    return getCityOrg(bAddAll, false);
  }

  /**
   * 查询当前操作员可查询的所有区县列表信息，按地市县取
   *
   * @param sCityCode
   *            地市代码
   * @return 区县列表数组，每个元素为[区县代码、区县名称]
   */
  public static String[][] getCountyOrg(String sCityCode, boolean bAddAll,
                                        boolean bQueryOrg) {
    // Same collection steps as getCityOrg, but driven by the operator's home county and the
    // children of the given city code under CITY_CODE.
    Vector vCountyOrg = new Vector();
    String[][] aaCountyOrg = null;
    String[][] aaTempCountyOrg = new String[1][2];
    OperDealEnv operDealEnv = getOperDealEnv();
    String sHomeCounty = operDealEnv.getHomeCountyId();
    if (sHomeCounty != null) {
      String[][] aaCountyInfo = ParamTabConfig
          .getChildParam(CITY_CODE, sCityCode);
      if (aaCountyInfo != null) {
        for (int i = 0; i < aaCountyInfo.length; i++) {
          if (sHomeCounty.equals(HOME_COUNTY_ALL)
              || sHomeCounty.equals(aaCountyInfo[i][0])) {
            if (aaCountyInfo[i][3].equals(STATUS_INUSE)
                || aaCountyInfo[i][3].equals(STATUS_ORG_USE) && bQueryOrg) {
              aaTempCountyOrg = new String[1][2];
              aaTempCountyOrg[0][0] = aaCountyInfo[i][0];
              aaTempCountyOrg[0][1] = aaCountyInfo[i][1];
              vCountyOrg.addElement(aaTempCountyOrg);
            }
          }
        }
        if (vCountyOrg != null && vCountyOrg.size() != 0) {
          aaCountyOrg = new String[vCountyOrg.size()][2];
          for (int i = 0; i < vCountyOrg.size(); i++) {
            aaTempCountyOrg = (String[][]) vCountyOrg.elementAt(i);
            aaCountyOrg[i] = aaTempCountyOrg[0];
          }
        }
      }
      // Besides operators bound to one county, the "--所有--" row is also dropped when the city code
      // itself equals HOME_COUNTY_ALL.
      if (!sHomeCounty.equals(HOME_COUNTY_ALL) || sCityCode.equals(HOME_COUNTY_ALL)) {
        bAddAll = false;
      }

    }
    aaCountyOrg = sortByNumber(aaCountyOrg, 0);
    aaCountyOrg = buildSelectItems(aaCountyOrg, bAddAll);
    return aaCountyOrg;
  }

  public static String[][] getCountyOrg(String sCityCode, boolean bAddAll) {
    return getCountyOrg(sCityCode, bAddAll, false);

  }

  /**
   * 获取指定区域组织机构下的实体组织机构
   *
   * @param sAreaOrg
   *            区域组织机构ID
   * @param bAddAll
   *            是否显示所有选项
   * @return SelectItems
   */
  public static String[][] getEntityOrg(String sAreaOrg, boolean bAddAll) {
    String[][] aaNextOrg = getNextOrg(sAreaOrg, bAddAll);
    // When a concrete area has no visible children, the area itself becomes the single row
    // [sAreaOrg, ""], so the list still carries a usable ID. For a "-1" or empty area, the null is
    // left for buildSelectItems.
    if (aaNextOrg == null && !isSearchAll(sAreaOrg)) {
      // 没有下级组织机构
      aaNextOrg = new String[1][2];
      aaNextOrg[0][0] = sAreaOrg;
      aaNextOrg[0][1] = "";
    }
    OperDealEnv operDealEnv = getOperDealEnv();
    String sOperHomeArea = operDealEnv.getHomeArea();
    String sOperOrgId = operDealEnv.getOrganId();
    // Unlike getAreaOrg, this also lets an operator whose home area equals the operator's own
    // organization ID keep the caller's bAddAll.
    if (!sOperHomeArea.equals(HOME_AREA_ALL)
        && !sOperHomeArea.equals(sOperOrgId)) { // 操作员无所属组织机构的支行，则根据权限控制下拉列表前面加--所有--
      bAddAll = false;
    }
    aaNextOrg = buildSelectItems(aaNextOrg, bAddAll);
    return aaNextOrg;
  }

  /**
   * 查询当前机构ID下级机构信息列表信息
   *
   * @param sCurrOrgId
   *            当前机构ID
   * @return 下级机构数组，每个元素为[机构ID、机构名称]。
   *         当没有查询到数据时，返回空值。
   */
  public static String[][] getNextOrg(String sCurrOrgId, boolean bAddAll) {
    Vector vNextOrg = new Vector();
    String[][] aaNextOrg = null;
    String[][] aaTempNextOrg = new String[1][2];
    String sOrgType = "";
    String sOrgId = "";
    // An empty or "-1" ID skips the remote call, so the method returns null.
    if (!isSearchAll(sCurrOrgId)) {
      OperDealEnv operDealEnv = getOperDealEnv();
      ResultByGetNextOrgan ret = null;
      SysMgr sysMgr = SysMgr.Instance();
      ret = sysMgr.getNextOrgan(operDealEnv, sCurrOrgId,
                                Constants.SYSTEM_ID, "");

      if (ret != null) {
        // Results are used only when getCgiRet() is 0 and the organ array is non-null; otherwise
        // the method returns null.
        if (ret.getCgiRet() == 0 && ret.getOrgans() != null) {
          String sOperHomeArea = operDealEnv.getHomeArea();
          String sOperOrgId = operDealEnv.getOrganId();
          for (int i = 0; i < ret.getOrgans().length; i++) {
            aaTempNextOrg = new String[1][2];
            sOrgType = ret.getOrgans()[i].getOrgType();
            sOrgId = ret.getOrgans()[i].getId();
            // Children whose type equals ORG_TYPE_AREA are shown only to an operator whose home
            // area is HOME_AREA_ALL or is that child's own ID. An area-bound operator therefore
            // sees just its own area.
            if (sOrgType != null && sOrgType.equals(ORG_TYPE_AREA)) {
              if (sOperHomeArea != null
                  && (sOperHomeArea.equals(HOME_AREA_ALL) || sOperHomeArea
                                                             .equals(sOrgId))) {
                aaTempNextOrg[0][0] = ret.getOrgans()[i].getId();
                aaTempNextOrg[0][1] = ret.getOrgans()[i].getName();
                vNextOrg.addElement(aaTempNextOrg);
              }
            } else {
              // Any other child must have its type listed under CHNL_TYPE in the parameter table,
              // or it is dropped for every operator. It is then shown if the operator's home area
              // is HOME_AREA_ALL, if the operator's organization is that child, or if the
              // operator's home area equals the operator's organization.
              if (ParamTabConfig.getParamByParamCode(CHNL_TYPE, sOrgType) !=
                  null) {
                if (sOperHomeArea != null &&
                    (sOperHomeArea.equals(HOME_AREA_ALL) ||
                     sOperOrgId.equals(sOrgId) ||
                     sOperHomeArea.equals(sOperOrgId))) {
                  aaTempNextOrg[0][0] = ret.getOrgans()[i].getId();
                  aaTempNextOrg[0][1] = ret.getOrgans()[i].getName();
                  vNextOrg.addElement(aaTempNextOrg);
                }
              }
            }
          }
          if (vNextOrg != null && vNextOrg.size() != 0) {
            aaNextOrg = new String[vNextOrg.size()][2];
            for (int i = 0; i < vNextOrg.size(); i++) {
              aaTempNextOrg = (String[][]) vNextOrg.elementAt(i);
              aaNextOrg[i] = aaTempNextOrg[0];
            }
          }
        }
      }
    }
    // Sorting keys on the organization ID read as an integer; a null list passes through as null.
    aaNextOrg = sortByNumber(aaNextOrg, 0);
    return aaNextOrg;
  }

  /**
   * 获取操作员环境，取不到时创建测试用的操作员环境
   *
   * @return OperDealEnv
   */
  public static OperDealEnv getOperDealEnv() {
    OperDealEnv operDealEnv = new OperDealEnv();
    // The environment from CcmsUtil is used only when its verify code is non-null, and each call
    // sets its begin time to the current date.
    if (CcmsUtil.getOperDealEnv().getVerifyCode()!=null){
      operDealEnv = CcmsUtil.getOperDealEnv();
      operDealEnv.setBeginOptTime(DateTime.getDate());
    }
    else{
      myLogger.debug("get OperDealEnv Fail, Create Testing...");
      // Otherwise a fresh OperDealEnv is returned with the literal verify code "VerifyCode". Its
      // other fields, such as home area, are whatever a new OperDealEnv holds.
      operDealEnv.setVerifyCode("VerifyCode");
      operDealEnv.setBeginOptTime(DateTime.getDate());
    }
    return operDealEnv;
  }

  // 由区县获取支行ID
  private static String getOrgIdByCounty(String sCountyCode) {
    String sCountyOrg = "";
    String[][] aaCountyInfo = ParamTabConfig.getParamByParamCode(COUNTY_CODE,
        sCountyCode);
    // The county's organization ID sits in the memo column [2] of the COUNTY_CODE parameter, since
    // getParamByParamCode returns three columns. A missing or non-INUSE county yields "".
    if (aaCountyInfo != null && aaCountyInfo[0].length > 2) {
      sCountyOrg = aaCountyInfo[0][2];
    }
    return sCountyOrg;
  }

  /**
   * 判断字符串是否为null或空串
   *
   * @param sSourceStr
   *            传入的字符串
   * @return 是null或空串返回true,否则返回false
   */
  public static boolean isEmpty(String sSourceStr) {
    boolean bIsNull = false;
    if (sSourceStr == null || sSourceStr.length() == 0) {
      bIsNull = true;
    }
    return bIsNull;
  }

  public static boolean isSearchAll(String sQueryCond) {
    boolean bSearchAll = false;
    if (isEmpty(sQueryCond) || sQueryCond.equals(SEARCH_COND_ALL)) {
      bSearchAll = true;
    }
    return bSearchAll;
  }

  /**
   * 对传入的2维数组进行排序操作
   *
   * @param aaSourceInfo
   *            传入的需要进行排序的数组
   * @param iSortCol
   *            按照哪一列排序
   * @return 返回排序完成后的二维数组
   */
  public static String[][] sortByNumber(String[][] aaSourceInfo,
                                        final int iSortCol) {
    String[][] aaDestInfo = null;
    try {
      if (aaSourceInfo != null) {
        // A sort column beyond the row width returns the input unchanged. An empty input array
        // throws on aaSourceInfo[0], and the catch then returns it as given.
        if (iSortCol < aaSourceInfo[0].length) {
          ArrayList list = new ArrayList(); // 声明一个ArrayList
          for (int i = 0; i < aaSourceInfo.length; i++) {
            list.add(i, aaSourceInfo[i]);
          }
          Comparator com = new Comparator() {
              public int compare(Object o1, Object o2) {
                String[] aSourceStr1 = (String[]) o1;
                String[] aSourceStr2 = (String[]) o2;
                // Rows compare by Str2Int of the sort column. Because Collections.sort is stable,
                // keys "12", "3", "x" come out as "x" (0), "3", "12", and rows with equal or
                // unparseable keys keep their input order.
                return Str2Int(aSourceStr1[iSortCol]) -
                    Str2Int(aSourceStr2[iSortCol]);
              }
            };
          Collections.sort(list, com);
          if (list.size() > 0) {
            // The new outer array holds the same row objects as the input, only reordered.
            aaDestInfo = new String[list.size()][aaSourceInfo[0].length];
            for (int i = 0; i < list.size(); i++) {
              aaDestInfo[i] = (String[]) list.get(i);
            }
          }
        } else {
          aaDestInfo = aaSourceInfo;
        }
      }

    } catch (Exception ex) {
      // Any exception during sorting, such as a row shorter than iSortCol, falls back to the
      // unsorted input.
      return aaSourceInfo;
    }
    return aaDestInfo;
  }

  /**
   * 建立日志组件
   */
  private static SimpleLogger myLogger = SimpleLogger.getLogger(OrgConf.class);
}
