package business.pub.util;

import base.logger.SimpleLogger;
import base.util.DateTime;

import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;

/**
 * <p>
 * Title: 数据类型转换功能包
 * </p>
 * <p>
 * Description: 完成数据项类型的转换, 如将字符串型数据转换成整型数据等.
 * 同时实现一些常用的字符串处理功能.
 * </p>
 */

public class ConvertData {
	public static final String TABLE_FIELD_FLAG;

	public static final String TABLE_ROW_FLAG;

	/**
	 * These flags are public and mutable, so changing them alters the output of every later tree
	 * or unite call.
	 */
	public static String TREE_FIELD_FLAG = ";";

	public static String TREE_ROW_FLAG = ",";

	public static String CUT_FLAG = ",";
	
	public static final String SEARCH_COND_ALL="-1";

	private static final char[] aField = { 2 };

	private static final char[] aLine = { 1 };

	static {
		// Table flags are the single control characters 2 and 1 rather than printable text, so
		// cell values may contain ordinary punctuation without breaking the table string.
		TABLE_FIELD_FLAG = new String(aField);
		TABLE_ROW_FLAG = new String(aLine);
	}

	/**
	 * The logger is initialised after the static block above, since field initialisers run in
	 * source order.
	 */
	private static SimpleLogger myLogger = SimpleLogger.getLogger(ConvertData.class);

	/**
	 * 日期转换成字符串
	 * 
	 * @param dtSource
	 *            Date 需要转换的日期数据
	 * @return String 返回转换的字符串型结果
	 */
	public static String Data2Str(Date dtSource) {
		try {
			String sReturn = DateTime.format(dtSource);
			return sReturn;
		} catch (Exception ex) {
			return "";
		}
	}

	/**
	 * Int 转换成String
	 * 
	 * @param iSourceInt
	 *            int 需要转换的Int型数据
	 * @return String 返回转换的字符串型结果
	 */
	public static String Int2Str(int iSourceInt) {
		try {
			String sReturn = Integer.toString(iSourceInt);
			return sReturn;
		} catch (Exception ex) {
			return "";
		}
	}

	/**
	 * 字符串转换成日期
	 * 
	 * @param sSourceDate
	 *            String 需要转换的字符串型数据
	 * @return Date 返回转换的日期结果
	 */
	public static Date Str2Date(String sSourceDate) {
		try {
			Date dtDest = DateTime.getDate(sSourceDate);
			return dtDest;
		} catch (Exception ex) {
			return null;
		}
	}

	/**
	 * 将字符串型转换成整型
	 * 
	 * @param sSourceStr
	 *            String 需要转换的字符串型数据
	 * @return int 返回转换的整型结果
	 */
	public static int Str2Int(String sSourceStr) {
		try {
			int iReturn = Integer.parseInt(sSourceStr);
			return iReturn;
		} catch (Exception ex) {
			return 0;
		}
	}

	/**
	 * 向多行两列的字符串数组中增加一行“--所有--/-1”
	 * 
	 * @param aaSourceInfo
	 *            String[][] 需要添加所有条件的数据
	 * @return String[][] 返回已添加所有条件的结果
	 */
	public static String[][] addCondByAll(String[][] aaSourceInfo) {
		String[][] aaDestInfo = null;
		if (aaSourceInfo != null) {
			// Only the first two columns of each source row are copied; the "all" row always comes
			// first.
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
	 * 向多行多列的字符串数组中增加一列相同的数据值标志
	 * 
	 * @param aaSourceInfo
	 *            String[][] 需要添加固定列数据的数据
	 * @param sColValue
	 *            String 要增加固定列的值
	 * @param iAddIndex
	 *            int 增加第几列数据
	 * @return String[][] 返回已添加固定列数据结果
	 */
	public static String[][] addFixedCol(String[][] aaSourceInfo,
			String sColValue, int iAddIndex) {
		String[][] aaDestInfo = null;
		if (aaSourceInfo != null) {
			int j;
			// Column count is taken from row 0 only, so every row must be at least that wide; an
			// empty outer array throws here. An index past the last column is clamped so the new
			// column is appended, e.g. width 3 with index 7 puts the value at column 3.
			aaDestInfo = new String[aaSourceInfo.length][aaSourceInfo[0].length + 1];
			if (iAddIndex > aaSourceInfo[0].length) {
				iAddIndex = aaSourceInfo[0].length;
			}
			for (int i = 0; i < aaSourceInfo.length; i++) {
				// 在iAddIndex之前时，数据不变
				for (j = 0; j < iAddIndex; j++) {
					aaDestInfo[i][j] = aaSourceInfo[i][j];
				}
				aaDestInfo[i][iAddIndex] = sColValue;
				// 在iAddIndex之后，所有字段都向后推
				for (j = iAddIndex; j < aaSourceInfo[0].length; j++) {
					aaDestInfo[i][j + 1] = aaSourceInfo[i][j];
				}
			}
			return aaDestInfo;
		} else {
			return aaDestInfo;
		}
	}

	/**
	 * 向多行多列的字符串数组前增加一列序号1,2,...,length
	 * 
	 * @param aaSourceInfo
	 *            需增加序号的数据
	 * @return String[][] 返回增加序号后的结果
	 */
	public static String[][] addSerial(String[][] aaSourceInfo) {
		String[][] aaDestInfo = null;
		if (aaSourceInfo != null) {
			int j;
			// Width comes from row 0 and the serial column is string "1" for the first row, "2"
			// for the next and so on.
			aaDestInfo = new String[aaSourceInfo.length][aaSourceInfo[0].length + 1];
			for (int i = 0; i < aaSourceInfo.length; i++) {
				aaDestInfo[i][0] = Integer.toString(i + 1);
				for (j = 0; j < aaSourceInfo[0].length; j++) {
					aaDestInfo[i][j + 1] = aaSourceInfo[i][j];
				}
			}
			return aaDestInfo;
		} else {
			return aaDestInfo;
		}
	}

	/**
	 * 将多行多列的字符串数据转换成树型或动态表格控件填写数据的字符串型格式
	 * 
	 * @param aaSourceInfo
	 *            String[][] 需转换的多行多列数据
	 * @param sFieldFlag
	 *            String 列之间的分隔标志
	 * @param sRowFlag
	 *            String 行之间的分格标志
	 * @return String 返回转换后的字符串
	 */
	public static String convertToOcxStr(String[][] aaSourceInfo,
			String sFieldFlag, String sRowFlag) {
		String sDestStr = "";
		if (aaSourceInfo != null) {
			int j;

			for (int i = 0; i < aaSourceInfo.length; i++) {
				// Each cell, including the last in a row, is followed by the field flag, and each
				// row by the row flag, e.g. {{a,b}} with ";" and "," gives "a;b;,". Null cells
				// become the text "null".
				for (j = 0; j < aaSourceInfo[0].length; j++) {
					sDestStr = sDestStr + aaSourceInfo[i][j] + sFieldFlag;
				}
				sDestStr = sDestStr + sRowFlag;
			}
		}
		return sDestStr;
	}

	/**
	 * 将多行多列的字符串数据转换成动态表格控件填写数据的字符串型格式
	 * 
	 * @param aaTreeInfo
	 *            String[][] 需转换的多行多列数据
	 * @return String 返回转换后的字符串
	 */
	public static String convertToTableStr(String[][] aaTreeInfo) {
		return convertToOcxStr(aaTreeInfo, TABLE_FIELD_FLAG, TABLE_ROW_FLAG);
	}

	/**
	 * 将多行多列的字符串数据转换成树型控件填写数据的字符串型格式
	 * 
	 * @param aaTreeInfo
	 *            String[][] 需转换的多行多列数据
	 * @return String 返回转换后的字符串
	 */
	public static String convertToTreeStr(String[][] aaTreeInfo) {
		return convertToOcxStr(aaTreeInfo, TREE_FIELD_FLAG, TREE_ROW_FLAG);
	}

	/**
	 * 将日期字符串转成 yyyyMM格式
	 * 
	 * @param sSourceDate
	 *            String
	 * @return String
	 */
	public static String getDate2Month(String sSourceDate) {
		String sDestDate = "";
		try {
			Date dtSource = DateTime.getDate(sSourceDate);
			sDestDate = DateTime.format("yyyyMM", dtSource);
			return sDestDate;
		} catch (Exception ex) {
			return "";
		}

	}

	/**
	 * 当提取数据错误时，返回“提取数据出错”的错误信息
	 * 
	 * @return String[][] 返回错误信息
	 */
	public static String[][] getErrorCond() {
		String[][] aaDestInfo = new String[1][2];
		aaDestInfo[0][0] = SEARCH_COND_ALL;
		aaDestInfo[0][1] = "提取数据出错";
		return aaDestInfo;
	}

	/**
	 * 获取多行多列数据的某几列，结果按aCols中给出的列号顺序排列
	 * 
	 * @param aaSourceInfo
	 *            String[][] 源多行多列数据
	 * @param aCols
	 *            int[] 要提取的列号数组
	 * @return String[][] 返回提取的结果
	 */
	public static String[][] getSomeCol(String[][] aaSourceInfo, int[] aCols) {
		String[][] aaDestInfo = null;
		if (aaSourceInfo != null && aCols != null) {
			aaDestInfo = new String[aaSourceInfo.length][aCols.length];

			for (int i = 0; i < aaSourceInfo.length; i++) {
				// Requested columns not present in row 0 leave nulls in the result; a column
				// listed twice is copied into each position.
				for (int j = 0; j < aaSourceInfo[0].length; j++) {
					for (int k = 0; k < aCols.length; k++) {
						if (aCols[k] == j) {
							aaDestInfo[i][k] = aaSourceInfo[i][j];
						}
					}
				}
			}
			return aaDestInfo;
		} else {

			return aaDestInfo;
		}
	}

	/**
	 * 获取多行多列数据的某几列，取得起始和至结束列号之间的数据，如果取的起始和结束列数相同则提取该列数据
	 * 
	 * @param aaSourceInfo
	 *            String[][] 源多行多列数据
	 * @param iBeginCol
	 *            int 取数据的起始列号
	 * @param iEndCol
	 *            int 取数据的结束列号
	 * @return String[][] 返回提取的结果
	 */
	public static String[][] getSomeCol(String[][] aaSourceInfo, int iBeginCol,
			int iEndCol) {
		String[][] aaDestInfo = null;
		// Bounds are checked against row 0 only; a negative begin column passes this test and
		// fails below with an index exception.
		if (aaSourceInfo == null
				|| (iBeginCol > aaSourceInfo[0].length - 1
						|| iEndCol > aaSourceInfo[0].length - 1 || iEndCol < iBeginCol)) {

			return aaDestInfo;
		}

		// Inclusive range: begin 1 and end 3 copy three columns, 1 to 3.
		aaDestInfo = new String[aaSourceInfo.length][iEndCol - iBeginCol + 1];
		for (int i = 0; i < aaSourceInfo.length; i++) {
			for (int j = 0; j < iEndCol - iBeginCol + 1; j++) {
				aaDestInfo[i][j] = aaSourceInfo[i][j + iBeginCol];
			}
		}
		return aaDestInfo;
	}

	/**
	 * 对多行多列数据按某列的顺序由小到大进行排序
	 * 
	 * @param aaSourceInfo
	 *            需要排序的数据
	 * @param iSortCol
	 *            以那一列为排序的规则
	 * @return 返回排序以后的结果
	 */
	public static String[][] sortByNumber(String[][] aaSourceInfo, final int iSortCol) {
		String[][] aaDestInfo = null;
		try {
			if (aaSourceInfo != null) {
				if (iSortCol < aaSourceInfo[0].length) {
					for (int i = 0; i < aaSourceInfo.length; i++) {
						// A non-numeric value throws here and the original array is returned
						// unsorted.
						Integer.parseInt(aaSourceInfo[i][iSortCol]);
					}
					// All rows are kept, rows with equal values in their original order; the
					// source array itself is not reordered.
					aaDestInfo = aaSourceInfo.clone();
					Arrays.sort(aaDestInfo, new Comparator() {
						public int compare(Object o1, Object o2) {
							return Integer.compare(
									Integer.parseInt(((String[]) o1)[iSortCol]),
									Integer.parseInt(((String[]) o2)[iSortCol]));
						}
					});
				} else {
					aaDestInfo = aaSourceInfo;
				}
			}
			return aaDestInfo;
		} catch (Exception ex) {
			return aaSourceInfo;
		}
	}

	/**
	 * <字符串整合成一个字符串>
	 * 
	 * @param aaSourceStr
	 *            二维数组需要整合成一个字符串的数据
	 * @param sCutFlag
	 *            整合时用到的切分符
	 * @return 整合以后的字符串
	 */
	public static String uniteStr(String[][] aaSourceStr, String sCutFlag) {
		StringBuffer sbDestStr = new StringBuffer("");
		int i, j;

		if (aaSourceStr != null) {
			for (i = 0; i < aaSourceStr.length; i++) {
				for (j = 0; j < aaSourceStr[0].length; j++) {
					sbDestStr.append(aaSourceStr[i][j]);
					// The same cut flag separates cells and rows, so row boundaries are lost:
					// {{a,b},{c}} with "," gives "a,b,c" only when rows share row 0's width.
					if (j != aaSourceStr[0].length - 1) {
						sbDestStr.append(sCutFlag);
					}
				}
				if (i != aaSourceStr.length - 1) {
					sbDestStr.append(sCutFlag);
				}
			}
		}
		return sbDestStr.toString();
	}

	/**
	 * <字符串整合成一个字符串>
	 * 
	 * @param aaSourceStr
	 *            需要整合成一个字符串的数据
	 * 
	 * @return 整合以后的字符串
	 */
	public static String uniteStr(String[][] aaSourceStr) {
		return uniteStr(aaSourceStr, CUT_FLAG);
	}

	/**
	 * <字符串数组整合成一个字符串>
	 * 
	 * @param aSourceStr
	 *            一维数组需要整合成一个字符串的数据
	 * @param sCutFlag
	 *            整合时用到的切分符
	 * @return 整合以后的字符串
	 */
	public static String uniteStr(String[] aSourceStr, String sCutFlag) {
		StringBuffer sbDestStr = new StringBuffer("");
		int i;

		if (aSourceStr != null) {
			for (i = 0; i < aSourceStr.length; i++) {
				sbDestStr.append(aSourceStr[i]);

				if (i != aSourceStr.length - 1) {
					sbDestStr.append(sCutFlag);
				}
			}
		}
		return sbDestStr.toString();
	}

	/**
	 * <字符串数组整合成一个字符串>
	 * 
	 * @param aSourceStr
	 *            一维数组需要整合成一个字符串的数据
	 * 
	 * @return 整合以后的字符串
	 */
	public static String uniteStr(String[] aSourceStr) {
		return uniteStr(aSourceStr, CUT_FLAG);
	}

}
