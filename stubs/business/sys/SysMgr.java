package business.sys;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Vector;

/**
 * Stand-in for the system-management (sign-in and organisation) service: answers an operator's
 * roles from oper_role.txt and the organs under an organ from organ.txt, both beside this class.
 */
public class SysMgr {
	private static SysMgr mInstance = new SysMgr();

	public static SysMgr Instance() {
		return mInstance;
	}

	/**
	 * The roles of the operator; the other arguments are not used by the stand-in.
	 */
	public ResultByGetRole getRole(OperDealEnv env, String sOperId, String sOrganLevel,
			String sHomeCityId, String sSystemId) {
		ResultByGetRole rs = new ResultByGetRole();
		try {
			String[][] aaRows = readRows("oper_role.txt", 0, sOperId);
			RolePropsByGetRole[] aRoles = new RolePropsByGetRole[aaRows.length];
			for (int i = 0; i < aaRows.length; i++) {
				aRoles[i] = new RolePropsByGetRole();
				aRoles[i].setId(aaRows[i][1]);
			}
			rs.setRoles(aRoles);
		} catch (IOException ex) {
			rs.setCgiRet(-1);
			rs.setErrorRet("can't read the roles: " + ex);
		}
		return rs;
	}

	/**
	 * The organs whose parent is sOrgId; sSystemId and sExtra are not used by the stand-in.
	 */
	public ResultByGetNextOrgan getNextOrgan(OperDealEnv env, String sOrgId, String sSystemId,
			String sExtra) {
		ResultByGetNextOrgan rs = new ResultByGetNextOrgan();
		try {
			String[][] aaRows = readRows("organ.txt", 3, sOrgId);
			OrganPropsByGetNextOrgan[] aOrgans = new OrganPropsByGetNextOrgan[aaRows.length];
			for (int i = 0; i < aaRows.length; i++) {
				aOrgans[i] = new OrganPropsByGetNextOrgan();
				aOrgans[i].setId(aaRows[i][0]);
				aOrgans[i].setName(aaRows[i][1]);
				aOrgans[i].setOrgType(aaRows[i][2]);
			}
			rs.setOrgans(aOrgans);
		} catch (IOException ex) {
			rs.setCgiRet(-1);
			rs.setErrorRet("can't read the organs: " + ex);
		}
		return rs;
	}

	/**
	 * The lines of a data file beside this class split by "|" whose column iKeyCol is sKey; lines
	 * starting with "#" are left out.
	 */
	private String[][] readRows(String sFile, int iKeyCol, String sKey) throws IOException {
		InputStream stream = SysMgr.class.getResourceAsStream(sFile);
		if (stream == null) {
			throw new FileNotFoundException(sFile);
		}
		Vector vRows = new Vector();
		try (BufferedReader in = new BufferedReader(new InputStreamReader(stream, "UTF-8"))) {
			String sLine;
			while ((sLine = in.readLine()) != null) {
				String[] aRow = sLine.split("\\|", -1);
				if (!sLine.startsWith("#") && aRow.length > iKeyCol && aRow[iKeyCol].equals(sKey)) {
					vRows.add(aRow);
				}
			}
		}
		return (String[][]) vRows.toArray(new String[vRows.size()][]);
	}
}
