/*
 * Plots the running mean end-to-end delay of received packets at each row's time and shows it in a
 * 300 by 300 frame titled with the current settings.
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

public class EndToEndDelay extends JPanel implements Runnable{

	public void run() {
		XYSeries data = new XYSeries("EndToEnd Delay Chart");
		double temp[][]= new DataAnalyzer().getDelayData();
		double sumDelay=0;
		int sucPacketCounter = 0;
		for(int i=0;i<temp.length;i++){
			// A delay of -1 marks a packet that was not received: it leaves the mean unchanged,
			// but its row still gets a point, so delays 0.2, -1 and 0.4 at times 1, 2 and 3 plot
			// 0.2, 0.2 and 0.3.
			if (temp[i][1]!=-1){
				sumDelay+=temp[i][1];
				sucPacketCounter++;
			}
			// Until a received packet is seen there is no mean to plot.
			if (sucPacketCounter>0)
				data.add(temp[i][0], sumDelay/sucPacketCounter);
		}
		
		XYSeriesCollection collection = new XYSeriesCollection(data);
		JFreeChart chart=ChartFactory.createXYLineChart (
				null , "Time" , "Seconds" , collection , PlotOrientation.VERTICAL,	true, true, true);
		JFrame frame = new JFrame ();
		frame.setContentPane( new ChartPanel(chart) );
		frame.setTitle("EndToEndDelay "+Settings.printSettings());
		frame.setSize(300, 300);
		frame.setVisible( true );
	}
}
