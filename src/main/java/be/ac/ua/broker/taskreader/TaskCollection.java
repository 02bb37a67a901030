/*
 * Groups tasks that share an instance type, region and OS. On each schedule call it builds one
 * Scheduler per group and collects all their results.
 */
package be.ac.ua.broker.taskreader;

import be.ac.ua.broker.scheduler.Scheduler;
import be.ac.ua.broker.scheduler.SchedulerResultCollection;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TaskCollection {
	private Map<String,List<Task>> dividedTasks;
	private List<Scheduler> schedulers;
	
	public TaskCollection()
	{
		this.dividedTasks=new HashMap<String,List<Task>>();
		this.schedulers=new ArrayList<Scheduler>();
	}
	
	/**
	 * Adds a task to the task collection
	 * @param task The task to be added
	 */
	public void addTask(Task task)
	{
		// The key joins the three values with hyphens, so tasks are grouped only when all three
		// match exactly. Adding the same task twice keeps two entries.
		String key=task.getInstance()+"-"+task.getRegion()+"-"+task.getOS();
		List<Task> tasks=dividedTasks.get(key);
		
		if(tasks==null)
			tasks=new ArrayList<Task>();
		
		tasks.add(task);
		dividedTasks.put(key,tasks);
	}
	
	public SchedulerResultCollection schedule()
	{
		// The list is cleared so that schedulers from earlier calls do not run again. The task
		// groups are kept, so each call schedules every task added so far.
		schedulers.clear();
		Collection<List<Task>> tasklists=dividedTasks.values();
		for(List<Task> list:tasklists)
		{
			schedulers.add(new Scheduler(list));
		}
		
		SchedulerResultCollection schedulerResultCollection=new SchedulerResultCollection();
		for(Scheduler scheduler:schedulers)
		{
			schedulerResultCollection.add(scheduler.schedule());
		}
		return schedulerResultCollection;
	}
}
