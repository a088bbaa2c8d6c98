package util;

import Global.Debug;

import java.util.Vector;

public class StringUtils {

		public static boolean NwFlagExists(String s, String flag){
			if (s.contains(flag)==true) return true;
			else return false;
		}
		// returns the value of flag; for example if flag is -k this code extracts 400 from following string -k 400
		// next flag -d will be found in the string -k 400 -d 8
		public static String NwFlagValue(String s, String flag){
			String value=null;
			if (NwFlagExists(s, flag)==true){
				int flaglength = flag.length();
				// Only the first occurrence is used, and a flag like "-d" also matches inside
				// "-dd" or any other text holding it.
				int flagPosition = s.indexOf(flag);
				// The value is taken to start one character after the flag, assuming a single
				// space; with "-k 400 -d 8" and flag "-k" it yields "400".
				int spacePositionAfterFlagValue = s.indexOf(" ", (flagPosition+flaglength+1));
				if (Debug.string) System.out.println("flagPosition:"+flagPosition+"\nspacePositionAfterFlagValue:"+spacePositionAfterFlagValue+"\ns.length:"+s.length());
				if (spacePositionAfterFlagValue!=-1) 
				{
						value = s.substring((flagPosition+flaglength+1), spacePositionAfterFlagValue);
				} else value = s.substring(Math.min(flagPosition+flaglength+1, s.length()), s.length());
				if (Debug.string) System.out.println(value);
			}
			return value;
		}
		
		public static String getAbbreviation(String s){
			if (Debug.string) System.out.println("Abbreviation value taken from file: "+s.substring(0, 1));
			// Throws on an empty string; the abbreviation is only the first character.
			return s.substring(0, 1);
		}
		
		
		public static void printVector(Vector v){
			for (int i=0; i<v.size(); i++){
				System.out.println(v.get(i));
			}
		}
		/**
		 * This method checks whether the string 'Sentence' contains
		 * 'searchString' or not.
		 */
		public static boolean containString(String Sentence, String searchString){
			String substr=null;
			for (int i=0; i<Sentence.length(); i++){
				substr=Sentence.substring(i);
				if (substr.startsWith(searchString)==true){
					System.out.println (substr+"\n"+searchString+"\n returned true");
					return true;
				}
			}
			// Prints null when Sentence is empty, since the loop never runs.
			System.out.println (substr+"\n"+searchString+"\n returned false");
			return false;
		}

}
