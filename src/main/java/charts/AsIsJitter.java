/*
 * Reads jitter rows of time and value from DataAnalyzer and copies them into a two-row float array
 * of times and absolute values. It passes that array to ScatterPlotSlow and shows the chart it
 * returns in a 300 by 300 frame titled with the current settings.
 */
package charts;

import Global.Settings;

import javax.swing.JFrame;
import javax.swing.JPanel;

import org.jfree.chart.ChartPanel;

import util.DataAnalyzer;

public class AsIsJitter extends JPanel implements Runnable {
	
	public void run() 
	{
	        final ScatterPlotSlow plot = new ScatterPlotSlow(); 
	        double temp[][]= new DataAnalyzer().getJitterData();
	        float scatterData[][] = new float[2][(temp.length)];
			for(int i=0;i<temp.length;i++){
				scatterData[0][i]=(float)temp[i][0];
				scatterData[1][i]=Math.abs((float)temp[i][1]);
			}
	        plot.setData(scatterData);
	        JFrame frame = new JFrame();
	        frame.setContentPane(new ChartPanel(plot.renderAndDisplay()));   
	        frame.setTitle("AsIsJitter "+Settings.printSettings());
			frame.setSize(300, 300);
			frame.setVisible( true );
		
	    }
	}
