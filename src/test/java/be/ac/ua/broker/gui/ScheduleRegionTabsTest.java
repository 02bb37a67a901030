/*
 * Runs the whole broker on small generated inputs and checks what the GUI and price overview make
 * of the result. The helper writes task and workload CSV files into temporary folders that the
 * static input and output paths of TaskReader, WorkloadReader and PriceTree are pointed at, so
 * those fields must be set before any file is written or read. The first test schedules, opens
 * ScheduleRegionTabs, renders one chart and cross-checks priceoverview.csv. The other two call
 * PriceTree.createPriceTree directly on hand-built series to check an empty total and how each
 * hour is filed.
 */
package be.ac.ua.broker.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import be.ac.ua.broker.pricing.PricingManager;
import be.ac.ua.broker.scheduler.ScheduledTaskCollection;
import be.ac.ua.broker.scheduler.SchedulerResult;
import be.ac.ua.broker.scheduler.SchedulerResultCollection;
import be.ac.ua.broker.scheduler.SubTask;
import be.ac.ua.broker.taskreader.Task;
import be.ac.ua.broker.taskreader.TaskReader;
import be.ac.ua.broker.taskreader.WorkloadReader;
import be.ac.ua.broker.utils.InputVerifier;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.JScrollPane;
import javax.swing.JTree;

import org.jfree.chart.ChartRenderingInfo;
import org.jfree.chart.entity.ChartEntity;
import org.jfree.data.gantt.TaskSeries;
import org.jfree.data.gantt.TaskSeriesCollection;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ScheduleRegionTabsTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Writes a task file with a fixed deadline and spot_allowed false, plus a workload with one
	 * row per hour. When hours outnumber loads, the last load repeats: hours 2 with loads 1.5, 0.2
	 * gives rows "0,1.5" and "1,0.2", while hours 8760 with load 1.0 gives 1.0 on every row.
	 */
	private void writeTask(String name, String instance, String region, String os, int hours, double... loads) throws IOException {
		Files.write(new File(TaskReader.INPUT_DIR, name + ".csv").toPath(), List.of("name," + name, "decription,test", "instance," + instance,
				"region," + region, "os," + os, "deadline,2011-12-31 23:00", "workload_file," + name, "spot_allowed,false"));
		List<String> rows = new ArrayList<String>(List.of("Hour," + instance));
		for (int i = 0; i < hours; i++) {
			rows.add(i + "," + loads[Math.min(i, loads.length - 1)]);
		}
		Files.write(new File(WorkloadReader.INPUT_FOLDER, name + ".csv").toPath(), rows);
	}

	@Test
	public void schedulesPricesAndDrawsEachRegion() throws Exception {
		// The folders are set before setup and parseInput, because both read from these static
		// paths.
		TaskReader.INPUT_DIR = folder.newFolder("task").getPath() + "/";
		WorkloadReader.INPUT_FOLDER = folder.newFolder("workload").getPath() + "/";
		PriceTree.OUTPUT_FOLDER = folder.newFolder("output").getPath() + "/";
		writeTask("year", "Standard - Small", "US - N.Virginia", "Linux/Unix", 8760, 1.0);
		writeTask("peak", "Standard - Small", "US - N.Virginia", "Linux/Unix", 2, 1.5, 0.2);
		writeTask("short", "Micro - Micro", "EU - Ireland", "Windows", 3, 0.5);

		InputVerifier.setup();
		PricingManager.setup();
		SchedulerResultCollection result = new TaskReader().parseInput().schedule();
		ScheduleRegionTabs tabs = new ScheduleRegionTabs(result);

		// There is one tab per region, in the order the results list them, and Price Overview is
		// always the last tab.
		assertEquals(3, tabs.getTabCount());
		assertEquals("US - N.Virginia", tabs.getTitleAt(0));
		assertEquals("EU - Ireland", tabs.getTitleAt(1));
		assertEquals("Price Overview", tabs.getTitleAt(2));

		// Hour 0 needs three instances: only the one busy all year is worth reserving.
		List<ScheduledTaskCollection> east = result.get("US - N.Virginia").get(0).getScheduledTaskCollections();
		assertEquals(3, east.size());
		assertEquals("Reserved", east.get(0).getInstanceType());
		assertEquals("On-Demand", east.get(1).getInstanceType());
		assertEquals("On-Demand", east.get(2).getInstanceType());
		assertEquals("On-Demand", result.get("EU - Ireland").get(0).getScheduledTaskCollections().get(0).getInstanceType());

		// Each hour bar carries the tooltip of its own subtask.
		ScheduleChart chart = (ScheduleChart) tabs.getComponentAt(1);
		// Rendering into an image with a ChartRenderingInfo makes ScheduleRenderer add one entity
		// per hour bar, and each entity carries that subtask's tooltip.
		ChartRenderingInfo info = new ChartRenderingInfo();
		chart.getChart().createBufferedImage(800, 400, info);
		// Series 0, task 0, subtask 2 is the third hour of the only Ireland instance, which runs
		// the short task.
		SchedulerSubTask hour = (SchedulerSubTask) ((TaskSeriesCollection) chart.getChart().getCategoryPlot().getDataset()).getSeries(0).get(0).getSubtask(2);
		String expected = new ToolTipGenerator().generateToolTip(hour);
		assertTrue(expected.contains("name=short") && expected.contains("price=0.035"));
		List<String> toolTips = new ArrayList<String>();
		for (Object entity : info.getEntityCollection().getEntities()) {
			toolTips.add(((ChartEntity) entity).getToolTipText());
		}
		assertTrue(toolTips.contains(expected));

		// The overview's total is the sum of every hour's price.
		double sum = 0;
		String total = null;
		// Hour lines are the ones containing " start=", and each ends in that hour's price after
		// the last comma. The total line starts with "Total Price,".
		for (String line : Files.readAllLines(new File(PriceTree.OUTPUT_FOLDER, "priceoverview.csv").toPath())) {
			if (line.contains(" start=")) {
				sum += Double.parseDouble(line.substring(line.lastIndexOf(',') + 1));
			} else if (line.startsWith("Total Price,")) {
				total = line.substring(line.lastIndexOf(',') + 1);
			}
		}
		assertEquals(sum, Double.parseDouble(total), 1e-6);
		// The expected sum is written as hour counts times per-hour prices: for example, the three
		// hours of the short task at 0.035 each.
		assertEquals(8760 * 0.03 + 227.5 + 3 * 0.085 + 3 * 0.035, sum, 1e-6);
	}

	@Test
	public void emptyScheduleGivesZeroTotal() throws Exception {
		PriceTree.OUTPUT_FOLDER = folder.newFolder("empty").getPath() + "/";

		// An empty collection gives a root labelled with a 0.0 total, and the CSV holds only the
		// total line.
		JScrollPane pane = PriceTree.createPriceTree(new TaskSeriesCollection());

		assertEquals("Total Price [0.0]", ((JTree) pane.getViewport().getView()).getModel().getRoot().toString());
		assertEquals(List.of("Total Price,0.0"), Files.readAllLines(new File(PriceTree.OUTPUT_FOLDER, "priceoverview.csv").toPath()));

		// A region whose tasks have no workload hours gets a series without bars.
		TaskSeriesCollection idle = new TaskSeriesCollection();
		// A SchedulerResult that has had no hours added becomes a series with no bars, so its
		// region line still appears, priced at 0.0.
		idle.add(SchedulerResultConverter.toTaskSeries(List.of(new SchedulerResult("Standard - Large", "APAC- Singapore", "Linux/Unix")), "APAC- Singapore"));
		PriceTree.createPriceTree(idle);
		assertEquals(List.of("Total Price,0.0", "APAC- Singapore,0.0"), Files.readAllLines(new File(PriceTree.OUTPUT_FOLDER, "priceoverview.csv").toPath()));
	}

	@Test
	public void priceTreeFilesEachHourUnderItsOwnType() throws Exception {
		PriceTree.OUTPUT_FOLDER = folder.newFolder("types").getPath() + "/";
		// A task is built by hand so that one SubTask can be given its own instance type without
		// scheduling anything.
		Task job = new Task();
		job.setName("job");
		job.setDescription("test");
		job.setInstance("Standard - Small");
		job.setRegion("EU - Ireland");
		job.setOS("Linux/Unix");
		SubTask hour = new SubTask(job, 0);
		hour.setInstanceType("On-Demand");
		Date start = SchedulerResultConverter.startDate.getTime();
		Date end = SchedulerResultConverter.endDate.getTime();
		// A bar whose hour has another type, and a bar without hours.
		org.jfree.data.gantt.Task bar = new org.jfree.data.gantt.Task("Standard - Small+Linux/Unix+Reserved [0]", start, end);
		bar.addSubtask(new SchedulerSubTask(hour, start, end));
		// The series for the region is built with no results, then the bars are added by hand.
		TaskSeries series = SchedulerResultConverter.toTaskSeries(null, "EU - Ireland");
		series.add(bar);
		// This bar has no subtasks, so it adds nothing to the total. That is why the total equals
		// the one hour's 0.095.
		series.add(new org.jfree.data.gantt.Task("Micro - Micro+Windows+On-Demand [0]", start, end));
		TaskSeriesCollection coll = new TaskSeriesCollection();
		coll.add(series);

		PriceTree.createPriceTree(coll);

		List<String> lines = Files.readAllLines(new File(PriceTree.OUTPUT_FOLDER, "priceoverview.csv").toPath());
		assertEquals("Total Price,0.095", lines.get(0));
		assertTrue(lines.contains("On-Demand,0.095") && lines.contains("job start=2011-01-01 00:00 end=2011-12-31 23:59,0.095"));
	}
}
