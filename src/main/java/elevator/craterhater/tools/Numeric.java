package elevator.craterhater.tools;

public class Numeric{
	
	/**
	 * True exactly when Integer.parseInt accepts the text.
	 */
	public static boolean isNumeric(String s){
		try{
			Integer.parseInt(s);
			return true;
		}catch(NumberFormatException e){
			return false;
		}
	}
	
}
