import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Panel;

/**
<div><br>
	Buttons of the <b>Boundary Conditions</b> applet.
	</div>
*/

public class ObliqueBoundaryControlPanel extends Panel {

	private static final Color bgcolor=new Color(246,246,246);
	private static final Font labfont=new Font("SanSerif", Font.PLAIN, 10);

	public Checkbox c1,c2,c3,c4;
	public CheckboxGroup cgrp;
	public CheckboxGroup cgrp2;
	 
	private boolean isPolarizationParallel=true;	
/**
Creates a panel containing buttons H y, E x, E z, for determining 
which field component is selected.
*/
	public ObliqueBoundaryControlPanel () {
		
		setBackground( bgcolor );

		setLayout(null);

		// All three boxes share cgrp, so only one field component is selected at a time; H y
		// starts selected.
		cgrp=new CheckboxGroup();
		c1=new Checkbox( "H y", cgrp, true);
		c2=new Checkbox( "E x", cgrp, false);
		c3=new Checkbox( "E z", cgrp, false);
		c1.setBackground( bgcolor );
		c2.setBackground( bgcolor );
		c3.setBackground( bgcolor );
		c1.setFont( labfont);
		c2.setFont( labfont);
		c3.setFont( labfont);
		add( c1 );
		add( c2 );
		add( c3 );
		// The boxes sit in one row 5 px from the top, at x 15, 85 and 155, each 20 px tall.
		c1.setBounds(15,5,65,20);
		c2.setBounds(85,5,65,20);
		c3.setBounds(155,5,55,20);
	}
	/**
	Draws the panel border.
	@param g Graphics object.
	*/
	public void paint(Graphics g) {
		g.setColor( Color.black );
		g.drawRect(0,0,getSize().width-1,getSize().height-1);
		if (isPolarizationParallel) {
		}
	}
	/**
	Sets type of polarization to parallel or perpendicular.
	@param flag Boolean variable that determines type of polarization.
	*/

	public void setPolarization(boolean flag ) {
		// This only stores the flag; it takes effect at the next paint, so callers must repaint.
		isPolarizationParallel=flag;
	}
	
}
