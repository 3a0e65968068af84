import java.awt.Checkbox;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Arrays;

/**
<div><br>
	The start of the program: the view menu above the input panel on the left, and on the right
	the view that the menu selects, each with its strip of controls above it.
	</div>
*/
public class Oblique extends Panel implements ActionListener, ItemListener {

	private static final Color bgcolor = new Color(236,236,236);
	/** The indices of " Boundary Conditions" and " Instructions" in the view menu. */
	private static final int BOUNDARY = 2, INSTRUCTIONS = 3;

	public Oblique_State state;
	public ObliqueControlPanel controlPanel;
	public ObliqueInputPanel inputPanel;
	public ObliqueControlPanel2 vectorControl;
	public ObliqueCanvas vectorCanvas;
	public ObliqueBoundaryControlPanel boundaryControl;
	public ObliqueCanvasB canvasB;
	public Instructions instructions;
	/** The components of each view, in the order of the view menu. */
	private Component[][] views;
	/** The view shown last before the instructions. */
	private int shown;

	/**
	Creates the state, the panels and the views, lays them out and joins them.
	*/
	public Oblique() {
		setBackground(bgcolor);
		setLayout(null);
		setPreferredSize(new Dimension(900,560));

		state = new Oblique_State();
		controlPanel = new ObliqueControlPanel();
		inputPanel = new ObliqueInputPanel(state);
		vectorControl = new ObliqueControlPanel2();
		vectorCanvas = new ObliqueCanvas(state);
		boundaryControl = new ObliqueBoundaryControlPanel();
		canvasB = new ObliqueCanvasB(state);
		instructions = new Instructions();

		add(controlPanel); controlPanel.setBounds(0,0,300,45);
		add(inputPanel); inputPanel.setBounds(0,45,300,290);
		add(vectorControl); vectorControl.setBounds(300,0,600,30);
		add(vectorCanvas); vectorCanvas.setBounds(300,30,600,530);
		add(boundaryControl); boundaryControl.setBounds(300,0,600,30);
		add(canvasB); canvasB.setBounds(300,30,600,530);
		add(instructions); instructions.setBounds(300,0,600,560);

		views = new Component[][] {{vectorControl, vectorCanvas}, {}, {boundaryControl, canvasB}, {instructions}};
		state.views.addAll(Arrays.asList(inputPanel, vectorControl, vectorCanvas, boundaryControl, canvasB));

		controlPanel.menuA.addItemListener(this);
		instructions.bupdate.addActionListener(this);
		inputPanel.c1.addItemListener(this); inputPanel.c2.addItemListener(this);
		inputPanel.c3.addItemListener(this); inputPanel.c4.addItemListener(this);
		inputPanel.c8.addItemListener(this); inputPanel.c9.addItemListener(this);
		for (Checkbox c : new Checkbox[] {vectorControl.c1, vectorControl.c2, vectorControl.c3,
				boundaryControl.c1, boundaryControl.c2, boundaryControl.c3}) {
			c.addItemListener(this);
		}
		showView(BOUNDARY);
	}

	/**
	Shows the view of the given menu index and hides the others.
	@param view Index of the view in the view menu.
	*/
	private void showView(int view) {
		if (views[view].length == 0) view = shown;
		for (int i = 0; i < views.length; i++) {
			for (Component c : views[i]) c.setVisible(i == view);
		}
		controlPanel.menuA.select(view);
		if (view != INSTRUCTIONS) shown = view;
	}

	/**
	CLOSE of the instructions returns to the view shown before them.
	*/
	public void actionPerformed(ActionEvent evt) {
		showView(shown);
	}

	/**
	The view menu selects the view; every other check box hands the choices of the input panel
	and of the strips on to the views, which are redrawn.
	*/
	public void itemStateChanged(ItemEvent evt) {
		if (evt.getSource() == controlPanel.menuA) {
			showView(controlPanel.menuA.getSelectedIndex());
			return;
		}
		boolean parallel = inputPanel.c1.getState();
		vectorControl.setPolarization(parallel);
		boundaryControl.setPolarization(parallel);
		vectorCanvas.Field_Out = canvasB.Field_Out = inputPanel.c4.getState();
		vectorCanvas.show_electric = inputPanel.c8.getState();
		vectorCanvas.wave = vectorControl.c1.getState() ? ObliqueCanvas.INCIDENT
				: (vectorControl.c2.getState() ? ObliqueCanvas.REFLECTED : ObliqueCanvas.TOTAL);
		canvasB.show_normal = boundaryControl.c1.getState();
		canvasB.show_tang = boundaryControl.c2.getState();
		for (Component view : state.views) view.repaint();
	}

	/**
	Opens the window; closing it ends the program.
	*/
	public static void main(String[] args) {
		Frame frame = new Frame("Oblique Incidence");
		frame.add(new Oblique());
		frame.pack();
		frame.setResizable(false);
		frame.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				System.exit(0);
			}
		});
		frame.setVisible(true);
	}
}
