/*
 * Static front for the on-demand and reserved sources, both created once when the class loads. A
 * caller picks one by pricing type name, matched case-insensitively.
 */
package be.ac.ua.broker.pricing;

import be.ac.ua.broker.utils.InstanceNotAvailableException;

public class PricingManager {
	private static OnDemandPricing ONDEMAND = new OnDemandPricing();
	private static ReservedPricing RESERVED = new ReservedPricing();
	public static void setup() {
    	ONDEMAND.update();
    	RESERVED.update();
	}
	
	/**
	 * Returns null for a type name that matches neither source.
	 */
	public static Price getPrice(String instanceType, String instance, String region, String os) throws InstanceNotAvailableException {
		Price returnValue = null;
		if (ONDEMAND.getInstanceType().equalsIgnoreCase(instanceType)) {
			returnValue = ONDEMAND.getPrice(instance,region,os);
		} else if (RESERVED.getInstanceType().equalsIgnoreCase(instanceType)) {
			returnValue = RESERVED.getPrice(instance,region,os);
		}
		return returnValue;
	}
	
	/**
	 * Spreads the reserved fixed fee over nrOfHours, e.g. 876 over 8760 hours gives 0.1 per hour.
	 * region and os are not used, and zero hours gives an infinite or NaN amount.
	 */
	public static Price getFixedPrice(String instanceType, String instance, String region, String os, int nrOfHours) throws InstanceNotAvailableException {
		Price returnValue = null;
		if (RESERVED.getInstanceType().equalsIgnoreCase(instanceType)) {
			returnValue = RESERVED.getPrice(instance,"All","Fixed");
			returnValue = new Price(returnValue.getAmount()/nrOfHours);
		}
		return returnValue;
	}
	
	/**
	 * Reads the reserved All/Fixed cell for instance, whatever instanceType is.
	 */
	public static Price getFixedPrice(String instanceType, String instance, String region, String os) throws InstanceNotAvailableException {
			return RESERVED.getPrice(instance,"All","Fixed");
	}
}
