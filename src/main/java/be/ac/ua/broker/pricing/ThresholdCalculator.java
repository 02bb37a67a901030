/*
 * Computes, for reserved versus on-demand pricing, the fraction of a year an instance must run for
 * the reserved fee to pay off.
 */
package be.ac.ua.broker.pricing;

import be.ac.ua.broker.utils.InstanceNotAvailableException;

public class ThresholdCalculator {
	private static int HOURS_IN_YEAR = 8760;
	/**
	 * Other type pairs, or a missing price, return 1.0. Example: a fee of 300 with on-demand 0.10
	 * and reserved 0.04 gives 300/0.06 = 5000 hours, and 5000/8760 ≈ 0.571.
	 */
	public static double determineThreshold(String type, String vstype, String instance, String region, String os) {
		double threshold = 1.0;
		if (type.equalsIgnoreCase("Reserved") && vstype.equalsIgnoreCase("On-Demand")) {
			try {
				double reservedPrice = PricingManager.getPrice("Reserved", instance, region, os).getAmount();
				double reservedFixed = PricingManager.getFixedPrice("Reserved", instance, region, os).getAmount();
				double ondemandPrice = PricingManager.getPrice("On-Demand", instance, region, os).getAmount();
				double breakEvenHours = reservedFixed / (ondemandPrice - reservedPrice);
				threshold = breakEvenHours / HOURS_IN_YEAR;
			} catch (InstanceNotAvailableException e) {
				e.printStackTrace();
			}
			
		}
		return threshold;
	}
}
