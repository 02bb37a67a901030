/*
 * Holds one task's settings (name, description, instance type, region, OS, deadline, workload file
 * name and spot flag) and the workload values read for it. The full constructor checks the
 * instance type, region and OS against InputVerifier, while the no-argument constructor and
 * setters do no checking. loadWorkload must run after the workload location and instance are set,
 * because the workload list stays null until then. compareTo sorts tasks by deadline.
 */
package be.ac.ua.broker.taskreader;

import be.ac.ua.broker.utils.InputVerifier;
import be.ac.ua.broker.utils.InvalidInputException;

import java.util.Date;
import java.util.List;

public class Task implements Comparable<Task>{
	private String fName;
	private String fDescription;
	private String fInstance;
	private String fRegion;
	private String fOS;
	private Date fDeadline;
	private String fWorkloadLocation;
	private boolean fSpotAllowed;
	
	// Workload
	private List<Double> workload;
	
	public Task(String name,String desc,String inst,String reg,String os,Date deadline,String workloadLocation,boolean isSpotAllowed) throws InvalidInputException
	{
		// Each check throws InvalidInputException on an unknown value, so a rejected task gets no
		// fields assigned. Every check fails unless InputVerifier.setup has already filled its
		// lists.
		InputVerifier.instanceExists(inst);
		InputVerifier.regionExists(reg);
		InputVerifier.osExists(os);
		
		this.fName=name;
		this.fDescription=desc;
		this.fInstance=inst;
		this.fRegion=reg;
		this.fOS=os;
		this.fDeadline=deadline;
		this.fWorkloadLocation=workloadLocation;
		this.fSpotAllowed=isSpotAllowed;
	}
	public Task()
	{
	}	
	
	public String getName() { return this.fName; }
	public String getDescription() { return this.fDescription; }
	public String getInstance() { return this.fInstance; }
	public String getRegion() { return this.fRegion; }
	public String getOS() { return this.fOS; }
	public Date getDeadline() { return this.fDeadline; }
	public String getWorkloadLocation() { return this.fWorkloadLocation; }
	public boolean getSpotAllowed() { return this.fSpotAllowed; }
	
	public void setName(String fName) { this.fName = fName; }

	public void setDescription(String fDescription) { this.fDescription = fDescription; }

	public void setInstance(String fInstance) { this.fInstance = fInstance; }

	public void setRegion(String fRegion) { this.fRegion = fRegion; }

	public void setOS(String fOS) { this.fOS = fOS; }

	public void setDeadline(Date fDeadline) { this.fDeadline = fDeadline; }

	public void setWorkloadLocation(String fWorkloadLocation) { this.fWorkloadLocation = fWorkloadLocation; }

	public void setSpotAllowed(boolean fSpotAllowed) { this.fSpotAllowed = fSpotAllowed; }
	
	public void loadWorkload()
	{
		WorkloadReader reader=new WorkloadReader();
		// This replaces any earlier workload with the values from the column whose header matches
		// this task's instance type.
		workload=reader.getWorkload(fWorkloadLocation,fInstance);
	}
	public Double getWorkload(int i)
	{
		// The index i is zero-based, and this throws a NullPointerException if loadWorkload has
		// not run yet.
		return this.workload.get(i);
	}
	public int getWorkloadHours()
	{
		return this.workload.size();
	}
	
	@Override
	/**
	 * Used to order a list of tasks by increasing deadline.
	 */
	public int compareTo(Task task) {
		// If this deadline is 10:00 and the other task's is 09:00, the result is 1, so this task
		// sorts after it. A null deadline on either task throws.
		if(task.getDeadline().before(fDeadline))
			return 1;
		else if(fDeadline.before(task.getDeadline()))
			return -1;
		return 0;
	}
	
	
}
