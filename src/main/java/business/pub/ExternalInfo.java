/*
 * Subclasses turn an identifying number into an AccountInfo.
 */
package business.pub;

/**
 * 接口，定义用户信息
 * 
 *
 */
public abstract class ExternalInfo {
	public abstract AccountInfo getAccountInfo(String sSerialNbr);
}
