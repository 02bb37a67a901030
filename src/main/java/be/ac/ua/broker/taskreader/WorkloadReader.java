package be.ac.ua.broker.taskreader;

import com.csvreader.CsvReader;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class WorkloadReader {
	public static String INPUT_FOLDER="input/workload/";
	
	public WorkloadReader()
	{}
	
	/**
	 * Reads the file
	 * @param filePath The file where the workload can be found
	 * @param fInstance The instance used by the task
	 * @return The workload for that instance
	 */
	public List<Double> getWorkload(String filePath,String fInstance) {
		List<Double> returnList=new ArrayList<Double>();
		
		try{
			// A location "sample" is read from "input/workload/sample.csv".
			CsvReader fReader = new CsvReader(INPUT_FOLDER+filePath+".csv");
			// The first record is a header naming an instance in each column.
			fReader.readRecord();
			
			int cols=fReader.getColumnCount();
			// If no header matches the instance, ignoring case, column 0 is read.
			int column=0;
			for(int i=0; i<cols; i++)
			{
				if(fReader.get(i).equalsIgnoreCase(fInstance))
				{
					column=i;
					break;
				}
			}
			while(fReader.readRecord())
			{
				// Each later record gives one hour's value. A non-numeric cell throws
				// NumberFormatException, which is not caught here.
				returnList.add(Double.parseDouble(fReader.get(column)));
			}
			fReader.close();
		}
		catch (FileNotFoundException e) 
		{
			// On read errors, the values read so far are returned, possibly none.
			e.printStackTrace();
		} 
		catch (IOException e) 
		{
			e.printStackTrace();
		}
		
		return returnList;
	}
}
