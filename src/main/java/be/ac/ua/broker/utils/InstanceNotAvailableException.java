/*
 * A checked exception that carries the instance type, region and OS of the combination. It sets no
 * message, so getMessage returns null.
 */
package be.ac.ua.broker.utils;

public class InstanceNotAvailableException extends Exception {

	private static final long serialVersionUID = 1L;
	private String fInstance;
	private String fRegion;
	private String fOS;
	
	public InstanceNotAvailableException(String instance,String region,String os) {
		this.fInstance=instance;
		this.fRegion=region;
		this.fOS=os;
	}
	
	public String getInstance()
	{
		return this.fInstance;
	}
	
	public String getRegion()
	{
		return this.fRegion;
	}
	
	public String getOS()
	{
		return this.fOS;
	}
}
