/*
 * Keeps process-wide in-memory caches of organization info, operator info and per-operator verify
 * codes, each keyed by its code, plus a right-id to function-id map loaded once from the
 * cc_right_map table. The register methods fill the caches and the get methods only read them;
 * nothing here loads organizations or operators from the database. The convert methods call the
 * get methods to swap a column of codes for the first element of each cached array, the name.
 * mapToFuncId builds its map on first use and falls back to returning the right id itself.
 */
package business.pub.util;

import base.db.DBSql;
import base.logger.SimpleLogger;
import base.util.Result;

import java.util.Hashtable;

/**
 * <p>Title: 取得机构和操作员信息类</p>
 *
 * <p>Description: 该类主要完成对机构及操作员信息的管理和提取功能</p>
 */
public class OrgInfo {


    
    /** 缓存所有机构的基本信息，key为机构编码 */
    private static Hashtable hOrgInfo=new Hashtable(); //机构信息
    
    /** 缓存操作员的基本信息，key为操作员编码  */
    private static Hashtable hOperInfo=new Hashtable(); //操作员信息
    
    /** 缓存操作员的VerifyCode，key为操作员编码  */
    private static Hashtable hVertifyCodeInfo=new Hashtable(); //操作员VertifyCode信息
    
    /** 缓存权限菜单ID(right_id)到功能菜单ID(function_id)的映射  key为right_id-->value为function_id  */
    private static Hashtable hRightMap=null; //缓存权限菜单ID到功能菜单ID的映射
    
    /** 标记是否已经加载过权限ID到功能菜单ID的映射表  */
    private static Boolean bLoaded=new Boolean(false);
    
    private static SimpleLogger mLogger=SimpleLogger.getLogger(OrgInfo.class);

    /**
     * 将二维数组中的操作员编码全部替换成操作员名称
     * @param aaSrc String[][]
     * @param iCol int
     * @return String[][]
     */
    public static String[][] convertOperId(String[][] aaSrc,int iCol) {
        try{        
            // The row width is taken from the first row; for null, empty or out-of-range input the
            // array comes back untouched.
            if(aaSrc==null || aaSrc.length<=0 || iCol>=aaSrc[0].length || iCol<0){
                return aaSrc;
            }
            String[] aOperInfo=null;
            for(int i=0;i<aaSrc.length;i++){
                // Codes that are not cached give null and stay as they are; a cached {"name1",
                // ...} turns its code into "name1". The caller's array is changed in place and the
                // same reference is returned.
                aOperInfo=OrgInfo.getOperInfo(aaSrc[i][iCol]);
                if(aOperInfo!=null){
                    aaSrc[i][iCol]=aOperInfo[0];
                }
            }
            return aaSrc;
        }catch (Exception ex) {
            // If an exception is thrown partway, for example by a shorter row, the rows already
            // converted stay converted.
            return aaSrc;
        }
    }

    /**
     * 将二维数组中的机构编码全部替换成机构名称
     * @param aaSrc String[][]
     * @param iCol int
     * @return String[][]
     */
    public static String[][] convertOrgId(String[][] aaSrc,int iCol) {
        try{
            if(aaSrc==null || aaSrc.length<=0 || iCol>=aaSrc[0].length || iCol<0){
                return aaSrc;
            }
            String[] aOrgInfo=null;
            for(int i=0;i<aaSrc.length;i++){
                // Same lookup as convertOperId, but against the organization cache.
                aOrgInfo=OrgInfo.getOrgInfo(aaSrc[i][iCol]);
                if(aOrgInfo!=null){
                    aaSrc[i][iCol]=aOrgInfo[0];
                }
            }
            return aaSrc;
        }catch (Exception ex) {
            return aaSrc;
        }
    }

    /**
     * 获取操作员信息，参数为操作员编码
     * @param operId String
     * @return String[]  返回缓存的操作员信息，第一项为操作员名称；未缓存时返回null
     */
    public static String[] getOperInfo(String operId) {
        try {
            // Blank ids are rejected before the lookup, so whitespace-only keys are never
            // searched.
            if (operId == null || operId.trim().length() == 0) {
                return null;
            }
            if (!hOperInfo.containsKey(operId)) {
                //未加入该操作员信息,直接返回null
                mLogger.debug("操作员[" + operId + "]信息暂未缓存.");
                return null;
            }
            return (String[]) hOperInfo.get(operId);
        } catch (Exception ex) {
            mLogger.error("根据操作员Id获取操作员名称异常", ex);
            return null;
        }
    }
    
    /**
     * 获取操作员当前的VertifyCode信息，参数为操作员编码
     * @param operId String
     * @return String
     */
    public static String getOperVertifyCode(String operId) {
        try {
            // Returns marker strings rather than null: "InvalidOper" for a blank id, "NotRegister"
            // when nothing is cached, and "Exception" on failure; callers must tell these apart
            // from real codes.
            if (operId == null || operId.trim().length() == 0) {
                return "InvalidOper";
            }
            String vertifyCode = null;
            
            vertifyCode = (String) hVertifyCodeInfo.get(operId);
            if(vertifyCode==null){
            	vertifyCode = "NotRegister";
            }
            return vertifyCode;
        } catch (Exception ex) {
            mLogger.error("根据操作员Id获取VertifyCode异常", ex);
            return "Exception";
        }
    }

    /**
     * 获取机构信息，参数为机构编码
     * @param orgId String
     * @return String[]  返回缓存的机构信息，第一项为机构名称；未缓存时返回null
     */
    public static String[] getOrgInfo(String orgId) {
        try {
            if (orgId == null || orgId.trim().length() == 0) {
                return null;
            }
            if (!hOrgInfo.containsKey(orgId)) {
                //未加入该机构信息,直接返回null
                mLogger.debug("该机构[" + orgId + "]简要信息未缓存.");
                return null;
            }
            return (String[]) hOrgInfo.get(orgId);
        } catch (Exception ex) {
            mLogger.error("根据机构Id获取机构名称异常", ex);
            return null;
        }
    }
    
    /**
     * 根据传入的权限ID, 返回与之对应的功能ID.
     * @param rightId String
     * @return String
     */
    public static String mapToFuncId(String rightId){
    	String funcId="";

    	try{
    		// A blank right id returns "", unlike every other miss, which returns the id itself.
    		if(rightId==null || rightId.trim().length()<=0){
    			return funcId;
    		}
    		
    		// The table is read only while bLoaded is false; a failed query leaves it false, so
    		// the next call tries again.
    		synchronized(bLoaded){
		    	if(!bLoaded){	
					mLogger.debug("begin to load right-function map");
					String sql = "select right_id, function_id from cc_right_map";
					Result rs = new DBSql().executeSql(sql);
					if(rs.result_code==0){
						hRightMap = new Hashtable();
						// An empty result still counts as loaded, with an empty map, so from then
						// on every id maps to itself.
						if (rs.aaRecord != null && rs.aaRecord.length>0){
							for (int i = 0; i < rs.aaRecord.length; i++) {
								// Rows with a blank right id or function id are skipped, so they
								// fall through to the identity mapping.
								if (rs.aaRecord[i][0] == null || rs.aaRecord[i][0].trim().length()<=0 || 
									rs.aaRecord[i][1] == null || rs.aaRecord[i][1].trim().length()<=0) {
									continue;
								}
								hRightMap.put(rs.aaRecord[i][0], rs.aaRecord[i][1]);
							}
						} else {
							mLogger.info("No Right-Function Map Data.");
						}
						bLoaded = new Boolean(true);
					}else{
						mLogger.error("query right-function map table error! "+rs.result_code);
						hRightMap=null;
					}
    			}
    		}
			
			mLogger.debug("begin map right id[" + rightId + "] to function id.");
			// With right "R1" mapped to function "F9", "R1" gives "F9", while an unmapped "R2" or
			// a null map gives "R2" back.
			if(hRightMap!=null){
				if(hRightMap.containsKey(rightId)){
					funcId=(String)hRightMap.get(rightId);
					mLogger.debug("the mapped function id is " + funcId);
				}else{
					funcId=rightId;
					mLogger.debug("The right id is not in the Map.");
				}
			}else{
				mLogger.warn("Right-Function Map(hRightMap) is null, return right id[" + rightId + "]");
				funcId=rightId;
			}
    	}catch(Exception ex){
    		// Any failure, including a database error, degrades to returning the right id
    		// unchanged.
    		mLogger.warn("Right ID map to Function Id Exception", ex);
    		funcId=rightId;
    	}
    	
        return funcId;
    }
    
    /**
     * 将操作员信息加入到内存中, 参数为操作员编码和操作员信息；已缓存的操作员不再覆盖
     * @param operId String
     * @param aOperInfo String[]
     */
    public static void registerOperInfo(String operId, String[] aOperInfo) {
        if (operId == null || operId.trim().length() == 0) {
            return;
        }
        if (aOperInfo == null) {
            return;
        }
        // The first registration for an id wins; later calls with the same id are ignored, unlike
        // registerVertifyCode, which replaces the value.
        if (hOperInfo.containsKey(operId)) {
            return;
        }
        synchronized (hOperInfo) {
            hOperInfo.put(operId, aOperInfo);
        }
    }

    /**
     * 将机构信息加入到内存中, 参数为机构编码和机构信息；已缓存的机构不再覆盖
     * @param orgId String
     * @param aOrgInfo String[]
     */
    public static void registerOrgInfo(String orgId, String[] aOrgInfo) {
        if (orgId == null || orgId.trim().length() == 0) {
            return;
        }
        if (aOrgInfo == null) {
            return;
        }
        // Same first-wins rule as registerOperInfo.
        if (hOrgInfo.containsKey(orgId)) {
            return;
        }
        synchronized (hOrgInfo) {
            hOrgInfo.put(orgId, aOrgInfo);
        }
    }
    
    /**
     * 将VertifyCode加入到内存中, 参数为操作员编码，<br>和操作员当前verityCode
     * @param operId String
     * @param vertifyCode String
     */
    public static void registerVertifyCode(String operId,String vertifyCode) {
        if (operId == null || operId.trim().length() == 0) {
            return;
        }
        if (vertifyCode == null) {
            return;
        }
        
        // The lookup here only chooses which debug message to print; the put below always runs.
        if (mLogger.isDebugLevel()){
        	if (hVertifyCodeInfo.containsKey(operId)) {
	            mLogger.debug("the old vertifycode for oper ["+operId+"] will be replaced");
	        }else{
	        	mLogger.debug("the oper ["+operId+"] has not registered the VertifyCode");
	        }
        }
        
        synchronized (hVertifyCodeInfo) {
            // Overwrites any earlier code, so only the latest one counts.
            hVertifyCodeInfo.put(operId, vertifyCode);
        }
        
        if (mLogger.isDebugLevel()){
            mLogger.debug("the new vertifycode for oper ["+operId+"] is registered");
        }
        return;
    }
    
    /**
     * 注销内存中的VertifyCode信息, 参数为操作员编码，<br>
     * @param operId String
     */
    public static void unregisterVertifyCode(String operId) {
        if (operId == null || operId.trim().length() == 0) {
            return;
        }
        // Removing an id that was never registered only logs at debug level.
        if (hVertifyCodeInfo.containsKey(operId)) {
        	if (mLogger.isDebugLevel()){
	            mLogger.debug("the old vertifycode for oper ["+operId+"] will be removed");
	        }
        	synchronized (hVertifyCodeInfo) {
        		hVertifyCodeInfo.remove(operId);
        	} 
        }else{
			if (mLogger.isDebugLevel()){
				mLogger.debug("the oper ["+operId+"] has not registered the VertifyCode");
			}
		}
        return;
    }

}
