import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Panel;
import java.awt.RenderingHints;

/**
<div><br>
	Buttons of the <b>Vector Diagram</b> applet.
	</div>
*/

public class ObliqueControlPanel2 extends Panel {

	private static final Color bgcolor=new Color(246,246,246);
	private static final Font labfont=new Font("SanSerif", Font.PLAIN, 10);

	public Checkbox c1,c2,c3,c4;
	public CheckboxGroup cgrp;
	public CheckboxGroup cgrp2;
	 
	private boolean isPolarizationParallel=true;	
/**
Creates a panel containing buttons Incident, Reflected, Total, for determining 
which wave is selected.
*/
	public ObliqueControlPanel2 () {
		
		setBackground( bgcolor );

		setLayout(null);

		// The three boxes share cgrp, so only one wave is selected at a time; Incident starts
		// selected.
		cgrp=new CheckboxGroup();
		c1=new Checkbox( "Incident", cgrp, true);
		c2=new Checkbox( "Reflected", cgrp, false);
		c3=new Checkbox( "Total", cgrp, false);
		c1.setBackground( bgcolor );
		c2.setBackground( bgcolor );
		c3.setBackground( bgcolor );
		c1.setFont( labfont);
		c2.setFont( labfont);
		c3.setFont( labfont);
		add( c1 );
		add( c2 );
		add( c3 );
		// The widths 73, 78 and 60 place the boxes edge to edge from x 2 to 213, just left of the
		// icon drawn at x 215.
		c1.setBounds(2,5,73,20);
		c2.setBounds(75,5,78,20);
		c3.setBounds(153,5,60,20);
	}
	/**
	Draws the polarization icon.
	@param g Graphics object.
	*/
	public void paint(Graphics g) {
		// The cast requires a Java 2D Graphics, which is needed for the antialiasing hint.
		Graphics2D g2d = (Graphics2D) g;
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        
		g.setColor( Color.black );
		g.drawRect(0,0,getSize().width-1,getSize().height-1);
		// Parallel polarization shows a blue H icon, perpendicular a dark magenta E icon, both at
		// the same spot right of Total.
		if (isPolarizationParallel) {
	    	g.setColor( Color.blue );
	    	MaestroG.subscripterBsubsup2("H", "//", "i", "", g, 12,215,19);	    	
		} else {
	    	g.setColor( Color.magenta.darker() );
	    	MaestroG.subscripterBsubsup2("E", "\u22a5", "i", "", g, 12,215,19);	    	
		} 
	}
	/**
	Sets type of polarization to parallel or perpendicular, as a function of which
	the polarization icon is drawn.
	@param flag Boolean variable that determines type of polarization.
	*/

	public void setPolarization(boolean flag ) {
		// This only stores the flag; the icon changes only at the next paint, so callers must
		// repaint.
		isPolarizationParallel=flag;
	}
	
}
