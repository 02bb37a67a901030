/*
 * Contract for a price source: reload its data, name its pricing type, and look up a price by
 * instance, region and OS.
 */
package be.ac.ua.broker.pricing;

import be.ac.ua.broker.utils.InstanceNotAvailableException;

public interface PricingInterface {

	void update();

	String getInstanceType();

	Price getPrice(String instance, String region, String os)
			throws InstanceNotAvailableException;

}
