package be.ac.ua.broker.gui;

import java.awt.Color;
import java.util.Random;

/**
 * This class will generate random colors.
 * 
 */
public class RandomColor {

	private static Random rand = new Random();
	
	/**
	 * Generate a new random color
	 * 
	 * @return The new color
	 */
	public static Color newColor() {
		// Each channel is drawn from 0 to 255 inclusive, so any opaque RGB colour can come out.
		return new Color(rand.nextInt(256), rand.nextInt(256), rand.nextInt(256));
	}

}
