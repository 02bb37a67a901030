package be.ac.ua.broker.scheduler;

import be.ac.ua.broker.taskreader.Task;
import be.ac.ua.broker.utils.DateUtility;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Responsibility: schedule the collection of tasks over one account
 *
 */
public class Scheduler {
	
	/**
	 * Merges the per-hour subtask lists of all tasks and spreads them over as many parallel
	 * instances as the busiest hour needs.
	 */
	private class Optimizer {
		List<List<List<SubTask>>> subtasks = new ArrayList<List<List<SubTask>>>();
		List<Long> hoursToDeadlines = new ArrayList<Long>();
		
		void add(List<List<SubTask>> subtasksPerHour, long hoursToDeadline) {
			subtasks.add(subtasksPerHour);
			hoursToDeadlines.add(hoursToDeadline);
		}
		
		/**
		 * Iterate over the collection of tasks. Determine how much machines are needed to run the collection. <br>
		 * <br>
		 * To do so, find the hour where the most instances are needed and create one collection per instance.
		 * Hours where an instance has nothing to do get a dummy subtask.
		 */
		public List<ScheduledTaskCollection> determineOptimal() {
			// At least one task must have been added, else get(0) throws. The merge extends these
			// hour lists in place.
			List<List<SubTask>> consolidatedtasks = subtasks.get(0);			// list < list <task> >. First index is HOUR, second index is SUBTASK
			
			for(int i=1;i<subtasks.size();i++){
				List<List<SubTask>> otherTask = subtasks.get(i);
				consolidatedtasks = addLists(consolidatedtasks, otherTask);
			}
			int nrOfInstances = getNrOfInstances(consolidatedtasks);		// The largest number of instances needed in any hour
			
			List<ScheduledTaskCollection> scheduledTasks = new ArrayList<ScheduledTaskCollection>();
			for(int i=0;i<nrOfInstances;i++){
				ScheduledTaskCollection taskColl = new ScheduledTaskCollection();
				for(List<SubTask> l : consolidatedtasks){
					// Instance i has no subtask in hours with i or fewer subtasks. The dummy keeps
					// one entry per hour, so the list index stays the hour.
					try{
						SubTask subT = l.get(i);
						taskColl.add(subT);
					}catch (IndexOutOfBoundsException e){
						taskColl.add(new DummySubTask());
					}
				}
				scheduledTasks.add(taskColl);
			}			
			return scheduledTasks;
		}
		
		
		/**
		 * Both lists are aligned at hour 0. The shorter one's subtasks are appended into the
		 * longer one's hours, which is changed and returned. On equal length, task1 is returned.
		 */
		private List<List<SubTask>> addLists(List<List<SubTask>> task0, List<List<SubTask>> task1) {
			// Determine how much hours to cycle through
			if(task0.size()>task1.size()){
				for(int i=0;i<task1.size();i++){
					task0.get(i).addAll(task1.get(i));
				}
				return task0;
			}else{
				for(int i=0;i<task0.size();i++){
					task1.get(i).addAll(task0.get(i));
				}
				return task1;
			}
		}
		private int getNrOfInstances(List< List<SubTask> > subtasksPerHour){
			int returnValue =0;
			for(List<SubTask> list : subtasksPerHour){
				if(list.size()>returnValue)
					returnValue = list.size();
			}
			return returnValue;
		}
	}
	
	private Date startDate = DateUtility.toDate("2011-01-01 00:00");
	private List<Task> tasks;
	
	public Scheduler(List<Task> list){
		this.tasks = list;
	}
	
	/**
	 * Schedule the collection
	 */
	public SchedulerResult schedule(){
		// tasks must not be empty. The first task's instance, region and OS are used for the whole
		// result and all pricing.
		Task firstTask = tasks.get(0);
		SchedulerResult returnValue = new SchedulerResult(firstTask.getInstance(), firstTask.getRegion(), firstTask.getOS());
		
		// Sorts the caller's list in place. The order decides how subtasks are merged and so which
		// instance gets which subtask.
		sortEDF();
		Optimizer optimizer = new Optimizer();
		for(Task t : tasks){
			List<List<SubTask>> subtasksPerHour = new ArrayList<List<SubTask>>();
			for(int j=0;j<t.getWorkloadHours();j++){
				// A fractional load needs a whole instance: 2.3 gives 3 subtasks, 0 gives none for
				// that hour.
				int subtaskAmount = (int) Math.ceil(t.getWorkload(j));
				List<SubTask> hourSubTasks = new ArrayList<SubTask>();
				for(int i=0;i<subtaskAmount;i++){
					hourSubTasks.add(new SubTask(t, j));
				}
				subtasksPerHour.add(hourSubTasks);
			}
			optimizer.add(subtasksPerHour, DateUtility.getNumberOfHoursBetween(startDate, t.getDeadline()) );
		}
		List<ScheduledTaskCollection> taskColls = optimizer.determineOptimal();
		
		for(ScheduledTaskCollection scheduledTaskCollection : taskColls){
			scheduledTaskCollection.determineType(firstTask.getInstance(), 
													firstTask.getRegion(), 
													firstTask.getOS());
			returnValue.addScheduledTaskCollection(scheduledTaskCollection);
		}
		return returnValue;
	}
	
	private void sortEDF(){
		Collections.sort(tasks);
	}

}
