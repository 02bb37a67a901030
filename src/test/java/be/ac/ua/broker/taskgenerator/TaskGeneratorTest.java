/*
 * Runs TaskGenerator end to end and checks that TaskReader can read back the task and workload
 * files it writes. Both the generator and the reader are pointed at the same temporary folders, so
 * whatever is written is what gets scheduled. A second call, with an instance name that is not
 * known, must leave no task file behind.
 */
package be.ac.ua.broker.taskgenerator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import be.ac.ua.broker.scheduler.SchedulerResult;
import be.ac.ua.broker.taskreader.TaskReader;
import be.ac.ua.broker.taskreader.WorkloadReader;
import be.ac.ua.broker.utils.InputVerifier;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class TaskGeneratorTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void writesTaskAndWorkloadThatTaskReaderReadsBack() throws Exception {
		String taskDir = folder.newFolder("task").getPath() + "/";
		String workloadDir = folder.newFolder("workload").getPath() + "/";
		// The chained assignment makes the generator's output folder the reader's input folder.
		TaskGenerator.OUTPUT_FOLDER = TaskReader.INPUT_DIR = taskDir;
		WorkloadGenerator.OUTPUT_FOLDER = WorkloadReader.INPUT_FOLDER = workloadDir;

		// The arguments are, in order: name, description, instance, region, OS, deadline, length,
		// workload file name and spot flag.
		TaskGenerator.main(new String[] { "gen", "a test task", "Standard - Small", "EU - Ireland", "Linux/Unix", "2011-03-01 12:00", "5", "genload", "false" });

		List<String> task = Files.readAllLines(new File(taskDir, "gen.csv").toPath());
		assertEquals(Arrays.asList("name,gen", "decription,a test task", "instance,Standard - Small", "region,EU - Ireland", "os,Linux/Unix",
				"deadline,2011-03-01 12:00", "length,5", "workload_file,genload", "spot_allowed,false"), task);
		List<String> workload = Files.readAllLines(new File(workloadDir, "genload.csv").toPath());
		assertEquals("Hour," + String.join(",", InputVerifier.getInstances()), workload.get(0));
		assertEquals(9, InputVerifier.getInstances().size());
		// Six lines are the header plus one row for each of the 5 hours given as the length.
		assertEquals(6, workload.size());

		// The broker reads the task back with one hour per workload row.
		SchedulerResult result = new TaskReader().parseInput().schedule().get("EU - Ireland").get(0);
		// Five rows in the workload become five subtasks on the scheduled instance.
		assertEquals(5, result.getScheduledTaskCollections().get(0).getSubTasks().size());
		assertEquals("gen", result.getScheduledTaskCollections().get(0).getSubTasks().get(0).getTask().getName());

		// An unknown instance is refused before any file is written.
		TaskGenerator.main(new String[] { "bad", "", "Huge", "EU - Ireland", "Linux/Unix", "2011-03-01 12:00", "5", "badload", "false" });
		assertFalse(new File(taskDir, "bad.csv").exists());
	}
}
