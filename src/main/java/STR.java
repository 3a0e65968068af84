import java.awt.Font;
import java.awt.Graphics;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
<div><br>
	Draws text with markup: *subscript*, *superscript*, *italicize* and *bold*, each closed by
	its *end-...* marker.
	</div>
*/
public class STR {

	private static final Pattern marker = Pattern.compile("\\*(end-)?(subscript|superscript|italicize|bold)\\*");

	/**
	Draws s at (x, y) in the current font and colour, honouring the markers.
	@return The x after the text.
	*/
	public static int displayString(String s, Graphics g, int x, int y) {
		Font font = g.getFont();
		int style = font.getStyle();
		int rise = 0;
		Matcher m = marker.matcher(s);
		int from = 0;
		boolean found;
		do {
			found = m.find();
			String text = s.substring(from, found ? m.start() : s.length());
			g.setFont(font.deriveFont(style, rise == 0 ? font.getSize2D() : font.getSize2D()*0.7f));
			g.drawString(text, x, y-rise);
			x += g.getFontMetrics().stringWidth(text);
			if (found) {
				boolean on = m.group(1) == null;
				String kind = m.group(2);
				if (kind.equals("subscript")) rise = on ? -font.getSize()/3 : 0;
				else if (kind.equals("superscript")) rise = on ? font.getSize()/2 : 0;
				else {
					int bit = kind.equals("bold") ? Font.BOLD : Font.ITALIC;
					style = on ? style | bit : style & ~bit;
				}
				from = m.end();
			}
		} while (found);
		g.setFont(font);
		return x;
	}
}
