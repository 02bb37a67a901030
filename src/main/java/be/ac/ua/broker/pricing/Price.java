/*
 * Holds one price amount, fixed at construction since there is no setter.
 */
package be.ac.ua.broker.pricing;

public class Price {
	private double amount;
	public Price(double am) {
		amount = am;
	}
	public double getAmount() {
		return amount;
	}

}
