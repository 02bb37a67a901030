/*
 * Turns a chart's task-series collection into a price tree. The root is "Total Price", then comes
 * one node per series, then instance, OS and type levels, and finally one priced leaf per subtask.
 * For each series, handleInstance groups subtasks by task description. handleMap then parses each
 * description into instance, OS and type, fills the lookup maps and builds the nodes bottom-up, so
 * each parent sums its children as they are attached. clearMaps runs between series so that one
 * series' entries never leak into the next.
 */
package be.ac.ua.broker.pricing;

import be.ac.ua.broker.gui.SchedulerSubTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.jfree.data.gantt.Task;
import org.jfree.data.gantt.TaskSeries;
import org.jfree.data.gantt.TaskSeriesCollection;

public class PriceCalculator {
	private PriceDescriptorNode priceTree = new PriceDescriptorNode("Total Price");
	/**
	 * Per-series scratch maps. map goes from a task description to its subtasks. instanceMap lists
	 * the OS names seen per instance. osMap, keyed by instance and OS joined without a separator,
	 * lists the types. typeMap, keyed by all three joined, holds the leaf nodes.
	 */
	private Map<String,List<SchedulerSubTask>> map = new HashMap<String,List<SchedulerSubTask>>();
	private Map<String,List<String>> instanceMap = new HashMap<String,List<String>>();
	private Map<String,List<String>> osMap = new HashMap<String,List<String>>();
	private Map<String,List<PriceDescriptorNode>> typeMap = new HashMap<String,List<PriceDescriptorNode>>();
	/**
	 * Series nodes are attached to the root only after all are built, so the root's total adds up
	 * their finished prices.
	 */
	public PriceCalculator(TaskSeriesCollection coll) {
		List<PriceDescriptorNode> childs = new ArrayList<PriceDescriptorNode>();
		for (int i = 0; i < coll.getSeriesCount(); i++) {
			TaskSeries series = coll.getSeries(i);
			PriceDescriptorNode seriesNode = new PriceDescriptorNode(series.getDescription());
			handleInstance(seriesNode, series);
			clearMaps();
			childs.add(seriesNode);
		}
		priceTree.addChildren(childs);
	}
	public PriceDescriptorNode getTree() {
		return priceTree;
	}
	private void clearMaps() {
		map.clear();
		instanceMap.clear();
		osMap.clear();
		typeMap.clear();
		
	}
	/**
	 * Every subtask must be a SchedulerSubTask or the cast fails. A repeated task description
	 * replaces the subtasks stored under the earlier one.
	 */
	private void handleInstance(PriceDescriptorNode seriesNode, TaskSeries series) {
		for (int i = 0; i < series.getItemCount(); i++) {
			Task task = series.get(i);
			String key = task.getDescription();
			List<SchedulerSubTask> list = new ArrayList<SchedulerSubTask>();
			for (int j = 0; j < task.getSubtaskCount(); j++) {
				SchedulerSubTask sub = (SchedulerSubTask) task.getSubtask(j);
				list.add(sub);
			}
			map.put(key, list);
		}
		handleMap(seriesNode);
	}
	
	/**
	 * All keys are parsed before any node is made, so the maps are complete when the tree is
	 * built. Node order follows HashMap iteration, not input order.
	 */
	private void handleMap(PriceDescriptorNode seriesNode) {
		Iterator<String> it = map.keySet().iterator();
		while (it.hasNext()) {
			String key = it.next();
			parseDesc(key);
		}
		List<PriceDescriptorNode> instanceList = new ArrayList<PriceDescriptorNode>();
		Iterator<String> instanceIt = instanceMap.keySet().iterator();
		while (instanceIt.hasNext()) {
			String instance = instanceIt.next();
			PriceDescriptorNode priceDesc = new PriceDescriptorNode(instance);
			List<PriceDescriptorNode> oses = new ArrayList<PriceDescriptorNode>();
			List<String> osList = instanceMap.get(instance);
			for (String os: osList) {
				PriceDescriptorNode priceDescOS = new PriceDescriptorNode(os);
				List<PriceDescriptorNode> types = new ArrayList<PriceDescriptorNode>();
				List<String> typeList = osMap.get(instance + os);
				for (String type : typeList) {
					PriceDescriptorNode priceDescType = new PriceDescriptorNode(type);
					// A type with no subtasks gets an empty child list and so keeps its zero
					// price.
					priceDescType.addChildren(typeMap.getOrDefault(instance + os + type, new ArrayList<PriceDescriptorNode>()));
					types.add(priceDescType);
				}
				priceDescOS.addChildren(types);
				oses.add(priceDescOS);
			}
			priceDesc.addChildren(oses);
			instanceList.add(priceDesc);
		}
		seriesNode.addChildren(instanceList);
	}
	/**
	 * Expects keys shaped like instance+os+type, where anything after the first space in the third
	 * part is dropped. For example, "small+Linux+Reserved 2" gives instance "small", OS "Linux"
	 * and type "Reserved". A key with fewer than three plus-separated parts throws
	 * ArrayIndexOutOfBoundsException.
	 */
	private List<String> parseDesc(String key) {
		List<String> returnList = new ArrayList<String>();
		String[] splitted = key.split("[+]");
		String[] typeParts = splitted[2].split(" ");
		String instance = splitted[0];
		String os = splitted[1];
		String type = typeParts[0];
		List<String> listInstance = instanceMap.get(instance);
		if (listInstance == null) {
			listInstance = new ArrayList<String>();
		}
		if (!listInstance.contains(os)) {
			listInstance.add(os);
		}
		instanceMap.put(instance, listInstance);
		List<String> listOS = osMap.get(instance+os);
		if (listOS == null) {
			listOS = new ArrayList<String>();
		}
		if (!listOS.contains(type)) {
			listOS.add(type);
		}
		osMap.put(instance+os, listOS); 
		List<SchedulerSubTask> subtasks = map.get(key);
		for (SchedulerSubTask schedulerSubTask : subtasks) {
			String typeStr = schedulerSubTask.getSub().getInstanceType();
			// A subtask whose type differs from the key's type is only logged and is filed under
			// its own type, which the OS then lists too.
			if (!typeStr.equalsIgnoreCase(type)) {
				System.err.println("error PriceCalculator");
			}
			if (!listOS.contains(typeStr)) {
				listOS.add(typeStr);
			}
			 List<PriceDescriptorNode> listTypes = typeMap.get(instance+os+typeStr); 
			 if (listTypes == null) {
				 listTypes = new ArrayList<PriceDescriptorNode>();
			 }
			 listTypes.add(new PriceDescriptorNode(schedulerSubTask.getDesc(),schedulerSubTask.getPrice()));
			 
			 typeMap.put(instance+os+typeStr, listTypes);
		}
		returnList.add(instance);
		returnList.add(os);
		returnList.add(type);
		return returnList;
	}
	
	
}
