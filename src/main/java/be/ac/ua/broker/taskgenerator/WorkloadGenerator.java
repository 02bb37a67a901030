/*
 * Writes a CSV of random hourly loads. The header row is "Hour" followed by every instance name
 * from InputVerifier, and each data row gives the hour index and one random load per instance.
 */
package be.ac.ua.broker.taskgenerator;

import be.ac.ua.broker.utils.InputVerifier;

import com.csvreader.CsvWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class WorkloadGenerator {
	public static String OUTPUT_FOLDER = "input/workload/";
		
	private static Random rand = new Random();
	
	public void createWorkload(String file, int lengthInHours) {
		try {
			CsvWriter csvWriter = new CsvWriter(OUTPUT_FOLDER + file + ".csv");
			List<String> instances = new ArrayList<String>(InputVerifier.getInstances());
			
			instances.add(0, "Hour");
			String[] header = new String[instances.size()];
			instances.toArray(header);
			csvWriter.writeRecord(header);
			csvWriter.flush();
			
			instances.remove(0);
			for(int i=0;i<lengthInHours;i++){
				List<String> values = createRandomLoads(instances);
				values.add(0, String.valueOf(i));
				String[] row = new String[values.size()];
				values.toArray(row);
				csvWriter.writeRecord(row);
				csvWriter.flush();
			}
			csvWriter.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private List<String> createRandomLoads(List<String> instances) {
		List<String> vals = new ArrayList<String>();
		for(String inst : instances){
			// The load is d times a capped integer, where d lies in [0,1). For example, nextInt(8)
			// gives 0 to 7, so a load is below 7, and nextInt(1) always gives 0, so a load is
			// below 1.
			double d = rand.nextDouble();
			int i = 0;
			if(inst.equalsIgnoreCase("Standard - Small")){
				i = rand.nextInt(8);
			}else if(inst.equalsIgnoreCase("Standard - Large")){
				i = rand.nextInt(7);
			}else if(inst.equalsIgnoreCase("Standard - Extra Large")){
				i = rand.nextInt(4);
			}else if(inst.equalsIgnoreCase("Micro - Micro")){
				i = rand.nextInt(9);
			}else if(inst.equalsIgnoreCase("High CPU - Medium")){
				i = rand.nextInt(6);
			}else if(inst.equalsIgnoreCase("High CPU - Extra Large")){
				i = rand.nextInt(3);
			}else if(inst.equalsIgnoreCase("High Memory - Extra Large")){
				i = rand.nextInt(5);
			}else if(inst.equalsIgnoreCase("High Memory - Double Extra Large")){
				i = rand.nextInt(2);
			}else if(inst.equalsIgnoreCase("High Memory - Quadruple Extra Large")){
				i = rand.nextInt(1);
			}
			// A zero multiplier, including the one for any unlisted name, becomes 1, so the load
			// is d itself.
			if(i==0) i=1;
			vals.add(String.valueOf(d*i));
		}
		return vals;
	}

}
