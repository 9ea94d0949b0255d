/*
 * Drives UserInfoBean the way its number field would: the validator runs, then the value-change
 * listener, on the bean resolved from the session that FacesTestSupport opened. Each test opens a
 * new session first. The helper keeps the bean across calls within one test, so successive lookups
 * act on one instance. The tests check the display fields after a lookup, the reuse of an account
 * already fetched, the empty details for an unknown number, and the codes that the business log
 * record carries.
 */
package business.jsf.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import base.business_public.BusinessLogObj;

import business.FacesTestSupport;
import business.jsf.pub.Util;
import business.pub.AccountInfo;

import javax.faces.component.UIInput;
import javax.faces.context.FacesContext;
import javax.faces.event.ValueChangeEvent;

import org.junit.After;
import org.junit.Test;

public class UserInfoBeanTest {
	/**
	 * Resolved lazily; JUnit creates a new instance for each test, so each test gets the bean of
	 * its own session.
	 */
	private UserInfoBean bean;

	/**
	 * The page's number field: its validator, then its value-change listener.
	 */
	private void enter(String sNbr) {
		FacesContext fc = FacesContext.getCurrentInstance();
		if (bean == null) {
			bean = fc.getApplication().evaluateExpressionGet(fc, "#{UserInfoBean}", UserInfoBean.class);
		}
		UIInput input = new UIInput();
		bean.validate(fc, input, sNbr);
		// The old value is the bean's current account number, so the event carries the previous
		// and the new number, as the page's would.
		bean.processGetUserInfoEvent(new ValueChangeEvent(input, bean.getAccountNbr(), sNbr));
	}

	@After
	public void tearDown() {
		FacesTestSupport.release();
	}

	@Test
	public void lookUpShowsTheAccountAndFetchesANumberOncePerCall() {
		FacesTestSupport.newSession();
		enter("13905910001");
		assertEquals("张三", bean.getCusName());
		assertEquals("全球通", bean.getCusBrand());
		assertEquals("金卡", bean.getCusLevel());
		assertEquals("个人客户", bean.getCusType());
		assertEquals("正常", bean.getAccountSts());
		assertEquals("福州", bean.getCusCityName());
		assertEquals("35010219...", bean.getAbCusPId());
		assertEquals("福州市鼓楼区五四...", bean.getAbLinkAddr());
		assertEquals("2005-03-18", bean.getOpenDate());
		// Kept so that a later lookup of the same number can be checked for returning this same
		// object.
		AccountInfo first = bean.getCurAccount();

		enter("13905940003");
		assertEquals("王五", bean.getCusName());
		assertEquals("G12345678", bean.getAbCusPId());
		assertEquals("莆田市城厢区", bean.getAbLinkAddr());

		// The first number again after another one: assertSame shows that the earlier account
		// object is reused.
		enter("13905910001");
		assertSame(first, bean.getCurAccount());

		// The password is reachable through the expression language as a read-write property.
		Util.setBindingValue("#{UserInfoBean.password}", "654321");
		assertEquals("654321", Util.getBindingValue("#{UserInfoBean.password}"));
	}

	@Test
	public void unknownNumberShowsTheNumberAndEmptyDetails() {
		FacesTestSupport.newSession();
		// A number with no account still sets the account number on the bean and on the current
		// account, while the detail fields are empty strings, not null.
		enter("13900000000");
		assertEquals("13900000000", bean.getAccountNbr());
		assertEquals("13900000000", bean.getCurAccount().getAccountNbr());
		assertEquals("", bean.getCusName());
		assertEquals("", bean.getCusCityName());
	}

	@Test
	public void businessLogRecordHoldsTheCurrentAccountAndTheCall() {
		FacesTestSupport.newSession();
		// Before any lookup, the log record holds empty strings.
		BusinessLogObj empty = (BusinessLogObj) Util.getBusinessLogObj();
		assertEquals("", empty.sACCOUNT_NBR);
		assertEquals("", empty.sCUST_BRAND);

		enter("13905920002");
		bean.setCallingNbr("13905920002");
		bean.setDialedNbr("10086");
		bean.setCallSeq("S1");
		BusinessLogObj obj = (BusinessLogObj) Util.getBusinessLogObj();
		assertEquals("13905920002", obj.sACCOUNT_NBR);
		// The log record holds codes, such as "02" for brand and "592" for city, while the bean
		// getters in the first test return display names.
		assertEquals("00", obj.sACCOUNT_STS);
		assertEquals("02", obj.sCUST_BRAND);
		assertEquals("592", obj.sCUST_CITY);
		assertEquals("2", obj.sCUST_LEV);
		assertEquals("1", obj.sCUST_TYPE);
		assertEquals("13905920002", obj.sCALLING_NBR);
		assertEquals("10086", obj.sDIALED_NBR);
		assertEquals("S1", obj.sCALL_SEQ);
	}
}
