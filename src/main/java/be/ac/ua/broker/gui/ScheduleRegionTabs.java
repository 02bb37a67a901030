package be.ac.ua.broker.gui;

import be.ac.ua.broker.scheduler.SchedulerResultCollection;
import be.ac.ua.broker.utils.InputVerifier;

import java.util.List;

import javax.swing.JTabbedPane;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.JFreeChart;
import org.jfree.data.gantt.TaskSeries;
import org.jfree.data.gantt.TaskSeriesCollection;

/**
 * This class contains tabs which represent the different
 * schedule charts for each region.
 * 
 */
public class ScheduleRegionTabs extends JTabbedPane{

	private static final long serialVersionUID = 1L;

	/**
	 * Create new ScheduleRegionTabs object.
	 * @param result
	 */
	public ScheduleRegionTabs(SchedulerResultCollection result) {
		// Get available regions
		List<String> regions = InputVerifier.getRegions();

		// Combines the series of every shown region and feeds the price overview tab. That tab is
		// added last and exists even when no region has tasks.
		TaskSeriesCollection taskSeriesColl = new TaskSeriesCollection();
        
		// Regions without a result or with an empty list get no tab.
		for (String reg : regions) {
			// Check if tasks for a region were submitted
			if (result.get(reg) != null && !result.get(reg).isEmpty()) {
				TaskSeries series = SchedulerResultConverter.toTaskSeries(result.get(reg), reg);
				
				// Each chart gets a collection holding only this region's series, while the same
				// series also goes into the combined collection.
				TaskSeriesCollection coll = new TaskSeriesCollection();
				coll.add(series);

				// Empty title, no legend, tooltips on, no URLs.
				JFreeChart chart = ChartFactory.createGanttChart("", "Instance", "Time", coll, false, true, false);
				addTab(reg, null, new ScheduleChart(chart));
				
				taskSeriesColl.add(series);
			}
		}
		
		// Add pricetreeoverview
		addTab("Price Overview", PriceTree.createPriceTree(taskSeriesColl));
	}
}
