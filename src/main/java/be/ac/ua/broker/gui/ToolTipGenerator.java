/*
 * Builds the HTML tooltip for one chart bar. It combines the slot's start, end and price from the
 * SchedulerSubTask with the type, hour and workload of its SubTask and the settings of the
 * underlying task. Each value becomes one "key=value" line.
 */
package be.ac.ua.broker.gui;

import be.ac.ua.broker.scheduler.SubTask;
import be.ac.ua.broker.taskreader.Task;
import be.ac.ua.broker.utils.DateUtility;

import org.jfree.chart.labels.IntervalCategoryToolTipGenerator;

/**
 * This class will convert the SchedulerSubTask in a formatted tooltip
 * which will be displayed during rendering. 
 * 
 */
public class ToolTipGenerator extends IntervalCategoryToolTipGenerator {

	private static final long serialVersionUID = 1L;

	public String generateToolTip(SchedulerSubTask subtask) {
		SubTask sub = subtask.getSub();
		Task t = sub.getTask();

		// Starting the text with an html tag makes Swing render the br tags as line breaks.
		String returnString = "<html>";
		// Generate info

		returnString += "name=" + t.getName() + "<br>";
		returnString += "start=" + DateUtility.dateToString(subtask.getStartDate()) + "<br>";
		returnString += "end=" + DateUtility.dateToString(subtask.getEndDate()) + "<br>";
		// For a Reserved subtask, getPrice already includes the fixed amount, and it yields -1.0
		// when no price is available.
		returnString += "price=" + subtask.getPrice().getAmount() + "<br>";
		if (sub.getInstanceType().equals("Reserved")) {
			// The fixed part is listed separately only when the type is exactly "Reserved".
			returnString += "fixedprice=" + sub.getFixedPrice().getAmount() + "<br>";
		}
		returnString += "type=" + sub.getInstanceType() + "<br>";
		returnString += "hour=" + sub.getHour() + "<br>";
		returnString += "workload=" + sub.getWorkLoad() + "<br>";
		returnString += "description=" + t.getDescription() + "<br>";
		returnString += "instance=" + t.getInstance() + "<br>";
		returnString += "region=" + t.getRegion() + "<br>";
		returnString += "os=" + t.getOS() + "<br>";
		returnString += "deadline=" + DateUtility.dateToString(t.getDeadline()) + "<br>";
		returnString += "spotallowed=" + t.getSpotAllowed() + "<br>";

		returnString += "</html>";

		return returnString;
	}
}
