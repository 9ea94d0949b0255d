/*
 * Defines the contract an organisation-structure provider must fulfil: lookups of areas,
 * departments, staff, roles, phone numbers and online status. Tree and list results are
 * two-dimensional string arrays, and every lookup may throw Exception. A subclass supplies a
 * system function id to the constructor and implements all the abstract lookups.
 */
package business.jsf.pub;

/**
 * 获取组织架构信息的接口;
 */
public abstract class ISysMgr
{
	/**
	 * System function id supplied at construction; it is private, so subclasses receive it only
	 * through the constructor argument.
	 */
	private String sysfunc_id;

	public ISysMgr(String sSysFuncId)
	{
		sysfunc_id = sSysFuncId;
	}

	/**
	 * 获取地区的部门树;
	 */
	public abstract String[][] getAreaDeptTree(String areaId)
			throws Exception;

	/**
	 * 根据部门Id，获取地区Id
	 */
	public abstract String getAreaIdbyDeptId(String deptId) throws Exception;

	/**
	 * 根据地区Id，获取地区名称;
	 */
	public abstract String getAreaName(String areaId) throws Exception;

	/**
	 * 根据操作员Id，获取其所属部门;
	 */
	public abstract String getDeptIdByStaffId(String staffId)
			throws Exception;

	/**
	 * 根据部门Id，获取部门名称;
	 */
	public abstract String getDeptName(String deptId) throws Exception;

	/**
	 * 获取指定部门的子部门;
	 */
	public abstract String[][] getDeptTree(String deptId) throws Exception;

	/**
	 * 获取部门树;
	 */
	public abstract String[][] getDeptTree() throws Exception;

	/**
	 * 根据操作员Id,获取其号码;
	 */
	public abstract String getMsisdnByStaffId(String staffId)
			throws Exception;

	/**
	 * 根据操作员Id,获取拥有的角色表;
	 */
	public abstract String[] getRoleByStaffId(String staffId)
			throws Exception;

	/**
	 * 根据角色Id，获取对应的操作员表;
	 */
	public abstract String[][] getStaffByRole(String roleId)
			throws Exception;

	/**
	 * 获取操作员的姓名;
	 */
	public abstract String getStaffName(String staffId) throws Exception;

	/**
	 * 判断操作员是否在线;
	 */
	public abstract boolean isOnline(String staffId) throws Exception;

	/**
	 * 获取地区表;
	 */
	public abstract String[][] listArea() throws Exception;

	/**
	 * 获取角色表;
	 */
	public abstract String[][] listRole(String sysFuncId) throws Exception;

	/**
	 * 获取操作员表;
	 */
	public abstract String[][] listStaff(String areaId,
			String deptId) throws Exception;
}
