/*
 * Supplies on-demand prices by loading a fixed CSV path into a CSVHandler at construction and on
 * each update. A price is found by instance row under a region and OS header pair.
 */
package be.ac.ua.broker.pricing;

import be.ac.ua.broker.utils.InstanceNotAvailableException;

public class OnDemandPricing implements PricingInterface {
	public static String ONDEMAND_INPUT = "input/price/ondemand.csv";	

	private CSVHandler handler;
	public OnDemandPricing() {
		handler = new CSVHandler();
		update();
	}
	
	@Override
	public Price getPrice(String instance, String region, String os) throws InstanceNotAvailableException {
		String val = handler.getValue(instance, region, os);
		return new Price(Double.valueOf(val));
	}

	@Override
	public void update() {
		handler.parse(ONDEMAND_INPUT);
	}

	@Override
	public String getInstanceType() {
		return "On-Demand";
	}

}
