/*
 * Pins down ConvertData's table helpers on small String[][] inputs: sorting by a numeric column,
 * adding rows and columns, picking columns, joining rows into delimited strings, and parsing
 * numbers and dates with fallback values.
 */
package business.pub.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class ConvertDataTest {
	@Test
	public void sortByNumberKeepsEveryRowInAscendingOrder() {
		// The sort is stable (the two 3 rows keep b before d), returns a new array and leaves the
		// input in its order.
		String[][] aaRows = { { "12", "a" }, { "3", "b" }, { "25", "c" }, { "3", "d" } };
		assertArrayEquals(new String[][] { { "3", "b" }, { "3", "d" }, { "12", "a" }, { "25", "c" } },
				ConvertData.sortByNumber(aaRows, 0));
		assertArrayEquals(new String[][] { { "12", "a" }, { "3", "b" }, { "25", "c" }, { "3", "d" } }, aaRows);

		// A non-numeric key leaves the rows unsorted and returns the input array itself, as does a
		// column index past the row width, here 2; null gives null.
		String[][] aaText = { { "12", "a" }, { "x", "b" }, { "3", "c" } };
		assertSame(aaText, ConvertData.sortByNumber(aaText, 0));
		assertArrayEquals(new String[][] { { "12", "a" }, { "x", "b" }, { "3", "c" } }, aaText);
		assertSame(aaRows, ConvertData.sortByNumber(aaRows, 2));
		assertNull(ConvertData.sortByNumber(null, 0));
	}

	@Test
	public void rowsAndColumnsAreAddedAndPicked() {
		String[][] aaRows = { { "a", "b", "c" }, { "d", "e", "f" } };
		assertArrayEquals(new String[][] { { "-1", "--所有--" }, { "a", "b" }, { "d", "e" } },
				ConvertData.addCondByAll(aaRows));
		// addFixedCol inserts at the given index, or appends when the index is past the width, as
		// 7 is on three columns.
		assertArrayEquals(new String[][] { { "a", "X", "b", "c" }, { "d", "X", "e", "f" } },
				ConvertData.addFixedCol(aaRows, "X", 1));
		assertArrayEquals(new String[][] { { "a", "b", "c", "X" }, { "d", "e", "f", "X" } },
				ConvertData.addFixedCol(aaRows, "X", 7));
		// addSerial prepends a row number starting at 1.
		assertArrayEquals(new String[][] { { "1", "a", "b", "c" }, { "2", "d", "e", "f" } },
				ConvertData.addSerial(aaRows));
		assertArrayEquals(new String[][] { { "c", "a" }, { "f", "d" } }, ConvertData.getSomeCol(aaRows, new int[] { 2, 0 }));
		// The range form includes both ends; a start greater than the end gives null.
		assertArrayEquals(new String[][] { { "b", "c" }, { "e", "f" } }, ConvertData.getSomeCol(aaRows, 1, 2));
		assertNull(ConvertData.getSomeCol(aaRows, 2, 1));
		assertArrayEquals(new String[][] { { "-1", "提取数据出错" } }, ConvertData.getErrorCond());
	}

	@Test
	public void rowsAreJoinedIntoStrings() {
		String[][] aaRows = { { "a", "b" }, { "c", "d" } };
		// The tree string ends each field with ';' and each row with ','; the table string uses \2
		// and \1 the same way; uniteStr joins all fields with ',' or the given separator, and null
		// gives "".
		assertEquals("a;b;,c;d;,", ConvertData.convertToTreeStr(aaRows));
		assertEquals("a\2b\2\1c\2d\2\1", ConvertData.convertToTableStr(aaRows));
		assertEquals("a,b,c,d", ConvertData.uniteStr(aaRows));
		assertEquals("a|b", ConvertData.uniteStr(new String[] { "a", "b" }, "|"));
		assertEquals("", ConvertData.uniteStr((String[]) null));
	}

	@Test
	public void valuesAreConvertedAndBadOnesGiveTheDefault() {
		assertEquals(42, ConvertData.Str2Int("42"));
		// A number that cannot be parsed gives 0.
		assertEquals(0, ConvertData.Str2Int("4x"));
		assertEquals("42", ConvertData.Int2Str(42));
		// Date-only text parses to midnight; another format gives null, an impossible date gives
		// "" and a null date gives "".
		assertEquals("2005-03-18 00:00:00", ConvertData.Data2Str(ConvertData.Str2Date("2005-03-18")));
		assertEquals("200503", ConvertData.getDate2Month("2005-03-18 10:20:30"));
		assertNull(ConvertData.Str2Date("18/03/2005"));
		assertEquals("", ConvertData.getDate2Month("2005-13-45"));
		assertEquals("", ConvertData.Data2Str(null));
	}
}
