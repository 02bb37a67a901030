package be.ac.ua.broker.gui;

/**
 * Constants used by the GUI. 
 */
public class GUIConstants {

	/**
	 * Display strings shared by the GUI classes.
	 */
	public static final String APP_NAME = "EC2 Broker";
	public static final String EXIT_CMD = "Exit";	
}
