/*
 * Loads a CSV file into memory as a list of rows, each a list of cell strings. It then looks up a
 * cell by a row label in the first column and a two-level column header taken from the first two
 * rows. parse must run before getValue.
 */
package be.ac.ua.broker.pricing;

import be.ac.ua.broker.utils.ApplicationConstants;
import be.ac.ua.broker.utils.InstanceNotAvailableException;

import com.csvreader.CsvReader;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class CSVHandler {
	private CsvReader fReader;
	protected List<List<String>> fContents = new ArrayList<List<String>> ();

	/**
	 * If the file cannot be opened, the stack trace is printed and the table loaded earlier stays
	 * in place. Otherwise the table is rebuilt from scratch with one list per record.
	 */
	public void parse(String inputFile) {
		try {
			fReader = new CsvReader(inputFile);
		} catch (FileNotFoundException e) {
			fReader = null;
			e.printStackTrace();
		}
		try {
			if (fReader != null) {
				fContents = new ArrayList<List<String>>();
				while (fReader.readRecord()) {
					int cols = fReader.getColumnCount();
					List<String> content = new ArrayList<String>();
					for (int i = 0; i < cols; i++) {
						content.add(fReader.get(i));
					}
					fContents.add(content);
				}
				fReader.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	}
	
	/**
	 * Picks the first column whose row-0 and row-1 headers match column and column2nd, ignoring
	 * case. It then takes the first row whose first cell matches row. It needs at least two loaded
	 * rows, or get fails.
	 */
	public String getValue(String row, String column, String column2nd) throws InstanceNotAvailableException {
		
		String returnValue = ApplicationConstants.NOTAVAILABLE;
		List<String> firstRow = fContents.get(0);
		List<String> secondRow = fContents.get(1);
		int columnIndex = -1;
		for (int i = 0; i<firstRow.size(); i++) {
			if (firstRow.get(i).equalsIgnoreCase(column) && secondRow.get(i).equalsIgnoreCase(column2nd)) {
				columnIndex = i;
				break;
			}
		}
		if (columnIndex != -1) {
			for (List<String> l : fContents) {
				if (l.get(0).equalsIgnoreCase(row)) {
					returnValue = l.get(columnIndex);
					break;
				}
			}
		}
		
		// returnValue starts as the not-available marker, so an unmatched row also throws here, as
		// does a cell that holds that marker.
		if (returnValue.equalsIgnoreCase(ApplicationConstants.NOTAVAILABLE) || columnIndex == -1) {
			throw new InstanceNotAvailableException(row, column, column2nd);
		}
		return returnValue;
	}
}
