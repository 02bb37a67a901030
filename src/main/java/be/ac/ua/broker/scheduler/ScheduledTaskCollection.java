package be.ac.ua.broker.scheduler;

import be.ac.ua.broker.pricing.ThresholdCalculator;

import java.util.ArrayList;
import java.util.List;

public class ScheduledTaskCollection {
	private static int HOURS_IN_YEAR = 8760;
	
	private List<SubTask> subTasks = new ArrayList<SubTask>();
	private String instanceType;
	
	
	public String getInstanceType(){
		return instanceType;
	}
	
	/**
	 * 
	 * @return List of the SubTasks for a partial allocation. 
	 * 			This list is sorted on the hours: first all tasks of hour x, then all tasks of hour x+1 ...
	 */
	public List<SubTask> getSubTasks(){
		return subTasks;
	}

	public void add(SubTask subT) {
		subTasks.add(subT);
	}

	/**
	 * Dummies don't count as busy hours. Call this only after all subtasks are added, since the
	 * type and fixed price depend on the final count.
	 */
	public void determineType(String instance, String region, String os) {
		int nrOfHours = 0;
		for(SubTask task : subTasks){
			if(!task.isDummy()){
				nrOfHours++;
			}
		}
		
		// Reserved once the busy fraction of a year reaches the threshold; e.g. 4380 real hours
		// give 4380/8760 = 0.5.
		if((double)nrOfHours/HOURS_IN_YEAR >= ThresholdCalculator.determineThreshold("Reserved", "On-Demand", instance, region, os)){
			instanceType = "Reserved";
		}else{
			instanceType = "On-Demand";
		}
		for(SubTask sub : subTasks){
			sub.setInstanceType(instanceType);
			// Dummies get no fixed price because they carry no task to price.
			if(!sub.isDummy() && instanceType.equalsIgnoreCase("Reserved"))
				sub.setFixedPrice(nrOfHours);
		}
	}
}
