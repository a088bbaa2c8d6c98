package Global;

import Data.Event;
import Data.NewWireless;
import Data.NormalEvent;
import Data.OldWireless;

import java.io.File;
import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.util.Vector;

import ui.ProgressBar;

import util.TrcReader;

/**
 * Holds the loaded trace as static state, so every Trace instance shares the last file read and
 * its events.
 */
public final class Trace implements Runnable ,Serializable
{
    private static File File = null;
    private static Vector<Event> Data = new Vector<Event>();

    ProgressBar progress = null;

    public static Vector<Event> getData()
    {
        return Data;
    }

    public Trace()
    {
    	
    }

    public Trace(java.io.File f) throws InterruptedException, InvocationTargetException
    {
        File = f;
        // run() is called directly, so reading happens on the caller's thread before the progress
        // bar is run.
        this.run();
        progress.run();
    }

    public static File getFile()
    {
        return File;
    }

    public static String getFilePath()
    {
        return File.getAbsolutePath();
    }

    /**
     * Reads the trace data from the file.
     * If the flag -t appears in a line it follows the new trace format and a NewWireless is created.
     * Otherwise an OldWireless is tried, falling back to NormalEvent if that fails.
     */
    public void run()
    {	
	    progress = new ProgressBar("Reading & Analyzing...");
	    if(Debug.analyze)
	        Debug.print("---Started Reading/Analyzing Trace File Data...---",Settings.DebugDestination);

	    //if data are loaded before it must be removed
	    if(!Data.isEmpty())
	    	Data.removeAllElements();

	    for (String line : new TrcReader(File).getTraceData()) 
	    {

	        // Only lines starting with an event code are parsed; all other lines are skipped
	        // without notice.
	        if(line.startsWith("s") || line.startsWith("r") || line.startsWith("d") || line.startsWith("D") || line.startsWith("f") || line.startsWith("-") || line.startsWith("+") ) //only event lines
	        {
	            // new trace format?
	            if(line.contains("-t"))
	            {
	                Data.add(new NewWireless(line));
	            }
	            else
	            {
	                try
	                {
	                    Data.add(new OldWireless(line));
	                }
	                catch(Exception e)
	                {
	                    if(Debug.analyze)
	                        Debug.print("12002 error: OldWireless failed, try NormalEvent Constructor!!!",Settings.DebugDestination);
	                    // If NormalEvent also throws, the exception leaves run() and the remaining
	                    // lines are not read.
	                    Data.add(new NormalEvent(line));
	                }
	            }
	        }
	    }

	    if(Debug.analyze)
	    	Debug.print("---Ended Reading/Analyzing Trace File Data.---",Settings.DebugDestination);
    }

}
