/*
 * Shows a fixed instruction page with a CLOSE button, both placed by absolute pixel positions.
 * paint has drawCanvas render into an off-screen image, reused until the panel size changes, and
 * then copies that image to the screen in one step. drawCanvas draws two headed bullet lists at
 * fixed offsets and finishes with drawCopyRight, which anchors a framed credit block to the bottom
 * edge.
 */
import java.awt.Button;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Paint;
import java.awt.Panel;
import java.awt.RenderingHints;
import java.awt.TextField;

/**
<div><br>
	The instructions to the student are displayed in this window.
	</div>
*/
public class Instructions extends Panel {
	private static final Color bgcolor=new Color(255,255,245);
	public TextField epsilon;
	private Paint paint;

	private Image im;
	private Graphics buf;
    public Button bupdate;
    
	/**
	Creates the instruction window.
	*/
	public Instructions() {
		// With no layout manager, the setBounds calls below are absolute pixel positions that
		// nothing will rearrange.
		setLayout(null);
		
		setBackground( bgcolor );

        bupdate = new Button("CLOSE");
        bupdate.setBackground( new Color(240,240,255) );
        add(bupdate);
        int buttonx=435;
        int buttony=525;
        int buttonwide=70;
        int buttonheight=27;
        bupdate.setBounds(buttonx,buttony,buttonwide,buttonheight);

        //   shadowing for buttons
        Panel ps7=new Panel();
		// Together with ps8 this forms a frame: the first component added is drawn on top, so the
		// button (435,525 70x27) sits over grey (434,524 72x29), which sits over black (433,523
		// 74x31).
		ps7.setBackground( Color.lightGray );
		add( ps7 );
		ps7.setBounds(buttonx-1,buttony-1,buttonwide+2,buttonheight+2);
        Panel ps8=new Panel();
		ps8.setBackground( Color.black );
		add( ps8 );
		ps8.setBounds(buttonx-2,buttony-2,buttonwide+4,buttonheight+4);
		
		
	}
	/**
	Draws buffer image on screen. 
	@param g Graphics object.
	*/
	public void paint (Graphics g) {
    	// The off-screen image is created at the panel size, again whenever that size changes,
    	// and reused in between.
    	if (im == null || im.getWidth(null) != getSize().width || im.getHeight(null) != getSize().height) {
      		// A new image is needed after a resize because the old one keeps its original
      		// dimensions.
      		im = createImage(getSize().width,getSize().height);
      		buf = im.getGraphics();
			drawCanvas(buf);
		} else {
			drawCanvas(buf);
		}
		g.drawImage(im, 0, 0, null);
	}
	/**
	Updates the buffer image and displays it on screen.
	@param g Graphics object.
	*/
	public void update(Graphics g)  {
		// Calling paint directly skips the default background clear before painting, so the
		// buffered image replaces the screen without flicker.
		paint(g);
	}
	
	/**
	Clears the window.
	*/
	public void clear( ) {		
		// Clears straight onto the screen, then repaint redraws the content from the buffer.
		Graphics g = getGraphics();
		g.clearRect(0,0,getSize().width,getSize().height);
		g.dispose();
		repaint();
	}	
	
	/**
	Draws the instruction text.
	@param g Graphics object.
	*/
	public void drawCanvas(Graphics g) {
        Graphics2D g2d = (Graphics2D) g;
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
	
		// The buffer is reused between paints, so it must be wiped before any text is drawn again.
		g.clearRect(0,0,getSize().width-1,getSize().height-1);                
		
		g.setColor( Color.black );
		g.setFont(new Font("SanSerif", Font.BOLD, 16));
    	g.drawString( "Instructions" , 10,25);	
		
		g.setColor( Color.red );
		g.setFont( new Font("SanSerif", Font.BOLD, 15) );
    	g.drawString( "Input" , 15,60 );
		g.setColor( Color.black );
		g.setFont(new Font("SanSerif", Font.PLAIN, 14));
		// The input bullets fall on baselines 80, 100, 120 and 140.
		int deltaY=20;
		String s="\u2022 "+"\u03b5*subscript*r*end-subscript*"+" and "+"\u03bc*subscript*r*end-subscript*"+" of media 1 and 2 (both lossless dielectrics)";
        int nextX=STR.displayString( s , g , 15, 80 );
		s="\u2022 Wave frequency *italicize*f*end-italicize*";
		nextX=STR.displayString( s , g , 15, 80+deltaY );
		s="\u2022 Polarization of incident wave (parallel or perpendicular)";
		nextX=STR.displayString( s , g , 15, 80+2*deltaY );
		s="\u2022 Incidence angle";
		nextX=STR.displayString( s , g , 15, 80+3*deltaY );





		g.setColor( Color.red );
		g.setFont( new Font("SanSerif", Font.BOLD, 15) );		
		// The second heading sits at 100+4*20=180, and its bullets follow at 200, 220 and 240.
		int newY=100+4*deltaY;
    	g.drawString( "Displayed Information" , 15,newY );
		g.setColor( Color.black );		
		g.setFont(new Font("SanSerif", Font.PLAIN, 14));
		newY+=20;
		s="\u2022 Vector diagram of electric and magnetic fields";
		nextX=STR.displayString( s , g , 15,newY);		
		s="\u2022 Components of *bold*E*end-bold* and *bold*H*end-bold* of incident, reflected and transmitted waves";
        nextX=STR.displayString( s , g , 15,newY+deltaY );
		s="\u2022 Plots of *italicize*\u0393*end-italicize* and*italicize* \u03c4*end-italicize* versus incidence angle"; 
        nextX=STR.displayString( s , g , 15,newY+2*deltaY );
		
		drawCopyRight(g);
	}

	/**
	Draws the credits at the bottom of the window.
	@param g Graphics object.
	*/
	public void drawCopyRight(Graphics g) {
		int deltaY=20;
		// Tied to the panel height: at height 560, startingY is 490 and the three credit lines
		// fall at 510, 530 and 550.
		int startingY=getSize().height - 70;
		int startingX=0;
		
		g.setColor( Color.black );
		g.setColor( Color.black );
		g.setFont( new Font("SanSerif", Font.PLAIN, 14) );
		FontMetrics fm = g.getFontMetrics();
  		g.drawString( "Applet Design: Alex Sample" , startingX+10,startingY+deltaY );
  		String s="Interactive Java*superscript*TM*end-superscript* platform:  www.sample-platform.example";
        STR.displayString( s , g , startingX+10,startingY+2*deltaY );
        // The width is measured on the text without its markup markers. The frame's vertical edge
        // is drawn at that width plus 20.
        int lineLength=fm.stringWidth("Interactive JavaTM platform:  www.sample-platform.example");
        lineLength+=10;
  		g.drawString( "All Rights Reserved" , startingX+10,startingY+3*deltaY );
        // A top rule at startingY+5, joined to a vertical edge that runs down to startingY+80.
        g.drawLine (startingX,startingY+5,startingX+lineLength+10,startingY+5);
        g.drawLine (startingX+lineLength+10,startingY+5,startingX+lineLength+10,startingY+4*deltaY);

	}
}
