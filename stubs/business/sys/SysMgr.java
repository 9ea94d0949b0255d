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
			Vector vRoles = new Vector();
			String[][] aaRows = readRows("oper_role.txt");
			for (int i = 0; i < aaRows.length; i++) {
				if (aaRows[i][0].equals(sOperId)) {
					RolePropsByGetRole role = new RolePropsByGetRole();
					role.setId(aaRows[i][1]);
					vRoles.add(role);
				}
			}
			rs.setRoles((RolePropsByGetRole[]) vRoles.toArray(new RolePropsByGetRole[vRoles.size()]));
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
			Vector vOrgans = new Vector();
			String[][] aaRows = readRows("organ.txt");
			for (int i = 0; i < aaRows.length; i++) {
				if (aaRows[i][3].equals(sOrgId)) {
					OrganPropsByGetNextOrgan organ = new OrganPropsByGetNextOrgan();
					organ.setId(aaRows[i][0]);
					organ.setName(aaRows[i][1]);
					organ.setOrgType(aaRows[i][2]);
					vOrgans.add(organ);
				}
			}
			rs.setOrgans((OrganPropsByGetNextOrgan[]) vOrgans.toArray(new OrganPropsByGetNextOrgan[vOrgans.size()]));
		} catch (IOException ex) {
			rs.setCgiRet(-1);
			rs.setErrorRet("can't read the organs: " + ex);
		}
		return rs;
	}

	/**
	 * The lines of a data file beside this class split by "|", lines starting with "#" left out.
	 */
	private String[][] readRows(String sFile) throws IOException {
		InputStream stream = SysMgr.class.getResourceAsStream(sFile);
		if (stream == null) {
			throw new FileNotFoundException(sFile);
		}
		Vector vRows = new Vector();
		try (BufferedReader in = new BufferedReader(new InputStreamReader(stream, "UTF-8"))) {
			String sLine;
			while ((sLine = in.readLine()) != null) {
				if (!sLine.startsWith("#") && sLine.trim().length() > 0) {
					vRows.add(sLine.split("\\|", -1));
				}
			}
		}
		return (String[][]) vRows.toArray(new String[vRows.size()][]);
	}
}
