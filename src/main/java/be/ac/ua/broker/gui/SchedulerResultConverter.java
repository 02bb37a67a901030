package be.ac.ua.broker.gui;

import be.ac.ua.broker.scheduler.ScheduledTaskCollection;
import be.ac.ua.broker.scheduler.SchedulerResult;
import be.ac.ua.broker.scheduler.SubTask;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import org.jfree.data.gantt.Task;
import org.jfree.data.gantt.TaskSeries;

/**
 * This class will convert the given scheduler result to
 * a TaskSeries which can be displayed in a chart.
 * 
 */
public class SchedulerResultConverter {

	/**
	 * Base time for every bar: a subtask at position n in its list spans base plus n hours to base
	 * plus n+1 hours.
	 */
	public static GregorianCalendar startDate 	= new GregorianCalendar(2011, Calendar.JANUARY, 1 , 0, 0);
	public static GregorianCalendar hourEndDate 	= new GregorianCalendar(2011, Calendar.JANUARY, 1 , 0, 0);
	public static GregorianCalendar endDate 	= new GregorianCalendar(2011, Calendar.DECEMBER, 31, 23, 59);

	/**
	 * Transform a scheduler result to a task series.
	 * @param res
	 * 		The scheduler result collection where to select result from.
	 * @param reg
	 * 		The region where to select result from.
	 * @return task series
	 */
	public static TaskSeries toTaskSeries(List<SchedulerResult> res, String reg) {
		// A null list yields the empty series created here.
		TaskSeries all = new TaskSeries(reg);
		all.setDescription(reg);
				
		// Convert all series data to a TaskSeries object
		if(res != null) {
			for (SchedulerResult schedulerResult : res) {
				String label = schedulerResult.getLabel();
				List<ScheduledTaskCollection> taskColls = schedulerResult.getScheduledTaskCollections();

				int count = 0;
				for (ScheduledTaskCollection scheduledTaskCollection : taskColls) {
					// Keys look like "A+Reserved [2]" for the third collection of label "A", and
					// count restarts for each result.
					String key = label + "+" + scheduledTaskCollection.getInstanceType() + " [" + count + "]";
					// The parent bar spans the whole range from the base time to endDate.
					Task taskInst = new Task(key, startDate.getTime(), endDate.getTime());

					List<SubTask> subTasks = scheduledTaskCollection.getSubTasks();

					// Add all sub tasks to the task instance
					int counter = 0;
					for (SubTask subTask : subTasks) {
						// Dummy subtasks are not drawn but still advance counter, so the others
						// keep their hour slot: [real, dummy, real] gives hours 0–1 and 2–3.
						if (!subTask.isDummy()) {
							startDate.add(Calendar.HOUR, counter);
							hourEndDate.add(Calendar.HOUR, counter+1);
							taskInst.addSubtask(new SchedulerSubTask(subTask, startDate.getTime(), hourEndDate.getTime()));
							
							// add() shifts the calendars in place, so both are reset to the base
							// time before the next subtask.
							startDate = new GregorianCalendar(2011, Calendar.JANUARY, 1 , 0, 0);
							hourEndDate = new GregorianCalendar(2011, Calendar.JANUARY, 1 , 0, 0);
						}
						counter++;
					}

					all.add(taskInst);
					
					count++;
				}
			}
		
			return all;
		} else {
			// Return all series data
			return all;
		}
	}
}
