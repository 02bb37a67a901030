package be.ac.ua.broker.gui;

import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;

/**
 * This class represents a schedule chart per region.
 * 
 */
public class ScheduleChart extends ChartPanel {

	private static final long serialVersionUID = 1L;

	/**
	 * Create a new ScheduleChart object.
	 * @param chart
	 */
	public ScheduleChart(JFreeChart chart) {
		super(chart);
		// Allows panning along the time axis, and bars are drawn by ScheduleRenderer instead of
		// the default Gantt renderer.
		chart.getCategoryPlot().setRangePannable(true);
		chart.getCategoryPlot().setRenderer(new ScheduleRenderer());
		
		setDisplayToolTips(true);
	}	
}
