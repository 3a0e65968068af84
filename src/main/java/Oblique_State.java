import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

/**
<div><br>
	The state shared by the panels and the views: the two media, the frequency, the polarization
	and the angle of incidence, and what follows from them: the angle of transmission, the
	Brewster angle, the wavelengths and the reflection and transmission coefficients. The input
	panel writes it; the views only read it.
	</div>
*/
public class Oblique_State {

	private static final double light_speed = 3.0E8;
	private static final int SCAN_STEPS = 900;

	public double theta1 = Math.PI/4.0, theta1_deg, theta2, total_angle;
	public double epsilon_r1 = 1.0, mu_r1 = 1.0, conductivity1 = 0.0;
	public double epsilon_r2 = 2.55, mu_r2 = 1.0, conductivity2 = 0.0;
	public double frequency = 1.0E9;
	public boolean isPolarizationParallel = true;
	public Complex Reflection_Coef, Transmission_Coef, Reflection_CoefH, Transmission_CoefH;
	/** cos(theta2): -j sqrt(sin^2(theta2) - 1) under total reflection, so the transmitted field decays. */
	public Complex cos_theta2;
	public double beta_ratio, wavelength1, wavelength2;
	/** Reflection and transmission coefficients at 0.0, 0.1, ..., 90.0 degrees. */
	public final Complex[] Reflection_Scan = new Complex[SCAN_STEPS+1], Transmission_Scan = new Complex[SCAN_STEPS+1];
	/** What shows the state: ignition and scan_coefficients repaint each of them. */
	public final List<Component> views = new ArrayList<Component>();

	/**
	Creates the state with the input panel's defaults, already computed.
	*/
	public Oblique_State() {
		derive();
		scan();
	}

	/**
	Derives every field from the angle of incidence, the media and the polarization, then
	redraws what shows the state.
	*/
	public void ignition() {
		derive();
		redraw();
	}

	/**
	Fills the coefficients for incidence angles from 0 to 90 degrees, then redraws.
	*/
	public void scan_coefficients() {
		scan();
		redraw();
	}

	private void derive() {
		theta1_deg = MaestroA.rounder(Math.toDegrees(theta1), 4);
		double n1 = Math.sqrt(epsilon_r1*mu_r1);
		double n2 = Math.sqrt(epsilon_r2*mu_r2);
		beta_ratio = n2/n1;
		wavelength1 = light_speed/(frequency*n1);
		wavelength2 = light_speed/(frequency*n2);
		double sin2B = (1.0-mu_r2*epsilon_r1/(mu_r1*epsilon_r2))/(1.0-Math.pow(epsilon_r1/epsilon_r2, 2));
		// Without a Brewster angle, -1 is an angle that no slider reaches.
		total_angle = (sin2B >= 0.0 && sin2B <= 1.0) ? MaestroA.rounder(Math.toDegrees(Math.asin(Math.sqrt(sin2B))), 4) : -1.0;
		Complex[] coef = coefficients(theta1);
		Reflection_Coef = coef[0];
		Transmission_Coef = coef[1];
		cos_theta2 = coef[2];
		theta2 = cos_theta2.Imaginary() == 0.0 ? Math.acos(cos_theta2.Real()) : Math.PI/2.0;
		Reflection_CoefH = Reflection_Coef.times(-1.0);
		Transmission_CoefH = Transmission_Coef.times(Math.sqrt(mu_r1*epsilon_r2/(epsilon_r1*mu_r2)));
	}

	private void scan() {
		for (int i = 0; i <= SCAN_STEPS; i++) {
			Complex[] coef = coefficients(Math.toRadians(i*90.0/SCAN_STEPS));
			Reflection_Scan[i] = coef[0];
			Transmission_Scan[i] = coef[1];
		}
	}

	/**
	@return The reflection coefficient, the transmission coefficient and cos(theta2) at the angle of incidence theta.
	*/
	private Complex[] coefficients(double theta) {
		double eta1 = Math.sqrt(mu_r1/epsilon_r1);
		double eta2 = Math.sqrt(mu_r2/epsilon_r2);
		double cos1 = Math.cos(theta);
		double sin2 = Math.sin(theta)*Math.sqrt(epsilon_r1*mu_r1/(epsilon_r2*mu_r2));
		Complex cos2 = sin2 > 1.0 ? new Complex(0.0, -Math.sqrt(sin2*sin2-1.0)) : new Complex(Math.sqrt(1.0-sin2*sin2), 0.0);
		Complex a, b;
		if (isPolarizationParallel) {
			a = cos2.times(eta2);
			b = new Complex(eta1*cos1, 0.0);
		} else {
			a = new Complex(eta2*cos1, 0.0);
			b = cos2.times(eta1);
		}
		Complex gamma = a.minus(b).divide(a.plus(b));
		Complex tau = isPolarizationParallel ? new Complex(2.0*eta2*cos1, 0.0).divide(a.plus(b)) : gamma.plus(new Complex(1.0, 0.0));
		return new Complex[] {gamma, tau, cos2};
	}

	private void redraw() {
		for (Component view : views) view.repaint();
	}
}
