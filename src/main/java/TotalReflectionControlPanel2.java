/*
 * An AWT panel with a pale grey background that holds two public buttons for callers to wire up,
 * draws a black border, and stores a polarization flag set through setPolarization.
 */
import java.awt.Button;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Panel;

public class TotalReflectionControlPanel2 extends Panel {

	final private static Color bgcolor = new Color(246, 246, 246);
	final private static Font labfont = new Font("SanSerif", Font.PLAIN, 10);

	//~ Instance fields

	public Button show_hide, hide_show;
	private boolean isPolarizationParallel = true;

	//~ Constructor

	public TotalReflectionControlPanel2() {
		setBackground(bgcolor);
		// The null layout makes the setBounds calls below position each button.
		setLayout(null);

		show_hide = new Button("Show");
		add(show_hide);
		show_hide.setBounds(1, 1, 50, 20);

		hide_show = new Button("Hide");
		add(hide_show);
		hide_show.setBounds(1, 1, 50, 20);
	}

	public void paint(Graphics g) {
		g.setColor(Color.black);
		// Subtracting one keeps the border inside the panel: a 100-pixel-wide panel draws from x 0
		// to 99.
		g.drawRect(0, 0, getSize().width - 1, getSize().height - 1);

		if (isPolarizationParallel) {
		}
	}

	public void setPolarization(boolean isParallel) {
		this.isPolarizationParallel = isParallel;
	}

}
