import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;

/**
<div><br>
	The title of the input panel.
	</div>
*/
public class TitleCanvas extends Canvas {

	private static final Font titlefont = new Font("SanSerif",Font.BOLD,14);

	/**
	Draws the word "Input".
	@param g Graphics object.
	*/
	public void paint(Graphics g) {
		g.setColor(Color.red.darker());
		g.setFont(titlefont);
		g.drawString("Input",10,18);
	}
}
