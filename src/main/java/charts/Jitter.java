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
 * Plots running mean absolute jitter; row 0 starts the sum and its time starts the first group.
 */
public class Jitter extends JPanel implements Runnable{

	public void run() {
		XYSeries data = new XYSeries("Jitter Chart");
		double temp[][]= new DataAnalyzer().getJitterData();
		double jitter=Math.abs(temp[0][1]);
		double currentTime=temp[0][0] ;
		for(int i=1; i<temp.length; i++){
			if (temp[i][0]>currentTime){
				// Divides by i, the rows seen and summed before this one.
				data.add(currentTime, jitter/i);
				currentTime=temp[i][0];
				jitter+=Math.abs(temp[i][1]);
			}
			else{
				jitter+=Math.abs(temp[i][1]);
			}
		}
		XYSeriesCollection collection = new XYSeriesCollection(data);
		JFreeChart chart=ChartFactory.createXYLineChart (
				null , "Time" , "Seconds" , collection , PlotOrientation.VERTICAL,	true, true, true);
		JFrame frame = new JFrame ();
		frame.setContentPane( new ChartPanel(chart) );
		frame.setTitle("Jitter "+Settings.printSettings());
		frame.setSize(300, 300);
		frame.setVisible( true );
	}
}
