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
 * Plots dropped Kbits per distinct timestamp; rows from getDropData are read as [time, value],
 * grouped by equal consecutive times.
 */
public class AsIsDrop extends JPanel implements Runnable{

	public void run() {
		XYSeries data = new XYSeries("As Is Dropped Packets");
		double temp[][]= new DataAnalyzer().getDropData();
		// temp[0][0] assumes at least one row; an empty array throws here.
		double pastTime=0.0, currentTime=temp[0][0],packetsCounter=0 ;
		for(int i=0;i<temp.length;i++){
			// On a new timestamp the finished group is emitted and i is stepped back so the same
			// row starts the next group; the last group is emitted after the loop.
			if (temp[i][0]>currentTime){
				data.add(currentTime, packetsCounter);
				pastTime=currentTime;
				currentTime=temp[i][0];
				packetsCounter=0;
				i--;
			}
			else{
				// Rows at or before the previous group time are skipped, so only values newer than
				// pastTime are counted.
				if (temp[i][0]>pastTime){
					packetsCounter+= temp[i][1];
				}
			}
		}
		data.add(currentTime, packetsCounter);
		XYSeriesCollection collection = new XYSeriesCollection(data);
		JFreeChart chart=ChartFactory.createXYLineChart (
				null , "Time" , "Kbits" , collection , PlotOrientation.VERTICAL,	true, true, true);
		JFrame frame = new JFrame ();
		frame.setContentPane( new ChartPanel(chart) );

		frame.setTitle("AsIs Dropped "+ Settings.printSettings());
		frame.setSize(300, 300);
		frame.setVisible( true );
	}
}
