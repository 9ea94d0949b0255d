package base.db;

import base.logger.SimpleLogger;
import base.util.Result;

import java.io.InputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Properties;

/**
 * Stand-in for the framework's SQL helper: runs SQL through JDBC on the connection that
 * db.properties (on the classpath) names, and answers the rows as strings.
 */
public class DBSql {
	private static SimpleLogger mLogger = SimpleLogger.getLogger(DBSql.class);

	private static Properties mProps;

	public Result executeSql(String sql) {
		return executeSql(sql, new String[0]);
	}

	/**
	 * The same, with the values of the statement's ? marks in order.
	 */
	public Result executeSql(String sql, String[] aParams) {
		Result rs = new Result();
		try (Connection conn = getConnection();
				PreparedStatement stmt = conn.prepareStatement(sql)) {
			for (int i = 0; i < aParams.length; i++) {
				stmt.setString(i + 1, aParams[i]);
			}
			if (stmt.execute()) {
				ResultSet set = stmt.getResultSet();
				int iCols = set.getMetaData().getColumnCount();
				ArrayList list = new ArrayList();
				while (set.next()) {
					String[] aRow = new String[iCols];
					for (int j = 0; j < iCols; j++) {
						aRow[j] = set.getString(j + 1);
					}
					list.add(aRow);
				}
				rs.aaRecord = (String[][]) list.toArray(new String[list.size()][]);
			}
			rs.result_code = 0;
		} catch (Exception ex) {
			mLogger.error("execute sql [" + sql + "] error", ex);
			rs.result_code = -1;
		}
		return rs;
	}

	private static synchronized Connection getConnection() throws Exception {
		if (mProps == null) {
			Properties props = new Properties();
			try (InputStream in = DBSql.class.getResourceAsStream("/db.properties")) {
				props.load(in);
			}
			Class.forName(props.getProperty("driver"));
			mProps = props;
		}
		return DriverManager.getConnection(mProps.getProperty("url"),
				mProps.getProperty("user"), mProps.getProperty("password"));
	}
}
