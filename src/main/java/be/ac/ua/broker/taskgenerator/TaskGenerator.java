/*
 * Command-line tool that builds a task from nine arguments and writes it as a key/value CSV under
 * input/task/. It then asks WorkloadGenerator for a random hourly workload file of the requested
 * length. Parsing or writing errors only print a stack trace, and "Finished" is printed either
 * way.
 */
package be.ac.ua.broker.taskgenerator;

import be.ac.ua.broker.taskreader.Task;
import be.ac.ua.broker.utils.DateUtility;
import be.ac.ua.broker.utils.InputVerifier;
import be.ac.ua.broker.utils.InvalidInputException;

import com.csvreader.CsvWriter;

import java.io.IOException;

public class TaskGenerator {
	public static String OUTPUT_FOLDER = "input/task/";
	
	public static String TASK_NAME = "name";
	public static String TASK_DESCRIPTION = "decription";
	public static String TASK_INSTANCE = "instance";
	public static String TASK_REGION = "region";
	public static String TASK_OS = "os";
	public static String TASK_DEADLINE = "deadline";
	public static String TASK_LENGTH = "length";
	public static String TASK_WORKLOAD = "workload_file";
	public static String TASK_SPOT = "spot_allowed";
	
	
	
	/**
	 * Create a dummy Task
	 * @param args	[0]::name, [1]::description, [2]::instance, [3]::region, [4]::os, [5]::deadline, [6]::length, [7]::workloadfilename, [8]::spot_allowed (true/false)
	 */
	public static void main(String[] args) {
		// Any argument count other than nine prints the usage line and ends the process with
		// status 1 before anything is written.
		if(args.length!=9){
			System.err.println("Usage: TaskGenerator <" + TASK_NAME + "> <"
																			+ TASK_DESCRIPTION + "> <"
																			+ TASK_INSTANCE + "> <"
																			+ TASK_REGION + "> <"
																			+ TASK_OS + "> <"
																			+ TASK_DEADLINE + "> <"
																			+ TASK_LENGTH + "> <"
																			+ TASK_WORKLOAD + "> <"
																			+ TASK_SPOT + ">");
	         System.exit(1);
		}
		System.out.println("================================");
		System.out.println("= Task Generator               =");
		System.out.println("================================");
		
		// Called before the task is built and before the workload is generated; WorkloadGenerator
		// reads its instance list from InputVerifier.
		InputVerifier.setup();

		try {
			System.out.println("Generating task");
			// The deadline text is converted through DateUtility, args[7] becomes the workload
			// location, and Boolean.parseBoolean gives false for anything except "true" in any
			// case. Length, args[6], is not passed to Task.
			Task task = new Task(args[0], args[1], args[2], args[3], args[4], DateUtility.toDate(args[5]), args[7], Boolean.parseBoolean(args[8]));
			// Length stays text so it can be written to the CSV unchanged; it is parsed only when
			// the workload is generated.
			String length = args[6];
			
			// The file is named after the task, so a second run with the same name writes to the
			// same path.
			CsvWriter csvWriter = new CsvWriter(OUTPUT_FOLDER + task.getName() + ".csv");
			// Each record is a two-field row, a key constant followed by its value, in the same
			// order as the usage line.
			csvWriter.writeRecord(new String[] { TASK_NAME, task.getName() });
			csvWriter.writeRecord(new String[] { TASK_DESCRIPTION, task.getDescription() });
			csvWriter.writeRecord(new String[] { TASK_INSTANCE, task.getInstance() });
			csvWriter.writeRecord(new String[] { TASK_REGION, task.getRegion() });
			csvWriter.writeRecord(new String[] { TASK_OS, task.getOS() });
			csvWriter.writeRecord(new String[] { TASK_DEADLINE, DateUtility.dateToString(task.getDeadline()) });
			csvWriter.writeRecord(new String[] { TASK_LENGTH, length });
			csvWriter.writeRecord(new String[] { TASK_WORKLOAD, task.getWorkloadLocation() });
			csvWriter.writeRecord(new String[] { TASK_SPOT, String.valueOf(task.getSpotAllowed()) });
			
			csvWriter.flush();
			csvWriter.close();
			
			System.out.println("Generating workload");
			WorkloadGenerator workloadGen = new WorkloadGenerator();
			// This runs only after the task CSV is closed, so a non-numeric length fails after
			// that file already exists.
			workloadGen.createWorkload(task.getWorkloadLocation(), Integer.parseInt(length));
			
		} catch (InvalidInputException e1) {
			e1.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		System.out.println("Finished");
	}
}
