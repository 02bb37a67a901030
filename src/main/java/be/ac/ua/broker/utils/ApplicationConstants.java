/*
 * Defines the exact text for pricing models, instance types, OSes and regions. InputVerifier fills
 * its accepted lists from the instance, region and OS values, so input must match these strings
 * character for character.
 */
package be.ac.ua.broker.utils;

public class ApplicationConstants 
{
	//	 Pricing model
	public static final String ONDEMAND = "On-Demand";
	public static final String RESERVED = "Reserved";
	public static final String SPOT = "Spot";

	//	 Instance types
	public static final String STANDARD_SMALL = "Standard - Small";
	public static final String STANDARD_LARGE = "Standard - Large";
	public static final String STANDARD_EXTRALARGE = "Standard - Extra Large";
	public static final String MICRO_MICRO = "Micro - Micro";
	public static final String HIGHMEMORY_EXTRALARGE = "High Memory - Extra Large";
	public static final String HIGHMEMORY_DOUBLEEXTRALARGE = "High Memory - Double Extra Large";
	public static final String HIGHMEMORY_QUADRUPLEEXTRALARGE = "High Memory - Quadruple Extra Large";
	public static final String HIGHCPU_MEDIUM = "High CPU - Medium";
	public static final String HIGHCPU_EXTRALARGE="High CPU - Extra Large";

	//	 OSes
	public static final String LINUX = "Linux/Unix";
	public static final String WINDOWS = "Windows";

	//	 Regions
	public static final String USEAST = "US - N.Virginia";
	public static final String USWEST = "US - N.California";
	public static final String EU = "EU - Ireland";
	/**
	 * Unlike the other regions, this value has no space before the hyphen. Matching is exact, so
	 * input must use this spelling.
	 */
	public static final String ASIA =  "APAC- Singapore" ;

	public static String NOTAVAILABLE = "NA";    
}
