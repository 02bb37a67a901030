/*
 * Runs the broker as a console program in one pass: it parses task input, schedules the tasks, and
 * renders the result in a GUI. A progress line is printed before each stage. Each setup call runs
 * just ahead of the stage that follows it.
 */
package be.ac.ua.broker;

import be.ac.ua.broker.gui.ScheduleGUI;
import be.ac.ua.broker.pricing.PricingManager;
import be.ac.ua.broker.scheduler.SchedulerResultCollection;
import be.ac.ua.broker.taskreader.TaskCollection;
import be.ac.ua.broker.taskreader.TaskReader;
import be.ac.ua.broker.utils.InputVerifier;

/**
 * This class is the main class which contains the main-method.
 * 
 */
public class EC2Broker {

	/**
	 * The main starting method.
	 * @param args
	 */
	public static void main(String[] args) {
		System.out.println("================================");
		System.out.println("= EC2 Broker                   =");
		System.out.println("================================");
		
		System.out.println("Parsing input files");
		TaskReader reader = new TaskReader();
		// InputVerifier is set up before parseInput runs; the GUI tabs later read their region
		// list from it.
		InputVerifier.setup();
		TaskCollection coll = reader.parseInput();

		System.out.println("Scheduling tasks");
		// Pricing is set up before scheduling, and before the GUI's later price lookups through
		// PricingManager.
		PricingManager.setup();
		SchedulerResultCollection result = coll.schedule();
		
		System.out.println("Opening gui");
		ScheduleGUI gui = new ScheduleGUI();
		gui.render(result);
		System.out.println("Finished");
	}
}
