/*
 * Drives the Oblique program as a user would. Each helper changes an AWT control and then
 * dispatches the matching event, so the app's listeners run. Each test then reads back the shared
 * Oblique_State and the fields of the views. Drawing is checked by calling a view's public
 * drawCanvas into an offscreen image, then counting pixels of one colour or comparing whole
 * images. JUnit builds a new ObliqueTest, and so a new Oblique, for every test method, so each
 * test starts from the defaults that the first test asserts.
 */
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Component;
import java.awt.Frame;
import java.awt.Scrollbar;
import java.awt.event.ActionEvent;
import java.awt.event.AdjustmentEvent;
import java.awt.event.ItemEvent;
import java.awt.image.BufferedImage;
import java.lang.reflect.Method;
import org.junit.jupiter.api.Test;

/**
 * Runs the program's jobs as a user does, through the panels that Oblique joins (needs a display,
 * e.g. Xvfb), and the rules of the state that they rest on.
 */
class ObliqueTest {

	/**
	 * Rebuilt per test method under JUnit's default per-method lifecycle, so no test sees
	 * another's slider, checkbox or media changes.
	 */
	private final Oblique app = new Oblique();
	private final Oblique_State state = app.state;
	private final ObliqueInputPanel input = app.inputPanel;

	/**
	 * Checkbox.setState alone fires no ItemEvent, so the event is dispatched by hand;
	 * dispatchEvent delivers it on this thread, and the listener has run before the next
	 * statement.
	 */
	static void click(Checkbox box) {
		box.setState(true);
		box.dispatchEvent(new ItemEvent(box, ItemEvent.ITEM_STATE_CHANGED, box.getLabel(), ItemEvent.SELECTED));
	}

	/**
	 * AWT buttons have no programmatic click, so an ACTION_PERFORMED event carrying the label as
	 * its command stands in for one.
	 */
	static void press(Button button) {
		button.dispatchEvent(new ActionEvent(button, ActionEvent.ACTION_PERFORMED, button.getLabel()));
	}

	static void choose(Choice menu, int index) {
		menu.select(index);
		menu.dispatchEvent(new ItemEvent(menu, ItemEvent.ITEM_STATE_CHANGED, menu.getSelectedItem(), ItemEvent.SELECTED));
	}

	/**
	 * setValue fires no AdjustmentEvent on its own; the TRACK event with the same value makes the
	 * listener see the new position.
	 */
	static void slide(Scrollbar slider, int value) {
		slider.setValue(value);
		slider.dispatchEvent(new AdjustmentEvent(slider, AdjustmentEvent.ADJUSTMENT_VALUE_CHANGED, AdjustmentEvent.TRACK, value));
	}

	/** Draws a view as it is shown, through its own drawCanvas. */
	static BufferedImage picture(Component view) throws Exception {
		// The image takes the view's current size, and BufferedImage rejects a zero width or
		// height, so the view must already have a size.
		BufferedImage image = new BufferedImage(view.getWidth(), view.getHeight(), BufferedImage.TYPE_INT_RGB);
		// getMethod finds only public methods, so each view passed here must declare a public
		// drawCanvas(Graphics).
		Method draw = view.getClass().getMethod("drawCanvas", java.awt.Graphics.class);
		draw.invoke(view, image.createGraphics());
		return image;
	}

	/** Counts the pixels of one colour in a part of a picture. */
	static int count(BufferedImage image, Color colour, int x0, int y0, int x1, int y1) {
		int n = 0;
		// The ranges are half-open: x runs from x0 up to x1 - 1, and y likewise.
		for (int x = x0; x < x1; x++) {
			for (int y = y0; y < y1; y++) {
				// For a TYPE_INT_RGB image, getRGB reports full alpha, which matches Color.getRGB
				// of an opaque colour, so plain int equality works.
				if (image.getRGB(x, y) == colour.getRGB()) n++;
			}
		}
		return n;
	}

	static boolean same(BufferedImage a, BufferedImage b) {
		// Only a's size is walked, so b must be at least as wide and tall as a.
		for (int x = 0; x < a.getWidth(); x++) {
			for (int y = 0; y < a.getHeight(); y++) {
				if (a.getRGB(x, y) != b.getRGB(x, y)) return false;
			}
		}
		return true;
	}

	/**
	 * Puts the two permittivities in text1 and text4, then presses the update button b1 so the
	 * state is recomputed from the text fields.
	 */
	void media(String epsilon1, String epsilon2) {
		input.text1.setText(epsilon1);
		input.text4.setText(epsilon2);
		press(input.b1);
	}

	/**
	 * Runs a check at 60 degrees for each polarization and field, from the rarer medium into the
	 * denser one and back (past the critical angle).
	 */
	void atSixtyDegreesInEachCase(Runnable check) {
		// There are 2 media orders × 2 polarizations × 2 fields, giving 8 runs. The second order,
		// 2.55 into 1.0, is past its critical angle of about 38.8 degrees at 60 degrees. The last
		// run leaves 2.55 into 1.0, with c2 and c9 selected.
		for (String[] media : new String[][] {{"1.0", "2.55"}, {"2.55", "1.0"}}) {
			media(media[0], media[1]);
			// The slider counts tenths of a degree: 600 gives 60.0 degrees.
			slide(input.slider, 600);
			for (Checkbox polarization : new Checkbox[] {input.c1, input.c2}) {
				for (Checkbox field : new Checkbox[] {input.c8, input.c9}) {
					click(polarization);
					click(field);
					check.run();
				}
			}
		}
	}

	@Test
	void startShowsBoundaryConditionsWithTheDefaults() throws Exception {
		assertEquals(" Boundary Conditions", app.controlPanel.menuA.getSelectedItem());
		assertTrue(app.canvasB.isVisible());
		assertFalse(app.instructions.isVisible());
		assertEquals(45.0, state.theta1_deg);
		assertEquals(2.55, state.epsilon_r2);
		assertEquals(1.0E9, state.frequency);
		// At 45 degrees into 2.55, the parallel (TM) reflection is about -0.1148.
		assertEquals(-0.1148, state.Reflection_Coef.Real(), 1e-4);
		assertEquals(0.6981, state.Transmission_Coef.Real(), 1e-4);
		// The default total_angle matches the Brewster angle atan(sqrt(2.55)), about 57.94
		// degrees, to the printed digits.
		assertEquals(57.9442, state.total_angle);
		// The free-space wavelength at 1 GHz is 3e8 / 1e9 = 0.3 m.
		assertEquals(0.3, state.wavelength1, 1e-12);
		assertEquals(Math.sqrt(2.55), state.beta_ratio, 1e-12);
		// Each view's buffer follows a resize after its first paint.
		Frame frame = new Frame();
		frame.add(app);
		frame.pack();
		for (Component view : new Component[] {app.canvasB, app.graph}) {
			BufferedImage shown = new BufferedImage(700, 560, BufferedImage.TYPE_INT_RGB);
			// The first paint happens at the view's packed size. The view is then resized and
			// painted again into the same image, so drawCanvas must match the second, 700 by 560
			// paint.
			view.paint(shown.createGraphics());
			view.setSize(700, 560);
			view.paint(shown.createGraphics());
			assertTrue(same(picture(view), shown));
		}
		frame.dispose();
	}

	@Test
	void updateCarriesTheMediaAndFloorsThemAtOne() {
		media("1.0", "4");
		assertEquals(4.0, state.epsilon_r2);
		assertEquals(-0.2038, state.Reflection_Coef.Real(), 1e-4);
		// Reflection_Scan is indexed in tenths of a degree, so index 450 is the current 45 degrees
		// and must agree with Reflection_Coef.
		assertEquals(-0.2038, state.Reflection_Scan[450].Real(), 1e-4);
		input.text2.setText("0.2");
		// A permittivity of 0.5 and the 0.2 put in text2 are both below one. The update resets
		// both fields to "1.0", which gives identical media and zero reflection.
		media("1.0", "0.5");
		assertEquals("1.0", input.text4.getText());
		assertEquals("1.0", input.text2.getText());
		assertEquals(1.0, state.epsilon_r2);
		assertEquals(1.0, state.mu_r1);
		assertEquals(0.0, state.Reflection_Coef.Magnitude(), 1e-12);
	}

	@Test
	void perpendicularPolarizationGivesTheTECoefficientsAndCaption() throws Exception {
		BufferedImage parallel = picture(app.canvasB);
		click(input.c2);
		assertFalse(state.isPolarizationParallel);
		// At 45 degrees the TE reflection is -0.3388, and the TE transmission is 1 + Γ = 0.6612.
		// Reflection_CoefH carries the opposite sign.
		assertEquals(-0.3388, state.Reflection_Coef.Real(), 1e-4);
		assertEquals(0.6612, state.Transmission_Coef.Real(), 1e-4);
		assertEquals(0.3388, state.Reflection_CoefH.Real(), 1e-4);
		// the caption turns from TM blue to TE magenta
		BufferedImage perpendicular = picture(app.canvasB);
		// The caption region, the top-left 120 by 60 pixels, holds blue in TM and none in TE,
		// where magenta.darker() appears instead.
		assertTrue(count(parallel, Color.blue, 0, 0, 120, 60) > 0);
		assertEquals(0, count(perpendicular, Color.blue, 0, 0, 120, 60));
		assertTrue(count(perpendicular, Color.magenta.darker(), 0, 0, 120, 60) > 0);
	}

	@Test
	void angleSlidersAndArrowsSetTheAngleAndNinetyDegreesPins() {
		// The coarse slider counts tenths and slider2 ten-thousandths of a degree: 300 and 25 give
		// 30.0 + 0.0025 = 30.0025.
		slide(input.slider, 300);
		slide(input.slider2, 25);
		assertEquals(30.0025, state.theta1_deg);
		assertEquals("30.0025 \u00ba ", input.vlab1.getText());
		// The arrows step the angle: b3b raises it by 0.0001 to 30.0026, and b2a lowers it by 0.1
		// to 29.9026.
		press(input.b3b);
		assertEquals(30.0026, state.theta1_deg);
		press(input.b2a);
		assertEquals(29.9026, state.theta1_deg);
		// At 900, that is 90 degrees, the angle is pinned: slider2 is zeroed and disabled, and b3b
		// leaves theta1 at π/2.
		slide(input.slider, 900);
		assertEquals(Math.PI/2, state.theta1);
		assertEquals(0, input.slider2.getValue());
		assertFalse(input.slider2.isEnabled());
		press(input.b3b);
		assertEquals(Math.PI/2, state.theta1);
		// Stepping down from 90 with b2a gives 89.9 degrees and enables slider2 again.
		press(input.b2a);
		assertEquals(89.9, state.theta1_deg);
		assertTrue(input.slider2.isEnabled());
	}

	@Test
	void inAndOutFlipTheDrawnFields() throws Exception {
		// Switches the boundary view to the component that c2 selects before In and Out are
		// compared.
		click(app.boundaryControl.c2);
		BufferedImage in = picture(app.canvasB);
		click(input.c4);
		assertTrue(app.canvasB.Field_Out);
		assertFalse(same(in, picture(app.canvasB)));
		click(input.c3);
		// Choosing c3 again must restore the exact first picture, not merely a similar one.
		assertTrue(same(in, picture(app.canvasB)));
	}

	@Test
	void componentButtonsChooseWhatTheBoundaryViewDraws() throws Exception {
		BufferedImage hy = picture(app.canvasB);
		// c2 clears show_normal and sets show_tang, c3 clears both, and c1 sets show_normal and
		// gives back the first picture.
		click(app.boundaryControl.c2);
		assertFalse(app.canvasB.show_normal);
		assertTrue(app.canvasB.show_tang);
		BufferedImage ex = picture(app.canvasB);
		click(app.boundaryControl.c3);
		assertFalse(app.canvasB.show_tang);
		BufferedImage ez = picture(app.canvasB);
		assertFalse(same(hy, ex));
		assertFalse(same(ex, ez));
		click(app.boundaryControl.c1);
		assertTrue(app.canvasB.show_normal);
		assertTrue(same(hy, picture(app.canvasB)));
	}

	@Test
	void instructionsOpenAndCloseReturnsToTheViewBefore() {
		// Menu index 3 opens the instructions. Closing them must restore canvasB and menu index 2,
		// the entry selected before.
		choose(app.controlPanel.menuA, 3);
		assertTrue(app.instructions.isVisible());
		assertFalse(app.canvasB.isVisible());
		press(app.instructions.bupdate);
		assertFalse(app.instructions.isVisible());
		assertTrue(app.canvasB.isVisible());
		assertEquals(2, app.controlPanel.menuA.getSelectedIndex());
	}

	@Test
	void atTheBrewsterAngleTheReflectedWaveIsGone() throws Exception {
		// the reflected H symbol sits left of and above the origin
		int x = app.canvasB.getWidth()/2, y = app.canvasB.getHeight()/2;
		// The reflected-wave symbol is looked for in the 60 by 60 square from 80 to 20 pixels up
		// and left of the centre.
		assertTrue(count(picture(app.canvasB), Color.blue, x-80, y-80, x-20, y-20) > 0);
		// 579 tenths plus 442 ten-thousandths gives 57.9442 degrees, which equals total_angle, so
		// the TM reflection vanishes.
		slide(input.slider, 579);
		slide(input.slider2, 442);
		assertEquals(state.total_angle, state.theta1_deg);
		assertEquals(0.0, state.Reflection_Coef.Magnitude(), 1e-5);
		assertEquals(0, count(picture(app.canvasB), Color.blue, x-80, y-80, x-20, y-20));
		// Brewster's zero holds only for TM; in TE the reflection at the same angle is -0.4366.
		click(input.c2);
		assertEquals(-0.4366, state.Reflection_Coef.Real(), 1e-4);
	}

	@Test
	void pastTheCriticalAngleReflectionIsTotal() {
		media("2.55", "1.0");
		slide(input.slider, 600);
		// Going from 2.55 into 1.0 at 60 degrees, sin θ2 would exceed one, so theta2 is held at
		// π/2 and |Γ| = 1. Here Γ ≈ 0.806 - 0.592j, and 0.806² + 0.592² ≈ 1.
		assertEquals(Math.PI/2, state.theta2);
		assertEquals(1.0, state.Reflection_Coef.Magnitude(), 1e-12);
		assertEquals(0.8060, state.Reflection_Coef.Real(), 1e-4);
		assertEquals(-0.5920, state.Reflection_Coef.Imaginary(), 1e-4);
		// A negative imaginary part of cos θ2 is the branch on which the transmitted field decays
		// away from the boundary.
		assertTrue(state.cos_theta2.Imaginary() < 0);
		// the scan is total from the critical angle, 38.8 degrees, on
		assertEquals(1.0, state.Reflection_Scan[389].Magnitude(), 1e-12);
		// Index 389, at 38.9 degrees, lies past the critical angle of about 38.8 degrees, while
		// index 387, at 38.7 degrees, lies short of it.
		assertTrue(state.Reflection_Scan[387].Magnitude() < 1.0);
		click(input.c2);
		assertEquals(1.0, state.Reflection_Coef.Magnitude(), 1e-12);
	}

	@Test
	void withoutABrewsterAngleNoSliderAngleMatches() {
		// With text5 set to 4, the medium 2 wavelength shrinks by sqrt(2.55 × 4). No angle gives
		// zero reflection, so total_angle holds the -1 sentinel.
		input.text5.setText("4");
		media("1.0", "2.55");
		assertEquals(-1.0, state.total_angle);
		assertEquals(state.wavelength1 / Math.sqrt(2.55*4), state.wavelength2, 1e-12);
	}

	@Test
	void vectorDiagramsFollowTheWaveTheFieldAndInOut() throws Exception {
		ObliqueCanvas vectors = app.vectorCanvas;
		choose(app.controlPanel.menuA, 0);
		assertTrue(vectors.isVisible());
		assertFalse(app.canvasB.isVisible());
		// With c = cos 45°, the incident field at 45 degrees has equal and opposite x and z parts.
		double c = Math.cos(Math.PI/4);
		// In: E0 = -1, so the incident E points down and into medium 2
		assertArrayEquals(new double[] {-c, 0, c}, vectors.field(ObliqueCanvas.INCIDENT), 1e-12);
		BufferedImage incident = picture(vectors);
		// Out (c4) flips the sign of every component of the incident field.
		click(input.c4);
		assertArrayEquals(new double[] {c, 0, -c}, vectors.field(ObliqueCanvas.INCIDENT), 1e-12);
		assertFalse(same(incident, picture(vectors)));
		click(app.vectorControl.c2);
		assertEquals(ObliqueCanvas.REFLECTED, vectors.wave);
		BufferedImage reflected = picture(vectors);
		click(app.vectorControl.c3);
		assertEquals(ObliqueCanvas.TOTAL, vectors.wave);
		assertFalse(same(reflected, picture(vectors)));
		// c9 switches to the magnetic field, which for TM lies wholly along y. Moving to TE (c2)
		// then puts it back in the plane of incidence.
		click(input.c9);
		assertArrayEquals(new double[] {0, 1, 0}, vectors.field(ObliqueCanvas.INCIDENT), 1e-12);
		click(input.c2);
		assertArrayEquals(new double[] {-c, 0, c}, vectors.field(ObliqueCanvas.INCIDENT), 1e-12);
	}

	@Test
	void theTotalFieldIsIncidentPlusReflectedAndItsTangentialPartsPassTheBoundary() {
		ObliqueCanvas vectors = app.vectorCanvas;
		atSixtyDegreesInEachCase(() -> {
			double[] inc = vectors.field(ObliqueCanvas.INCIDENT);
			double[] ref = vectors.field(ObliqueCanvas.REFLECTED);
			double[] total = vectors.field(ObliqueCanvas.TOTAL);
			double[] trans = vectors.field(ObliqueCanvas.TRANSMITTED);
			for (int k = 0; k < 3; k++) assertEquals(inc[k]+ref[k], total[k], 1e-12);
			// Only components 0 and 1 must carry through to the transmitted side. The normal
			// component 2 is left out, since the normal component of E need not match across the
			// boundary.
			assertEquals(total[0], trans[0], 1e-12);
			assertEquals(total[1], trans[1], 1e-12);
		});
	}

	@Test
	void atTheBrewsterAngleTheReflectedVectorIsGone() throws Exception {
		ObliqueCanvas vectors = app.vectorCanvas;
		choose(app.controlPanel.menuA, 0);
		click(app.vectorControl.c2);
		int x = vectors.getWidth()/2, y = vectors.getHeight()/2;
		Color electric = Color.magenta.darker();
		// Counted rows run from 60 down to the centre on the left half, where the reflected vector
		// is drawn before Brewster and absent at 57.9442 degrees.
		assertTrue(count(picture(vectors), electric, 0, 60, x, y) > 0);
		slide(input.slider, 579);
		slide(input.slider2, 442);
		assertArrayEquals(new double[] {0, 0, 0}, vectors.field(ObliqueCanvas.REFLECTED), 1e-5);
		assertEquals(0, count(picture(vectors), electric, 0, 60, x, y));
	}

	@Test
	void transverseFieldGraphFollowsThePlotChoicesAndMarksTheAngle() throws Exception {
		ObliqueGraph graph = app.graph;
		choose(app.controlPanel.menuA, 1);
		assertTrue(graph.isVisible());
		assertFalse(app.vectorCanvas.isVisible());
		assertEquals(ObliqueGraph.GAMMA, graph.graph);
		assertEquals(ObliqueGraph.MAGNITUDES, graph.plot);
		// Under MAGNITUDES, the first value is |Γ|, so 0.1148 is the magnitude of the default
		// -0.1148.
		assertEquals(0.1148, graph.values(state.Reflection_Coef, state.Transmission_Coef)[0], 1e-4);
		// Index 579, at 57.9 degrees, sits within a hundredth of a degree of Brewster, so the
		// scanned reflection is almost zero.
		assertTrue(state.Reflection_Scan[579].Magnitude() < 1e-3);
		BufferedImage before = picture(graph);
		slide(input.slider, 300);
		BufferedImage moved = picture(graph);
		assertFalse(same(before, moved));
		click(input.c7);
		assertEquals(ObliqueGraph.R_T, graph.plot);
		click(app.graphControl.c2);
		assertEquals(ObliqueGraph.TAU, graph.graph);
		click(input.c6);
		assertEquals(ObliqueGraph.REAL_IMAGINARY, graph.plot);
		// REAL_IMAGINARY yields two values per coefficient, its real and imaginary parts.
		assertEquals(2, graph.values(state.Reflection_Coef, state.Transmission_Coef).length);
		click(app.graphControl.c5);
		assertEquals(ObliqueGraph.STANDING_WAVE, graph.graph);
		BufferedImage electric = picture(graph);
		click(input.c9);
		BufferedImage magnetic = picture(graph);
		assertFalse(same(electric, magnetic));
		// Doubling the frequency changes the standing-wave picture only after b1 is pressed.
		input.text7.setText("2.0E9");
		press(input.b1);
		assertFalse(same(magnetic, picture(graph)));
	}

	@Test
	void transmittedPowerIsWhatReflectionLeaves() {
		ObliqueGraph graph = app.graph;
		click(input.c7);
		click(app.graphControl.c2);
		for (Checkbox polarization : new Checkbox[] {input.c1, input.c2}) {
			click(polarization);
			// The loop samples 0, 7.5, …, 82.5 degrees, 12 angles in all, and stops short of 90,
			// where cos θ1 is zero and the expected value would divide by zero.
			for (int i = 0; i < 900; i += 75) {
				double theta = Math.toRadians(i/10.0);
				double cos2 = Math.sqrt(1-Math.pow(Math.sin(theta)/Math.sqrt(2.55), 2));
				double tau = state.Transmission_Scan[i].Magnitude();
				// The transmitted power fraction here is sqrt(2.55) · |τ|² · cos θ2 / cos θ1 for
				// the lossless 1.0 into 2.55 boundary; it must equal graph.values[0] under R_T and
				// TAU.
				double power = Math.sqrt(2.55)*tau*tau*cos2/Math.cos(theta);
				assertEquals(power, graph.values(state.Reflection_Scan[i], state.Transmission_Scan[i])[0], 1e-12);
			}
		}
	}

	@Test
	void theStandingWavesTwoSidesMeetAtTheBoundary() {
		ObliqueGraph graph = app.graph;
		click(app.graphControl.c5);
		// Positions 0 and 1e-12 lie on the two sides of the boundary, and the two sides' standing
		// waves must agree there to 1e-9 in each of the 8 cases.
		atSixtyDegreesInEachCase(() -> assertEquals(graph.standing_wave(0.0), graph.standing_wave(1e-12), 1e-9));
		// under total reflection the transmitted field decays into medium 2
		assertTrue(graph.standing_wave(1.0) < graph.standing_wave(0.1));
	}

	@Test
	void plotZoomShowsTheSliderAndNarrowsTheSpanAroundTheAngleOrTheBoundary() {
		ObliqueGraph graph = app.graph;
		TotalReflectionControlPanel2 zoom = app.zoomControl;
		// The zoom slider starts hidden, and only the show_hide button of the pair is visible.
		assertFalse(input.slider_scale.isVisible());
		assertTrue(zoom.show_hide.isVisible());
		assertFalse(zoom.hide_show.isVisible());
		press(zoom.show_hide);
		assertTrue(input.slider_scale.isVisible());
		assertTrue(input.labscale.isVisible());
		assertTrue(zoom.hide_show.isVisible());
		assertFalse(zoom.show_hide.isVisible());
		slide(input.slider_scale, 10);
		// Zoom 10 narrows the angle axis to 45 ± 4.5 degrees, centred on the current incidence
		// angle.
		assertArrayEquals(new double[] {40.5, 49.5}, graph.span(), 1e-12);
		click(app.graphControl.c5);
		// For the standing wave, the same zoom centres the span on the boundary, from -0.15 to
		// 0.15.
		assertArrayEquals(new double[] {-0.15, 0.15}, graph.span(), 1e-12);
		press(zoom.hide_show);
		assertFalse(input.slider_scale.isVisible());
		assertTrue(zoom.show_hide.isVisible());
		// Hiding the zoom restores the full spans: -2 to 1 for the standing wave and 0 to 90
		// degrees for the angle graphs.
		assertArrayEquals(new double[] {-2, 1}, graph.span(), 1e-12);
		click(app.graphControl.c1);
		assertArrayEquals(new double[] {0, 90}, graph.span(), 1e-12);
	}
}
