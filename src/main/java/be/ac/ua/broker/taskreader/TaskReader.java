package be.ac.ua.broker.taskreader;

import be.ac.ua.broker.taskgenerator.TaskGenerator;
import be.ac.ua.broker.utils.DateUtility;

import com.csvreader.CsvReader;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class TaskReader {	
	/**
	 * This path is relative to the working directory.
	 */
	public static String INPUT_DIR="input/task/";
	
	public TaskReader()
	{}
	
	/**
	 * Reads all the tasks in the INPUT_DIR directory
	 */
	public TaskCollection parseInput()
	{	
		TaskCollection taskCollection = new TaskCollection();
		
		File dir = new File(INPUT_DIR);
		String[] children = dir.list();
		// list() returns null when the directory is missing or is not a directory. That case
		// yields an empty collection.
		if (children == null) 
		{
			return taskCollection;
		} 
		else 
		{
			for (int i = 0; i < children.length; i++) {
				// Get filename of file or directory
				String filename = children[i];
				// Hidden entries are skipped. Every other entry is read as a task file, and one that
				// cannot be read, such as a subdirectory, is left out.
				if(!filename.startsWith("."))
				{
					Task task=createTask(INPUT_DIR+filename);
					if(task!=null)
						taskCollection.addTask(task);
				}
			}
		}
		return taskCollection;
	}
	
	/**
	 * Each record is a label,value pair. Labels match TaskGenerator constants ignoring case, and
	 * unknown labels are ignored. A repeated label overwrites the earlier one. A record with fewer
	 * than two columns throws IndexOutOfBoundsException.
	 */
	private Task createTask(String filePath) {
		Task task=new Task(); 
		try {
			CsvReader fReader = new CsvReader(filePath);
			while (fReader.readRecord()) {				
				int cols=fReader.getColumnCount();
				List<String> content = new ArrayList<String>();
				for(int i=0; i<cols; i++)
					content.add(fReader.get(i));
				String label=content.get(0);
				String value=content.get(1);
				
				if(label.equalsIgnoreCase(TaskGenerator.TASK_NAME))
					task.setName(value);
				else if(label.equalsIgnoreCase(TaskGenerator.TASK_DESCRIPTION))
					task.setDescription(value);
				else if(label.equalsIgnoreCase(TaskGenerator.TASK_INSTANCE))
					task.setInstance(value);	
				else if(label.equalsIgnoreCase(TaskGenerator.TASK_REGION))
					task.setRegion(value);	
				else if(label.equalsIgnoreCase(TaskGenerator.TASK_OS)) 
					task.setOS(value);
				else if(label.equalsIgnoreCase(TaskGenerator.TASK_DEADLINE))
					task.setDeadline(DateUtility.toDate(value));
				else if(label.equalsIgnoreCase(TaskGenerator.TASK_WORKLOAD))
					task.setWorkloadLocation(value);
				else if(label.equalsIgnoreCase(TaskGenerator.TASK_SPOT))
					task.setSpotAllowed(Boolean.parseBoolean(value));
			}
			fReader.close();
		} 
		catch (FileNotFoundException e)
		{
			// A file that cannot be read gives no task.
			e.printStackTrace();
			return null;
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}		
		
		task.loadWorkload();
		
		return task;
	}
}
