/*
 * Looks up a user's base details by number through the "getbaseuserinfo" service called via
 * ServiceAgent, and copies fixed columns of the first returned row into a new AccountInfo. The
 * request body is a single three-column row with the number in the middle column. When the call
 * fails, returns null or has no records, the result still carries the number, and every other
 * field keeps the empty-string default from the AccountInfo constructor.
 */
package business.pub;

import base.logger.SimpleLogger;
import base.service_agent.ServiceAgent;
import base.util.Body;
import base.util.Head;
import base.util.Result;

/**
*FJ外围接口
*
*/
public class FJExternalInfo extends ExternalInfo {
	private static SimpleLogger mLogger = SimpleLogger.getLogger(FJExternalInfo.class);
	
	private static int no = 1;

	public FJExternalInfo()
	{
	}

	/**
	 * 获取用户基本信息
	 * 
	 * @param sAccountNbr
	 * @return
	 */
	public AccountInfo getAccountInfo(String sAccountNbr)
	{
		mLogger.debug("获取用户[" + sAccountNbr + "]基本信息");

		AccountInfo ac = new AccountInfo();

		// One request row of three columns, with only column 1 holding the number and the outer
		// two left empty.
		String[][] aaBody = new String[1][3];
		aaBody[0][0] = "";
		aaBody[0][1] = sAccountNbr; //用户号码
		aaBody[0][2] = "";
		Body body = new Body();
		body.setBody(aaBody);
		
		Head head = new Head();

		Result rs =
			ServiceAgent.create().call("getbaseuserinfo", head, body);

		// Set before the result check so the number is present even when the lookup fails.
		ac.setAccountNbr(sAccountNbr);

		// Only row 0 is read, and its columns are taken at fixed, non-contiguous positions, e.g.
		// code and name pairs at 14/15, 16/17, 20/21 and 35/36.
		if (rs != null && rs.result_code == 0 && rs.aaRecord != null)
		{
			//用户姓名：
			ac.setCusName(rs.aaRecord[0][2]);
			//用户级别（指投诉级别，集团协议级别） 选择：选择项取值和类型对照表
			ac.setCusLevelCode(rs.aaRecord[0][3]);
			//级别名称
			ac.setCusLevel(rs.aaRecord[0][4]);

			//证件类型选择：选择项取值和类型对照表99：无证件
			ac.setPassportTypeCode(rs.aaRecord[0][5]);
			//证件类型名称
			ac.setPassportType(rs.aaRecord[0][6]);

			//证件号码
			ac.setCusPId(rs.aaRecord[0][7]);

			//用户地址
			ac.setLinkAddr(rs.aaRecord[0][8]);

			//用户品牌类型 选择项取值和类型对照表
			ac.setCusBrandCode(rs.aaRecord[0][14]);
			ac.setCusBrand(rs.aaRecord[0][15]);

			//用户类别 选择项取值和类型对照表
			ac.setCusTypeCode(rs.aaRecord[0][16]);
			ac.setCusType(rs.aaRecord[0][17]);

			//用户状态 选择项取值和类型对照表
			ac.setAccountStsCode(rs.aaRecord[0][20]);
			ac.setAccountSts(rs.aaRecord[0][21]);
			//用户发展日期
			ac.setOpenDate(rs.aaRecord[0][22]);
			//所属地市
			ac.setCusCity(rs.aaRecord[0][35]);
			ac.setCusCityName(rs.aaRecord[0][36]);
			
			//设置其它信息，如联系电话等
			//固定电话
			ac.setLinkTel(rs.aaRecord[0][9]);
			//Email邮件地址
			ac.setEmail(rs.aaRecord[0][10]);
			//传真
			ac.setFax(rs.aaRecord[0][11]);
			//邮政编码
			ac.setPostCode(rs.aaRecord[0][31]);
		}
		
		return ac;
	}
}
