package be.ac.ua.broker.gui;

import be.ac.ua.broker.pricing.Price;
import be.ac.ua.broker.pricing.PricingManager;
import be.ac.ua.broker.scheduler.SubTask;
import be.ac.ua.broker.utils.DateUtility;
import be.ac.ua.broker.utils.InstanceNotAvailableException;

import java.util.Date;

import org.jfree.data.gantt.Task;

/**
 * This class extends the Task from the plotting library with more information to display
 * more information during renduring.
 * 
 */
public class SchedulerSubTask extends Task {

		private static final long serialVersionUID = 1L;
		private SubTask sub;
		private be.ac.ua.broker.taskreader.Task task;
		private Date startDate;
		private Date endDate;
		
	    public SchedulerSubTask(SubTask sub, Date start, Date end) {
	    	// The chart label is the description of the owning task.
	    	super(sub.getTask().getDescription(), start, end);
	    	this.sub = sub;
	    	this.task = sub.getTask();
	    	this.startDate = start;
	    	this.endDate = end;
	    }

	    /**
	     * Get subtask object
	     * @return
	     */
		public SubTask getSub() {
			return sub;
		}

		/**
		 * Get start date of the task
		 * 
		 * @return the startDate
		 */
		public Date getStartDate() {
			return startDate;
		}

		/**
		 * Get enddate of the task
		 * 
		 * @return the endDate
		 */
		public Date getEndDate() {
			return endDate;
		}

		/**
		 * Get price of the task
		 * 
		 * @return subtask price
		 */
		public Price getPrice() {
			try {
				// Reserved subtasks cost the PricingManager price plus the subtask's fixed price,
				// e.g. 0.05 + 1.20 = 1.25.
				if (sub.getInstanceType().equalsIgnoreCase("Reserved")) {
					Price price = PricingManager.getPrice(sub.getInstanceType(), task.getInstance(), task.getRegion(), task.getOS());
					Price fixed = sub.getFixedPrice();

					return new Price(price.getAmount() + fixed.getAmount());
				} else {
					return PricingManager.getPrice(sub.getInstanceType(), task.getInstance(), task.getRegion(), task.getOS());
				}
			} catch (InstanceNotAvailableException e) {
				// When the instance is not available the trace is printed and -1.0 is returned
				// instead of throwing. Callers display that amount as is.
				e.printStackTrace();
			}

			return new Price(-1.0);
		}
		
		/**
		 * Get the description of the SchedulerSubTask
		 * @return desc
		 */
		public String getDesc() {
			// Format: task name, then start= and end= as formatted by DateUtility.
			return task.getName() + " start=" + DateUtility.dateToString(startDate) + " end=" + DateUtility.dateToString(endDate);
		}
}
