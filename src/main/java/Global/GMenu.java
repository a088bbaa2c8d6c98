/*
 * Builds the menu model for the main window: two JMenu headers, File and Graphs, and one flat list
 * of items whose listeners open a trace, exit, or show the settings form in a new frame. Menus and
 * items sit in separate lists; the items of each menu follow in order, and the shared separator
 * item comes after each group.
 */
package Global;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuItem;

import ui.Editors.SettingsForm;
import ui.OpenFileDialog;

public class GMenu 
{

    private ArrayList<JMenu> codedMenus = new ArrayList<JMenu>();
    private ArrayList<JMenuItem> codedMenuItems = new ArrayList<JMenuItem>();

    /**
     * This one instance is added after each group, so it appears twice in the item list;
     * getMenuSeperator returns this same object.
     */
    private JMenuItem JMenuSeperator = new JMenuItem("-&-");

    public GMenu()
    {
        //File
        codedMenus.add(new JMenu("File",false));
        JMenuItem temp = new JMenuItem("Open Trace");
        temp.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Failures while opening the dialog are logged and not rethrown, so the menu stays
                // usable.
                try
                {
                    new OpenFileDialog();
                }
                catch(Exception ex)
                {
                    Logger.getLogger(GMenu.class.getName()).log(Level.SEVERE, "GMenu Line 36:OpenFileDialog() Error", ex);
                }
            }
        });
        codedMenuItems.add(temp);

        temp = new JMenuItem("Exit");
        temp.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Ends the JVM at once with status 0, with no confirmation.
                System.exit(0);
            }
        });
        codedMenuItems.add(temp);
        codedMenuItems.add(JMenuSeperator);

        //Graphs
        codedMenus.add(new JMenu("Graphs",false));

        temp = new JMenuItem("Filter & Create");
        temp.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Each click builds a new frame holding a new SettingsForm, so repeated clicks
                // open several windows.
                JFrame frame = new JFrame();
                frame.setResizable(false);
                frame.setContentPane(new SettingsForm());
                frame.setSize(600, 450);
                frame.setAlwaysOnTop(true);
                frame.setTitle("Network Analyzer Settings");
                frame.setVisible(true);
            }
        });
        codedMenuItems.add(temp);
        codedMenuItems.add(JMenuSeperator);
    }

    public ArrayList<JMenu> getJMenu()
    {
        return codedMenus;
    }

    public JMenuItem getMenuSeperator()
    {
        return JMenuSeperator;
    }

    public ArrayList<JMenuItem> getJMenuItems()
    {
        return codedMenuItems;
    }
}
