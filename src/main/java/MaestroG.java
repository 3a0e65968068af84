import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Line2D;

/**
<div><br>
	Drawing helpers shared by the canvases and panels: thick lines and circles, arrow heads on
	the axes, and labels with subscripts and superscripts.
	</div>
*/
public class MaestroG {

	private static final String face = "SanSerif";

	/**
	Draws a line thickness pixels wide in the given colour.
	*/
	public static void drawLineThick(Graphics g, double x1, double y1, double x2, double y2, int thickness, Color colore) {
		drawThick(g, new Line2D.Double(x1,y1,x2,y2), thickness, colore);
	}

	/**
	Draws the outline of a circle of the given radius around (x, y), thickness pixels wide.
	*/
	public static void drawCircleThick(Graphics g, double x, double y, double radius, int thickness, Color colore) {
		drawThick(g, new Ellipse2D.Double(x-radius,y-radius,2*radius,2*radius), thickness, colore);
	}

	/**
	Fills a disc of the given radius around (x, y); the thickness of the outline plays no part.
	*/
	public static void fillCircleThick(Graphics g, double x, double y, double radius, int thickness, Color colore) {
		Graphics2D g2d = (Graphics2D)g;
		Color old = g2d.getColor();
		g2d.setColor(colore);
		g2d.fill(new Ellipse2D.Double(x-radius,y-radius,2*radius,2*radius));
		g2d.setColor(old);
	}

	private static void drawThick(Graphics g, Shape shape, int thickness, Color colore) {
		Graphics2D g2d = (Graphics2D)g;
		Color old = g2d.getColor();
		Stroke oldStroke = g2d.getStroke();
		g2d.setColor(colore);
		g2d.setStroke(new BasicStroke(thickness, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
		g2d.draw(shape);
		g2d.setStroke(oldStroke);
		g2d.setColor(old);
	}

	/**
	Draws an arrow head in the current colour with its tip at (x, y): pointing up for
	direction 5, to the right for direction 7.
	*/
	public static void drawArrow(int x, int y, int direction, Graphics g) {
		if (direction == 5) {
			g.fillPolygon(new int[] {x, x-4, x+4}, new int[] {y, y+10, y+10}, 3);
		} else {
			g.fillPolygon(new int[] {x, x-10, x-10}, new int[] {y, y-4, y+4}, 3);
		}
	}

	/**
	Draws base, then sub lowered in a smaller font, then rest, in the current colour.
	@return The x after the text.
	*/
	public static int subscripter(String base, String sub, String rest, Graphics g, int size, int x, int y) {
		x = put(base, g, new Font(face,Font.PLAIN,size), x, y);
		x = put(sub, g, small(size), x, y+size/3);
		return put(rest, g, new Font(face,Font.PLAIN,size), x, y);
	}

	/**
	Draws base in bold with sup raised and sub lowered beside it, then rest.
	*/
	public static void subscriptersupBs(String base, String sup, String sub, String rest, Graphics g, int size, int x, int y) {
		x = put(base, g, new Font(face,Font.BOLD,size), x, y);
		x = Math.max(put(sup, g, small(size), x, y-size/2), put(sub, g, small(size), x, y+size/3));
		put(rest, g, new Font(face,Font.PLAIN,size), x, y);
	}

	/**
	As subscriptersupBs, with the lowered part given in two strings.
	*/
	public static void subscriptersupBs2(String base, String sup, String sub, String sub2, String rest, Graphics g, int size, int x, int y) {
		subscriptersupBs(base, sup, sub+sub2, rest, g, size, x, y);
	}

	/**
	As subscriptersupBs, with the arguments sub before sup.
	*/
	public static void subscripterBsubsup2(String base, String sub, String sup, String rest, Graphics g, int size, int x, int y) {
		subscriptersupBs(base, sup, sub, rest, g, size, x, y);
	}

	/**
	Draws a plain symbol with its own subscript, e.g. the first medium's permeability, then the
	subscriptersupBs picture.
	*/
	public static void subscriptersupBss(String symbol, String symbolsub, String base, String sup, String sub, String rest, Graphics g, int size, int x, int y) {
		subscriptersupBs(base, sup, sub, rest, g, size, subscripter(symbol, symbolsub, " ", g, size, x, y), y);
	}

	/**
	As subscriptersupBss, with the lowered part given in two strings.
	*/
	public static void subscriptersupBss2(String symbol, String symbolsub, String base, String sup, String sub, String sub2, String rest, Graphics g, int size, int x, int y) {
		subscriptersupBss(symbol, symbolsub, base, sup, sub+sub2, rest, g, size, x, y);
	}

	private static Font small(int size) {
		return new Font(face,Font.PLAIN,size*2/3);
	}

	private static int put(String s, Graphics g, Font font, int x, int y) {
		g.setFont(font);
		g.drawString(s, x, y);
		return x+g.getFontMetrics().stringWidth(s);
	}
}
