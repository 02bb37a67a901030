/*
 * Placeholder subtask standing for an idle hour; isDummy reports true.
 */
package be.ac.ua.broker.scheduler;

public class DummySubTask extends SubTask{
	
	public boolean isDummy(){
		return true;
	}
}
