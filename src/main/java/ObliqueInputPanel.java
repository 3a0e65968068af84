/*
 * Builds a fixed-layout AWT input panel where the user sets the frequency, the relative
 * permittivity and permeability of two media, the polarization and the angle of incidence, and
 * pushes each change into a shared Oblique_State. The coarse and fine angle sliders, and their
 * arrow buttons, write theta1 in radians and call state.ignition(). The Update button parses and
 * floors the text fields, copies them into state, and then calls ignition and scan_coefficients.
 * The polarization radio buttons set isPolarizationParallel in the same way. The constructor
 * creates every component, places it by absolute pixel bounds and registers this panel as
 * listener; paint then adds a border and two in/out symbols coloured by the current polarization.
 */
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Scrollbar;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

public class ObliqueInputPanel extends Panel implements
                AdjustmentListener, ActionListener, ItemListener {

        /**
         * Shared grey for the panel, the arrow buttons and every checkbox background, so those
         * controls blend into the panel instead of showing their own default fill.
         */
        private static final Color bgcolor   = new Color(236,236,236);
        private static final Font labfont    = new Font("SanSerif",Font.PLAIN,12);
        private static final Font labfontS    = new Font("Serif",Font.PLAIN,13);
        private static final Font labfontbig = new Font("SanSerif",Font.PLAIN,14);
        private static final Font labfontbigI = new Font("Serif",Font.ITALIC,14);
        private static final Font titlefont  = new Font("SanSerif",Font.BOLD,12);
        /**
         * Used as the coarse slider's minimum, so the coarse angle starts at 0 tenths of a degree.
         */
        private static final int SCROLLMIN = 0;
        private static final int SCROLLMAX = 9001;

        Label titlelabel,lab1,lab2,lab3,lab3b,lab4,lab5,lab6,lab7,lab8,lab9,lab10,labm1,labm2,labpa,labpb,labpc,labpd,labpe,labpf;
        /**
         * labr1..labr4 are the small "r" subscripts placed beside each ε and μ symbol;
         * labeqa..labeqe are the "=" signs between those symbols and their fields.
         */
        Label labr1,labr2,labr3,labr4,labHz,labeqa,labeqb,labeqc,labeqd,labeqe;
        public Label labplot;
        Label vlab1;

        TextField text1,text2,text3,text4,text5,text6,text7;
        Button b1;
        public Button b2a,b2b,b3a,b3b;
        public Label labscale;
        public Panel scale1,scale2;
        /**
         * c1/c2 choose parallel or perpendicular polarization, c3/c4 In/Out, c5..c7 are
         * caption-less plot choices captioned by labpa, labpc and labpe, and c8/c9 pick Electric
         * or Magnetic; each CheckboxGroup keeps its members mutually exclusive.
         */
        public Checkbox c1,c2,c3,c4,c5,c6,c7,c8,c9;
        public CheckboxGroup cgrp,cgrp2,cgrp3,cgfield;
        public Scrollbar slider,slider2,slider_scale;

        /**
         * Shared model; every handler writes its inputs here before asking it to recompute.
         */
        private  Oblique_State state;
        public TitleCanvas title;

        /**
         * Everything is created, sized and wired here, so all fields are non-null once
         * construction returns; the handlers below depend on that.
         */
        public ObliqueInputPanel(Oblique_State state_)     {
            state = state_;

            setBackground(bgcolor);
            // With a null layout nothing is sized automatically; a component added without
            // setBounds keeps a zero size and never appears.
            setLayout(null);

            titlelabel = new Label("Input",Label.CENTER);
            titlelabel.setFont(titlefont);

            title = new TitleCanvas();
            add(title); title.setBounds(2,2,75,25);

            labm1 = new Label("Medium 1",Label.RIGHT);
            labm1.setFont(labfont);
            labm1.setForeground(Color.red.darker());
            labm2 = new Label("Medium 2",Label.RIGHT);
            labm2.setFont(labfont);
            labm2.setForeground(Color.blue.darker());
            lab1 = new Label("\u03B5",Label.RIGHT);
            lab1.setFont(labfontbig);
            lab2 = new Label("\u03BC",Label.RIGHT);
            lab2.setFont(labfontbig);

            labr1 = new Label("r",Label.LEFT);
            labr1.setFont(labfont);
            labr2 = new Label("r",Label.LEFT);
            labr2.setFont(labfont);
            labr3 = new Label("r",Label.LEFT);
            
            labr3.setFont(labfont);
            labr4 = new Label("r",Label.LEFT);
            labr4.setFont(labfont);

            labeqa = new Label("=",Label.RIGHT);
            labeqa.setFont(labfontbig);
            labeqb = new Label("=",Label.RIGHT);
            labeqb.setFont(labfontbig);
            labeqc = new Label("=",Label.RIGHT);
            labeqc.setFont(labfontbig);
            labeqd = new Label("=",Label.RIGHT);
            labeqd.setFont(labfontbig);
            labeqe = new Label("=",Label.RIGHT);
            labeqe.setFont(labfontbig);

            labHz = new Label("Hz",Label.LEFT);
            labHz.setFont(labfontbig);

            lab3 = new Label("Incident Transverse Field",Label.LEFT);
            lab3.setFont(labfont);

            // lab3b is a dummy label (never given bounds)
            lab3b = new Label("Component",Label.CENTER);
            lab3b.setFont(labfont);

            // Caption for one plot choice, the magnitudes of Γ and τ; labpc and labpe below
            // caption the other two.
            labpa = new Label("| \u0393 | , | \u03C4 |",Label.CENTER);
            labpa.setFont(labfontS);

            labpb = new Label("|t|",Label.CENTER);
            labpb.setFont(labfontS);

            labpc = new Label("\u0393 , \u03C4",Label.CENTER);
            labpc.setFont(labfontS);

            labpd = new Label("tS",Label.CENTER);
            labpd.setFont(labfont);

            labpe = new Label("R , T",Label.CENTER);
            labpe.setFont(labfontS);

            labpf = new Label("T",Label.CENTER);
            labpf.setFont(labfontS);

            labplot = new Label("PLOT",Label.LEFT);
            labplot.setFont(labfont);

            labscale = new Label("plot-zoom",Label.RIGHT);
            labscale.setFont(labfont);

            // Medium 1 starts at εr = 1.0, μr = 1.0 and σ = 0.0; text4..text6 start Medium 2 at
            // 2.55, 1.0 and 0.0, and text7 sets the frequency to 1.0E9 Hz.
            text1 = new TextField("1.0"); text1.setFont(labfont);
            text2 = new TextField("1.0"); text2.setFont(labfont);
            text3 = new TextField("0.0"); text3.setFont(labfont);
            
	    lab4 = new Label("\u03B5",Label.RIGHT);
	    lab4.setFont(labfontbig);

	    lab5 = new Label("\u03BC",Label.RIGHT);
	    lab5.setFont(labfontbig);

            lab6 = new Label("Conductivity  \u03C3  = ",Label.RIGHT);
            lab6.setFont(labfont);
            lab10 = new Label("FIELD",Label.LEFT);
            lab10.setFont(labfont);
                                                                                
            text4 = new TextField("2.55");  text4.setFont(labfont);
            text5 = new TextField("1.0"); text5.setFont(labfont);
            text6 = new TextField("0.0"); text6.setFont(labfont);

            lab7 = new Label("f",Label.RIGHT);
            lab7.setFont(labfont);
            text7 = new TextField("1.0E9");  text7.setFont(labfont);

            b1 = new Button("Update");

            cgrp = new CheckboxGroup();
            c1 = new Checkbox("//", cgrp, true);      c1.setFont(labfont);
            c2 = new Checkbox("\u22A5", cgrp, false);   c2.setFont(labfont);

            cgrp2 = new CheckboxGroup();
            c3 = new Checkbox(" In", cgrp2, true);    c3.setFont(labfont);
            c4 = new Checkbox("Out", cgrp2, false);   c4.setFont(labfont);

            cgrp3 = new CheckboxGroup();
            c5 = new Checkbox("",cgrp3,  true);   c5.setFont(labfont);
            c6 = new Checkbox("",cgrp3,  false);   c6.setFont(labfont);
            c7 = new Checkbox("",cgrp3,  false); c7.setFont(labfont);

            cgfield = new CheckboxGroup();
            c8 = new Checkbox("Electric",cgfield, true);     c8.setFont(labfont);
            c9 = new Checkbox("Magnetic",cgfield, false);  c9.setFont(labfont);

            lab8 = new Label("Angle of Incidence: ",Label.LEFT);
            lab8.setFont(labfont);
            lab9 = new Label("Polarization: ",Label.LEFT);
            lab9.setFont(labfont);

            // Step buttons: b2a/b2b move the coarse slider by one tenth of a degree, and b3a/b3b
            // move the fine slider by one ten-thousandth.
            b2a = new Button("<");
            b2a.setBackground(bgcolor);
            b2b = new Button(">");
            b2b.setBackground(bgcolor);
            b3a = new Button("<");
            b3a.setBackground(bgcolor);
            b3b = new Button(">");
            b3b.setBackground(bgcolor);
            
            add(b2a); add(b2b);
            add(b3a); add(b3b);

            // coarse angle in tenths of a degree, fine angle in ten-thousandths of a degree
            slider = new Scrollbar(Scrollbar.HORIZONTAL, 450, 1, SCROLLMIN, 901);
            // A Scrollbar's reachable top is its maximum minus its visible amount, so the coarse
            // slider spans 0..900 (0 to 90.0°) and the fine slider 0..999 (0 to 0.0999°); the two
            // together reach any angle below 90° in 0.0001° steps.
            slider2 = new Scrollbar(Scrollbar.HORIZONTAL, 0, 1, 0, 1000);

            // Zoom slider: range 1..49, starting at 5; it is hidden at the end of the constructor.
            slider_scale = new Scrollbar(Scrollbar.HORIZONTAL, 5, 1, 1, 50);

            slider.setBackground(Color.white);
            slider2.setBackground(Color.white);
            slider_scale.setBackground(Color.white);
            
            // Initial text matches the coarse value 450 and the fine value 0, i.e. 45°.
            vlab1 = new Label("45 \u00ba",Label.LEFT);

            add(labm1);  add(labm2);
            add(lab1);  add(text1);
            add(lab2); add(text2);
            add(lab3);
            add(lab3b);

            add(labr1);
            add(labr2);
            add(labr3);
            add(labr4);

            add(labeqa);
            add(labeqb);
            add(labeqc);
            add(labeqd);
            add(labeqe);

            add(labHz);

            add(labpa); add(labpb); add(labpc); add(labpd);
            add(labpe); add(labpf);
            add(labplot);

            add(lab4); add(text4);
            add(lab5); add(text5);
            add(lab10); 
            add(lab7); add(text7);
            add(b1);

            add(c1); add(c2);
            add(c3); add(c4);
            add(c5); add(c6);
            add(c7);
            add(c8); add(c9);
            add(lab8);

            add(lab9);
            
            add(slider); add(slider2);
            add(slider_scale);
            add(vlab1);

            // back1..back3 are 1-pixel grey rules dividing the sections at y = 123, 169 and 220.
            Panel back1 = new Panel();
            back1.setBackground(Color.gray);
            add(back1);
            back1.setBounds(15,123,270,1);

            Panel back2 = new Panel();
            back2.setBackground(Color.gray);
            add(back2);
            back2.setBounds(15,169,270,1);

            Panel back3 = new Panel();
            back3.setBackground(Color.gray);
            add(back3);
            back3.setBounds(15,220,270,1);

            // Row at y = 30: the frequency field with its "f =" and "Hz" labels, and the Update
            // button.
            int ypos_block1 = 30;

            text7.setBounds(55,ypos_block1+2,75,20);
            lab7.setBounds(10,ypos_block1+2,20,20); lab7.setFont(labfontbigI);
            labeqe.setBounds(40,ypos_block1+2,15,20);
            labHz.setBounds(132,ypos_block1+2,25,20);
            lab7.setForeground(Color.black); labeqe.setForeground(Color.black);
            labHz.setForeground(Color.black);

            b1.setBounds(195,ypos_block1,75,20);
            b1.setBackground(new Color(250,250,250));

            // pb1 and pb2 are added after b1, and AWT paints earlier-added children on top, so
            // they sit behind the button: a 79x24 black panel under a 77x22 cyan one under the
            // 75x20 button gives a 1-pixel cyan ring inside a 1-pixel black ring.
            Panel pb1 = new Panel();
            pb1.setBackground(Color.cyan);
            add(pb1);
            pb1.setBounds(194,ypos_block1-1,77,22);
            Panel pb2 = new Panel();
            pb2.setBackground(Color.black);
            add(pb2);
            pb2.setBounds(193,ypos_block1-2,79,24);

            
            int ypos_block2 = 60;
            // Medium 2 reuses Medium 1's offsets shifted 140 px right; for example, text4 lands at
            // x = 55 + 140 = 195.
            int block2_x = 140;

            lab1.setBounds(10,ypos_block2,20,20);
            // Each "r" sits 5 px lower than its ε or μ so that it reads as a subscript.
            labr1.setBounds(20+10,ypos_block2+5,10,20);
            labeqa.setBounds(40,ypos_block2,15,20);
            lab1.setForeground(Color.red.darker());
            labr1.setForeground(Color.red.darker());
            labeqa.setForeground(Color.red.darker());
            text1.setBounds(55,ypos_block2,75,20);
            text1.setForeground(Color.red.darker());

            lab2.setBounds(10,ypos_block2+22,20,20);
            labr2.setBounds(20+10,ypos_block2+28,10,20);
            labeqb.setBounds(40,ypos_block2+22,15,20);
            lab2.setForeground(Color.red.darker());
            labr2.setForeground(Color.red.darker());
            labeqb.setForeground(Color.red.darker());
            text2.setBounds(55,ypos_block2+22,75,20);
            text2.setForeground(Color.red.darker());

            labm1.setBounds(55,ypos_block2+44,65,15);
            labm2.setBounds(195,ypos_block2+44,65,15);

            lab4.setBounds(block2_x+10,ypos_block2,20,20);
            labr3.setBounds(block2_x+20+10,ypos_block2+5,10,20);
            labeqc.setBounds(block2_x+40,ypos_block2,15,20);
            lab4.setForeground(Color.blue.darker());
            labr3.setForeground(Color.blue.darker());
            labeqc.setForeground(Color.blue.darker());
            text4.setBounds(55+block2_x,ypos_block2,75,20);
            text4.setForeground(Color.blue.darker());

            lab5.setBounds(block2_x+10,ypos_block2+22,20,20);
            labr4.setBounds(block2_x+20+10,ypos_block2+28,10,20);
            labeqd.setBounds(block2_x+40,ypos_block2+22,15,20);
            lab5.setForeground(Color.blue.darker());
            labr4.setForeground(Color.blue.darker());
            labeqd.setForeground(Color.blue.darker());
            text5.setBounds(55+block2_x,ypos_block2+22,75,20);
            text5.setForeground(Color.blue.darker());

            // Polarization row: c2 (⊥) is placed left of c1 (//), and the In/Out pair follows at x
            // = 120 and 215.
            int ypos_block3 = 125;

            lab9.setBounds(25,ypos_block3,90,15);
            lab3.setBounds(130,ypos_block3,160,15);
            c1.setBounds(65,ypos_block3+17,45,25);
            c2.setBounds(15,ypos_block3+17,45,25);
            c1.setBackground(bgcolor); c2.setBackground(bgcolor);
            c3.setBounds(120,ypos_block3+17,52,25);
            c3.setBackground(bgcolor);
            c4.setBounds(215,ypos_block3+17,52,25);
            c4.setBackground(bgcolor);

            // PLOT row: each of c5..c7 is followed 25 px to the right by its caption label.
            int ypos_block4 = 192;
            c5.setBounds(140,ypos_block4+3,25,22);
            c5.setBackground(bgcolor);
            c6.setBounds(230,ypos_block4+3,25,22);
            c6.setBackground(bgcolor);
            c7.setBounds(65,ypos_block4+3,25,22);
            c7.setBackground(bgcolor);
            labpa.setBounds(165,ypos_block4+7,55,15);
            labpc.setBounds(255,ypos_block4+7,30,15);
            labpe.setBounds(90,ypos_block4+7,30,15);
            labplot.setBounds(20,ypos_block4+7,45,15);
            
            // FIELD row: sits between the polarization row and the PLOT row, at y = 171.
            int ypos_block5 = 171;

            c8.setBounds(65,ypos_block5,80,25);
            c8.setBackground(bgcolor); c8.setForeground(Color.magenta.darker());
            c9.setBounds(167,ypos_block5,85,25);
            c9.setBackground(bgcolor); c9.setForeground(Color.blue);

            lab10.setBounds(20,ypos_block5+5,45,15);

            lab8.setBounds(50,224,120,15);
            slider.setBounds(20,244,260,15);
            slider2.setBounds(20,265,260,15);
            // The arrow buttons overlap the slider ends; they were added before the sliders, so
            // they are drawn on top of them.
            b2a.setBounds(20,244,14,15);
            b2b.setBounds(266,244,14,15);
            b3a.setBounds(20,265,14,15);
            b3b.setBounds(266,265,14,15);
            slider_scale.setBounds(195,7,75,15);
            
            // Same cyan-inside-black frame as around Update, here for the zoom slider.
            scale2 = new Panel();
            scale2.setBackground(Color.cyan);
            add(scale2);
            scale2.setBounds(194,6,77,17);

            scale1 = new Panel();
            scale1.setBackground(Color.black);
            add(scale1);
            scale1.setBounds(193,5,79,19);

            // Re-adding a child moves it to the end of the child list; the order stays scale2 then
            // scale1, both behind slider_scale.
            add(scale2); add(scale1);
            // The zoom controls and their frame start hidden; they are public, so they can be
            // shown from outside this class.
            scale1.setVisible(false);
            scale2.setVisible(false);
            labscale.setVisible(false);
            slider_scale.setVisible(false);
            
            labscale.setBounds(110,5,80,15);
            add(labscale);
            vlab1.setBounds(180,224,80,15);

            // pslider1..pslider4 frame the two angle sliders, added last so they stay behind the
            // sliders and arrow buttons.
            Panel pslider2 = new Panel();
            pslider2.setBackground(Color.cyan);
            add(pslider2);
            pslider2.setBounds(19,243,262,17);

            Panel pslider1 = new Panel();
            pslider1.setBackground(Color.black);
            add(pslider1);
            pslider1.setBounds(18,242,264,19);

            Panel pslider4 = new Panel();
            pslider4.setBackground(Color.cyan);
            add(pslider4);
            pslider4.setBounds(19,264,262,17);

            Panel pslider3 = new Panel();
            pslider3.setBackground(Color.black);
            add(pslider3);
            pslider3.setBounds(18,263,264,19);
            
            // c5..c9 and the text fields get no listener here; the fields are read only when
            // Update is pressed.
            slider.addAdjustmentListener(this);
            slider2.addAdjustmentListener(this);
            slider_scale.addAdjustmentListener(this);
            b2a.addActionListener(this); b2b.addActionListener(this);
            b3a.addActionListener(this); b3b.addActionListener(this);
            b1.addActionListener(this);
            c1.addItemListener(this); c2.addItemListener(this);
            c3.addItemListener(this); c4.addItemListener(this);
    }

        /**
         * The angle is always rebuilt from both sliders, coarse/10 + fine*0.0001 degrees, so
         * moving either one recomputes the whole value.
         */
        public void adjustmentValueChanged (AdjustmentEvent e){
            if (e.getSource()== slider) {
                // 900 tenths is 90°; at this value the angle is pinned to exactly π/2 and the fine
                // offset is removed.
                if (slider.getValue() == 900) {
                    state.theta1 = Math.PI/2.0;
                    vlab1.setText("90.0 \u00ba ");
                    // Scrollbar.setValue does not fire an AdjustmentEvent, so these resets do not
                    // re-enter this handler; zeroing and disabling slider2 keeps the angle from
                    // going past 90.0°.
                    slider.setValue(900);
                    slider2.setValue(0);
                    slider2.setEnabled(false);
                    state.ignition();
                }
                else{
                    // Example: coarse 450 and fine 25 give 45.0 + 0.0025 = 45.0025°, about
                    // 0.7854418 rad before MaestroA.rounder with 6 digits is applied; the label
                    // shows the degrees and theta1 holds the radians.
                    state.theta1 = MaestroA.rounder(Math.PI/180.0 * ((slider.getValue()/10.0) + MaestroA.rounder(slider2.getValue()*.0001,4)) ,6);
                    vlab1.setText(""+MaestroA.rounder((slider.getValue()/10.0) +  MaestroA.rounder(slider2.getValue()*.0001,4), 6)+" \u00ba ");
                    // Re-enabled on every move below 90, which undoes the lock set when the slider
                    // was at 900.
                    slider2.setEnabled(true);
                    state.ignition();
                }
            }
            // slider2 events arrive only while it is enabled, i.e. while the coarse value is below
            // 900, so no pin check is needed here.
            if (e.getSource()== slider2) {
                state.theta1 = MaestroA.rounder( Math.PI/180.0 * ((slider.getValue()/10.0) + MaestroA.rounder(slider2.getValue()*.0001,4) ) , 6);
                vlab1.setText(""+MaestroA.rounder((slider.getValue()/10.0) + MaestroA.rounder(slider2.getValue()*.0001,4), 6)+" \u00ba ");
                state.ignition();
            }
        }
        
	/**
	 * The arrow branches repeat the slider handler's logic after stepping a value, and the Update
	 * branch copies the text fields into state.
	 */
	public void actionPerformed(ActionEvent evt)     {
            if (evt.getSource() == b2a) {
                // setValue clamps to 0..900, so "<" at 0 stays at 0.0°, and ">" at 900 stays at
                // 900 and re-runs the pinned branch.
                slider.setValue(slider.getValue()-1);
                if (slider.getValue() == 900) {
                    state.theta1 = Math.PI/2.0;
                    vlab1.setText("90.0 \u00ba ");
                    slider.setValue(900);
                    slider2.setValue(0);
                    slider2.setEnabled(false);
                    state.ignition();
                }
                else{
                    state.theta1 = MaestroA.rounder(Math.PI/180.0 * ((slider.getValue()/10.0) + MaestroA.rounder(slider2.getValue()*.0001,4)) ,6);
                    vlab1.setText(""+MaestroA.rounder((slider.getValue()/10.0) +  MaestroA.rounder(slider2.getValue()*.0001,4), 6)+" \u00ba ");
                    slider2.setEnabled(true);
                    state.ignition();
                }
            }
            else if (evt.getSource() == b2b) {
                // Example: ">" at 899 moves to 900, which pins the angle to 90.0° and locks the
                // fine controls.
                slider.setValue(slider.getValue()+1);
                if (slider.getValue() == 900) {
                    state.theta1 = Math.PI/2.0;
                    vlab1.setText("90.0 \u00ba ");
                    slider.setValue(900);
                    slider2.setValue(0);
                    slider2.setEnabled(false);
                    state.ignition();
                }
                else{
                    state.theta1 = MaestroA.rounder(Math.PI/180.0 * ((slider.getValue()/10.0) + MaestroA.rounder(slider2.getValue()*.0001,4)) ,6);
                    vlab1.setText(""+MaestroA.rounder((slider.getValue()/10.0) +  MaestroA.rounder(slider2.getValue()*.0001,4), 6)+" \u00ba ");
                    slider2.setEnabled(true);
                    state.ignition();
                }
            }
            else if (evt.getSource() == b3a && slider2.isEnabled()) {
                // The step is 0.0001 degrees. It is clamped to 0..999 like the coarse slider. Both
                // fine arrows, like the fine slider, are locked while the angle is pinned at 90.
                slider2.setValue(slider2.getValue()-1);
                state.theta1 = MaestroA.rounder( Math.PI/180.0 * ((slider.getValue()/10.0) + MaestroA.rounder(slider2.getValue()*.0001,4) ) , 6);
                vlab1.setText(""+MaestroA.rounder((slider.getValue()/10.0) + MaestroA.rounder(slider2.getValue()*.0001,4), 6)+" \u00ba ");
                state.ignition();
            }
            else if (evt.getSource() == b3b && slider2.isEnabled()) {
                // Clamped at 999; with coarse at 899 this gives the largest unpinned angle, 89.9 +
                // 0.0999 = 89.9999°.
                slider2.setValue(slider2.getValue()+1);
                state.theta1 = MaestroA.rounder( Math.PI/180.0 * ((slider.getValue()/10.0) + MaestroA.rounder(slider2.getValue()*.0001,4) ) , 6);
                vlab1.setText(""+MaestroA.rounder((slider.getValue()/10.0) + MaestroA.rounder(slider2.getValue()*.0001,4), 6)+" \u00ba ");
                state.ignition();
            }

            // Update copies all seven text fields into state in one step.
            if (evt.getSource() == b1)     {
                // If any field holds text that is not a number, nothing is copied or redrawn.
                try {
                    for (TextField field : new TextField[] {text1, text2, text3, text4, text5, text6, text7}) Double.valueOf(field.getText());
                } catch (NumberFormatException e) {
                    return;
                }
                // Values below 1.0 for the four εr and μr fields are rewritten as "1.0" before
                // being read back; for example, text4 "0.5" becomes "1.0" and epsilon_r2 gets 1.0.
                if (Double.valueOf(text1.getText()) < 1.0) {
                    text1.setText("1.0");
                }
                if (Double.valueOf(text2.getText()) < 1.0) {
                    text2.setText("1.0");
                }
                
                if (Double.valueOf(text4.getText()) < 1.0) {
                    text4.setText("1.0");
                }
                if (Double.valueOf(text5.getText()) < 1.0) {
                    text5.setText("1.0");
                }

                // The conductivity fields and the frequency are copied as parsed, with no floor
                // applied.
                state.epsilon_r1 = Double.valueOf(text1.getText());
                state.mu_r1 = Double.valueOf(text2.getText());
                state.conductivity1 = Double.valueOf(text3.getText());

                state.epsilon_r2 = Double.valueOf(text4.getText());
                state.mu_r2 = Double.valueOf(text5.getText());
                state.conductivity2 = Double.valueOf(text6.getText());

                state.frequency = Double.valueOf(text7.getText());
            }
            // Every action event reaches these two calls, arrow presses included after their own
            // ignition; only an Update press with a non-numeric field returns before them.
            state.ignition();
            state.scan_coefficients();
        }
        
	/**
	 * Only c1..c4 have this listener; events from c3 and c4 match neither branch and change
	 * nothing here.
	 */
	public void itemStateChanged(ItemEvent evt)     {
            if (evt.getSource() == c1)    {
                state.isPolarizationParallel = true;
                state.ignition();
                state.scan_coefficients();
            }
            else if (evt.getSource() == c2)    {
                state.isPolarizationParallel = false;
                state.ignition();
                state.scan_coefficients();
            }
        }
        
        /**
         * Draws on the panel surface around the child components: a raised border, then the two
         * symbols beside the In and Out checkboxes.
         */
        public void paint(Graphics g) {
            g.setColor(Color.black);
            g.draw3DRect(0,0,getSize().width-1,getSize().height-1,true);
            // Both symbols are centred at y = 155 with radius 6; x = 180 sits just right of c3 (x
            // 120..172) and x = 275 just right of c4 (x 215..267).
            double radiusH = 6.0;
            double xpos = 275.0;
            double ypos2 = 155.0;
            double xpos2 = 180.0;
            double ypos = 155.0;

            Color colore;

            // Blue when polarization is parallel and dark magenta otherwise; these match the
            // colours of the Magnetic (c9) and Electric (c8) labels.
            if (state.isPolarizationParallel) {
               colore = Color.blue;
            }
            else {
                colore = Color.magenta.darker();
            }

            // Dot-in-circle symbol, the usual sign for pointing out of the page: a white disc, a
            // radius-1 centre dot and a ring.
            MaestroG.fillCircleThick(g,xpos,ypos,radiusH,2,Color.white);
            MaestroG.drawCircleThick(g,xpos,ypos,1,2,colore);
            MaestroG.drawCircleThick(g,xpos,ypos,radiusH,2,colore);

            // Cross-in-circle symbol, the usual sign for pointing into the page: a white disc,
            // then two diagonals spanning ±radiusH/2 around the centre, then the ring.
            MaestroG.fillCircleThick(g,xpos2,ypos2,radiusH,2,Color.white);

            MaestroG.drawLineThick(g,xpos2-radiusH/2.0,ypos2-radiusH/2.0,xpos2+radiusH/2.0,ypos2+radiusH/2.0,1,colore);
            MaestroG.drawLineThick(g,xpos2+radiusH/2.0,ypos2-radiusH/2.0,xpos2-radiusH/2.0,ypos2+radiusH/2.0,1,colore);

            MaestroG.drawCircleThick(g,xpos2,ypos2,radiusH,2,colore);

        }

}
