/*
 * Groups scheduling results by region, keeping every result added for a region in insertion order.
 */
package be.ac.ua.broker.scheduler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SchedulerResultCollection {
	
	private Map<String, List<SchedulerResult>> resultMap = new HashMap<String, List<SchedulerResult>>();
	
	public void add(SchedulerResult schedule){
		String key = schedule.getRegion();
		List<SchedulerResult> results = resultMap.get(key);
		// The first result for a region starts a new list, and the put below stores it; later
		// results reuse the same list.
		if(results==null){
			results = new ArrayList<SchedulerResult>();
		}
		results.add(schedule);
		resultMap.put(key, results);
	}
	
	
	/**
	 * Returns null for a region with no results.
	 */
	public List<SchedulerResult> get(String region){
		return resultMap.get(region);
	}

}
