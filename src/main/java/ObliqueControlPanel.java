import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Label;
import java.awt.Panel;

/**
<div><br>
	Buttons of the <b>Vector Diagram</b> applet.
	</div>
*/

public class ObliqueControlPanel extends Panel {

	private static final Color bgcolor=new Color(246,246,246);
	private static final Font labfont=new Font("SanSerif", Font.PLAIN, 10);
	private static final Font labfont2=new Font("SanSerif", Font.PLAIN, 12);
	private static final Font arrowfont=new Font("SanSerif", Font.PLAIN, 25);


	public Checkbox c1,c2,c3,c4,c5,c6;
	CheckboxGroup cgrp, cgrp2;

	public Choice menuA, menuB;
/**
Creates buttons Plot(Gamma), Plot(Tau) and Standing Wave icon to select which graph is plotted,
creates buttons Vector Diagram, Field Amplitude to select which field representation is plotted and 
creates a menu of applets at the top.  
*/
	public ObliqueControlPanel () {
		
		setBackground( bgcolor );
		setLayout(null);
		Label arrowlab=new Label("\u27a9",Label.CENTER);
        arrowlab.setFont(arrowfont);
        arrowlab.setBounds( 270,8,20,20);
        
		// c1, c2 and c5 form one exclusive group, and c3 and c4 another, so a graph choice and a
		// field representation are picked independently.
		cgrp=new CheckboxGroup();
		c1=new Checkbox( "Plot \u0393", cgrp, true);
		c2=new Checkbox( "Plot \u03c4", cgrp, false);
		c5=new Checkbox( "Plot Standing Wave", cgrp, false);
		
		c1.setBackground( bgcolor );
		c2.setBackground( bgcolor );
		c1.setFont( labfont );
		c2.setFont( labfont );
		c5.setBackground( bgcolor );
		c5.setFont( labfont );

		cgrp2=new CheckboxGroup();
		c3=new Checkbox( "Vector Diagram", cgrp2, true);
		c4=new Checkbox( "\u22a5  Field Amplitude", cgrp2, false);
		c3.setBackground( bgcolor );
		c4.setBackground( bgcolor );
		c3.setFont( labfont);
		c4.setFont( labfont);

        // Selection indices follow this add order (0 Vector Diagrams to 3 Instructions), so
        // reordering items changes getSelectedIndex results.
        menuA=new Choice();		
		// The leading space is part of each item string and must match in any comparison with
		// getSelectedItem.
		menuA.addItem(" Vector Diagrams");
		menuA.addItem(" Transverse Field");
		menuA.addItem(" Boundary Conditions");		
		menuA.addItem(" Instructions");
        add(menuA);
		menuA.setBounds(50,10,200,24);
		menuA.setBackground( bgcolor.brighter());
        menuA.setFont(labfont2);


        menuB=new Choice();		
		menuB.addItem(" Reflection");
		menuB.addItem(" Transmission");
		menuB.addItem(" \u22a5 Standing Wave");
		menuB.setBounds(150,10,130,16);
		menuB.setBackground( bgcolor.brighter());


		// c1 and c2 share the top row at x 150 and 212; c5 sits below them at y 22.
		c1.setBounds(150,2,60,20);
		c2.setBounds(212,2,60,20);
		c5.setBounds(150,22,125,20);

		
		
	}
	
	/**
	The screen is not painted.
	@param g Graphic information.
	*/
	public void paint(Graphics g) {
	}
}
