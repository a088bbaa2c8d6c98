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

import util.ArrayUtils;
import util.DataAnalyzer;

/**
 * Plots forwarded Kbits per Settings.TimeInterval window, placed at the window centre.
 */
public class AsIsForwarded extends JPanel implements Runnable{

	//sums the bytes of each TimeStep interval and plots them in Kbits at the middle of the interval
	public void run() {
		XYSeries data = new XYSeries("Forwarded Data");
		double temp[][]= new DataAnalyzer().getForwardedData();
		double pastTime=temp[0][0],TimeStep=Settings.TimeInterval ,currentTime=temp[0][0]+TimeStep;
		double maxTime = ArrayUtils.getMaximumValueOfColumn(temp, 0);
		double bytes =0;
		// Each pass scans all rows, then plots the window and advances it after the last row.
		while(currentTime<=maxTime){	
			bytes =0;
			for(int i=0;i<temp.length;i++){							
				if (pastTime<=temp[i][0] &&temp[i][0]<currentTime){
					bytes+= temp[i][1];
				}
				if (i==temp.length-1){
					// Bytes to Kbits: 1500 bytes gives 1500*8/1000 = 12.
					data.add(currentTime-TimeStep/2, bytes*8/1000);
					pastTime=currentTime;
					currentTime+=TimeStep;
				}
			}
		}
		XYSeriesCollection collection = new XYSeriesCollection(data);
		JFreeChart chart=ChartFactory.createXYLineChart (
				null , "Time" , "Kbits" , collection , PlotOrientation.VERTICAL,	true, true, true);
		JFrame frame = new JFrame ();
		frame.setContentPane( new ChartPanel(chart) );
		frame.setTitle("AsIs Forwarded "+Settings.printSettings());
		frame.setSize(300, 300);
		frame.setVisible( true );
	}
}
