/*
 * Represents one hour of a task's workload, tagged with an instance type and, optionally, a fixed
 * price looked up through the pricing manager.
 */
package be.ac.ua.broker.scheduler;

import be.ac.ua.broker.pricing.Price;
import be.ac.ua.broker.pricing.PricingManager;
import be.ac.ua.broker.taskreader.Task;
import be.ac.ua.broker.utils.InstanceNotAvailableException;

public class SubTask {
	private Task task;
	private int hour;
	private String fInstanceType;
	private Price fixedPrice;

	public SubTask(Task t, int j) {
		this.task = t;
		this.hour = j;
	}
	/**
	 * Leaves task and hour unset; DummySubTask builds on this constructor.
	 */
	public SubTask() {
		//Empty constructor
	}

	public Task getTask() {
		return task;
	}

	public int getHour() {
		return hour;
	}

	public boolean isDummy() {
		return false;
	}

	public void setInstanceType(String instanceType) {
		fInstanceType = instanceType;
	}

	public String getInstanceType() {
		return fInstanceType;
	}

	/**
	 * Looks up the load of this subtask's hour in the owning task.
	 */
	public double getWorkLoad() {
		return task.getWorkload(hour);
	}
	
	/**
	 * setInstanceType must be called first, since the lookup passes fInstanceType. If the instance
	 * is unavailable, the trace is printed and fixedPrice keeps its earlier value, which is null
	 * if it was never set.
	 */
	public void setFixedPrice(int nrOfHours){
		try {
			fixedPrice = PricingManager.getFixedPrice(fInstanceType, task.getInstance(), task.getRegion(), task.getOS(), nrOfHours);
		} catch (InstanceNotAvailableException e) {
			e.printStackTrace();	//This should NOT happen
		}
	}
	
	public Price getFixedPrice(){
		return fixedPrice;
	}

}
