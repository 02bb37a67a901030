/*
 * Keeps the accepted instance types, regions and OSes in static lists, and rejects other values by
 * throwing InvalidInputException. setup must run before any check or Task constructor, or every
 * check throws. Each call to setup appends the values again; the duplicates do not change what
 * contains reports. The getters return the live lists, so changes made by callers affect later
 * checks.
 */
package be.ac.ua.broker.utils;

import java.util.ArrayList;
import java.util.List;

public class InputVerifier {
private static List<String> instances=new ArrayList<String>();
	
	private static List<String> regions=new ArrayList<String>();
	
	private static List<String> oses=new ArrayList<String>();
	
	public static void setup()
	{
		instances.add(ApplicationConstants.STANDARD_SMALL);
		instances.add(ApplicationConstants.STANDARD_LARGE);
		instances.add(ApplicationConstants.STANDARD_EXTRALARGE);
		instances.add(ApplicationConstants.MICRO_MICRO);
		instances.add(ApplicationConstants.HIGHMEMORY_EXTRALARGE);
		instances.add(ApplicationConstants.HIGHMEMORY_DOUBLEEXTRALARGE);
		instances.add(ApplicationConstants.HIGHMEMORY_QUADRUPLEEXTRALARGE);
		instances.add(ApplicationConstants.HIGHCPU_MEDIUM);
		instances.add(ApplicationConstants.HIGHCPU_EXTRALARGE);
		
		regions.add(ApplicationConstants.USEAST);
		regions.add(ApplicationConstants.USWEST);
		regions.add(ApplicationConstants.EU);
		regions.add(ApplicationConstants.ASIA);
		
		oses.add(ApplicationConstants.WINDOWS);
		oses.add(ApplicationConstants.LINUX);
	}
	
	public static boolean instanceExists(String inst) throws InvalidInputException
	{
		// The match is exact and case-sensitive through equals, and null is never accepted. When
		// this method returns, the value is always true.
		boolean returnValue=instances.contains(inst);
		if(!returnValue)
			throw new InvalidInputException("Non existing instance type provided as input (" + inst + ")");
		return returnValue;
	}
	
	public static boolean regionExists(String reg) throws InvalidInputException
	{
		boolean returnValue=regions.contains(reg);
		if(!returnValue)
			throw new InvalidInputException("Non existing region provided as input (" + reg + ")");
		return returnValue;
	}
	
	public static boolean osExists(String os) throws InvalidInputException
	{
		boolean returnValue=oses.contains(os);
		if(!returnValue)
			throw new InvalidInputException("Non existing os provided as input (" + os + ")");
		return returnValue;
	}
	
	public static List<String> getInstances()
	{
		return instances;
	}
	
	public static List<String> getRegions()
	{
		return regions;
	}
}
