/**
<div><br>
	Numerical helpers shared by the panels and the state.
	</div>
*/
public class MaestroA {

	/**
	Rounds a value to a number of decimal places, e.g. rounder(0.785398163, 6) is 0.785398.
	@param value The value to round.
	@param places The number of decimal places kept.
	@return The rounded value.
	*/
	public static double rounder(double value, int places) {
		double scale = Math.pow(10.0, places);
		return Math.round(value*scale)/scale;
	}
}
