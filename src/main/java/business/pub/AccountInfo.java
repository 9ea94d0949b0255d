package business.pub;

/**
*用户属性信息
*
*/

public class AccountInfo {

	//账户条码
	private String accountNbr;
    
	//用户名称
	private String cusName;
    
	//用户品牌类型编码
	private String cusBrandCode;
    
	//用户品牌类型
	private String cusBrand;
    
	//用户级别编码
	private String cusLevelCode;
    
	//客户级别
	private String cusLevel;
    
	//用户类型编码
	private String cusTypeCode;
    
	//用户类型
	private String cusType;
    
	//账户状态编码
	private String accountStsCode;
    
	//账户状态
	private String accountSts;
    
	//所在地区
	private String cusCity;
    
	//所在地区
	private String cusCityName;
    
	//付费方式
	private String payType;
    
	//开户日期
	private String openDate;
    
	//客户地址
	private String linkAddr;
    
	//证件类型编码
	private String passportTypeCode;
    
	//证件类型
	private String passportType;
    
	//证件号码
	private String cusPId;
    
	//最近一次积分
	private String lastScore;
    
	//联系电话
	private String linkTel;
    
	//电子邮件
	private String email;
    
	//传真
	private String fax;
    
	//邮政编码
	private String postCode;

	//是否已皮择
	private boolean checked;
    
	//密码
	private String password;
	
	
	/**
	 * Every String field starts as "" rather than null, so the getters return "" until a setter
	 * stores something else.
	 */
	public AccountInfo()
	{
		accountNbr = "";
		//用户名称
		cusName = "";
		//用户品牌类型编码
		cusBrand = "";
		// The code field and the display field are set together so that each code/name pair starts
		// out consistent.
		cusBrandCode = "";
		//用户级别编码
		cusLevel = "";
		cusLevelCode = "";

		//用户类型编码
		cusType = "";
		cusTypeCode = "";
		//账户状态编码
		accountSts = "";
		accountStsCode = "";
		//所在地区
		cusCity = "";
		cusCityName = "";
		//付费方式
		payType = "";
		//开户日期
		openDate = "";
		//客户地址
		linkAddr = "";
		//证件类型编码
		passportType = "";
		passportTypeCode = "";
		//证件号码
		cusPId = "";

		//最近一次积分
		lastScore = "";
		//联系电话
		linkTel = "";
		//电子邮件
		email = "";
		//传真
		fax = "";
		//邮政编码
		postCode = "";

		//是否已皮择
		checked = false;

		//密码
		password = "";
	}
	
	
	/**
	 * An id longer than 10 characters is cut to its first 8 plus "...", giving 11 characters. For
	 * example, an 18-character id comes back as 8 characters plus "...".
	 */
	public String getAbCusPId()
	{
		// Ids of 10 characters or fewer come back unchanged, which avoids making an 11-character
		// result from a 9- or 10-character id.
		if (null != cusPId && cusPId.length() > 10)
		{
			return cusPId.substring(0, 8) + "...";
		}
		
		// This is null if setCusPId was given null; the null check above only protects the
		// truncation.
		return cusPId;
	}
	
	/**
	 * This uses the same rule as getAbCusPId: more than 10 characters becomes the first 8 plus
	 * "...", for display in narrow columns.
	 */
	public String getAbLinkAddr()
	{
		if (null != linkAddr && linkAddr.length() > 10)
		{
			return linkAddr.substring(0, 8) + "...";
		}
		
		// Short or null addresses are returned unchanged.
		return linkAddr;
	}


	/**
	 * @return Returns the accountNbr.
	 */
	public String getAccountNbr() {
		return accountNbr;
	}


	/**
	 * @return Returns the accountSts.
	 */
	public String getAccountSts() {
		return accountSts;
	}


	/**
	 * @return Returns the accountStsCode.
	 */
	public String getAccountStsCode() {
		return accountStsCode;
	}


	/**
	 * @return Returns the cusBrand.
	 */
	public String getCusBrand() {
		return cusBrand;
	}


	/**
	 * @return Returns the cusBrandCode.
	 */
	public String getCusBrandCode() {
		return cusBrandCode;
	}


	/**
	 * @return Returns the cusCity.
	 */
	public String getCusCity() {
		return cusCity;
	}


	/**
	 * @return Returns the cusCityName.
	 */
	public String getCusCityName() {
		return cusCityName;
	}


	/**
	 * @return Returns the cusLevel.
	 */
	public String getCusLevel() {
		return cusLevel;
	}


	/**
	 * @return Returns the cusLevelCode.
	 */
	public String getCusLevelCode() {
		return cusLevelCode;
	}


	/**
	 * @return Returns the cusName.
	 */
	public String getCusName() {
		return cusName;
	}


	/**
	 * @return Returns the cusPId.
	 */
	public String getCusPId() {
		return cusPId;
	}


	/**
	 * @return Returns the cusType.
	 */
	public String getCusType() {
		return cusType;
	}


	/**
	 * @return Returns the cusTypeCode.
	 */
	public String getCusTypeCode() {
		return cusTypeCode;
	}


	/**
	 * @return Returns the email.
	 */
	public String getEmail() {
		return email;
	}


	/**
	 * @return Returns the fax.
	 */
	public String getFax() {
		return fax;
	}


	/**
	 * @return Returns the lastScore.
	 */
	public String getLastScore() {
		return lastScore;
	}


	/**
	 * @return Returns the linkAddr.
	 */
	public String getLinkAddr() {
		return linkAddr;
	}


	/**
	 * @return Returns the linkTel.
	 */
	public String getLinkTel() {
		return linkTel;
	}


	/**
	 * @return Returns the openDate.
	 */
	public String getOpenDate() {
		return openDate;
	}


	/**
	 * @return Returns the passportType.
	 */
	public String getPassportType() {
		return passportType;
	}


	/**
	 * @return Returns the passportTypeCode.
	 */
	public String getPassportTypeCode() {
		return passportTypeCode;
	}


	/**
	 * @return Returns the password.
	 */
	public String getPassword() {
		// The password is kept in plain form on this bean; any copy or log of the object carries
		// it.
		return password;
	}


	/**
	 * @return Returns the payType.
	 */
	public String getPayType() {
		return payType;
	}


	/**
	 * @return Returns the postCode.
	 */
	public String getPostCode() {
		return postCode;
	}


	/**
	 * @return Returns the checked.
	 */
	public boolean isChecked() {
		return checked;
	}


	/**
	 * @param checked The checked to set.
	 */
	public void setChecked(boolean checked) {
		this.checked = checked;
	}


	/**
	 * @param accountNbr The accountNbr to set.
	 */
	public void setAccountNbr(String accountNbr) {
		this.accountNbr = accountNbr;
	}


	/**
	 * @param accountSts The accountSts to set.
	 */
	public void setAccountSts(String accountSts) {
		this.accountSts = accountSts;
	}


	/**
	 * @param accountStsCode The accountStsCode to set.
	 */
	public void setAccountStsCode(String accountStsCode) {
		this.accountStsCode = accountStsCode;
	}


	/**
	 * @param cusBrand The cusBrand to set.
	 */
	public void setCusBrand(String cusBrand) {
		this.cusBrand = cusBrand;
	}


	/**
	 * @param cusBrandCode The cusBrandCode to set.
	 */
	public void setCusBrandCode(String cusBrandCode) {
		this.cusBrandCode = cusBrandCode;
	}


	/**
	 * @param cusCity The cusCity to set.
	 */
	public void setCusCity(String cusCity) {
		this.cusCity = cusCity;
	}


	/**
	 * @param cusCityName The cusCityName to set.
	 */
	public void setCusCityName(String cusCityName) {
		this.cusCityName = cusCityName;
	}


	/**
	 * @param cusLevel The cusLevel to set.
	 */
	public void setCusLevel(String cusLevel) {
		this.cusLevel = cusLevel;
	}


	/**
	 * @param cusLevelCode The cusLevelCode to set.
	 */
	public void setCusLevelCode(String cusLevelCode) {
		this.cusLevelCode = cusLevelCode;
	}


	/**
	 * @param cusName The cusName to set.
	 */
	public void setCusName(String cusName) {
		this.cusName = cusName;
	}


	/**
	 * @param cusPId The cusPId to set.
	 */
	public void setCusPId(String cusPId) {
		this.cusPId = cusPId;
	}


	/**
	 * @param cusType The cusType to set.
	 */
	public void setCusType(String cusType) {
		this.cusType = cusType;
	}


	/**
	 * @param cusTypeCode The cusTypeCode to set.
	 */
	public void setCusTypeCode(String cusTypeCode) {
		this.cusTypeCode = cusTypeCode;
	}


	/**
	 * @param email The email to set.
	 */
	public void setEmail(String email) {
		this.email = email;
	}


	/**
	 * @param fax The fax to set.
	 */
	public void setFax(String fax) {
		this.fax = fax;
	}


	/**
	 * @param lastScore The lastScore to set.
	 */
	public void setLastScore(String lastScore) {
		this.lastScore = lastScore;
	}


	/**
	 * @param linkAddr The linkAddr to set.
	 */
	public void setLinkAddr(String linkAddr) {
		this.linkAddr = linkAddr;
	}


	/**
	 * @param linkTel The linkTel to set.
	 */
	public void setLinkTel(String linkTel) {
		this.linkTel = linkTel;
	}


	/**
	 * @param openDate The openDate to set.
	 */
	public void setOpenDate(String openDate) {
		this.openDate = openDate;
	}


	/**
	 * @param passportType The passportType to set.
	 */
	public void setPassportType(String passportType) {
		this.passportType = passportType;
	}


	/**
	 * @param passportTypeCode The passportTypeCode to set.
	 */
	public void setPassportTypeCode(String passportTypeCode) {
		this.passportTypeCode = passportTypeCode;
	}


	/**
	 * @param password The password to set.
	 */
	public void setPassword(String password) {
		this.password = password;
	}


	/**
	 * @param payType The payType to set.
	 */
	public void setPayType(String payType) {
		this.payType = payType;
	}


	/**
	 * @param postCode The postCode to set.
	 */
	public void setPostCode(String postCode) {
		this.postCode = postCode;
	}
	
}
