package be.ac.ua.broker.gui;

import be.ac.ua.broker.scheduler.SchedulerResultCollection;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

/**
 * This class is the main window of the broker.
 * 
 */
public class ScheduleGUI extends JFrame implements ActionListener {

	private static final long serialVersionUID = 1L;

	/**
	 * Create a new ScheduleGUI object with a File menu holding the exit item.
	 */
	public ScheduleGUI() {
		super(GUIConstants.APP_NAME);
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

		JMenuItem exitItem = new JMenuItem(GUIConstants.EXIT_CMD);
		exitItem.addActionListener(this);
		JMenu fileMenu = new JMenu("File");
		fileMenu.add(exitItem);
		JMenuBar menuBar = new JMenuBar();
		menuBar.add(fileMenu);
		setJMenuBar(menuBar);
	}

	/**
	 * Show the schedule of every region and the price overview.
	 * @param result
	 */
	public void render(SchedulerResultCollection result) {
		add(new ScheduleRegionTabs(result));
		setSize(1024, 768);
		setVisible(true);
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		if (GUIConstants.EXIT_CMD.equals(e.getActionCommand())) {
			System.exit(0);
		}
	}
}
