package soldedor;

import Global.GMenu;
import Global.Prefs;

import java.awt.BorderLayout;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import ui.BaseMenu;
import ui.Baseview;

public class Main {
	public static void main(String[] args) {
		// Swing components must be built on the event dispatch thread, so the whole window is
		// created inside invokeLater.
		SwingUtilities.invokeLater(new Runnable() {
			public	void	run() {
														// builds the main window on the event dispatch thread
				JFrame main = new JFrame();				// This application uses a Swing Jframe Object as the main view class object
				main.setResizable(false);				// Here we disable resizing for the main window
				main.setBounds(0, 0, 770, 425);			// Here we set the Dimensions of the main window Format: setBounds(X,Y, Pixel Width, Pixel Height)
				main.setLayout(new BorderLayout());		// Here we set the layout of the main view to a border layout northm center, south, east, west
				main.add(new BaseMenu(
						new GMenu().getJMenu(), 
						new GMenu()
							.getJMenuItems()), 
						BorderLayout.NORTH);			// here we set the top positioning to a menu bar

				main.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);	// Here we set the default behavior to exit on close
				
				JPanel base = new JPanel();
				
				// A missing image resource gives null, leaving the centre panel empty instead of
				// failing.
				URL imageURL = getClass().getResource("/images/soldedor.jpg");
				
				if(imageURL != null)
				{
					ImageIcon icon = new ImageIcon(imageURL);
					
					base.add(new JLabel(icon));
				}
				
				// The shared panel is set before being added so other classes replacing it through
				// Baseview refer to the panel actually shown.
				Baseview.BasePanel = base;
				
				main.add(Baseview.BasePanel, BorderLayout.CENTER);

				
				main.setTitle(Prefs.getApplicationName() + " " + Prefs.getApplicationVersion());
				
				// Shown last so the window appears with its menu, content and title already in
				// place.
				main.setVisible(true);
			}
		});
	}
}
