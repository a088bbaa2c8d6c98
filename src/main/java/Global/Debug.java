/*
 * Holds static switches that turn on debug output for each area, and a print routine that writes a
 * message to standard output or appends it to a file named after the open trace with ".Debug"
 * added.
 */
package Global;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

public class Debug
{
    public static boolean string = false;
    public static boolean analyze = false;
    public static boolean ui = false;
    public static boolean graphs = false;
    public static boolean settings = false;
    public static boolean error = false;

    public static int PRINT_TO_CONSOLE = 0;
    public static int PRINT_TO_FILE = 1;

    public static void print(String s, int DESTINATION_CODE)
    {
        // A code that matches neither constant prints nothing.
        if(DESTINATION_CODE == PRINT_TO_CONSOLE)
            System.out.println(s);
        else if(DESTINATION_CODE == PRINT_TO_FILE)
        {
            // Needs a trace file to be set. The file is opened in append mode, written and closed
            // on every call, so earlier messages are kept.
            String strFilePath = Trace.getFilePath()+".Debug";
            try
            {
                // Append to the debug file
                s = s+Prefs.getEOL();
                FileOutputStream fos = new FileOutputStream(strFilePath, true);
                fos.write(s.getBytes());
                fos.close();
            }
            catch (FileNotFoundException ex)
            {
                Logger.getLogger(Debug.class.getName()).log(Level.SEVERE, null, ex);
            }
            catch (IOException ex)
            {
                Logger.getLogger(Debug.class.getName()).log(Level.SEVERE, null, ex);
            }

        }
    }

}
