package business.sys;

import java.util.Date;

/**
 * Stand-in for the system-management service's operator environment, as a login fills it.
 */
public class OperDealEnv {
	private String operId;

	private String organId;

	private String organLevel;

	private String homeCityId;

	private String homeCountyId;

	private String homeArea;

	private String verifyCode;

	private Date beginOptTime;

	public String getOperId() {
		return operId;
	}

	public void setOperId(String operId) {
		this.operId = operId;
	}

	public String getOrganId() {
		return organId;
	}

	public void setOrganId(String organId) {
		this.organId = organId;
	}

	public String getOrganLevel() {
		return organLevel;
	}

	public void setOrganLevel(String organLevel) {
		this.organLevel = organLevel;
	}

	public String getHomeCityId() {
		return homeCityId;
	}

	public void setHomeCityId(String homeCityId) {
		this.homeCityId = homeCityId;
	}

	public String getHomeCountyId() {
		return homeCountyId;
	}

	public void setHomeCountyId(String homeCountyId) {
		this.homeCountyId = homeCountyId;
	}

	public String getHomeArea() {
		return homeArea;
	}

	public void setHomeArea(String homeArea) {
		this.homeArea = homeArea;
	}

	public String getVerifyCode() {
		return verifyCode;
	}

	public void setVerifyCode(String verifyCode) {
		this.verifyCode = verifyCode;
	}

	public Date getBeginOptTime() {
		return beginOptTime;
	}

	public void setBeginOptTime(Date beginOptTime) {
		this.beginOptTime = beginOptTime;
	}

	public String toString() {
		return "OperDealEnv[operId=" + operId + ", organId=" + organId + ", organLevel="
				+ organLevel + ", homeCityId=" + homeCityId + ", homeCountyId=" + homeCountyId
				+ ", homeArea=" + homeArea + ", beginOptTime=" + beginOptTime + "]";
	}
}
