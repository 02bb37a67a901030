/*
 * Supplies reserved prices from a fixed CSV path, loaded at construction and on each update.
 * Hourly rates sit under region and OS headers, and the upfront fee sits under the All and Fixed
 * header pair.
 */
package be.ac.ua.broker.pricing;

import be.ac.ua.broker.utils.InstanceNotAvailableException;

public class ReservedPricing implements PricingInterface{
	public static String RESERVED_INPUT = "input/price/reserved.csv";	

	private CSVHandler handler;
	public ReservedPricing() {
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
		handler.parse(RESERVED_INPUT);
	}
	
	/**
	 * The region and os arguments are not consulted; only the instance row's All/Fixed cell is
	 * read.
	 */
	public Price getFixedPrice(String instance, String region, String os) throws InstanceNotAvailableException {
		String val = handler.getValue(instance, "All", "Fixed");
		return new Price(Double.valueOf(val));
	}

	@Override
	public String getInstanceType() {
		return "Reserved";
	}


}
