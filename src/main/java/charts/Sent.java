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
 * Opens its own chart window when run; it is never added to another container.
 */
public class Sent extends JPanel implements Runnable {

	@Override
	public void run() {
		XYSeries 			data = new XYSeries("Sent Data");
		
		double[][] 			temp = new DataAnalyzer().getSentData();
		
		// An empty data array throws here.
		double 				currentTime = temp[0][0];
		
		double 				firstTrafficTime = new DataAnalyzer().getFirstTrafficTime();
		
		double 				bytes = 0;
		
		// Rows are expected in time order; bytes accumulate, so each point is cumulative kilobits
		// per second since first traffic.
		for(int i=0;i<temp.length;i++)
		{
			if(temp[i][0] > currentTime)
			{
				// Points within 0.1 of the first traffic time use a fixed divisor of 100 to avoid
				// dividing by a near-zero interval.
				if(currentTime <= firstTrafficTime+.1)
					data.add(currentTime, (bytes*8)/100);
				else
					data.add(currentTime, (bytes*8)/(1000*(currentTime-firstTrafficTime)));
				// The row that starts a new time is counted after the point for the previous time,
				// so it appears in the next point, or in the one after the loop.
				currentTime = temp[i][0];
				bytes += temp[i][1];
			}
			else
				bytes += temp[i][1];
		}
		// The last timestamp has no later row to plot it, so its point is added here.
		if(currentTime <= firstTrafficTime+.1)
			data.add(currentTime, (bytes*8)/100);
		else
			data.add(currentTime, (bytes*8)/(1000*(currentTime-firstTrafficTime)));
		
		XYSeriesCollection 	collection = new XYSeriesCollection(data);
		
		JFreeChart			chart;
		
		chart = ChartFactory.createXYLineChart(
			null,
			"Time",
			"Kbps",
			collection, 
			PlotOrientation.VERTICAL, 
			true, 
			true, 
			true);
		
		JFrame 				frame = new JFrame();
		
		frame.setContentPane(new ChartPanel(chart));
		
		frame.setTitle("Sent "+Settings.printSettings());
		
		frame.setSize(300, 300);
		
		frame.setVisible(true);
	}

}
