/*
 * Groups load rows by timestamp, with rows whose time is not above the current group time joining
 * that group. At each group's time it plots the cumulative bytes as Kbits divided by the seconds
 * elapsed since the first traffic time, giving Kbps, and shows the series in a 300 by 300 frame.
 */
package charts;

import Global.Settings;

import javax.swing.JFrame;
import javax.swing.JPanel;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.data.xy.XYSeries;
import org.jfree.data.xy.XYSeriesCollection;

import util.DataAnalyzer;

public class Load extends JPanel implements Runnable{

	public void run() {
		XYSeries data = new XYSeries("Load Data");
		double temp[][]= new DataAnalyzer().getLoadData();
		double currentTime=temp[0][0] ;
		double firstTrafficTime = new DataAnalyzer().getFirstTrafficTime();
		double bytes=0;
		for(int i=0;i<temp.length;i++){
			if (temp[i][0]>currentTime){
				// Up to 0.1 s after the first traffic time, the cumulative Kbits are plotted
				// undivided, which also keeps the divisor from reaching zero. For example, with
				// traffic starting at 10, 5000 bytes by time 12 give 5000*8/(1000*2) = 20 Kbps.
				if (currentTime<=firstTrafficTime+0.1)
					data.add(currentTime, bytes*8/1000);
				else
					data.add(currentTime,(bytes*8)/(1000*(currentTime-firstTrafficTime)));
				currentTime=temp[i][0];	
				// bytes is never reset, so each point covers every row up to its time.
				bytes+= temp[i][1];
			}
			else{
				bytes+= temp[i][1];
			}
		}
		// The last timestamp has no later row to plot it, so its point is added here.
		if (currentTime<=firstTrafficTime+0.1)
			data.add(currentTime, bytes*8/1000);
		else
			data.add(currentTime,(bytes*8)/(1000*(currentTime-firstTrafficTime)));
		XYSeriesCollection collection = new XYSeriesCollection(data);
		JFreeChart chart=ChartFactory.createXYLineChart (
				null , "Time" , "Kbps" , collection , PlotOrientation.VERTICAL,	true, true, true);
		JFrame frame = new JFrame ();
		frame.setContentPane( new ChartPanel(chart) );
		frame.setTitle("Load "+Settings.printSettings());
		frame.setSize(300, 300);
		frame.setVisible( true );
	}
}
