/*
 * Backing bean that holds the state of one inbound call: call identifiers such as the dialed and
 * calling numbers, sequence and mode, the caller's own attributes, and the customer account
 * currently being served. Every customer-field getter and setter delegates to curAccount, so they
 * read and write whichever AccountInfo was selected most recently. processGetUserInfoEvent selects
 * that account. It reuses an entry already cached in accountList with the same number, or fetches
 * one through FJExternalInfo and caches it. getBusinessLogObj combines the call fields with the
 * selected account's codes into a fresh log record.
 */
package business.jsf.model;

import base.business_public.BusinessLogObj;
import base.logger.SimpleLogger;

import business.pub.AccountInfo;
import business.pub.ExternalInfo;
import business.pub.FJExternalInfo;

import java.util.ArrayList;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;
import javax.faces.event.ValueChangeEvent;
import javax.faces.validator.ValidatorException;

public class UserInfoBean {


	/**
	 * Accounts fetched during this bean's lifetime, matched by account number in
	 * processGetUserInfoEvent; an entry is appended only when no match is found, and the shown
	 * code never removes entries.
	 */
	private ArrayList accountList;
	
	/**
	 * Kept separately from curAccount's own number: processGetUserInfoEvent and setAccountNbr both
	 * write it, and getBusinessLogObj reports this value rather than the account's.
	 */
	private String accountNbr="";
	
	private String callInTerm;

	private String callMode;

	private String callSeq;

	private String callSubSeq;

	private String callerCity;
	
	private String callerCredit;
	
	private String callerLevel;

	private String callerName;

	private String callerSts;

	private String callingNbr;

	private String checkMode;

	private boolean checked;

	/**
	 * Starts as an empty AccountInfo so the delegating accessors work before any lookup; every
	 * delegating getter and setter dereferences it, so it must be non-null whenever one of them is
	 * called.
	 */
	private AccountInfo curAccount;

	private String dialedNbr;

	private String orgDialedNbr;

	private String password="";

	private String uas_isCheck;

	private String uas_transPwd;
	
	public String lang_type;
	
	/**
	 * Every string field starts as "" (accountNbr and password at their declarations), so getters
	 * and getBusinessLogObj return empty strings rather than null until values are set.
	 */
	public UserInfoBean() {
		checked = false;
		checkMode = "";
		curAccount = new AccountInfo();
		accountList = new ArrayList();
		dialedNbr = "";
		callingNbr = "";
		callSeq = "";
		callSubSeq = "";
		orgDialedNbr= "";
		callInTerm = "";
		callMode = "";
		callerName = "";
		callerSts   = "";
		callerLevel = "";
		callerCity  = "";
		callerCredit = "";
		uas_transPwd = "";	//请设计传入?
		uas_isCheck  = "";	//请设计传入?
		lang_type="0";		//请设计传入?
		
		mLogger.debug("UserInfoBean is constructed.");
	}

	public String getAbCusPId() {
		return curAccount.getAbCusPId();
	}

	public String getAbLinkAddr() {
		return curAccount.getAbLinkAddr();
	}
	
	public String getAccountNbr() {
		return accountNbr;
	}

	public String getAccountSts() {
		return curAccount.getAccountSts();
	}
	
	public String getAccountStsCode() {
		return curAccount.getAccountStsCode();
	}

	/**
	 * A new object is built on each call, so changing it later does not affect the bean. Account
	 * type and touch type are always empty. Status, brand, level and type come from the code
	 * getters of curAccount, not the display-name getters. If accountNbr was changed through
	 * setAccountNbr without a lookup, the logged number and the logged account fields can describe
	 * different accounts.
	 */
	public BusinessLogObj getBusinessLogObj() {
		BusinessLogObj obj = new BusinessLogObj();
		obj.sACCOUNT_NBR = accountNbr;
		obj.sACCOUNT_STS = curAccount.getAccountStsCode();
		obj.sACCOUNT_TYPE = "";
		obj.sCUST_BRAND = curAccount.getCusBrandCode();
		obj.sCUST_CITY = curAccount.getCusCity();
		obj.sCUST_LEV= curAccount.getCusLevelCode();
		obj.sCUST_TYPE = curAccount.getCusTypeCode();
		obj.sTOUCH_TYPE = "";
		obj.sDIALED_NBR = dialedNbr;
		obj.sCALLING_NBR = callingNbr;
		obj.sCALL_TYPE = callMode;
		obj.sCALL_SEQ = callSeq;
		return obj;
	}
	
	public String getCallInTerm() {
		return callInTerm;
	}


	public String getCallMode() {
		return callMode;
	}

	public String getCallSeq() {
		return callSeq;
	}
	public String getCallSubSeq() {
		return callSubSeq;
	}


	public String getCallerCity() {
		return callerCity;
	}
	public String getCallerCredit() {
		return callerCredit;
	}
	public String getCallerLevel() {
		return callerLevel;
	}
	public String getCallerName() {
		return callerName;
	}

	public String getCallerSts() {
		return callerSts;
	}

	public String getCallingNbr() {
		return callingNbr;
	}

	public boolean getChecked() {
		return checked;
	}

	
	public AccountInfo getCurAccount() {
		return curAccount;
	}
	
	public String getCusBrand() {
		return curAccount.getCusBrand();
	}
	
	public String getCusBrandCode() {
		return curAccount.getCusBrandCode();
	}
	
	public String getCusCity() {
		return curAccount.getCusCity();
	}
	
	public String getCusCityName() {
		return curAccount.getCusCityName();
	}
	
	public String getCusLevel() {
		return curAccount.getCusLevel();
	}
	
	public String getCusLevelCode() {
		return curAccount.getCusLevelCode();
	}
	
	public String getCusName() {
		return curAccount.getCusName();
	}

	public String getCusPId() {
		return curAccount.getCusPId();
	}

	public String getCusType() {
		return curAccount.getCusType();
	}

	public String getCusTypeCode() {
		return curAccount.getCusTypeCode();
	}

	public String getDialedNbr() {
		return dialedNbr;
	}

	public String getLastScore() {
		return curAccount.getLastScore();
	}

	public String getLinkAddr() {
		return curAccount.getLinkAddr();
	}

	public String getOpenDate() {
		return curAccount.getOpenDate();
	}

	public String getOrgDialedNbr() {
		return orgDialedNbr;
	}

	public String getPassportType() {
		return curAccount.getPassportType();
	}

	public String getPassportTypeCode() {
		return curAccount.getPassportTypeCode();
	}

	public String getPassword() {
		return password;
	}

	public String getPayType() {
		return curAccount.getPayType();
	}


	/**
	 * Static, so all instances share one logger.
	 */
	private static SimpleLogger mLogger = SimpleLogger.getLogger(UserInfoBean.class);
	
	public String getUas_isCheck() {
		return uas_isCheck;
	}

	public String getUas_transPwd() {
		return uas_transPwd;
	}

	public void processCheckRightEvent(ActionEvent event) {
		mLogger.debug("=========processCheckRightEvent========");
		if (curAccount != null) {
		}
	}

	/**
	 * Value-change listener whose new value is the account number to serve, for example A200. It
	 * first records A200 in accountNbr, then looks for a cached account with that number. It calls
	 * the external service only when none is found, so each distinct number is fetched at most
	 * once per bean.
	 */
	public void processGetUserInfoEvent(ValueChangeEvent event) {
		mLogger.debug("=========processGetUserInfoEvent========");
		String newValue = (String) event.getNewValue();
		// A null value returns early and leaves accountNbr and curAccount as they were.
		if(newValue == null) return;
		mLogger.debug("开始获取用户["+newValue+"]资料");
		boolean bLogin = false;
		accountNbr = newValue;
		AccountInfo tmpAct = null;
		mLogger.debug("本次呼叫已经获取过"+accountList.size()+"个用户资料");
		// Linear scan in insertion order that stops at the first equal number; null entries are
		// skipped. With a list of [A100, A200] and a value of A200, the scan matches at i=1 and no
		// service call is made.
		for(int i=0; i<accountList.size(); i++){
			tmpAct = (AccountInfo)accountList.get(i);
			if(tmpAct!=null) {
		        mLogger.debug("No."+i+": "+tmpAct.getAccountNbr());
		        if(tmpAct.getAccountNbr().equals(accountNbr)) {
		        	bLogin = true;
		        	//已经登录获取过
		        	mLogger.debug("该用户["+accountNbr+"]资料已经获取过");
		        	break;
		        }
			}
		}
		if(!bLogin) {
			mLogger.debug("开始调用BOSS服务获取用户["+accountNbr+"]资料");
			// A new service object is created for every fetch. Its result is appended to the cache
			// as returned, without a check.
			ExternalInfo externalInfo = new FJExternalInfo();
			tmpAct = externalInfo.getAccountInfo(accountNbr);
			accountList.add(tmpAct);
		}
		curAccount = tmpAct;
	}
	
	public void setAccountNbr(String accountNbr) {
		this.accountNbr = accountNbr;
	}

	/**
	 * The delegating setters modify the AccountInfo object itself. When that object came from
	 * accountList, the edits persist and reappear if the same number is selected again later.
	 */
	public void setAccountSts(String accountSts) {
		curAccount.setAccountSts(accountSts);
	}
	
	public void setAccountStsCode(String accountStsCode) {
		curAccount.setAccountStsCode(accountStsCode);
	}
	
	public void setCallInTerm(String callInTerm) {
		this.callInTerm = callInTerm;		
	}

	public void setCallMode(String callMode) {
		this.callMode = callMode;
	}

	public void setCallSeq(String callSeq) {
		this.callSeq = callSeq;
	}
	public void setCallSubSeq(String callSubSeq) {
		this.callSubSeq = callSubSeq;
	}

	public void setCallerCity(String callerCity) {
		this.callerCity = callerCity;
	}
	
	public void setCallerCredit(String callerCredit) {
		this.callerCredit = callerCredit;
	}
	
	public void setCallerLevel(String callerLevel) {
		this.callerLevel = callerLevel;
	}
	
	public void setCallerName(String callerName) {
		this.callerName = callerName;
	}

	public void setCallerSts(String callerSts) {
		this.callerSts = callerSts;
	}

	public void setCallingNbr(String callingNbr) {
		this.callingNbr = callingNbr;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}

	/**
	 * Replaces the reference without adding it to accountList, so a later processGetUserInfoEvent
	 * for the same number still calls the external service.
	 */
	public void setCurAccount(AccountInfo curAccount) {
		this.curAccount = curAccount;
	}
	
	public void setCusBrand(String cusBrand) {
		curAccount.setCusBrand(cusBrand);
		
	}
	
	public void setCusBrandCode(String cusBrandCode) {
		curAccount.setCusBrandCode(cusBrandCode);		
	}
	
	public void setCusCity(String cusCity) {
		curAccount.setCusCity(cusCity);
	}
	
	public void setCusCityName(String cusCityName) {
		curAccount.setCusCityName(cusCityName);
	}
	
	public void setCusLevel(String cusLevel) {
		curAccount.setCusLevel(cusLevel);
	}
	
	public void setCusLevelCode(String cusLevelCode) {
		curAccount.setCusLevelCode(cusLevelCode);
	}

	public void setCusName(String cusName) {
		curAccount.setCusName(cusName);
	}

	public void setCusPId(String cusPId) {
		curAccount.setCusPId(cusPId);
	}

	public void setCusType(String cusType) {
		curAccount.setCusType(cusType);
	}

	public void setCusTypeCode(String cusTypeCode) {
		curAccount.setCusTypeCode(cusTypeCode);
	}

	public void setDialedNbr(String dialedNbr) {
		this.dialedNbr = dialedNbr;
	}

	public void setLastScore(String lastScore) {
		curAccount.setLastScore(lastScore);
	}

	public void setLinkAddr(String linkAddr) {
		curAccount.setLinkAddr(linkAddr);
	}

	public void setOpenDate(String openDate) {
		curAccount.setOpenDate(openDate);
	}

	public void setOrgDialedNbr(String orgDialedNbr) {
		this.orgDialedNbr = orgDialedNbr;
	}

	public void setPassportType(String passportType) {
		curAccount.setPassportType(passportType);
	}

	public void setPassportTypeCode(String passportTypeCode) {
		curAccount.setPassportTypeCode(passportTypeCode);
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void setPayType(String payType) {
		curAccount.setPayType(payType);
	}


	public void setUas_isCheck(String uas_isCheck) {
		this.uas_isCheck = uas_isCheck;
	}

	public void setUas_transPwd(String uas_transPwd) {
		this.uas_transPwd = uas_transPwd;
	}

	/**
	 * Validator-method signature: a null context or component raises NullPointerException; any
	 * other input, including a null value, passes without a ValidatorException.
	 */
	public void validate(FacesContext context, UIComponent component, Object value) throws ValidatorException {
		if (context == null || component == null) {
			throw new NullPointerException();
		}
	}
}
