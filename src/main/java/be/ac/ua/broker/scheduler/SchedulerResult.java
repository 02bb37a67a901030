package be.ac.ua.broker.scheduler;

import java.util.ArrayList;
import java.util.List;

// Scheduling result for one instance, region and OS
public class SchedulerResult {
	private String fInstance, fRegion, fOS;
	private List<ScheduledTaskCollection> list = new ArrayList<ScheduledTaskCollection>();

	public SchedulerResult(String instance, String region, String os) {
		fInstance = instance;
		fRegion = region;
		fOS = os;
	}
	
	public String getInstance(){
		return fInstance;
	}
	public String getRegion(){
		return fRegion;
	}
	public String getOS(){
		return fOS;
	}
	
	public void addScheduledTaskCollection(ScheduledTaskCollection scheduledTasks) {
		list.add(scheduledTasks);
	}

	/**
	 * 
	 * @return	A list of one or more ScheduledTaskCollection. Each ScheduledTaskCollection is one collection for an instance
	 */
	public List<ScheduledTaskCollection> getScheduledTaskCollections(){
		// Returns the backing list, so changes by the caller show up here.
		return list;
	}
	
	/**
	 * Region is left out, so results for different regions can share a label.
	 */
	public String getLabel(){
		return fInstance + "+" + fOS;
	}
	
}
