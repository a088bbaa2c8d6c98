/*
 * Keeps one static panel shared across the application; setBaseview replaces it and then lays it
 * out again.
 */
package ui;

import java.awt.Color;

import javax.swing.JPanel;

public class Baseview {

	/**
	 * Each construction colours whichever panel is shared at that moment.
	 */
	public Baseview() {
		init();
	}
	
	public static JPanel BasePanel = new JPanel();
	
	public static void setBaseview(JPanel newPanel)
	{
		BasePanel = newPanel;
		BasePanel.doLayout();
		BasePanel.updateUI();
	}
	
	private void init()
	{
		BasePanel.setBackground(Color.red);
	}

}
