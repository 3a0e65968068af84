import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;

/**
 * Draws the transverse-field graph: the reflection or the transmission coefficient versus the
 * angle of incidence (as R and T, as magnitudes, or as real and imaginary parts) with a marker at
 * the current angle, or the standing wave of the tangential field across the boundary. Everything
 * is drawn into an off-screen buffer. This class only reads the values in Oblique_State.
 */
public class ObliqueGraph extends Canvas {

	public static final int GAMMA = 0, TAU = 1, STANDING_WAVE = 2;
	public static final int R_T = 0, MAGNITUDES = 1, REAL_IMAGINARY = 2;
	private static final Color bgcolor = new Color(250,250,250);
	private static final Color[] curveColor = {Color.red.darker(), Color.blue};
	private static final Font labfont = new Font("SanSerif",Font.PLAIN,12);
	private static final int left = 80, right = 570, top = 60, bottom = 460;
	private static final int samples = 300;

	/** GAMMA, TAU or STANDING_WAVE. */
	public int graph = GAMMA;
	/** R_T, MAGNITUDES or REAL_IMAGINARY. */
	public int plot = MAGNITUDES;
	/** The electric field when true, the magnetic field times the impedance of medium 1 when false. */
	public boolean show_electric = true;
	/** While zoomed, the horizontal span is divided by zoom. */
	public boolean zoomed;
	public int zoom = 1;

	private Oblique_State state;
	private Image im;
	private Graphics buf;

	public ObliqueGraph(Oblique_State state) {
		this.state = state;
		setBackground(bgcolor);
	}

	/**
	 * @return The first and the last value of the horizontal axis: angles in degrees, or z in
	 * wavelengths of medium 1.
	 */
	public double[] span() {
		if (graph == STANDING_WAVE) {
			return zoomed ? new double[] {-1.5/zoom, 1.5/zoom} : new double[] {-2.0, 1.0};
		}
		return zoomed ? new double[] {state.theta1_deg-45.0/zoom, state.theta1_deg+45.0/zoom} : new double[] {0.0, 90.0};
	}

	/**
	 * @return What is plotted for the reflection coefficient gamma and the transmission
	 * coefficient tau at one angle.
	 */
	public double[] values(Complex gamma, Complex tau) {
		Complex c = graph == GAMMA ? gamma : tau;
		if (plot == R_T) {
			double reflected = gamma.Magnitude()*gamma.Magnitude();
			return new double[] {graph == GAMMA ? reflected : 1.0-reflected};
		}
		if (plot == MAGNITUDES) return new double[] {c.Magnitude()};
		return new double[] {c.Real(), c.Imaginary()};
	}

	/**
	 * @return The magnitude of the tangential field z wavelengths of medium 1 from the boundary,
	 * for an incident amplitude of 1 (the magnetic field times the impedance of medium 1).
	 */
	public double standing_wave(double z) {
		// TM's E and TE's H have the tangential part x of a field in the plane of incidence.
		boolean inPlane = show_electric == state.isPolarizationParallel;
		if (z > 0) {
			Complex t = show_electric ? state.Transmission_Coef : state.Transmission_CoefH;
			if (inPlane) t = t.times(state.cos_theta2);
			// cos(theta2) is -j sqrt(sin^2(theta2) - 1) under total reflection: the field decays
			return t.Magnitude()*Math.exp(2*Math.PI*z*state.wavelength1/state.wavelength2*state.cos_theta2.Imaginary());
		}
		double cos1 = Math.cos(state.theta1);
		double phase = 2*Math.PI*z*cos1;
		Complex forward = new Complex(Math.cos(phase), -Math.sin(phase));
		Complex back = state.Reflection_Coef.times(new Complex(Math.cos(phase), Math.sin(phase)));
		return (inPlane ? cos1 : 1.0)*(show_electric ? forward.plus(back) : forward.minus(back)).Magnitude();
	}

	/**
	 * Draws the axes, the curves, the marker and the labels.
	 */
	public void drawCanvas(Graphics g) {
		Graphics2D g2d = (Graphics2D)g;
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
		g.setColor(bgcolor);
		g.fillRect(0,0,getSize().width,getSize().height);
		g.setColor(Color.black);
		g.draw3DRect(0,0,getSize().width-1,getSize().height-1,false);
		double[] span = span();
		String[] names = names();
		// the points of each curve within the span
		double[] xs;
		double[][] ys;
		if (graph == STANDING_WAVE) {
			xs = new double[samples+1];
			ys = new double[1][samples+1];
			for (int i = 0; i <= samples; i++) {
				xs[i] = span[0]+i*(span[1]-span[0])/samples;
				ys[0][i] = standing_wave(xs[i]);
			}
		} else {
			int first = Math.max(0, (int)Math.ceil(span[0]*10.0-1e-9));
			int last = Math.min(state.Reflection_Scan.length-1, (int)Math.floor(span[1]*10.0+1e-9));
			xs = new double[Math.max(0, last-first+1)];
			ys = new double[names.length][xs.length];
			for (int i = 0; i < xs.length; i++) {
				xs[i] = (first+i)/10.0;
				double[] v = values(state.Reflection_Scan[first+i], state.Transmission_Scan[first+i]);
				for (int k = 0; k < v.length; k++) ys[k][i] = v[k];
			}
		}
		// the vertical axis runs over what is plotted, in steps of 0.25, from 0 or below
		double low = 0.0, high = 0.0;
		for (double[] curve : ys) {
			for (double y : curve) {
				low = Math.min(low, y);
				high = Math.max(high, y);
			}
		}
		low = Math.floor(low/0.25+1e-9)*0.25;
		high = Math.max(Math.ceil(high/0.25-1e-9)*0.25, low+0.25);
		drawAxes(g, span, low, high, names);
		for (int k = 0; k < ys.length; k++) {
			for (int i = 1; i < xs.length; i++) {
				MaestroG.drawLineThick(g,px(xs[i-1],span),py(ys[k][i-1],low,high),px(xs[i],span),py(ys[k][i],low,high),2,curveColor[k]);
			}
		}
		if (graph != STANDING_WAVE && state.theta1_deg >= span[0] && state.theta1_deg <= span[1]) {
			drawMarker(g, span, low, high, names);
		}
		drawTitle(g);
	}

	private double px(double x, double[] span) {
		return left+(x-span[0])/(span[1]-span[0])*(right-left);
	}

	private double py(double y, double low, double high) {
		return bottom-(y-low)/(high-low)*(bottom-top);
	}

	/**
	 * @return The names of the curves plotted.
	 */
	private String[] names() {
		if (graph == STANDING_WAVE) {
			String component = (show_electric == state.isPolarizationParallel) ? "x" : "y";
			return new String[] {show_electric ? "| E"+component+" |" : "\u03b71 | H"+component+" |"};
		}
		String c = graph == GAMMA ? "\u0393" : "\u03c4";
		if (plot == R_T) return new String[] {graph == GAMMA ? "R" : "T"};
		if (plot == MAGNITUDES) return new String[] {"| "+c+" |"};
		return new String[] {"Re "+c, "Im "+c};
	}

	/**
	 * Draws the frame, the ticks with their values, the axis names and, for the standing wave,
	 * the boundary.
	 */
	private void drawAxes(Graphics g, double[] span, double low, double high, String[] names) {
		g.setFont(labfont);
		g.setColor(Color.black);
		g.drawRect(left,top,right-left,bottom-top);
		// the standing wave's z in metres, with one decimal place below the step between ticks
		double metres = graph == STANDING_WAVE ? state.wavelength1 : 1.0;
		int places = graph == STANDING_WAVE ? Math.max(0, 1-(int)Math.floor(Math.log10((span[1]-span[0])*metres/6))) : 2;
		for (int i = 0; i <= 6; i++) {
			double x = span[0]+i*(span[1]-span[0])/6;
			int xp = (int)px(x,span);
			g.drawLine(xp,bottom,xp,bottom+5);
			String value = ""+MaestroA.rounder(x*metres,places);
			g.drawString(value,xp-g.getFontMetrics().stringWidth(value)/2,bottom+20);
		}
		// multiples of 0.25, fewer of them where more than twelve would crowd the axis
		double step = 0.25*Math.ceil((high-low)/3.0-1e-9);
		for (double y = low; y <= high+1e-9; y += step) {
			int yp = (int)py(y,low,high);
			g.drawLine(left-5,yp,left,yp);
			g.drawString(""+MaestroA.rounder(y,3),left-45,yp+5);
		}
		if (low < 0) {
			g.setColor(Color.gray);
			g.drawLine(left,(int)py(0,low,high),right,(int)py(0,low,high));
		}
		if (graph == STANDING_WAVE) {
			MaestroG.drawLineThick(g,px(0,span),top,px(0,span),bottom,2,Color.gray);
			g.setColor(Color.red.darker());
			g.drawString("medium 1",left+10,top+15);
			g.setColor(Color.blue.darker());
			g.drawString("medium 2",right-65,top+15);
			g.setColor(Color.black);
			MaestroG.subscripter("z","","  (m)",g,14,(left+right)/2-20,bottom+45);
		} else {
			g.setColor(Color.black);
			MaestroG.subscripter("\u03b8","1","  (degrees)",g,14,(left+right)/2-40,bottom+45);
		}
		for (int k = 0; k < names.length; k++) {
			g.setColor(curveColor[k]);
			MaestroG.subscripter(names[k],"","",g,14,10,top-10-15*(names.length-1-k));
		}
	}

	/**
	 * Draws a line at the current angle, and a dot and the value where it meets each curve.
	 */
	private void drawMarker(Graphics g, double[] span, double low, double high, String[] names) {
		double x = px(state.theta1_deg,span);
		MaestroG.drawLineThick(g,x,top,x,bottom,1,Color.gray);
		double[] v = values(state.Reflection_Coef, state.Transmission_Coef);
		for (int k = 0; k < v.length; k++) {
			double y = py(v[k],low,high);
			MaestroG.fillCircleThick(g,x,y,5,1,curveColor[k]);
			g.setColor(curveColor[k]);
			String label = names[k]+" = "+MaestroA.rounder(v[k],4);
			int width = g.getFontMetrics(labfont).stringWidth(label);
			// on the left of the line where the value would run past the frame
			MaestroG.subscripter(label,"","",g,12,x+8+width > right ? (int)x-8-width : (int)x+8,(int)y-8);
		}
	}

	/**
	 * Names the graph and the polarization above the plot.
	 */
	private void drawTitle(Graphics g) {
		String[] titles = {"Reflection coefficient versus angle of incidence",
			"Transmission coefficient versus angle of incidence",
			"Standing wave of the tangential field across the boundary"};
		g.setColor(Color.black);
		MaestroG.subscripter(titles[graph]+(state.isPolarizationParallel ? "  (TM)" : "  (TE)"),"","",g,14,20,22);
	}

	/**
	 * Draws the buffer image on screen; the image is created at the first paint and again when
	 * the size changes.
	 */
	public void paint(Graphics g) {
		if (im == null || im.getWidth(null) != getSize().width || im.getHeight(null) != getSize().height) {
			im = createImage(getSize().width,getSize().height);
			buf = im.getGraphics();
		}
		drawCanvas(buf);
		g.drawImage(im,0,0,null);
	}

	/**
	 * Redraws without clearing the background.
	 */
	public void update(Graphics g) {
		paint(g);
	}
}
