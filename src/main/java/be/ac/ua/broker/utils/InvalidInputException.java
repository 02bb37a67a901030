/*
 * A checked exception thrown by InputVerifier, whose message names the rejected value.
 */
package be.ac.ua.broker.utils;

public class InvalidInputException extends Exception {

	private static final long serialVersionUID = 1L;
	
	public InvalidInputException(String msg)
	{
		super(msg);
	}
	
}
