package ui;

import java.awt.Font;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.JWindow;

/**
 * The window shows itself as soon as it is built; running it disposes it.
 */
public class ProgressBar extends JWindow 
								implements Runnable {

	/*
	 * Small always-on-top window with a label holding the message and a
	 * progress bar with indeterminate progress.
	 */

	public ProgressBar(String message) {
		setSize(230, 50);
		setAlwaysOnTop(true);
		setLocation(1, 1);
		setLayout(new BoxLayout(getContentPane(), BoxLayout.Y_AXIS));

		JLabel Message = new JLabel(message);
		Message.setFont(new Font("Serif", Font.BOLD, 20));
		JProgressBar progress = new JProgressBar();
		progress.setSize(200, 50);
		progress.setIndeterminate(true);

		getContentPane().add(Message);
		getContentPane().add(progress);
		setVisible(true);
	}
	

	@Override
	public void run() {
		dispose();
		System.out.println("Progress Bar disposed");
		}
}
