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
 * Plots the average delay per second over received packets, skipping rows whose delay is -1.
 */
public class AsIsEndToEndDelay extends JPanel implements Runnable{

	public void run() {
		XYSeries series = new XYSeries("AsIs EndToEnd Delay", true, false);
		double temp[][]= new DataAnalyzer().getDelayData();
		double sumdelay = 0.0;//for successfull received packets
		int countdelays = 0;
		for(int i=0;i<temp.length;i++)
		{ 
			if (temp[i][1]!=-1)//meaning that the packets has been received successfully
			{
				// The inner loop sums every received delay sent at this row's time, this row's too.
				sumdelay = 0;
				for(int j=i;j<temp.length;j++)
				{
					//if there are more delays in the same second, then get them
					if(temp[j][0]==temp[i][0] && temp[j][1]!=-1)
					{
						sumdelay = sumdelay + temp[j][1];
						countdelays++;
					}
				}
				// getMaxX is NaN on an empty series, so the first point is always added; later
				// rows of the same time are skipped only when they equal the current maximum x.
				if(series.getMaxX()!=temp[i][0])//too avoid duplication
					series.add(temp[i][0], sumdelay/countdelays);
				countdelays=0;
			}
		}

		XYSeriesCollection collection = new XYSeriesCollection(series);
		JFreeChart chart=ChartFactory.createXYLineChart (
				null , "Time" , "Seconds" , collection ,
				PlotOrientation.VERTICAL,true, true, true);
		JFrame frame = new JFrame ();
		frame.setContentPane( new ChartPanel(chart) );
		frame.setTitle("AsIs EndToEndDelay "+ Settings.printSettings());
		frame.setSize(300, 300);
		frame.setVisible( true );
	}
}
