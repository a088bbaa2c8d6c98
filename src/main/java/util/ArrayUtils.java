/*
 * Scans a row-per-record double[][] table: finds rows whose given column equals a value and
 * returns another column's cell, or returns one column's minimum or maximum. Every column index
 * must be valid for each row scanned.
 */
package util;

public class ArrayUtils {
	// this method checks if the given value exist in an array
	public static boolean contains(double[][] array, int value, int searchColumn){
		for (int i=0; i<array.length; i++){
			// The int value is widened to double, so only whole-number cells can match.
			if (array[i][searchColumn]==value) return true;
		}
		return false;
	}
	public static double searchOneColumnAndReturn(double[][] array, double value, int searchColumn, int returnColumn){
		for (int i=0; i<array.length; i++){
			if (array[i][searchColumn]==value) return array[i][returnColumn];
		}
		// The first matching row wins; 0 means no row matched.
		return 0;
	}
	public static double searchTwoColumnAndReturn(double[][] array,
			double value1, double value2, int searchColumn1,
			int searchColumn2, int returnColumn) {
		for (int i=0; i<array.length; i++){
			if ((array[i][searchColumn1]==value1) && (array[i][searchColumn2]==value2)){ 
				return array[i][returnColumn];
			}
		}
		// Both columns must match in the same row; -1 means no row matched.
		return -1;
	}
	public static double getMinimumValueOfColumn(double[][] array,
			int columnNumber) {
		// Row 0 seeds the result, so an empty array throws instead of returning.
		double min = array[0][columnNumber];
		for (int i=1; i<array.length; i++){
			if (min>array[i][columnNumber]) min = array[i][columnNumber];
		}
		return min;
	}
	public static double getMaximumValueOfColumn(double[][] array,
			int columnNumber) {
		double max = array[0][columnNumber];
		for (int i=1; i<array.length; i++){
			if (max<array[i][columnNumber]){
				max = array[i][columnNumber];
			}
		}
		return max;
	}
}
