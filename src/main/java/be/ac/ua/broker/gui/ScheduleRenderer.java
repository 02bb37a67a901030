package be.ac.ua.broker.gui;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.util.HashMap;
import java.util.Map;

import org.jfree.chart.axis.CategoryAxis;
import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.entity.CategoryItemEntity;
import org.jfree.chart.entity.EntityCollection;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.renderer.category.CategoryItemRendererState;
import org.jfree.chart.renderer.category.GanttRenderer;
import org.jfree.data.gantt.GanttCategoryDataset;
import org.jfree.data.gantt.Task;
import org.jfree.data.gantt.TaskSeriesCollection;

/**
 * This class draws every SchedulerSubTask of a horizontal schedule chart as its own bar,
 * coloured per task, with the tooltip of ToolTipGenerator.
 * 
 */
public class ScheduleRenderer extends GanttRenderer {

	private static final long serialVersionUID = 1L;
	private Map<String, Color> colors = new HashMap<String, Color>();
	private ToolTipGenerator toolTipGenerator = new ToolTipGenerator();

	/**
	 * Draw the subtasks of one instance, each over its own hour.
	 */
	@Override
	protected void drawTasks(Graphics2D g2, CategoryItemRendererState state, Rectangle2D dataArea, CategoryPlot plot, CategoryAxis domainAxis, ValueAxis rangeAxis, GanttCategoryDataset dataset, int row, int column) {
		Task task = ((TaskSeriesCollection) dataset).getSeries(row).get(dataset.getColumnKey(column).toString());
		double barStart = calculateBarW0(plot, plot.getOrientation(), dataArea, domainAxis, state, row, column);
		EntityCollection entities = state.getEntityCollection();

		for (int i = 0; i < task.getSubtaskCount(); i++) {
			SchedulerSubTask subtask = (SchedulerSubTask) task.getSubtask(i);
			double start = rangeAxis.valueToJava2D(subtask.getStartDate().getTime(), dataArea, plot.getRangeAxisEdge());
			double end = rangeAxis.valueToJava2D(subtask.getEndDate().getTime(), dataArea, plot.getRangeAxisEdge());
			Rectangle2D bar = new Rectangle2D.Double(Math.min(start, end), barStart, Math.abs(end - start), state.getBarWidth());

			// All hours of a task share the colour it got when it was first drawn.
			String name = subtask.getSub().getTask().getName();
			if (!colors.containsKey(name)) {
				colors.put(name, RandomColor.newColor());
			}
			g2.setPaint(colors.get(name));
			g2.fill(bar);

			if (entities != null) {
				entities.add(new CategoryItemEntity(bar, toolTipGenerator.generateToolTip(subtask), null, dataset, dataset.getRowKey(row), dataset.getColumnKey(column)));
			}
		}
	}
}
