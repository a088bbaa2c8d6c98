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

public class Throughput extends JPanel implements Runnable {
	
	/**
	 * Sums bytes of every row at or before the given time; rows need not be sorted.
	 */
	private double calculateThroughputByTime(double[][] temp,double time){
		
		double 	tempBytes = 0.0;
		
		for (int i=0;i<temp.length;i++)
			if(temp[i][0] <= time)
				tempBytes += temp[i][1];
		
		return tempBytes;
	}

	@Override
	public void run() {
		
		XYSeries 			data = new XYSeries("Throughput Data");
		
		double[][] 			temp = new DataAnalyzer().getThroughputData();
		
		// An empty data array throws here.
		double 				currentTime = temp[0][0];
		
		double 				firstTrafficTime = new DataAnalyzer().getFirstTrafficTime();
		
		double 				bytes = 0;
		
		// Each point plots cumulative bytes up to but excluding the row that opens the next time
		// step, e.g. 1000 bytes over 2 s gives 4 Kbps.
		for(int i=0;i<temp.length;i++)
		{
			if(temp[i][0] > currentTime)
			{
				// Before first traffic the rate is measured from the first row's time; at
				// temp[0][0] itself no time has elapsed, so no point is plotted there.
				if(currentTime <= firstTrafficTime && currentTime > temp[0][0])
					data.add(currentTime, (bytes*8)/(1000*(currentTime - temp[0][0]))); 
				else if(currentTime > firstTrafficTime)
					data.add(currentTime, (bytes*8)/(1000*(currentTime-firstTrafficTime)));
				currentTime = temp[i][0];
				bytes += temp[i][1];
			}
			else
				bytes += temp[i][1];
		}
		// The last time step has no later row to plot it, so its point is added here.
		if(currentTime > firstTrafficTime)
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
		
		frame.setTitle("Throughput "+Settings.printSettings());
		
		frame.setSize(300, 300);
		
		frame.setVisible(true);
	}

}
