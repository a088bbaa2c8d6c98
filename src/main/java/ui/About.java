package ui;

import Global.Prefs;

import javax.swing.JOptionPane;

/**
 * Shows the program's name and version in a message dialog.
 */
public class About {

	/**
	 * Modal: the constructor returns only after the user closes the dialog.
	 */
	public About() {
		JOptionPane.showMessageDialog(null, Prefs.getApplicationName() + " " + Prefs.getApplicationVersion(),
				"About", JOptionPane.INFORMATION_MESSAGE);
	}
}
