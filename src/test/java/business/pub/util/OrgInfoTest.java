/*
 * Checks OrgInfo's registries of organs, operators and verify codes, and its map of right ids.
 * Organ and operator entries keep the first registration, while verify codes keep the latest and
 * can be removed.
 */
package business.pub.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class OrgInfoTest {
	@Test
	public void organsAndOperatorsKeepTheirFirstRegistration() {
		OrgInfo.registerOrgInfo("59101", new String[] { "鼓楼分公司" });
		OrgInfo.registerOrgInfo("59101", new String[] { "other" });
		OrgInfo.registerOperInfo("1001", new String[] { "王小明" });
		OrgInfo.registerOperInfo("1001", new String[] { "other" });
		assertArrayEquals(new String[] { "鼓楼分公司" }, OrgInfo.getOrgInfo("59101"));
		assertNull(OrgInfo.getOrgInfo("99999"));
		assertNull(OrgInfo.getOperInfo(" "));

		// convertOrgId replaces the id in the given column with the first registered field and
		// keeps unknown ids as they are; a column the rows lack leaves them unchanged.
		assertArrayEquals(new String[][] { { "x", "鼓楼分公司" }, { "y", "99999" } },
				OrgInfo.convertOrgId(new String[][] { { "x", "59101" }, { "y", "99999" } }, 1));
		assertArrayEquals(new String[][] { { "王小明" }, { "2002" } },
				OrgInfo.convertOperId(new String[][] { { "1001" }, { "2002" } }, 0));
		assertArrayEquals(new String[][] { { "1001" } }, OrgInfo.convertOperId(new String[][] { { "1001" } }, 1));
	}

	@Test
	public void theLatestVerifyCodeIsRegistered() {
		// A blank operator id gives InvalidOper, and an unregistered one gives NotRegister.
		assertEquals("InvalidOper", OrgInfo.getOperVertifyCode(" "));
		assertEquals("NotRegister", OrgInfo.getOperVertifyCode("3001"));
		OrgInfo.registerVertifyCode("3001", "A");
		OrgInfo.registerVertifyCode("3001", "B");
		assertEquals("B", OrgInfo.getOperVertifyCode("3001"));
		OrgInfo.unregisterVertifyCode("3001");
		assertEquals("NotRegister", OrgInfo.getOperVertifyCode("3001"));
	}

	@Test
	public void rightIdsAreMappedFromTheRightMap() {
		// Ids in the map are translated and others pass through; a blank id gives an empty string.
		assertEquals("F100", OrgInfo.mapToFuncId("RIGHT_F100"));
		assertEquals("F200", OrgInfo.mapToFuncId("F200"));
		assertEquals("RIGHT_BLANK", OrgInfo.mapToFuncId("RIGHT_BLANK"));
		assertEquals("", OrgInfo.mapToFuncId(" "));
	}
}
