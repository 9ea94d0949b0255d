/*
 * Reads pub_tab parameter rows by group and code through ParamTabConfig and SysParamTab; codes
 * without rows yield null, not an empty array. ParamTabConfig rows carry extra columns, and
 * SysParamTab returns the code and the name, or, in getChildParamMemo, the third column in place
 * of the code.
 */
package business.jsf.pub;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class ParamTabTest {
	@Test
	public void parameterRowsComeFromThePubTab() {
		assertArrayEquals(new String[][] { { "5911", "鼓楼区", "59101", "INUSE" }, { "5912", "台江区", "59102", "INUSE" },
				{ "5919", "马尾区", "59109", "ORG_USE" } }, ParamTabConfig.getChildParam("CITY_CODE", "591"));
		assertArrayEquals(new String[][] { { "5921", "思明区", "59201" } },
				ParamTabConfig.getParamByParamCode("COUNTY_CODE", "5921"));
		assertArrayEquals(new String[][] { { "5921", "思明区" } }, SysParamTab.getChildParam("CITY_CODE", "592"));
		assertArrayEquals(new String[][] { { "59201", "思明区" } }, SysParamTab.getChildParamMemo("CITY_CODE", "592"));
	}

	@Test
	public void missingParametersAreNull() {
		assertNull(ParamTabConfig.getChildParam("CITY_CODE", "000"));
		// 5919 is a child of 591 with status ORG_USE, yet a lookup by its own code gives null.
		assertNull(ParamTabConfig.getParamByParamCode("COUNTY_CODE", "5919"));
		assertNull(SysParamTab.getChildParam("CITY_CODE", "000"));
		assertNull(SysParamTab.getChildParamMemo("CITY_CODE", "000"));
	}
}
