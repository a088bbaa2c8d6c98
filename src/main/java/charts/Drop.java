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

/**
 * Plots the cumulative dropped rate in Kbps: total bytes so far over time elapsed since traffic
 * began.
 */
public class Drop extends JPanel implements Runnable{

	public void run() {
		XYSeries data = new XYSeries("Dropped Data");
		double temp[][]= new DataAnalyzer().getDropData();
		double currentTime=temp[0][0] ;
		double firstTrafficTime = new DataAnalyzer().getFirstTrafficTime();
		double bytes=0;
		for(int i=0;i<temp.length;i++){
			if (temp[i][0]>currentTime){
				// Before the first traffic time the first row time is the base instead; at the
				// first timestamp no time has elapsed, so no point is plotted there.
				if (currentTime<=firstTrafficTime && currentTime>temp[0][0])
					data.add(currentTime,(bytes*8)/(1000*(currentTime-temp[0][0])));
				else if (currentTime>firstTrafficTime)
					data.add(currentTime,(bytes*8)/(1000*(currentTime-firstTrafficTime)));
				currentTime=temp[i][0];	
				// The row that opened the new timestamp still counts toward the running total.
				bytes+= temp[i][1];
			}
			else{
				bytes+= temp[i][1];
			}
		}
		// The last timestamp has no later row to plot it, so its point is added here.
		if (currentTime>firstTrafficTime)
			data.add(currentTime,(bytes*8)/(1000*(currentTime-firstTrafficTime)));
		XYSeriesCollection collection = new XYSeriesCollection(data);
		JFreeChart chart=ChartFactory.createXYLineChart (
				null , "Time" , "Kbps" , collection , PlotOrientation.VERTICAL,	true, true, true);
		JFrame frame = new JFrame ();
		frame.setContentPane( new ChartPanel(chart) );
		frame.setTitle("Dropped "+Settings.printSettings());
		frame.setSize(300, 300);
		frame.setVisible( true );

	}
}
