import java.awt.Color;
import java.awt.Graphics;

/**
 * Draws the vector diagrams of the fields: the incident, reflected and transmitted rays through
 * the origin and, on each, the wave's electric field or its magnetic field times the impedance of
 * medium 1, from the real parts of the phasors. Medium 1 shows the incident wave, the reflected
 * wave or their total at the boundary; medium 2 shows the transmitted wave. The media, axes and
 * labels are drawn as in ObliqueCanvasB. This class only reads the values in Oblique_State.
 */
public class ObliqueCanvas extends ObliqueCanvasB {

	public static final int INCIDENT = 0, REFLECTED = 1, TOTAL = 2, TRANSMITTED = 3;
	private static final Color colorE = Color.magenta.darker();
	private static final Color colorH = Color.blue;
	private static final Color colorRay = Color.gray;
	/** Length in pixels of a field arrow of amplitude 1. */
	private static final double vettoreL = 80;

	/** What medium 1 shows: INCIDENT, REFLECTED or TOTAL. */
	public int wave = INCIDENT;
	/** The electric field when true, the magnetic field times the impedance of medium 1 when false. */
	public boolean show_electric = true;
	private Oblique_State state;

	public ObliqueCanvas(Oblique_State state) {
		super(state);
		this.state = state;
	}

	/**
	 * Real parts of the x, y and z components of a wave's field at the origin, for an incident
	 * amplitude of +1 (Out) or -1 (In).
	 * @param which INCIDENT, REFLECTED, TOTAL or TRANSMITTED.
	 */
	public double[] field(int which) {
		if (which == TOTAL) {
			double[] inc = field(INCIDENT);
			double[] ref = field(REFLECTED);
			return new double[] {inc[0]+ref[0], inc[1]+ref[1], inc[2]+ref[2]};
		}
		Complex amplitude = new Complex(Field_Out ? 1.0 : -1.0, 0.0);
		if (which == REFLECTED) amplitude = amplitude.times(show_electric ? state.Reflection_Coef : state.Reflection_CoefH);
		if (which == TRANSMITTED) amplitude = amplitude.times(show_electric ? state.Transmission_Coef : state.Transmission_CoefH);
		// In TE the in-plane H points against the TM in-plane E of the same amplitude.
		if (!show_electric && !state.isPolarizationParallel) amplitude = amplitude.times(-1.0);
		// TM's E and TE's H lie in the plane of incidence; the other field is along y.
		if (show_electric != state.isPolarizationParallel) return new double[] {0.0, amplitude.Real(), 0.0};
		double sin1 = Math.sin(state.theta1);
		Complex cosine = which == TRANSMITTED ? state.cos_theta2 : new Complex(Math.cos(state.theta1), 0.0);
		double sine = which == INCIDENT ? -sin1 : (which == REFLECTED ? sin1 : -sin1/state.beta_ratio);
		return new double[] {amplitude.times(cosine).Real(), 0.0, amplitude.Real()*sine};
	}

	/**
	 * Takes the place of the boundary-condition waves between the labels and the origin marker
	 * that drawCanvas draws: the three rays, the fields on them and the caption.
	 */
	protected void drawWaves2(Graphics g) {
		double x0 = getSize().width/2;
		double y0 = getSize().height/2;
		double length = getSize().height/2-65;
		double cos1 = Math.cos(state.theta1), sin1 = Math.sin(state.theta1);
		double cos2 = Math.cos(state.theta2), sin2 = Math.sin(state.theta2);
		// rays: the incident one comes in from the lower left, the reflected one leaves to the
		// upper left, the transmitted one to the right (up along the boundary under total
		// reflection)
		drawRay(g, x0-length*cos1, y0+length*sin1, x0, y0);
		drawRay(g, x0, y0, x0-length*cos1, y0-length*sin1);
		drawRay(g, x0, y0, x0+length*cos2, y0-length*sin2);
		double s = 0.6*length;
		if (wave == INCIDENT) drawField(g, INCIDENT, x0-s*cos1, y0+s*sin1, "i");
		else if (wave == REFLECTED) drawField(g, REFLECTED, x0-s*cos1, y0-s*sin1, "r");
		else drawField(g, TOTAL, x0-0.5*length, y0, "i+r");
		drawField(g, TRANSMITTED, x0+s*cos2, y0-s*sin2, "t");
		drawCaption(g);
	}

	/**
	 * Draws a ray from (xs, ys) to (xe, ye) with a head halfway along it.
	 */
	private void drawRay(Graphics g, double xs, double ys, double xe, double ye) {
		MaestroG.drawLineThick(g,xs,ys,xe,ye,1,colorRay);
		drawArrow(g,xs,ys,(xs+xe)/2,(ys+ye)/2,colorRay,2);
	}

	/**
	 * Draws a wave's field at (x, y): its in-plane part as an arrow centred there, its y part as
	 * a dot (out of the page) or a cross (into it) in a circle whose size follows the amplitude.
	 */
	private void drawField(Graphics g, int which, double x, double y, String sup) {
		double[] f = field(which);
		Color colore = show_electric ? colorE : colorH;
		String name = show_electric ? "E" : "H";
		String sub = state.isPolarizationParallel ? "//" : "\u22a5";
		double dx = f[2]*vettoreL/2;
		double dy = -f[0]*vettoreL/2;
		double radius = 6+10*Math.abs(f[1]);
		if (Math.hypot(dx, dy) >= 0.5) {
			drawArrow(g,x-dx,y-dy,x+dx,y+dy,colore,4);
		} else if (Math.abs(f[1])*vettoreL >= 1) {
			MaestroG.fillCircleThick(g,x,y,radius,2,Color.white);
			MaestroG.drawCircleThick(g,x,y,radius,3,colore);
			if (f[1] > 0) {
				MaestroG.fillCircleThick(g,x,y,radius/3,2,colore);
			} else {
				double d = radius/Math.sqrt(2);
				MaestroG.drawLineThick(g,x-d,y-d,x+d,y+d,3,colore);
				MaestroG.drawLineThick(g,x+d,y-d,x-d,y+d,3,colore);
			}
		} else {
			return;
		}
		g.setColor(colore);
		MaestroG.subscriptersupBs(name,sup,sub,"",g,16,(int)(x+Math.max(Math.abs(dx),radius))+6,(int)(y-Math.abs(dy))-4);
	}

	/**
	 * Draws a line from (xs, ys) to (xe, ye) with a head at (xe, ye).
	 */
	private void drawArrow(Graphics g, double xs, double ys, double xe, double ye, Color colore, int thickness) {
		double angle = Math.atan2(ye-ys, xe-xs);
		double barb = Math.PI/9;
		double len = 15;
		MaestroG.drawLineThick(g,xs,ys,xe,ye,thickness,colore);
		MaestroG.drawLineThick(g,xe,ye,xe-len*Math.cos(angle-barb),ye-len*Math.sin(angle-barb),thickness,colore);
		MaestroG.drawLineThick(g,xe,ye,xe-len*Math.cos(angle+barb),ye-len*Math.sin(angle+barb),thickness,colore);
	}

	/**
	 * Names the field and the waves shown, at the top of medium 2.
	 */
	private void drawCaption(Graphics g) {
		String[] waves = {"Incident", "Reflected", "Total (i+r)"};
		int x = getSize().width/2+20;
		if (show_electric) {
			g.setColor(colorE);
			MaestroG.subscripter("Electric field E","","",g,14,x,25);
		} else {
			g.setColor(colorH);
			MaestroG.subscripter("Magnetic field \u03b7","1"," H",g,14,x,25);
		}
		MaestroG.subscripter(waves[wave]+" and transmitted waves","","",g,14,x,45);
	}
}
