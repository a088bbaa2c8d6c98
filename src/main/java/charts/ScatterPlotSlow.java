/*
 * Builds one XYSeries from a two-row float array and turns it into a JFreeChart scatter plot with
 * a white background, small red square markers and antialiasing. renderAndDisplay reads the series
 * that setData last built, so setData must be called first. It returns the chart, not the
 * ChartPanel it sets up, so callers such as AsIsJitter wrap the chart in their own panel.
 */
package charts;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.RenderingHints;

import javax.swing.JPanel;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.xy.XYLineAndShapeRenderer;
import org.jfree.data.xy.XYDataset;
import org.jfree.data.xy.XYSeries;
import org.jfree.data.xy.XYSeriesCollection;

public class ScatterPlotSlow extends JPanel {
	private static final long serialVersionUID = -5045238125844119782L;
	XYSeries data;

    /**
     * Reads row 0 as x and row 1 as y, taking the count from row 0, so row 1 must be at least as
     * long. An outer array of length 0 gives an empty series, and each call replaces the previous
     * series.
     */
    public void setData(float [][] scatterData){
    	data = new XYSeries ("AsIs Jitter");
    	int size = 0;
        if (scatterData.length > 0) {
            size = scatterData[0].length;
        	for (int i = 0; i < size; i++) {
	       		double x = scatterData[0][i];
	       		double y = scatterData[1][i];
	       		data.add(x, y);
	       	}
        }
    }
    
    public JFreeChart renderAndDisplay(){
    	XYDataset dataSet = new XYSeriesCollection(data);
    	JFreeChart chart = ChartFactory.createScatterPlot ("AsIs Jitter", "Time", "Jitter", dataSet, PlotOrientation.VERTICAL ,true, false, false);
       	XYPlot plot = chart.getXYPlot();
       	plot.setBackgroundPaint(Color.WHITE);
       	 	
       	// The cast holds because createScatterPlot installs an XYLineAndShapeRenderer; series 0
       	// gets a 2 by 2 pixel red square.
       	XYLineAndShapeRenderer xylineandshaperenderer = (XYLineAndShapeRenderer) plot.getRenderer();
       	xylineandshaperenderer.setSeriesShape(0, new Rectangle(-2,-2,2,2));
       	xylineandshaperenderer.setSeriesPaint(0,Color.RED);
       	
       	chart.getRenderingHints().put(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
       	return renderChartInPanel(chart);
    }

 	/**
	 * Sets up a chart panel for the scatter plot
	 * @return the given chart
	 */
	private JFreeChart renderChartInPanel(JFreeChart chart) {       	 
		ChartPanel panel = new ChartPanel(chart, true);
      	panel.setPreferredSize(new Dimension(500, 270)); 
       	panel.setMinimumDrawHeight(10);
       	panel.setMaximumDrawHeight(2000);
       	panel.setMinimumDrawWidth(20);
       	panel.setMaximumDrawWidth(2000);
       	setVisible(true);
       	return chart;
    }
}
