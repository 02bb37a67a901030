/*
 * Parses and prints task deadlines with one shared "yyyy-MM-dd HH:mm" format, and offers week and
 * hour helpers. Week numbers and the first day of a week come from a default Calendar, so they
 * depend on the default locale and time zone.
 */
package be.ac.ua.broker.utils;

import java.text.DateFormat;
import java.text.FieldPosition;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtility {
	/**
	 * A single SimpleDateFormat is shared by toDate and dateToString. That class is not
	 * thread-safe, so these methods must not be called from several threads at once.
	 */
	private static DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
	
	//Formats only the first date of a week, as "week N"
	public static class WeekDateFormat extends DateFormat 
	{

		private static final long serialVersionUID = 1L;

		public StringBuffer format(Date date, StringBuffer toAppendTo, FieldPosition fieldPosition) 
		{
			int week = DateUtility.getWeekOfTheYear(date);
			Date earliestDate = DateUtility.earliestDateOfTheWeek(date);
			// Other dates append nothing, so across consecutive days only the first day of each
			// week gets a label.
			if(earliestDate.equals(date)) 
			{
				return toAppendTo.append("week " + week);
			}
			return toAppendTo;
		}

		public Date parse(String source, ParsePosition pos) {
			// This format only produces output; parsing always gives null.
			return null;
		}
	} 

	public static int getWeekOfTheYear(Date date)
	{
		Calendar cal =Calendar.getInstance();
		cal.setTime(date);
		return cal.get(Calendar.WEEK_OF_YEAR);
	}

	//Tuesday, Wednesday ...
	public static String getDayofTheDate(Date d)
	{
		String day = null;
		DateFormat f = new SimpleDateFormat("EEEE");
		try 
		{
			day = f.format(d);
		} 
		catch (Exception e) {
			e.printStackTrace();
		}

		return day;
	}
	
	public static Date toDate(String date) {
		Date returnVal=null;
		try {
			// Text without the hour and minute part fails to parse; in that case the stack trace
			// is printed and null is returned.
			returnVal= formatter.parse(date);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return returnVal;
	}
	
	public static String toTime(Date date){
		SimpleDateFormat formatterTime = new SimpleDateFormat("hh:mm:ss a");
		return formatterTime.format(date);
	}

	//Steps back one day at a time to the earliest date in the same week
	public static Date earliestDateOfTheWeek (Date dateObj)
	{
		int week = getWeekOfTheYear(dateObj);

		Date prevDate = null;
		Calendar cal = Calendar.getInstance();
		// The loop steps back one day at a time until the week number changes, keeping the time of
		// day. If weeks start on Sunday, a Wednesday steps back four times and returns the Sunday.
		while(week == DateUtility.getWeekOfTheYear(dateObj))
		{
			prevDate = dateObj;
			cal.setTime(dateObj);
			cal.add(Calendar.DAY_OF_YEAR, -1);
			dateObj = cal.getTime();                               
		}

		return prevDate;       
	}

	public static long getNumberOfHoursBetween(Date startDate,Date deadline)
	{
		// Both times are cut to whole hours since the epoch before subtracting, so 09:59 to 11:01
		// gives 2. The result is negative when the deadline comes before the start.
		return (deadline.getTime()/3600000L - startDate.getTime()/3600000L);
	}
	
	public static String dateToString(Date date) {
		return formatter.format(date);
	}
}
