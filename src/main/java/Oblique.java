import java.awt.Checkbox;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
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
public class Oblique extends Panel implements ActionListener, AdjustmentListener, ItemListener {

	private static final Color bgcolor = new Color(236,236,236);
	/** The indices of " Boundary Conditions" and " Instructions" in the view menu. */
	private static final int BOUNDARY = 2, INSTRUCTIONS = 3;

	public Oblique_State state;
	public ObliqueControlPanel controlPanel;
	public ObliqueInputPanel inputPanel;
	public ObliqueControlPanel2 vectorControl;
	public ObliqueCanvas vectorCanvas;
	public ObliqueControlGraph graphControl;
	public TotalReflectionControlPanel2 zoomControl;
	public ObliqueGraph graph;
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
		graphControl = new ObliqueControlGraph();
		zoomControl = new TotalReflectionControlPanel2();
		graph = new ObliqueGraph(state);
		boundaryControl = new ObliqueBoundaryControlPanel();
		canvasB = new ObliqueCanvasB(state);
		instructions = new Instructions();

		add(controlPanel); controlPanel.setBounds(0,0,300,45);
		add(inputPanel); inputPanel.setBounds(0,45,300,290);
		add(vectorControl); vectorControl.setBounds(300,0,600,30);
		add(vectorCanvas); vectorCanvas.setBounds(300,30,600,530);
		add(graphControl); graphControl.setBounds(300,0,600,30);
		// added before the graph, so it lies on top of the graph's blank top right corner
		add(zoomControl); zoomControl.setBounds(844,34,52,22);
		add(graph); graph.setBounds(300,30,600,530);
		add(boundaryControl); boundaryControl.setBounds(300,0,600,30);
		add(canvasB); canvasB.setBounds(300,30,600,530);
		add(instructions); instructions.setBounds(300,0,600,560);

		views = new Component[][] {{vectorControl, vectorCanvas}, {graphControl, zoomControl, graph}, {boundaryControl, canvasB}, {instructions}};
		state.views.addAll(Arrays.asList(inputPanel, vectorControl, vectorCanvas, graph, boundaryControl, canvasB));

		controlPanel.menuA.addItemListener(this);
		instructions.bupdate.addActionListener(this);
		zoomControl.show_hide.addActionListener(this);
		zoomControl.hide_show.addActionListener(this);
		inputPanel.slider_scale.addAdjustmentListener(this);
		for (Checkbox c : new Checkbox[] {inputPanel.c1, inputPanel.c2, inputPanel.c3, inputPanel.c4,
				inputPanel.c5, inputPanel.c6, inputPanel.c7, inputPanel.c8, inputPanel.c9,
				vectorControl.c1, vectorControl.c2, vectorControl.c3, graphControl.c1, graphControl.c2,
				graphControl.c5, boundaryControl.c1, boundaryControl.c2, boundaryControl.c3}) {
			c.addItemListener(this);
		}
		zoom(false);
		showView(BOUNDARY);
	}

	/**
	Shows the view of the given menu index and hides the others.
	@param view Index of the view in the view menu.
	*/
	private void showView(int view) {
		for (int i = 0; i < views.length; i++) {
			for (Component c : views[i]) c.setVisible(i == view);
		}
		controlPanel.menuA.select(view);
		if (view != INSTRUCTIONS) shown = view;
	}

	/**
	Shows or hides the plot-zoom slider, with Hide or Show in the place of the other.
	@param visible Whether the slider is shown.
	*/
	private void zoom(boolean visible) {
		inputPanel.labscale.setVisible(visible);
		inputPanel.slider_scale.setVisible(visible);
		inputPanel.scale1.setVisible(visible);
		inputPanel.scale2.setVisible(visible);
		zoomControl.show_hide.setVisible(!visible);
		zoomControl.hide_show.setVisible(visible);
		follow();
	}

	/**
	Creates the peers. The X11 peer of a scroll bar shows it even though it was hidden before,
	so the plot-zoom slider is hidden once more.
	*/
	public void addNotify() {
		super.addNotify();
		zoom(true);
		zoom(false);
	}

	/**
	CLOSE of the instructions returns to the view shown before them; Show and Hide show and hide
	the plot-zoom slider.
	*/
	public void actionPerformed(ActionEvent evt) {
		if (evt.getSource() == instructions.bupdate) showView(shown);
		else zoom(evt.getSource() == zoomControl.show_hide);
	}

	/**
	The plot-zoom slider redraws the graph.
	*/
	public void adjustmentValueChanged(AdjustmentEvent evt) {
		follow();
	}

	/**
	The view menu selects the view; every other check box hands the choices on to the views.
	*/
	public void itemStateChanged(ItemEvent evt) {
		if (evt.getSource() == controlPanel.menuA) showView(controlPanel.menuA.getSelectedIndex());
		else follow();
	}

	/**
	Hands the choices of the input panel and of the strips on to the views, and redraws them.
	*/
	private void follow() {
		boolean parallel = inputPanel.c1.getState();
		vectorControl.setPolarization(parallel);
		zoomControl.setPolarization(parallel);
		boundaryControl.setPolarization(parallel);
		vectorCanvas.Field_Out = canvasB.Field_Out = inputPanel.c4.getState();
		vectorCanvas.show_electric = inputPanel.c8.getState();
		vectorCanvas.wave = vectorControl.c1.getState() ? ObliqueCanvas.INCIDENT
				: (vectorControl.c2.getState() ? ObliqueCanvas.REFLECTED : ObliqueCanvas.TOTAL);
		graph.graph = graphControl.c1.getState() ? ObliqueGraph.GAMMA
				: (graphControl.c2.getState() ? ObliqueGraph.TAU : ObliqueGraph.STANDING_WAVE);
		graph.plot = inputPanel.c7.getState() ? ObliqueGraph.R_T
				: (inputPanel.c5.getState() ? ObliqueGraph.MAGNITUDES : ObliqueGraph.REAL_IMAGINARY);
		graph.show_electric = inputPanel.c8.getState();
		graph.zoomed = inputPanel.slider_scale.isVisible();
		graph.zoom = inputPanel.slider_scale.getValue();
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
