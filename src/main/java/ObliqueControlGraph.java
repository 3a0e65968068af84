import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Label;
import java.awt.Panel;

/**
<div><br>
	Buttons of the center graph panel.
	</div>
*/

public class ObliqueControlGraph extends Panel {

	private static final Color bgcolor=new Color(246,246,246);
	private static final Font labfont=new Font("SanSerif", Font.PLAIN, 10);
	private static final Font labfont2=new Font("SanSerif", Font.PLAIN, 12);
	private static final Font arrowfont=new Font("SanSerif", Font.PLAIN, 25);


	public Checkbox c1,c2,c3,c4,c5,c6;
	CheckboxGroup cgrp;

	/**
	Creates buttons for the reflection coefficient, the transmission coefficient and the
	standing wave to select which graph is plotted. 
	*/
	public ObliqueControlGraph () {
		
		setBackground( bgcolor );
		setLayout(null);
		Label arrowlab=new Label("\u27a9",Label.CENTER);
        arrowlab.setFont(arrowfont);
        arrowlab.setBounds( 270,8,20,20);
        
		// c1, c2 and c5 share cgrp, so exactly one graph choice is selected; the reflection
		// coefficient starts selected.
		cgrp=new CheckboxGroup();
		c1=new Checkbox( "| Reflection Coefficient \u0393 |", cgrp, true );
		c2=new Checkbox( "| Transmission Coefficient \u03c4 |", cgrp, false);
		c5=new Checkbox( "Standing Wave", cgrp, false);
		
		c1.setBackground( bgcolor );
		c2.setBackground( bgcolor );
		c1.setFont( labfont );
		c2.setFont( labfont );
		c5.setBackground( bgcolor );
		c5.setFont( labfont );

		add( c1 );
		add( c2 );
		add( c5 );
		// The boxes sit in one row at x 40, 250 and 460; the 200 px widths leave 10 px gaps
		// between them.
		c1.setBounds(40,2,200,20);
		c2.setBounds(250,2,200,20);
		c5.setBounds(460,2,125,20);

		
		
	}
/**
The panel itself draws nothing.
@param g Graphic object.
*/		
	public void paint( Graphics g ) {
	}

	
}
