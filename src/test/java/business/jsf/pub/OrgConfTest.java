/*
 * Checks OrgConf's organ selection lists, which depend on the logged-in operator's level. A
 * province operator, with organ id "59", gets every child organ, with the ALL entry first when the
 * flag is true. An operator bound to one city, county, area and entity gets only their own organ
 * at each level, and no ALL entry.
 */
package business.jsf.pub;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;

import business.FacesTestSupport;

import org.junit.After;
import org.junit.Test;

public class OrgConfTest {
	/**
	 * The entry that stands for all organs, with value -1.
	 */
	private static final String[] ALL = { "-1", "--所有--" };

	@After
	public void tearDown() {
		FacesTestSupport.release();
	}

	@Test
	public void aProvinceOperatorSeesEveryOrganWithAllFirst() {
		FacesTestSupport.login("2001", "590", "0", "0", "59");
		assertArrayEquals(new String[][] { ALL, { "591", "福州" }, { "592", "厦门" }, { "593", "宁德" } },
				OrgConf.getCityOrg(true));
		// This two-argument form also returns 599 and has no ALL entry, while the one-argument
		// call above leaves 599 out.
		assertArrayEquals(new String[][] { { "591", "福州" }, { "592", "厦门" }, { "593", "宁德" }, { "599", "南平" } },
				OrgConf.getCityOrg(false, true));
		assertArrayEquals(new String[][] { ALL, { "5911", "鼓楼区" }, { "5912", "台江区" } },
				OrgConf.getCountyOrg("591", true));
		assertArrayEquals(new String[][] { ALL, { "591011", "鼓楼东片区" }, { "591012", "鼓楼西片区" }, { "591013", "五四路营业厅" } },
				OrgConf.getAreaOrg("5911", true));
		assertArrayEquals(new String[][] { ALL, { "5910111", "东街口营业厅" }, { "5910112", "东街口代办点" } },
				OrgConf.getEntityOrg("591011", true));
		// -1, the ALL value, has no next level and gives null.
		assertNull(OrgConf.getNextOrg("-1", true));
	}

	@Test
	public void aCityOperatorSeesOnlyTheirOwnOrgansWithoutAll() {
		FacesTestSupport.login("2002", "591", "5911", "591011", "5910111");
		assertArrayEquals(new String[][] { { "591", "福州" } }, OrgConf.getCityOrg(true));
		assertArrayEquals(new String[][] { { "5911", "鼓楼区" } }, OrgConf.getCountyOrg("591", true));
		assertArrayEquals(new String[][] { { "591011", "鼓楼东片区" } }, OrgConf.getAreaOrg("5911", true));
		assertArrayEquals(new String[][] { { "5910111", "东街口营业厅" } }, OrgConf.getEntityOrg("591011", true));
		// Asking for the children of the operator's own entity returns that id with an empty name.
		assertArrayEquals(new String[][] { { "5910111", "" } }, OrgConf.getEntityOrg("5910111", true));
	}

	@Test
	public void selectItemsAreSortedAndGetAllOrAnEmptyChoice() {
		// The non-numeric "x" comes first, then 3 and 12 in numeric rather than text order.
		assertArrayEquals(new String[][] { { "x", "c" }, { "3", "b" }, { "12", "a" } },
				OrgConf.sortByNumber(new String[][] { { "12", "a" }, { "x", "c" }, { "3", "b" } }, 0));
		// addCondByAll drops columns past the second and puts ALL ahead.
		assertArrayEquals(new String[][] { ALL, { "1", "a" } }, OrgConf.addCondByAll(new String[][] { { "1", "a", "z" } }));
		// With no rows, buildSelectItems gives only ALL, or a single -1 entry with an empty name
		// when all is not wanted.
		assertArrayEquals(new String[][] { ALL }, OrgConf.buildSelectItems(null, true));
		assertArrayEquals(new String[][] { { "-1", "" } }, OrgConf.buildSelectItems(null, false));
	}
}
