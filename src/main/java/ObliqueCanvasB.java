/*
 * Draws a fixed diagram of a plane wave striking the vertical boundary between two media, with
 * field symbols for the incident, reflected and transmitted waves chosen from the polarization,
 * the incidence angle and the reflection coefficient held in a shared state object. paint renders
 * into an offscreen image through drawCanvas, which calls its helpers in a fixed order so that
 * later layers cover earlier ones: media fills, axes, axis labels, material and polarization
 * labels, wave symbols, then the origin marker. drawWaves2 calls drawRefTrans2 before drawing the
 * incident symbols. Public flags decide arrow direction and which component is shown, and
 * Field_Refl_Out is recomputed from Field_Out and the reflection coefficient on every pass. Mouse
 * events flip flags and request a repaint.
 */
import java.awt.AlphaComposite;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

/**
 * Registers itself as its own mouse listener. The public flags can be changed from other classes;
 * they are read afresh on every drawing pass, so a change shows after the next repaint.
 */
public class ObliqueCanvasB extends Canvas implements MouseListener{
	/**
	 * Set as the component background in the constructor; the two media fills cover all of it
	 * except the one-pixel border.
	 */
	private static final Color bgcolor = new Color(200,200,200);
	/**
	 * Fill for the left half of the canvas, which the labels call medium 1; medium2Color fills the
	 * right half.
	 */
	private static final Color medium1Color = new Color(250,250,250);
	private static final Color medium2Color = new Color(200,220,220);
	
	/**
	 * Margins keep the axis lines off the border; TopMargin also enters every radius formula
	 * below.
	 */
	private static final int LeftMargin = 10;
	private static final int RightMargin = 10;
	private static final int TopMargin = 10;
	private static final int BottomMargin = 10;
	
	private static final Font labfont = new Font("SanSerif",Font.PLAIN,10);
	private static final Font axisfont = new Font("Serif",Font.ITALIC,18);
	/**
	 * Public fonts; normalfont and normalfontB set the size of the material and polarization label
	 * lines in drawBackLabels.
	 */
	public static final Font normalfont = new Font("Sanserif",Font.PLAIN,12);
	public static final Font normalfontB = new Font("Sanserif",Font.BOLD,12);
	public static final Font smallfont = new Font("Sanserif",Font.PLAIN,10);
	public static final Font symbfont = new Font("Serif",Font.PLAIN,12);
	private static final Font labfontbig = new Font("SanSerif",Font.PLAIN,14);
	private static final Font labfontbigI = new Font("Serif",Font.ITALIC,14);
	
	/**
	 * Set in drawWaves2 as 15 times the square root of the sine or cosine of state.theta1; at
	 * theta1 = pi/6 this gives LenVert about 10.6 and LenHor about 14.0.
	 */
	private double LenVert;
	private double LenHor;
		
	private static final int HGap = 10;
	private static final int VGap = 10;

	/**
	 * Offscreen image and its Graphics, created together in paint and replaced together whenever
	 * the canvas size changes, so buf always draws into the current im.
	 */
	private Image im;
	private Graphics buf;
	
	/**
	 * Length in pixels of every field arrow shaft, and also a base for placing the E and H labels
	 * next to those arrows.
	 */
	private double vettoreL = 100;
	/**
	 * Added to a coefficient magnitude before it scales a field length, so a zero coefficient
	 * still yields a nonzero length of 0.1 times fieldL.
	 */
	private double extra = 0.1;
	/**
	 * Supplies angles, material values, polarization and coefficients; it is assigned only in the
	 * constructor and read on every pass.
	 */
	private Oblique_State state;
	
	/**
	 * Shared drawing radius, overwritten from the current height by drawLabels, drawBackLabels,
	 * drawWaves2 and drawRefTrans2, so its value depends on which of them ran last.
	 */
	private int radius;
	private int radius_power;
	private int radius_powernew;
	/**
	 * Used as scale_radius*10/20 = 75 pixels in the radius formulas of drawLabels and
	 * drawBackLabels.
	 */
	private int scale_radius = 150;
	
	/**
	 * Flipped by every mouse click; IsPrintOn follows whether the pointer is inside the canvas.
	 */
	private boolean IsFocusOn;
	private boolean IsPrintOn;
	
	/**
	 * Picks the direction of the incident field: it decides dot versus cross on the incident
	 * circle and which way the incident arrow points.
	 */
	public boolean Field_Out;
	/**
	 * Starts as true, but drawRefTrans2 recomputes it before use on every pass, so any value set
	 * from outside is overwritten.
	 */
	public boolean Field_Refl_Out;
	/**
	 * show_normal selects the circle symbol for the field normal to the drawing plane; when it is
	 * false, show_tang chooses between vertical and horizontal arrows for the in-plane field.
	 */
	public boolean show_normal;
	public boolean show_tang;
	
	/**
	 * Made the current colour at the start of drawWaves2 and drawRefTrans2 before each symbol sets
	 * its own colour.
	 */
	private Color incident = Color.red;
	
	/**
	 *  Costruttore: crea il campo limitato dell'immagine.
	 */
	
	public ObliqueCanvasB(Oblique_State state)
	{
		// Keeps the reference to the caller's state object; drawing reads it directly, so changes
		// in it appear after a repaint.
		super();
		this.state = state;
		IsFocusOn = false;
		IsPrintOn = false;
		Field_Out = false;
		// Only a starting value; drawRefTrans2 recomputes this flag before the reflected symbols
		// read it.
		Field_Refl_Out = true;
		show_normal = true;
		show_tang = true;
		
		// With update calling paint directly, this background colour is not used to clear the
		// screen between frames.
		setBackground(bgcolor);
		addMouseListener(this);
		// Uses the size known at construction; with height 400 this gives 200 - 10 - 45 = 145 and
		// radius_power 145*6/10 = 87, but the drawing methods recompute both from the current
		// height.
		radius = getSize().height/2-TopMargin-25-20;
		radius_power = radius*6/10;
				
	}
	
	/**
	 * I grafici sono costruiti nel BUFFER.
	 */

	public void drawCanvas(Graphics g){
		// The border is drawn first and the media fills start at x = 1 and stop one pixel short,
		// so the fills leave the border visible.
		g.setColor(Color.black);
		g.draw3DRect(0,0,getSize().width-1,getSize().height-1,false);
		// Order matters: each later layer paints over the earlier ones, so the media fills must
		// come first and the origin marker last.
		drawMedium(g);
		drawAxis(g);
		drawLabels(g);
		drawBackLabels(g);
		// Wave symbols are drawn before drawY, so the marker at the origin stays on top of any
		// line crossing the centre.
		drawWaves2(g);	
		drawY(g);
	}

	private void drawMedium(Graphics g){
		
		g.setColor(medium1Color);
		// With width 600 the left fill covers x = 1 to 299 and the right fill x = 300 to 598,
		// leaving columns 0 and 599 for the border.
		g.fillRect(1,1,getSize().width/2-1,getSize().height-2);
		g.setColor(medium2Color);
		g.fillRect(getSize().width/2,1,getSize().width/2-1,getSize().height-2);

	}
	
	private void drawAxis(Graphics g){
		
		g.setColor(Color.black);
		// Horizontal axis at mid-height from x = 10 to width - 20, with an arrow at its right end;
		// with width 600 it ends at 580.
		g.drawLine(LeftMargin,getSize().height/2,getSize().width-RightMargin-10,getSize().height/2);
        MaestroG.drawArrow(getSize().width-RightMargin-10,getSize().height/2,7,g);
        // Vertical axis at mid-width from y = 10 down to height - 20, with the arrow call placed
        // 10 pixels below the top end.
        g.drawLine(getSize().width/2,TopMargin,getSize().width/2,getSize().height-BottomMargin-10);
        MaestroG.drawArrow(getSize().width/2,TopMargin+10,5,g);
	}
	
	private void drawY(Graphics g){
        
		// The integer division happens before widening to double, so for an odd width 601 the
		// centre is 300.0, matching the axis position.
		double x1 = getSize().width/2;
		double y1 = getSize().height/2;
		double radiusy = 7;
		double radiusdot = 2;
		double radiusX = 8;
		Color colorX = new Color(100,100,100);
		// Sets source-over with alpha 1 before and after the marker, so the shared buffer Graphics
		// is left in a fully opaque composite for later drawing.
		int rule = AlphaComposite.SRC_OVER;
		float alpha = 1.0f;
		Graphics2D g2d = (Graphics2D)g;
		g2d.setComposite(AlphaComposite.getInstance(rule,alpha));
		// Three concentric fills build the marker: a grey disc of radius 7, a white disc of radius
		// 6 over it, then a grey dot of radius 2, giving a one-pixel ring around a dot.
		MaestroG.fillCircleThick(g,x1,y1,radiusy,1,colorX);
		MaestroG.fillCircleThick(g,x1,y1,radiusy-1,1,Color.white);
		MaestroG.fillCircleThick(g,x1,y1,radiusdot,1,colorX);
		g2d.setComposite(AlphaComposite.getInstance(rule,1.0f));
	}		
	
	    
   
	private void drawLabels(Graphics g){
				
		g.setFont(axisfont);
		String tmp;
		FontMetrics fm = g.getFontMetrics();
		// Recomputes the shared radius as half the height minus 10 minus 75; with height 400 it is
		// 115 and radius_power is 115*6/10 = 69.
		radius = getSize().height/2-TopMargin-scale_radius*10/20;
		radius_power = radius*6/10;
		Graphics2D g2d = (Graphics2D)g;
						
        // LABELS X, Y, Z
		
        g.setColor(Color.blue.darker());
		tmp = "x";
        // Places the vertical axis label at the top, left of the axis by twice its own width plus
        // 5, with its baseline one font height from the top.
        g.drawString(tmp,getSize().width/2-2*fm.stringWidth(tmp)-5,fm.getHeight());
		tmp = "z";
        // Places the horizontal axis label just inside the right margin, one font height below the
        // axis.
        g.drawString(tmp,getSize().width-RightMargin-fm.stringWidth(tmp)-5,
		             getSize().height/2+fm.getHeight());
		tmp = "y";
        // Places the second in-plane label to the right of the origin and below the axis, next to
        // the marker drawn by drawY.
        g.drawString(tmp,getSize().width/2+fm.stringWidth(tmp),getSize().height/2+fm.getHeight());
      
		g.setFont(normalfontB);
		
		// Both medium names share the baseline height - 70, since 55 + 15 and 45 + 25 are both 70;
		// medium 2 starts 95 pixels left of the right edge.
		g.setColor(Color.red.darker());
		tmp = "medium 1";
		g.drawString(tmp,20,getSize().height-55-15);
		g.setColor(Color.blue.darker());
		tmp = "medium 2";	
 		g.drawString(tmp,getSize().width-RightMargin-85,getSize().height-45-25);
        
	}
	
	private void drawBackLabels(Graphics g){
		
		Graphics2D g2d = (Graphics2D)g;
		// The hint stays set on the shared buffer Graphics, so the wave symbols drawn afterwards
		// are also antialiased.
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
	    
	    // Same formula as in drawLabels, so radius keeps the value 115 for a height of 400 until
	    // drawWaves2 changes it.
	    radius = getSize().height/2-TopMargin-scale_radius*10/20;
	    
		FontMetrics fm = g.getFontMetrics();
	    
		// Mediums 
		
		int mediumX = LeftMargin+5;
		// Material values for medium 1 start 50 pixels above the bottom edge; with height 400 the
		// first line sits at y = 350.
		int mediumY = getSize().height-50;
			
		mediumX += 0;
		mediumY = getSize().height-50;
		g.setColor(Color.red.darker());
        // The first line pairs the epsilon symbol with the subscript text and the value of
        // state.epsilon_r1 joined as a string, in red to match the medium 1 label.
        MaestroG.subscripter("\u03b5","r 1"," = "+state.epsilon_r1,g,12,mediumX+7,mediumY);
		g.setFont(normalfont);
		fm = g.getFontMetrics();
		// Moves down by four thirds of the 12-point line height, which leaves extra space between
		// the two material lines.
		mediumY += 4*fm.getHeight()/3;
		MaestroG.subscripter("\u03bc","r 1"," = "+state.mu_r1,g,12,mediumX+5,mediumY);
		g.setFont(normalfont);
		fm = g.getFontMetrics();
		mediumY += fm.getHeight();
		g.setFont(normalfontB);
		fm = g.getFontMetrics();
		// Resets to one bold line height from the top: the polarization caption is drawn in the
		// top left corner, not under the material values.
		mediumY = fm.getHeight();
		// Three lines name the polarization, blue for the parallel case and dark magenta for the
		// perpendicular one; the leading spaces centre the shorter lines under the longest.
		if(state.isPolarizationParallel == true) {
			g.setColor(Color.blue);
			g.drawString("     Parallel",mediumX,mediumY);
			mediumY += fm.getHeight();
			g.drawString("  Polarization",mediumX,mediumY);
			mediumY += fm.getHeight();
			g.drawString("       (TM)",mediumX,mediumY);
		} else {
			g.setColor(Color.magenta.darker());
			g.drawString("Perpendicular",mediumX,mediumY);
			mediumY += fm.getHeight();
			g.drawString("  Polarization",mediumX,mediumY);
			mediumY += fm.getHeight();
			g.drawString("       (TE)",mediumX,mediumY);	
		}
	    
	    // MEDIUM 2 labels
	   
		g.setColor(Color.blue.darker());
		// Medium 2 values sit 100 pixels from the right edge, at the same heights as the medium 1
		// values.
		mediumX = getSize().width-100;
		mediumY = getSize().height-50;
		mediumY = getSize().height-50;
        MaestroG.subscripter("\u03b5","r 2"," = "+state.epsilon_r2,g,12,mediumX+7,mediumY);
		g.setFont(normalfont);
		fm = g.getFontMetrics();
		mediumY += 4*fm.getHeight()/3;
		MaestroG.subscripter("\u03bc","r 2"," = "+state.mu_r2,g,12,mediumX+5,mediumY);
		g.setFont(normalfont);
		fm = g.getFontMetrics();
		mediumY += fm.getHeight();
		g.setFont(normalfont);
			
	    fm = g.getFontMetrics();
	
	}
	
    /**
     * Draws the incident-wave symbols after the reflected and transmitted ones, choosing symbols
     * from the polarization, the incidence angle and the public flags.
     */
    protected void drawWaves2(Graphics g){

		int thickness = 6;
		Graphics2D g2d = (Graphics2D)g;
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
		boolean Scaled_Waves = true;
		// Recomputes radius from the height alone; with height 400 radius is 110 and
		// radius_powernew is 110*40/100 = 44 after integer division.
		radius = getSize().height/2-TopMargin-60-20;
		radius_powernew = radius*40/100;
		g.setColor(incident);	
		
		// wavelet sizes scaled with the incidence angle
		
   		double Len = 15;
		// The square root reduces the size only slowly as the angle drops: at theta1 = pi/2
		// LenVert is 15 and LenHor is 0, and at theta1 = 0 the reverse.
		LenVert = Len * Math.pow(Math.sin(state.theta1),0.5);
		LenHor = Len * Math.pow(Math.cos(state.theta1),0.5);

		// VARIOUS FIELD COLORS AND PARAMETERS...... COLORS ARE INITIALIZED
		
		Color colorV = Color.black;
		Color colorE = Color.magenta.darker();
		Color colorH = Color.blue;
		double angolo2 = (state.theta1 +Math.PI/2 + 0.40142572795869574);
		double angolo = (state.theta1 +Math.PI/2 - 0.40142572795869574);
		double radiusV = radius * 0.4;
		double fieldL = 1.1*(radius*0.4);
		int thicknessV = 4;
		int radiusH = 16;
		
		// WAVE CENTERS
		
		double x1 =  getSize().width/2;
	    double y1 =  getSize().height/2;
		// Points back along the incident direction at distance radius; the int casts round each
		// offset toward zero before it is subtracted.
		double x2 =  x1-(int)(radius*Math.sin(state.theta1));
		double y2 =  y1-(int)(radius*Math.cos(state.theta1));
		double x2_power =  x1-(int)(radius_powernew*Math.sin(state.theta1));
		double y2_power =  y1-(int)(radius_powernew*Math.cos(state.theta1));
		double xo =  x1-15;
		double yo =  y1-50;
		double rado =  Math.sqrt(2725) + 5;
		double ango =  state.theta1*0.5;
		double ango2 =  state.theta2*0.5;
		double x2V = x1-(int)(radiusV*Math.sin(state.theta1));
		double y2V = y1-(int)(radiusV*Math.cos(state.theta1));	
	            
        // REFLECTED AND TRANSMITTED FIELDS
        
        drawRefTrans2(g,incident,thickness);
		
		// INCIDENT FIELDS
		
		int radiusnewx = 50;
		int radiusnewy = 50;
	    double y1shiftup = y1-10;
        double y1shiftup2 = y1+2*radiusH;
		double xshift = radiusnewx;
		// Under parallel polarization the in-plane field is E and the normal field is H; the
		// perpendicular branch below swaps the two.
		if (state.isPolarizationParallel == true) {	
			double  yshift = 5;
			double  xshift2 = 5;
			Color colorino;
			// The boundary marks take the colour of the field shown as a circle: H blue when
			// show_normal is set, otherwise E magenta.
			if (show_normal==true) colorino = colorH; else colorino = colorE;
			if (show_normal==true) {
				// When theta1_deg is within 0.00005 of state.total_angle under parallel
				// polarization, the plus mark left of the origin is not drawn.
				if (state.theta1_deg<state.total_angle+0.00005 &&
				    state.theta1_deg>state.total_angle-0.00005 && 
				    state.isPolarizationParallel==true) {
				} else {
					// Draws a plus sign of 16 by 16 pixels centred 48 pixels left of the origin;
					// with x1 = 300 it spans x = 244 to 260 and y = 192 to 208.
					MaestroG.drawLineThick(g,x1-radiusH/2-xshift+2,y1,x1+radiusH/2-xshift+2,y1,4,colorino);
					MaestroG.drawLineThick(g,x1-xshift+2,y1+radiusH/2,x1-xshift+2,y1-radiusH/2,4,colorino);			
				}
				// The equals sign right of the origin is skipped once theta1_deg reaches
				// 89.999995; its two 16-pixel bars run from x1 + 21 to x1 + 37 at y1 - 6 and y1 +
				// 6.
				if (state.theta1_deg<89.999995) {
					MaestroG.drawLineThick(g,x1+radiusH+xshift2,y1-radiusH/2+2,x1+2*radiusH+xshift2,y1-radiusH/2+2, 4, colorino);
					MaestroG.drawLineThick(g,x1+radiusH+xshift2,y1+radiusH/2-2,x1+2*radiusH+xshift2,y1+radiusH/2-2, 4, colorino);			
				}
			} else if (show_tang==true) {
				// The show_tang and default branches draw the same plus and equals marks as the
				// show_normal branch; only the colour choice above differs between cases.
				if (state.theta1_deg<state.total_angle+0.00005 &&
					state.theta1_deg>state.total_angle-0.00005 && 
					state.isPolarizationParallel==true) {
				} else {
					MaestroG.drawLineThick(g,x1-radiusH/2-xshift+2,y1,x1+radiusH/2-xshift+2,y1,4,colorino);
					MaestroG.drawLineThick(g,x1-xshift+2,y1-radiusH/2,x1-xshift+2,y1+radiusH/2,4,colorino);
				}
				if (state.theta1_deg<89.999995) {
					MaestroG.drawLineThick(g,x1+radiusH+xshift2,y1-radiusH/2+2,x1+2*radiusH+xshift2,y1-radiusH/2+2, 4, colorino);
					MaestroG.drawLineThick(g,x1+radiusH+xshift2,y1+radiusH/2-2,x1+2*radiusH+xshift2,y1+radiusH/2-2, 4, colorino);			
				}
			} else {
				if (state.theta1_deg<state.total_angle+0.00005 &&
					state.theta1_deg>state.total_angle-0.00005 && 
					state.isPolarizationParallel==true) {
				} else {
					MaestroG.drawLineThick(g,x1-radiusH/2-xshift+2,y1,x1+radiusH/2-xshift+2,y1,4,colorino);
					MaestroG.drawLineThick(g,x1-xshift+2,y1-radiusH/2,x1-xshift+2,y1+radiusH/2,4,colorino);
				}
				if (state.theta1_deg<89.999995) {
					MaestroG.drawLineThick(g,x1+radiusH+xshift2,y1-radiusH/2+2,x1+2*radiusH+xshift2,y1-radiusH/2+2, 4, colorino);
					MaestroG.drawLineThick(g,x1+radiusH+xshift2,y1+radiusH/2-2,x1+2*radiusH+xshift2,y1+radiusH/2-2, 4, colorino);			
				}
			}
			g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
			// With Field_Out set the incident E arrow points up (show_tang) or left; the else
			// branch further down points it down or right.
			if (Field_Out) {
			double x2E = x1-(radius*Math.sin(state.theta1)-fieldL*Math.cos(state.theta1));
		    double y2E = y1-(radius*Math.cos(state.theta1)+fieldL*Math.sin(state.theta1));
			if (show_normal==false) { 
		     	if (show_tang==true) {
					// The shaft runs from y1 + 150 up to y1 + 50 at x1 - 50, so with y1 = 200 the
					// arrow head sits at y = 250, level with the incident circle position.
					ArrowUP(g,x1-radiusnewx,y1+radiusnewy+vettoreL,vettoreL,colorE,thicknessV);
					g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
					g.setColor(colorE);
					MaestroG.subscriptersupBs2("E","i","//","x","",g,16,(int)(x1-vettoreL),(int)(y1+2*radiusnewy));
				    // The caption starts at 0.9*x1 - 50 - 85; with x1 = 300 that is x = 135, and
				    // its baseline is 150 pixels below the origin.
				    MaestroG.subscripter("Incident Wave","","",g,14,(int)(0.9*x1-radiusnewx)-85,(int)(y1+3.0*radiusnewy));	
				} else {
					// The shaft spans x1 - 150 to x1 - 50 at y1 + 50, with the head at the left
					// end.
					ArrowLEFT(g,x1-radiusnewx-vettoreL,y1+radiusnewy,vettoreL,colorE,thicknessV);
					g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
					g.setColor(colorE);
					// The horizontal-arrow label also passes the epsilon symbol and the medium 1
					// subscript, and sits 125 pixels left of the origin.
					MaestroG.subscriptersupBss2("\u03b5","1","E","i","//","z","",g,16,(int)(x1-5.0*vettoreL/4.0),(int)(y1+5*radiusnewy/8));
				    MaestroG.subscripter("Incident Wave","","",g,14,(int)(0.9*x1-radiusnewx)-85,(int)(y1)+(int)(3.0*radiusnewy));
				}
			} 
	      } else {
	      double x2E = x1-(radius*Math.sin(state.theta1)+fieldL*Math.cos(state.theta1));
	      double y2E = y1-(radius*Math.cos(state.theta1)-fieldL*Math.sin(state.theta1));
		  if (show_normal==false) { 
				if (show_tang==true) {
					// Same shaft as the Field_Out case, but ArrowDOWN puts the head at the lower
					// end, y1 + 150.
					ArrowDOWN(g,x1-radiusnewx,y1+radiusnewy+vettoreL,vettoreL,colorE,thicknessV);
					g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
					g.setColor(colorE);
					MaestroG.subscriptersupBs2("E","i","//","x","",g,16,(int)(x1-vettoreL),(int)(y1+2*radiusnewy));
				 	MaestroG.subscripter("Incident Wave","","",g,14,(int)(0.9*x1-radiusnewx)-85,(int)(y1+3.0*radiusnewy));
				} else {			
					// Same shaft as ArrowLEFT above, but the head is at the right end, x1 - 50.
					ArrowRIGHT(g,x1-radiusnewx-vettoreL,y1+radiusnewy,vettoreL,colorE,thicknessV);
					g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
					g.setColor(colorE);
					MaestroG.subscriptersupBss2("\u03b5","1","E","i","//","z","",g,16,(int)(x1-5.0*vettoreL/4.0),(int)(y1+5*radiusnewy/8));
				    MaestroG.subscripter("Incident Wave","","",g,14,(int)(0.9*x1-radiusnewx)-85,(int)(y1)+(int)(3.0*radiusnewy));
				}
		   }	
		 } 
		 // The normal field is drawn as a circle at the same spot the arrows use, after them, so
		 // the circle covers any arrow drawn there.
		 if (show_normal==true) {
		   if (Field_Out) {
			  	// A white disc of radius 16 blanks the area, a small dot is filled when Field_Out
			  	// is set, and a 4-pixel ring of the same radius is drawn over the disc edge.
			  	MaestroG.fillCircleThick(g,x1-radiusnewx,y1+radiusnewy,radiusH,2,Color.white);
			    MaestroG.fillCircleThick(g,x1-radiusnewx,y1+radiusnewy,5,2,colorH);
				MaestroG.drawCircleThick(g,x1-radiusnewx,y1+radiusnewy,radiusH,4,colorH);
				g.setColor(Color.blue);
				g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
			    MaestroG.subscripter("Incident Wave","","",g,14,(int)(0.9*x1-radiusnewx)-85,(int)(y1+3.0*radiusnewy));
		        MaestroG.subscriptersupBs2("H","i","//","y","",g,16,(int)(x1-5*radiusnewx/2),(int)(y1+radiusnewy));
			} else {
			    // Without Field_Out the dot is replaced by two diagonals of the 16-pixel square
			    // around the centre, drawn before the ring so the ring overlaps their ends.
			    MaestroG.fillCircleThick(g,x1-radiusnewx,y1+radiusnewy,radiusH,2,Color.white);
				MaestroG.drawLineThick(g,x1-radiusnewx-radiusH/2,y1+radiusnewy-radiusH/2,x1-radiusnewx+radiusH/2,y1+radiusnewy+radiusH/2,4,colorH);
				MaestroG.drawLineThick(g,x1-radiusnewx+radiusH/2,y1+radiusnewy-radiusH/2,x1-radiusnewx-radiusH/2,y1+radiusnewy+radiusH/2,4,colorH);
		        MaestroG.drawCircleThick(g,x1-radiusnewx,y1+radiusnewy,radiusH,4,colorH);
				g.setColor(Color.blue);
				g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
			    MaestroG.subscripter("Incident Wave","","",g,14,(int)(0.9*x1-radiusnewx)-85,(int)(y1+3.0*radiusnewy));
		        MaestroG.subscriptersupBs2("H","i","//","y","",g,16,(int)(x1-5*radiusnewx/2),(int)(y1+radiusnewy));
			}
		  } 
		} else { // INCIDENT FIELD PERPENDICULAR!
		  double  yshift = 5;
		  double  xshift2 = 5;
		  Color colorino;
		  // The boundary marks take the E colour when show_normal is set and the H colour
		  // otherwise, the reverse of the parallel case.
		  if (show_normal==true) colorino = colorE; else colorino = colorH;
		  if (show_normal==true) {
			// Unlike the parallel case, the plus mark is drawn at every angle; only the equals
			// mark keeps the 89.999995 degree limit.
			MaestroG.drawLineThick(g,x1-radiusH/2-xshift+2,y1,x1+radiusH/2-xshift+2,y1,4,colorino);
			MaestroG.drawLineThick(g,x1-xshift+2,y1+radiusH/2,x1-xshift+2,y1-radiusH/2,4,colorino);
			if (state.theta1_deg<89.999995) {
				MaestroG.drawLineThick(g,x1+radiusH+xshift2,y1-radiusH/2+2,x1+2*radiusH+xshift2,y1-radiusH/2+2, 4, colorino);
				MaestroG.drawLineThick(g,x1+radiusH+xshift2,y1+radiusH/2-2,x1+2*radiusH+xshift2,y1+radiusH/2-2, 4, colorino);			
			}
		   } else if (show_tang==true) {
			MaestroG.drawLineThick(g,x1-radiusH/2-xshift+2,y1,x1+radiusH/2-xshift+2,y1,4,colorino);
			MaestroG.drawLineThick(g,x1-xshift+2,y1+radiusH/2,x1-xshift+2,y1-radiusH/2,4,colorino);
			if (state.theta1_deg<89.999995) {
				MaestroG.drawLineThick(g,x1+radiusH+xshift2,y1-radiusH/2+2,x1+2*radiusH+xshift2,y1-radiusH/2+2, 4, colorino);
				MaestroG.drawLineThick(g,x1+radiusH+xshift2,y1+radiusH/2-2,x1+2*radiusH+xshift2,y1+radiusH/2-2, 4, colorino);			
			}
		   }
		   else {
			MaestroG.drawLineThick(g,x1-radiusH/2-xshift+2,y1,x1+radiusH/2-xshift+2,y1,4,colorino);
			MaestroG.drawLineThick(g,x1-xshift+2,y1+radiusH/2,x1-xshift+2,y1-radiusH/2,4,colorino);
			if (state.theta1_deg<89.999995) {
				MaestroG.drawLineThick(g,x1+radiusH+xshift2,y1-radiusH/2+2,x1+2*radiusH+xshift2,y1-radiusH/2+2, 4, colorino);
				MaestroG.drawLineThick(g,x1+radiusH+xshift2,y1+radiusH/2-2,x1+2*radiusH+xshift2,y1+radiusH/2-2, 4, colorino);			
			}
		   }	
		   // In this polarization Field_Out turns the incident H arrow down or right; without it
		   // the arrow points up or left, the reverse of the E arrows in the parallel case.
		   if (Field_Out) {
		   	    g.setColor(Color.blue);
		    	double x2E = x1-(radius*Math.sin(state.theta1)+fieldL*Math.cos(state.theta1));
				double y2E = y1-(radius*Math.cos(state.theta1)-fieldL*Math.sin(state.theta1));
			    if (show_normal==false) { 
				   if (show_tang==true) {
				   	  ArrowDOWN(g,x1-radiusnewx,y1+radiusnewy+vettoreL,vettoreL,colorH,thicknessV);
					  g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
					  g.setColor(colorH);
					  // The H label carries the perpendicular sign and x as its subscript text,
					  // placed 100 pixels left of the origin and 100 below it.
					  MaestroG.subscriptersupBs("H","i","\u22a5x","",g,16,(int)(x1-vettoreL),(int)(y1+2*radiusnewy));
				      MaestroG.subscripter("Incident Wave","","",g,14,(int)(0.9*x1-radiusnewx)-85,(int)(y1+3.0*radiusnewy));
		   		   } else {
			          ArrowRIGHT(g,x1-radiusnewx-vettoreL,y1+radiusnewy,vettoreL,colorH,thicknessV);
					  g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
					  g.setColor(colorH);
			          MaestroG.subscriptersupBss("\u03bc","1","H","i","\u22a5z","",g,16,(int)(x1-5.0*vettoreL/4.0),(int)(y1+5*radiusnewy/8));
			          MaestroG.subscripter("Incident Wave","","",g,14,(int)(0.9*x1-radiusnewx)-85,(int)(y1)+(int)(3.0*radiusnewy));
			        }
			    } 
			  } else {
		    	double x2E = x1-(radius*Math.sin(state.theta1)-fieldL*Math.cos(state.theta1));
			    double y2E = y1-(radius*Math.cos(state.theta1)+fieldL*Math.sin(state.theta1));
			    if (show_normal==false) { 
				  if (show_tang==true) {
					ArrowUP(g,x1-radiusnewx,y1+radiusnewy+vettoreL,vettoreL,colorH,thicknessV);
					g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
					g.setColor(colorH);
					MaestroG.subscriptersupBs("H","i","\u22a5x","",g,16,(int)(x1-vettoreL),(int)(y1+2*radiusnewy));
				 	MaestroG.subscripter("Incident Wave","","",g,14,(int)(0.9*x1-radiusnewx)-85,(int)(y1+3.0*radiusnewy));
				  } else {
					ArrowLEFT(g,x1-radiusnewx-vettoreL,y1+radiusnewy,vettoreL,colorH,thicknessV);
					g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
					g.setColor(colorH);
					MaestroG.subscriptersupBss("\u03bc","1","H","i","\u22a5z","",g,16,(int)(x1-5.0*vettoreL/4.0),(int)(y1+5*radiusnewy/8));
				    MaestroG.subscripter("Incident Wave","","",g,14,(int)(0.9*x1-radiusnewx)-85,(int)(y1)+(int)(3.0*radiusnewy));
				  }
			    } 
		   }	 
		   // The E circle for this polarization uses a 4-pixel stroke on the white disc, where the
		   // parallel H circle uses 2.
		   if (Field_Out) {
			   if (show_normal==true) {
				MaestroG.fillCircleThick(g,x1-radiusnewx,y1+radiusnewy,radiusH,4,Color.white);
			    MaestroG.fillCircleThick(g,x1-radiusnewx,y1+radiusnewy,5,2,colorE);
				MaestroG.drawCircleThick(g,x1-radiusnewx,y1+radiusnewy,radiusH,4,colorE);
				g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
				g.setColor(colorE);
			    MaestroG.subscripter("Incident Wave","","",g,14,(int)(0.9*x1-radiusnewx)-85,(int)(y1+3.0*radiusnewy));
		        // Labels the E circle 125 pixels left of the origin at the circle's height.
		        MaestroG.subscriptersupBs("E","i","\u22a5y","",g,16,(int)(x1-5*radiusnewx/2),(int)(y1+radiusnewy));
			   }
		   } else {
				if (show_normal==true) {
				// The cross is drawn only when show_normal is set; if it is not, no E circle
				// appears for this polarization.
				MaestroG.fillCircleThick(g,x1-radiusnewx,y1+radiusnewy,radiusH,4,Color.white);
				MaestroG.drawLineThick(g,x1-radiusnewx-radiusH/2,y1+radiusnewy-radiusH/2,x1-radiusnewx+radiusH/2,y1+radiusnewy+radiusH/2,4,colorE);
				MaestroG.drawLineThick(g,x1-radiusnewx+radiusH/2,y1+radiusnewy-radiusH/2,x1-radiusnewx-radiusH/2,y1+radiusnewy+radiusH/2,4,colorE);
		        MaestroG.drawCircleThick(g,x1-radiusnewx,y1+radiusnewy,radiusH,4,colorE);	
				g.setColor(colorE);
				g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
			    MaestroG.subscripter("Incident Wave","","",g,14,(int)(0.9*x1-radiusnewx)-85,(int)(y1+3.0*radiusnewy));
		        MaestroG.subscriptersupBs("E","i","\u22a5y","",g,16,(int)(x1-5*radiusnewx/2),(int)(y1+radiusnewy));
		     }
		 }
	    }
   }

	/**
	 *  Disegna il canvas nel buffer e copia il buffer sullo schermo.
	 *
	 *  @param  g  Area di Disegno
	 */
	
	public void paint(Graphics g){
		// The buffer image is created at the size the canvas has, again whenever that size
		// changes, and reused in between. Each pass starts by refilling both media over the
		// previous frame, so the buffer is never cleared in between.
		if(im==null || im.getWidth(null)!=getSize().width || im.getHeight(null)!=getSize().height){
		   // Recreates both the image and its Graphics, so buf never refers to an image of the old
		   // size.
		   im = createImage(getSize().width,getSize().height);
		   buf = im.getGraphics();
		   drawCanvas(buf);
		}
		else drawCanvas(buf);		
	    // Copies the whole finished frame in one call, so the screen never shows a half-drawn
	    // frame.
	    g.drawImage(im,0,0,null);
	}
	
	/**
	 * Shaft from (xstart, ystart) up by xlength, with the head at the top; each barb is 15 pixels
	 * long at pi/9 to the shaft, ending about 5.1 pixels to the side and 14.1 below the tip.
	 */
	private void ArrowUP(Graphics g, double xstart, double ystart, double xlength, Color colore, int thickness) {
		double angolo = Math.PI/9;
		double LenR = 15;
		MaestroG.drawLineThick(g,xstart,ystart,xstart,ystart-xlength,thickness,colore);
		MaestroG.drawLineThick(g,xstart,ystart-xlength,xstart-LenR*Math.sin(angolo),ystart-xlength+LenR*Math.cos(angolo),thickness,colore);	
		MaestroG.drawLineThick(g,xstart,ystart-xlength,xstart+LenR*Math.sin(angolo),ystart-xlength+LenR*Math.cos(angolo),thickness,colore);		
	}
	
	/**
	 * Same shaft as ArrowUP, but the head is at (xstart, ystart), the lower end, with barbs rising
	 * 14.1 pixels from it.
	 */
	private void ArrowDOWN(Graphics g, double xstart, double ystart, double xlength, Color colore, int thickness) {
		double angolo = Math.PI/9;
		double LenR = 15;	
		MaestroG.drawLineThick(g,xstart,ystart,xstart,ystart-xlength,thickness,colore);
		MaestroG.drawLineThick(g,xstart,ystart,xstart-LenR*Math.sin(angolo),ystart-LenR*Math.cos(angolo),thickness,colore);	
		MaestroG.drawLineThick(g,xstart,ystart,xstart+LenR*Math.sin(angolo),ystart-LenR*Math.cos(angolo),thickness,colore);		
	}

	/**
	 * Shaft from xstart to xstart + xlength, with the head at xstart, so the arrow points left and
	 * its tip is the given start point.
	 */
	private void ArrowLEFT(Graphics g, double xstart, double ystart, double xlength, Color colore, int thickness) {
		double angolo = Math.PI/9;
		double LenR = 15;
		MaestroG.drawLineThick(g,xstart,ystart,xstart+xlength,ystart,thickness,colore);
		MaestroG.drawLineThick(g,xstart,ystart,xstart+LenR*Math.cos(angolo),ystart-LenR*Math.sin(angolo),thickness,colore);	
		MaestroG.drawLineThick(g,xstart,ystart,xstart+LenR*Math.cos(angolo),ystart+LenR*Math.sin(angolo),thickness,colore);	
	}

	/**
	 * Same shaft as ArrowLEFT, with the head at xstart + xlength, so the tip is the far end.
	 */
	private void ArrowRIGHT(Graphics g, double xstart, double ystart, double xlength, Color colore, int thickness) {
		double angolo = Math.PI/9;
		double LenR = 15;
		MaestroG.drawLineThick(g,xstart,ystart,xstart+xlength,ystart,thickness,colore);
		MaestroG.drawLineThick(g,xstart+xlength,ystart,xstart+xlength-LenR*Math.cos(angolo),ystart-LenR*Math.sin(angolo),thickness,colore);	
		MaestroG.drawLineThick(g,xstart+xlength,ystart,xstart+xlength-LenR*Math.cos(angolo),ystart+LenR*Math.sin(angolo),thickness,colore);			
	}

	/**
	 * Draws the reflected and transmitted field symbols and sets Field_Refl_Out, which the
	 * reflected branch reads later in this call.
	 */
	private void drawRefTrans2(Graphics g,Color colore,int thickness) {
		Graphics2D g2d = (Graphics2D)g;
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
		// Same radius as drawWaves2; with height 400 radius is 110, radius_powernew 44 and
		// radius_powernew2 44 + 13 = 57.
		radius = getSize().height/2-TopMargin-60-20;
		radius_powernew = radius*40/100;
		double radius_powernew2 = radius_powernew + 13;
		g.setColor(incident);	
		
		// wavelet sizes scaled with the reflection and transmission coefficients
		
   		double Len = 15;
   		double LenT = Len;
   		// Scales with the reflection coefficient magnitude: magnitude 1 gives the full 15, 0.5
   		// gives 15 times the square root of sin(pi/4), about 12.6, and 0 gives 0.
   		double LenR = Len * Math.pow(Math.sin(state.Reflection_Coef.Magnitude()*Math.PI/2),0.5);
   		// Above magnitude 1 the sine would fall again, reaching 0 at magnitude 2, so the length is
   		// held at 15 there instead; LenTH does the same with Transmission_CoefH.
   		if (state.Transmission_Coef.Magnitude()>1) LenT = Len; 
   		else LenT = Len * Math.pow(Math.sin(state.Transmission_Coef.Magnitude()*Math.PI/2),0.5);
   		double LenTH = Len;
   		if (state.Transmission_CoefH.Magnitude()>1) LenTH = Len;
   		else LenTH = Len * Math.pow(Math.sin(state.Transmission_CoefH.Magnitude()*Math.PI/2),0.5);
		
		// VARIOUS FIELD COLORS AND PARAMETERS...... COLORS ARE INITIALIZED
		
		Color colorV = Color.black;
		Color colorE = Color.magenta.darker();
		Color colorH = Color.blue;
		double angolo2 = (state.theta1 +Math.PI/2 + 0.40142572795869574);
		double angolo = (state.theta1 +Math.PI/2 - 0.40142572795869574);
		double angoloT2 = (state.theta2 +Math.PI/2 + 0.40142572795869574);
		double angoloT = (state.theta2 +Math.PI/2 - 0.40142572795869574);
		double radiusV = radius * 0.6;
		double fieldL = radius * 0.4;
		int thicknessV = 4;
		int radiusH = 16;
		
		// Sets the reflected direction flag from Field_Out and the sign of the real part of the
		// reflection coefficient; for parallel polarization it is true when Field_Out equals
		// Real() < 0, so Field_Out with -0.3 gives true and Field_Out with 0.2 gives false.
		if (state.isPolarizationParallel==true) {
			
			if (Field_Out) {
				if (state.Reflection_Coef.Real()<0) {
					Field_Refl_Out = true;
				} else {
					Field_Refl_Out = false;
				}
			} else {
				if (state.Reflection_Coef.Real()<0) {
					Field_Refl_Out = false;
				} else {
					Field_Refl_Out = true;
				}
			}
		} else {
			
			// For perpendicular polarization Field_Out gives true only for a positive real part,
			// no Field_Out only for a negative one; an exactly zero real part gives false in both
			// cases.
			if (Field_Out) {
				if (state.Reflection_Coef.Real()>0) {
					Field_Refl_Out = true;
				} else {
					Field_Refl_Out = false;
				}
			} else {
				if (state.Reflection_Coef.Real()<0) {
					Field_Refl_Out = true;
				}  else {
					Field_Refl_Out = false;
				}
			}
		}
		
		// WAVE CENTERS
        
		int radiusnewx = 50;
		int radiusnewy = 50;
		// These starting values are replaced in both branches of the imaginary-part test below,
		// which put x1 at width/2 and y1 at height/2 - 1.
		double x1 =  getSize().width/2+2;
	    double y1 =  getSize().height/2-1;
		double x2 =  getSize().width/2+(int)(radius_powernew*Math.sin(state.theta1))+2;
		double y2 =  getSize().height/2-(int)(radius_powernew*Math.cos(state.theta1))-1;
 
		double x2R = getSize().width/2+(int)((radius+10)*Math.sin(state.theta1))+2;
		double y2R = getSize().height/2-(int)((radius+10)*Math.cos(state.theta1))-1;

        // With radius 110 the bracket is 120 - 57 = 63, so vscaled is 63 times state.beta_ratio;
        // the complex-coefficient branch below replaces it.
        double vscaled = state.beta_ratio * ((radius+10) - radius_powernew2);	
       
		double x2T = 0;
		double y2T = 0;
		
			if (state.theta1_deg<state.total_angle+0.00005 &&
				state.theta1_deg>state.total_angle-0.00005 && 
				state.isPolarizationParallel==true) {
			}
				
		        if (state.wavelength1==state.wavelength2) {
			}
		
		// Chooses between two sets of transmitted positions by an exact test for a zero imaginary
		// part of the reflection coefficient.
		if (state.Reflection_Coef.Imaginary()==0) {
		       x1 =  getSize().width/2;
		       y1 =  getSize().height/2-1;
		       x2 =  getSize().width/2+(int)(radius_powernew*Math.sin(state.theta2));
			   y2 =  getSize().height/2+(int)(radius_powernew*Math.cos(state.theta2))-1;
			  double x2T1 = x1+(radius_powernew2+vscaled)*Math.sin(state.theta2);
			  double y2T1 = y1+(radius_powernew2+vscaled)*Math.cos(state.theta2);
		} else { 
			// With a complex coefficient the transmitted angles are replaced by fixed values
			// instead of being derived from state.theta2.
			angoloT2 = 3.543018381548489;
			angoloT = 2.7401669256310974;			
		       x1 =  getSize().width/2;
		       y1 =  getSize().height/2-1;
		       // sin(pi/2) is 1 and the int cast turns cos(pi/2) into 0, so x2 is width/2 +
		       // radius_powernew and y2 is height/2 - 1, on the horizontal axis.
		       x2 =  getSize().width/2+(int)(radius_powernew*Math.sin(Math.PI/2));
			   y2 =  getSize().height/2+(int)(radius_powernew*Math.cos(Math.PI/2))-1;
			   x2T =  getSize().width/2+(int)((radius+10)*Math.sin(Math.PI/2));
				y2T =  getSize().height/2+(int)((radius+10)*Math.cos(Math.PI/2))-1;
		
			x2R =  getSize().width/2+(int)((radius+10)*Math.sin(state.theta1))+2;
			y2R =  getSize().height/2-(int)((radius+10)*Math.cos(state.theta1))-1;
			// Here vscaled shrinks with the incidence angle: at theta1 = 0 it is radius_powernew2
			// and at theta1 = pi/2 it is 0.
			vscaled = radius_powernew2-(radius_powernew2*Math.sin(state.theta1));
		}
		
       double x2E = x1+(radius_powernew*Math.sin(state.theta1) - fieldL*Math.cos(state.theta1));
	   double y2E = y1-(radius_powernew*Math.cos(state.theta1) + fieldL*Math.sin(state.theta1));
	   
	   // For angles below 89.999995 degrees the positions from the branch above are replaced by
	   // ones derived from state.theta2, so they remain only at grazing incidence.
	   if (state.isPolarizationParallel==true) {
	        if (state.theta1_deg<89.999995 ) {		
			   // Field_Out selects the transmitted arrow direction: up or left here, down or right
			   // in the else branch.
			   if (Field_Out) {
				  x2 =  getSize().width/2+(int)(radius_powernew*Math.sin(state.theta2));
				  y2 =  getSize().height/2+(int)(radius_powernew*Math.cos(state.theta2))-1;
				  x2T =  getSize().width/2+(int)((radius+10)*Math.sin(state.theta2));
				  y2T =  getSize().height/2+(int)((radius+10)*Math.cos(state.theta2))-1;
				  double x2EE = x1+(radius_powernew2*Math.sin(state.theta2) + fieldL*(state.Transmission_Coef.Magnitude()+extra)*Math.cos(state.theta2));
			      double y2EE = y1+(radius_powernew2*Math.cos(state.theta2) - fieldL*(state.Transmission_Coef.Magnitude()+extra)*Math.sin(state.theta2));	
			      if (show_normal==false) {
				   g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
			 	   if (show_tang==true) {
			 	   	  g.setColor(colorE);
					  // The transmitted E label sits about 66 pixels right of the origin and 15
					  // above it; the caption goes 150 pixels above the origin, at (350, 49) for a
					  // 600 by 400 canvas.
					  MaestroG.subscriptersupBs2("E","t","//","x","",g,16,(int)(x1+2.0*vettoreL/3.0),(int)(y1-radiusnewy/2)+10);
					  Font fontino = new Font("SanSerif",Font.PLAIN,14);
					  g.setFont(fontino);
					  FontMetrics fm = g.getFontMetrics();
					  int larghezza = fm.stringWidth("Transmitted Wave");
			          MaestroG.subscripter("Transmitted Wave","","",g,14,(int)(x1+radiusnewx),(int)(y1-3.0*radiusnewy));
		   		   } else {
			 	   	  g.setColor(colorE);
					  MaestroG.subscriptersupBss2("\u03b5","2","E","t","//","z","",g,16,(int)(x1+2.0*vettoreL/3.0)+10,(int)(y1-radiusnewy/2));
					  Font fontino = new Font("SanSerif",Font.PLAIN,14);
					  g.setFont(fontino);
					  FontMetrics fm = g.getFontMetrics();
					  int larghezza = fm.stringWidth("Transmitted Wave");
			          MaestroG.subscripter("Transmitted Wave","","",g,14,(int)(x1+radiusnewx),(int)(y1-3.0*radiusnewy));
			       }
			       // The vertical shaft runs from y1 + 50 to y1 - 50 at x1 + 50, so it is centred
			       // on the horizontal axis; the horizontal one runs from x1 + 50 to x1 + 150 with
			       // the head at x1 + 50.
			       if (show_tang==true) {
				       if (state.Reflection_Coef.Real()>0) {
				           ArrowUP(g,x1+radiusnewx,y1+vettoreL*0.5,vettoreL,colorE,4);
				       } else {
					       ArrowUP(g,x1+radiusnewx,y1+vettoreL*0.5,vettoreL,colorE,4);
					   }
				   } else {
				       if (state.Reflection_Coef.Real()>0) {
				         ArrowLEFT(g,x1+radiusnewx,y1,vettoreL,colorE,4);
				       } else {
					     ArrowLEFT(g,x1+radiusnewx,y1,vettoreL,colorE,4); 
					   } 
				   }  
			      } else {
					// The transmitted circle sits 70 pixels right of the origin on the axis, and
					// its label is 75 right and 50 above.
					MaestroG.fillCircleThick(g,x1+radiusnewx+20,y1,radiusH,2,Color.white);
					MaestroG.fillCircleThick(g,x1+radiusnewx+20,y1,5,2,colorH);
					MaestroG.drawCircleThick(g,x1+radiusnewx+20,y1,radiusH,4,colorH);
					g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
					g.setColor(Color.blue);
					Font fontino = new Font("SanSerif",Font.PLAIN,14);
					g.setFont(fontino);
					FontMetrics fm = g.getFontMetrics();
					int larghezza = fm.stringWidth("Transmitted Wave");
					MaestroG.subscripter("Transmitted Wave","","",g,14,(int)(x1+radiusnewx),(int)(y1-3.0*radiusnewy));
					MaestroG.subscriptersupBs2("H","t","//","y","",g,16,(int)(x1+3*radiusnewx/2),(int)(y1-radiusnewy));
			      }
			   } else {
	 	        // Same positions as the Field_Out branch; only the arrow directions and the circle
	 	        // symbol differ.
	 	        x2 =  getSize().width/2+(int)(radius_powernew*Math.sin(state.theta2));
				y2 =  getSize().height/2+(int)(radius_powernew*Math.cos(state.theta2))-1;
				x2T =  getSize().width/2+(int)((radius+10)*Math.sin(state.theta2));
				y2T =  getSize().height/2+(int)((radius+10)*Math.cos(state.theta2))-1;
				double x2EE = x1+(radius_powernew2*Math.sin(state.theta2) + fieldL*(state.Transmission_Coef.Magnitude() +extra )*Math.cos(state.theta2));
			    double y2EE = y1+(radius_powernew2*Math.cos(state.theta2) - fieldL*(state.Transmission_Coef.Magnitude()+extra)*Math.sin(state.theta2));
						
				g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
				if (show_normal==false) {
					if (show_tang==true) {
						g.setColor(colorE);
						MaestroG.subscriptersupBs2("E","t","//","x","",g,16,(int)(x1+2.0*vettoreL/3.0),(int)(y1-radiusnewy/2)+10);	
						Font fontino = new Font("SanSerif",Font.PLAIN,14);
						g.setFont(fontino);
						FontMetrics fm = g.getFontMetrics();
						int larghezza = fm.stringWidth("Transmitted Wave");
					    MaestroG.subscripter("Transmitted Wave","","",g,14,(int)(x1+radiusnewx),(int)(y1-3.0*radiusnewy));
				    } else {
						g.setColor(colorE);
						MaestroG.subscriptersupBss2("\u03b5","2","E","t","//","z","",g,16,(int)(x1+2.0*vettoreL/3.0)+10,(int)(y1-radiusnewy/2));
						Font fontino = new Font("SanSerif",Font.PLAIN,14);
						g.setFont(fontino);
						FontMetrics fm = g.getFontMetrics();
						int larghezza = fm.stringWidth("Transmitted Wave");
					    MaestroG.subscripter("Transmitted Wave","","",g,14,(int)(x1+radiusnewx),(int)(y1-3.0*radiusnewy));
				    }	       
					// Both branches of the sign test draw the same arrow, so the direction here
					// depends only on Field_Out and show_tang.
					if (show_tang==true) {
					    if (state.Reflection_Coef.Real()>0) {
				       		ArrowDOWN(g,x1+radiusnewx,y1+vettoreL*0.5,vettoreL,colorE,4);
				   		} else {
					    	ArrowDOWN(g,x1+radiusnewx,y1+vettoreL*0.5,vettoreL,colorE,4);
						}
					} else {
				        if (state.Reflection_Coef.Real()>0) {
					    	ArrowRIGHT(g,x1+radiusnewx,y1,vettoreL,colorE,4);
					    } else {
							ArrowRIGHT(g,x1+radiusnewx,y1,vettoreL,colorE,4);
					    }
					}  
				} else {
					
					// The cross diagonals are shifted by the same 20 pixels as the circle so they
					// stay centred in it.
					MaestroG.fillCircleThick(g,x1+radiusnewx+20,y1,radiusH,2,Color.white);
					MaestroG.drawLineThick(g,x1+radiusnewx-radiusH/2+20,y1-radiusH/2,x1+radiusnewx+radiusH/2+20,y1+radiusH/2,4,colorH);
					MaestroG.drawLineThick(g,x1+radiusnewx+radiusH/2+20,y1-radiusH/2,x1+radiusnewx-radiusH/2+20,y1+radiusH/2,4,colorH);
			        MaestroG.drawCircleThick(g,x1+radiusnewx+20,y1,radiusH,4,colorH);		
					g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
					g.setColor(Color.blue);
					Font fontino = new Font("SanSerif",Font.PLAIN,14);
					g.setFont(fontino);
					FontMetrics fm = g.getFontMetrics();
					int larghezza = fm.stringWidth("Transmitted Wave");
					MaestroG.subscripter("Transmitted Wave","","",g,14,(int)(x1+radiusnewx),(int)(y1-3.0*radiusnewy));
					MaestroG.subscriptersupBs2("H","t","//","y","",g,16,(int)(x1+3*radiusnewx/2),(int)(y1-radiusnewy));	
				}
			   }
			}
	
			double y1shiftup = y1-10;
			double y1shiftup2 = y1-radiusH-5;
					
	  		radiusnewx = 50;
			radiusnewy = 50;
			// No reflected symbol is drawn when theta1_deg is within 0.00005 of state.total_angle
			// under parallel polarization, or when state.wavelength1 equals state.wavelength2
			// exactly.
			if ((state.theta1_deg<state.total_angle+0.00005 &&
				state.theta1_deg>state.total_angle-0.00005 && 
				state.isPolarizationParallel==true) || state.wavelength1==state.wavelength2) {
					
			} else {	
				// Field_Refl_Out, set above, chooses the reflected symbols: down or left arrows
				// and a dotted circle when true, up or right arrows and a crossed circle when
				// false.
				if (Field_Refl_Out) {
					double x2EE = x1+(radius_powernew2*Math.sin(state.theta1) - fieldL*(state.Reflection_Coef.Magnitude() + extra)*Math.cos(state.theta1));
		    		double y2EE = y1-(radius_powernew2*Math.cos(state.theta1) + fieldL*(state.Reflection_Coef.Magnitude() + extra)*Math.sin(state.theta1));	
		    		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
			        if (show_normal==false) {
						if (show_tang==true) {
							g.setColor(colorE);
							// The reflected E label sits 100 pixels left of the origin and 100
							// above; the caption is at 0.9*x1 - 135 and 150 above the origin.
							MaestroG.subscriptersupBs2("E","r","//","x","",g,16,(int)(x1-vettoreL),(int)(y1-2*radiusnewy));
					        MaestroG.subscripter("Reflected Wave","","",g,14,(int)(0.9*x1-radiusnewx)-85,(int)(y1-3.0*radiusnewy));
						} else {
							g.setColor(colorE);
							MaestroG.subscriptersupBss2("\u03b5","1","E","r","//","z","",g,16,(int)(x1-5.0*vettoreL/4.0),(int)(y1-12*radiusnewy/8));
					        MaestroG.subscripter("Reflected Wave","","",g,14,(int)(0.9*x1-radiusnewx)-85,(int)(y1-3.0*radiusnewy));
						}	
				 		// ArrowDOWN at (x1 - 50, y1 - 50) with length 100 puts the shaft from y1 -
				 		// 150 to y1 - 50 and the head at the lower end, level with the reflected
				 		// circle.
				 		if (show_tang==true) {
				 		    if (state.Reflection_Coef.Real()>0) {
				 				ArrowDOWN(g,x1-radiusnewx,y1-radiusnewy,vettoreL,colorE,4);
						    } else {
							    ArrowDOWN(g,x1-radiusnewx,y1-radiusnewy,vettoreL,colorE,4);
							}	
						} else {
							if (state.Reflection_Coef.Real()>0) {
							    // The shaft spans x1 - 150 to x1 - 50 at y1 - 50, with the head at
							    // the left end.
							    ArrowLEFT(g,x1-radiusnewx-vettoreL,y1-radiusnewy,vettoreL,colorE,4);
							} else {
							    ArrowLEFT(g,x1-radiusnewx-vettoreL,y1-radiusnewy,vettoreL,colorE,4);
						    }
						}		
					} else {
						// Reflected circle 50 pixels left of and above the origin; with y1 = 199
						// it is centred at (250, 149).
						MaestroG.fillCircleThick(g,x1-radiusnewx,y1-radiusnewy,radiusH,2,Color.white);
					    MaestroG.fillCircleThick(g,x1-radiusnewx,y1-radiusnewy,5,2,colorH);
						MaestroG.drawCircleThick(g,x1-radiusnewx,y1-radiusnewy,radiusH,4,colorH);
						g.setColor(Color.blue);
						g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
					    MaestroG.subscripter("Reflected Wave","","",g,14,(int)(0.9*x1-radiusnewx)-85,(int)(y1-3.0*radiusnewy));
                        // The label height scales y1 by 0.96 before subtracting 50; with y1 = 199
                        // that is 191.04 - 50, truncated to 141.
                        MaestroG.subscriptersupBs2("H","r","//","y","",g,16,(int)(x1-5*radiusnewx/2),(int)(0.96*y1-radiusnewy));
					}
					
				} else {
					// The false case mirrors the block above: the same labels, arrows reversed,
					// and an X in the circle instead of a dot.
					double x2EE = x1+(radius_powernew2*Math.sin(state.theta1) + fieldL*(state.Reflection_Coef.Magnitude() + extra)*Math.cos(state.theta1));
		    		double y2EE = y1-(radius_powernew2*Math.cos(state.theta1) - fieldL*(state.Reflection_Coef.Magnitude() + extra)*Math.sin(state.theta1));	
		    		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
			        if (show_normal==false) {
						if (show_tang==true) {
							g.setColor(colorE);
							MaestroG.subscriptersupBs2("E","r","//","x","",g,16,(int)(x1-vettoreL),(int)(y1-2*radiusnewy));
					        MaestroG.subscripter("Reflected Wave","","",g,14,(int)(0.9*x1-radiusnewx)-85,(int)(y1-3.0*radiusnewy));
						} else {
							g.setColor(colorE);
							MaestroG.subscriptersupBss2("\u03b5","1","E","r","//","z","",g,16,(int)(x1-5.0*vettoreL/4.0),(int)(y1-12*radiusnewy/8));
					        MaestroG.subscripter("Reflected Wave","","",g,14,(int)(0.9*x1-radiusnewx)-85,(int)(y1-3.0*radiusnewy));
						}	
				 		if (show_tang==true) {
				 		  	if (state.Reflection_Coef.Real()>0) {
				 			    ArrowUP(g,x1-radiusnewx,y1-radiusnewy,vettoreL,colorE,4);
						    } else {
							    ArrowUP(g,x1-radiusnewx,y1-radiusnewy,vettoreL,colorE,4);
							}	
						} else {
							if (state.Reflection_Coef.Real()<0) {
							    ArrowRIGHT(g,x1-radiusnewx-vettoreL,y1-radiusnewy,vettoreL,colorE,4);
							} else {
							    ArrowRIGHT(g,x1-radiusnewx-vettoreL,y1-radiusnewy,vettoreL,colorE,4);
						    }
						}		
					} else {
						MaestroG.fillCircleThick(g,x1-radiusnewx,y1-radiusnewy,radiusH,2,Color.white);
		        	    MaestroG.drawLineThick(g,x1-radiusnewx-radiusH/2,y1-radiusnewy-radiusH/2,x1-radiusnewx+radiusH/2,y1-radiusnewy+radiusH/2,4,colorH);
				        MaestroG.drawLineThick(g,x1-radiusnewx+radiusH/2,y1-radiusnewy-radiusH/2,x1-radiusnewx-radiusH/2,y1-radiusnewy+radiusH/2,4,colorH);
		        	    MaestroG.drawCircleThick(g,x1-radiusnewx,y1-radiusnewy,radiusH,4,colorH);	
						g.setColor(colorH);
						g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
					    MaestroG.subscripter("Reflected Wave","","",g,14,(int)(0.9*x1-radiusnewx)-85,(int)(y1-3.0*radiusnewy));
                        MaestroG.subscriptersupBs2("H","r","//","y","",g,16,(int)(x1-5*radiusnewx/2),(int)(0.96*y1-radiusnewy));
					}
					
				}	
			}
		    } else { // PERPENDICULAR POLARIZATION
				// In this polarization the transmitted symbols are also gated by the 89.999995
				// degree limit, but the reflected ones further down have no angle or wavelength
				// gate.
				if (state.theta1_deg<89.999995) {
				    if (Field_Out) {
						x2 =  getSize().width/2+(int)(radius_powernew*Math.sin(state.theta2));
						y2 =  getSize().height/2+(int)(radius_powernew*Math.cos(state.theta2))-1;
						x2T =  getSize().width/2+(int)((radius+10)*Math.sin(state.theta2));
						y2T =  getSize().height/2+(int)((radius+10)*Math.cos(state.theta2))-1;
						// Uses Transmission_CoefH where the parallel branch uses
						// Transmission_Coef.
						double x2EE = x1+(radius_powernew2*Math.sin(state.theta2) + fieldL*(state.Transmission_CoefH.Magnitude()+extra)*Math.cos(state.theta2));
			      	    double y2EE = y1+(radius_powernew2*Math.cos(state.theta2) - fieldL*(state.Transmission_CoefH.Magnitude()+extra)*Math.sin(state.theta2));	
			      	    g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
			        	if (show_normal==false) {	
			        		if (show_tang==true) {
			        			g.setColor(colorH);
					            MaestroG.subscriptersupBs("H","t","\u22a5x","",g,16,(int)(x1+2.0*vettoreL/3.0),(int)(y1-radiusnewy/2)+10);
							  	Font fontino = new Font("SanSerif",Font.PLAIN,14);
							  	g.setFont(fontino);
							  	FontMetrics fm = g.getFontMetrics();
							  	int larghezza = fm.stringWidth("Transmitted Wave");
			          	    	MaestroG.subscripter("Transmitted Wave","","",g,14,(int)(x1+radiusnewx),(int)(y1-3.0*radiusnewy));
			   		   		} else {
			        			g.setColor(colorH);
					    	   	// The horizontal-arrow label passes the mu symbol with the medium
					    	   	// 2 subscript, matching the H field shown in this polarization.
					    	   	MaestroG.subscriptersupBss("\u03bc","2","H","t","\u22a5z","",g,16,(int)(x1+2.0*vettoreL/3.0)+10,(int)(y1-radiusnewy/2));
							  	Font fontino = new Font("SanSerif",Font.PLAIN,14);
							  	g.setFont(fontino);
							  	FontMetrics fm = g.getFontMetrics();
							  	int larghezza = fm.stringWidth("Transmitted Wave");
			          	    	MaestroG.subscripter("Transmitted Wave","","",g,14,(int)(x1+radiusnewx),(int)(y1-3.0*radiusnewy));
			   		   		}		     
					    	// With Field_Out the transmitted H arrow points down or right; the
					    	// else branch points it up or left.
					    	if (show_tang==true) {
					    		ArrowDOWN(g,x1+radiusnewx,y1+vettoreL*0.5,vettoreL,colorH,4);
					    	} else {
						 		ArrowRIGHT(g,x1+radiusnewx,y1,vettoreL,colorH,4);	 	 	
							}    
			     		} else {
			     			// The normal field here is E, drawn as a dotted circle at (x1 + 70,
			     			// y1) after its caption.
			     			g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
			        		g.setColor(colorE);
			        		Font fontino = new Font("SanSerif",Font.PLAIN,14);
							g.setFont(fontino);
							FontMetrics fm = g.getFontMetrics();
							int larghezza = fm.stringWidth("Transmitted Wave");
			        		MaestroG.subscripter("Transmitted Wave","","",g,14,(int)(x1+radiusnewx),(int)(y1-3.0*radiusnewy));
					    	MaestroG.fillCircleThick(g,x1+radiusnewx+20,y1,radiusH,2,Color.white);
						    MaestroG.fillCircleThick(g,x1+radiusnewx+20,y1,5,2,colorE);
							MaestroG.drawCircleThick(g,x1+radiusnewx+20,y1,radiusH,4,colorE);
						    g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
					    	g.setColor(colorE);
					    	MaestroG.subscriptersupBs("E","t","\u22a5y","",g,16,(int)(x1+3*radiusnewx/2),(int)(y1-radiusnewy));
						}
					} else {
						// Same positions as the Field_Out case; only the arrow directions and the
						// circle symbol change.
						x2 =  getSize().width/2+(int)(radius_powernew*Math.sin(state.theta2));
						y2 =  getSize().height/2+(int)(radius_powernew*Math.cos(state.theta2))-1;
						x2T =  getSize().width/2+(int)((radius+10)*Math.sin(state.theta2));
						y2T =  getSize().height/2+(int)((radius+10)*Math.cos(state.theta2))-1;
						double x2EE = x1+(radius_powernew2*Math.sin(state.theta2) + fieldL*(state.Transmission_CoefH.Magnitude()+extra)*Math.cos(state.theta2));
		        		double y2EE = y1+(radius_powernew2*Math.cos(state.theta2) - fieldL*(state.Transmission_CoefH.Magnitude()+extra)*Math.sin(state.theta2));	
		        		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
		        		if (show_normal==false) {
							if (show_tang==true) {
								g.setColor(colorH);
								MaestroG.subscriptersupBs("H","t","\u22a5x","",g,16,(int)(x1+2.0*vettoreL/3.0),(int)(y1-radiusnewy/2)+10);
								Font fontino = new Font("SanSerif",Font.PLAIN,14);
								g.setFont(fontino);
								FontMetrics fm = g.getFontMetrics();
								int larghezza = fm.stringWidth("Transmitted Wave");
		        				MaestroG.subscripter("Transmitted Wave","","",g,14,(int)(x1+radiusnewx),(int)(y1-3.0*radiusnewy));
				   		    } else {		
				   		    	g.setColor(colorH);
			        		    MaestroG.subscriptersupBss("\u03bc","2","H","t","\u22a5z","",g,16,(int)(x1+2.0*vettoreL/3.0)+10,(int)(y1-radiusnewy/2));
			        		    Font fontino = new Font("SanSerif",Font.PLAIN,14);
								g.setFont(fontino);
								FontMetrics fm = g.getFontMetrics();
								int larghezza = fm.stringWidth("Transmitted Wave");
		        		    	MaestroG.subscripter("Transmitted Wave","","",g,14,(int)(x1+radiusnewx),(int)(y1-3.0*radiusnewy));
				   		    }		     
		  		    
		  		    		// ArrowUP at (x1 + 50, y1 + 50) gives a shaft from y1 + 50 up to y1 -
		  		    		// 50, crossing the horizontal axis.
		  		    		if (show_tang==true) {
		  		    			ArrowUP(g,x1+radiusnewx,y1+vettoreL*0.5,vettoreL,colorH,4);
							} else {
						        ArrowLEFT(g,x1+radiusnewx,y1,vettoreL,colorH,4);	 	 	
							}    
		            	} else {
		        			// Crossed E circle for the case without Field_Out, shifted 20 pixels
		        			// right like the dotted one.
		        			g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
		        			g.setColor(colorE);
		        			Font fontino = new Font("SanSerif",Font.PLAIN,14);
							g.setFont(fontino);
							FontMetrics fm = g.getFontMetrics();
							int larghezza = fm.stringWidth("Transmitted Wave");
		        		    MaestroG.subscripter("Transmitted Wave","","",g,14,(int)(x1+radiusnewx),(int)(y1-3.0*radiusnewy));
				    	    MaestroG.fillCircleThick(g,x1+radiusnewx+20,y1,radiusH,2,Color.white);
					    	MaestroG.drawLineThick(g,x1+radiusnewx-radiusH/2+20,y1-radiusH/2,x1+radiusnewx+radiusH/2+20,y1+radiusH/2,4,colorE);
							MaestroG.drawLineThick(g,x1+radiusnewx+radiusH/2+20,y1-radiusH/2,x1+radiusnewx-radiusH/2+20,y1+radiusH/2,4,colorE);
					        MaestroG.drawCircleThick(g,x1+radiusnewx+20,y1,radiusH,4,colorE);
						    g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
			        	    g.setColor(colorE);
			            	MaestroG.subscriptersupBs("E","t","\u22a5y","",g,16,(int)(x1+3*radiusnewx/2),(int)(y1-radiusnewy));
		            	}
					}	
				}
				// For perpendicular polarization a true Field_Refl_Out gives up or right arrows
				// and a dotted E circle, the reverse arrow directions of the parallel case.
				if (Field_Refl_Out) {
					double x2EE = x1+(radius_powernew2*Math.sin(state.theta1) + fieldL*(state.Reflection_Coef.Magnitude() + extra)*Math.cos(state.theta1));
	        		double y2EE = y1-(radius_powernew2*Math.cos(state.theta1) - fieldL*(state.Reflection_Coef.Magnitude() + extra)*Math.sin(state.theta1));	
	        		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
		        	if (show_normal==false) {
						if (show_tang==true) {
							g.setColor(colorH);
						    MaestroG.subscriptersupBs("H","r","\u22a5x","",g,16,(int)(x1-vettoreL),(int)(y1-2*radiusnewy));
						    MaestroG.subscripter("Reflected Wave","","",g,14,(int)(0.9*x1-radiusnewx)-85,(int)(y1-3.0*radiusnewy));
					    } else {
							g.setColor(colorH);
						    MaestroG.subscriptersupBss("\u03bc","1","H","r","\u22a5z","",g,16,(int)(x1-5.0*vettoreL/4.0),(int)(y1-12*radiusnewy/8));
						    MaestroG.subscripter("Reflected Wave","","",g,14,(int)(0.9*x1-radiusnewx)-85,(int)(y1-3.0*radiusnewy));
						}			  
			    		if (show_tang==true) {
			    		    // These tests read Reflection_CoefH, while Field_Refl_Out above was
			    		    // derived from Reflection_Coef.
			    		    if (state.Reflection_CoefH.Real()>0) {
				 				ArrowUP(g,x1-radiusnewx,y1-radiusnewy,vettoreL,colorH,4);
				    		} else {
					 			ArrowUP(g,x1-radiusnewx,y1-radiusnewy,vettoreL,colorH,4);	
						    }
				    	} else {
				    	    if (state.Reflection_CoefH.Real()<0) {
								ArrowRIGHT(g,x1-radiusnewx-vettoreL,y1-radiusnewy,vettoreL,colorH,4);
							} else {
						    	ArrowRIGHT(g,x1-radiusnewx-vettoreL,y1-radiusnewy,vettoreL,colorH,4);
					 		}	
						}
			    	} else {
			    		// The reflected E circle shares the position (x1 - 50, y1 - 50) with the
			    		// arrows, so only one of the two is drawn in each case.
			    		MaestroG.fillCircleThick(g,x1-radiusnewx,y1-radiusnewy,radiusH,2,Color.white);
		            	MaestroG.fillCircleThick(g,x1-radiusnewx,y1-radiusnewy,5,2,colorE);
					    MaestroG.drawCircleThick(g,x1-radiusnewx,y1-radiusnewy,radiusH,4,colorE);
				    	g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
				    	g.setColor(colorE);
				    	MaestroG.subscripter("Reflected Wave","","",g,14,(int)(0.9*x1-radiusnewx)-85,(int)(y1-3.0*radiusnewy));
	        	    	// Same 0.96 scaling of y1 as the parallel H label, so both normal-field
	        	    	// labels sit at the same height.
	        	    	MaestroG.subscriptersupBs("E","r","\u22a5y","",g,16,(int)(x1-5*radiusnewx/2),(int)(0.96*y1-radiusnewy));
				   	} 
			    } else {
					// The false case draws down or left arrows and an X in the E circle.
					double x2EE = x1+(radius_powernew2*Math.sin(state.theta1) - fieldL*(state.Reflection_Coef.Magnitude() + extra)*Math.cos(state.theta1));
	        		double y2EE = y1-(radius_powernew2*Math.cos(state.theta1) + fieldL*(state.Reflection_Coef.Magnitude() + extra)*Math.sin(state.theta1));	
	        		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
		        	if (show_normal==false) {
						if (show_tang==true) {
						    g.setColor(colorH);
						    MaestroG.subscriptersupBs("H","r","\u22a5x","",g,16,(int)(x1-vettoreL),(int)(y1-2*radiusnewy));
					        MaestroG.subscripter("Reflected Wave","","",g,14,(int)(0.9*x1-radiusnewx)-85,(int)(y1-3.0*radiusnewy));
						} else {
						    g.setColor(colorH);
						    MaestroG.subscriptersupBss("\u03bc","1","H","r","\u22a5z","",g,16,(int)(x1-5.0*vettoreL/4.0),(int)(y1-12*radiusnewy/8));
					        MaestroG.subscripter("Reflected Wave","","",g,14,(int)(0.9*x1-radiusnewx)-85,(int)(y1-3.0*radiusnewy));
						}	
						if (show_tang==true) {
					 		if (state.Reflection_CoefH.Real()>0) {
						 		ArrowDOWN(g,x1-radiusnewx,y1-radiusnewy,vettoreL,colorH,4);
						   	} else {
							 	ArrowDOWN(g,x1-radiusnewx,y1-radiusnewy,vettoreL,colorH,4);	
							}
						} else {
							if (state.Reflection_CoefH.Real()<0) {
						    	ArrowLEFT(g,x1-radiusnewx-vettoreL,y1-radiusnewy,vettoreL,colorH,4);
						   	} else {
							    ArrowLEFT(g,x1-radiusnewx-vettoreL,y1-radiusnewy,vettoreL,colorH,4);
					    	}
					    }	
					} else {
						// White disc first, then the two diagonals, then the ring, the same
						// layering as the other crossed circles.
						MaestroG.fillCircleThick(g,x1-radiusnewx,y1-radiusnewy,radiusH,2,Color.white);
	        			MaestroG.drawLineThick(g,x1-radiusnewx-radiusH/2,y1-radiusnewy-radiusH/2,x1-radiusnewx+radiusH/2,y1-radiusnewy+radiusH/2,4,colorE);
				    	MaestroG.drawLineThick(g,x1-radiusnewx+radiusH/2,y1-radiusnewy-radiusH/2,x1-radiusnewx-radiusH/2,y1-radiusnewy+radiusH/2,4,colorE);
	        			MaestroG.drawCircleThick(g,x1-radiusnewx,y1-radiusnewy,radiusH,4,colorE);	
				    	g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
				    	g.setColor(colorE);
	            	    MaestroG.subscripter("Reflected Wave","","",g,14,(int)(0.9*x1-radiusnewx)-85,(int)(y1-3.0*radiusnewy));
	        	    	MaestroG.subscriptersupBs("E","r","\u22a5y","",g,16,(int)(x1-5*radiusnewx/2),(int)(0.96*y1-radiusnewy));
		    	   }	   	     
			    } 
			}
	}
   
	/**
	 *   Ridisegna senza cancellare lo sfondo.
	 *
	 *   @param  g Area di Disegno.
	 */
	public void update(Graphics g){
		// The full-size buffer image covers every pixel on each call, so no stale content from an
		// earlier frame remains on screen.
		paint(g);
	}
	
	/**
	 * Each click flips IsFocusOn and requests a repaint in both cases.
	 */
	public void mouseClicked(MouseEvent evt){
		if(IsFocusOn){IsFocusOn=false;repaint();}
		else {IsFocusOn=true;
		    repaint();
		}   
	}
	
	/**
	 * Entering and leaving the canvas set IsPrintOn on and off, each followed by a repaint.
	 */
	public void mouseEntered(MouseEvent evt){
		IsPrintOn=true;
		repaint();
	}
	
	public void mouseExited(MouseEvent evt){
		IsPrintOn=false;
		repaint();
	}
	
	/**
	 * Empty bodies that MouseListener requires; pressing and releasing alone change nothing.
	 */
	public void mousePressed(MouseEvent evt){
	}
	
	public void mouseReleased(MouseEvent evt){	
	}

}
