/*
 * Building an instance opens a file chooser at once and acts on its result: an approved file is
 * passed to a new Trace, while cancel and error only print a message. The chooser sits in a static
 * field, so getChosenFile reports the newest dialog's selection.
 */
package ui;

import Global.Trace;

import java.io.File;

import javax.swing.JFileChooser;

public class OpenFileDialog {
	/*
	 * This class will create the Open File Dialog
	 * And make it a file choosing interface
	 */
	private static JFileChooser js;

	public OpenFileDialog() throws Exception {
		init();
	}

	private synchronized void init() throws Exception {

		js = new JFileChooser();
		js.setCurrentDirectory(new File(
				"C:\\Users\\sampleuser\\Desktop\\ns_stuff\\ns_stuff"));
		// showOpenDialog blocks until the dialog closes, so the constructor returns only after the
		// result is handled.
		HandleAction(js.showOpenDialog(js));
	}

	private void HandleAction(int act) throws Exception {
		switch (act) {
		case JFileChooser.CANCEL_OPTION: {
			cancelPressed();
			break;
		}
		case JFileChooser.APPROVE_OPTION: {
			approvePressed();
			break;
		}
		case JFileChooser.ERROR_OPTION: {
			errorPressed();
			break;
		}
		default: {
		}
		}
	}

	/**
	 * Any exception from Trace passes out through the constructor.
	 */
	private void approvePressed() throws Exception {
		new Trace(js.getSelectedFile());
	}

	private void cancelPressed() {
		System.out.println("File canceled");
	}

	private void errorPressed() {
		System.out.println("There was an unexpected error");
	}

	public synchronized File getChosenFile() {
		if (js.getClass().equals(JFileChooser.class))
			return js.getSelectedFile();
		else
			return null;
	}

	public OpenFileDialog getInstance() {
		return this;
	}

}
