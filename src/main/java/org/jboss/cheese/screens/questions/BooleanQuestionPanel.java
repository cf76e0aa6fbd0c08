/*
 * A Swing panel that asks a two-way question, with a label on the left and two radio buttons on
 * the right. The constructor builds the layout through initComponent. The captions start as
 * True/False and switch to Yes/No through setUseYesNo. getValue reports whether the first button
 * is selected.
 */
package org.jboss.cheese.screens.questions;

import java.awt.BorderLayout;

import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

public class BooleanQuestionPanel extends JPanel
 implements InitiableComponent {
   JLabel label = new JLabel();
   JRadioButton yesButton = new JRadioButton();
   JRadioButton noButton = new JRadioButton();
   ButtonGroup buttonGroup = new ButtonGroup();
   private boolean yesno;
   public BooleanQuestionPanel() {
      initComponent();
   }

   /**
    * Runs from the constructor, while yesno is still false; setUseYesNo sets the captions again.
    */
   void jbInit() throws Exception {
      this.setLayout(new BorderLayout());
      setCaptions();
      // Grouping makes the two buttons exclusive, so selecting one clears the other. Until
      // setValue runs, neither button is selected.
      buttonGroup.add(yesButton);
      buttonGroup.add(noButton);
      this.add(label, BorderLayout.WEST);
      JPanel bpanel = new JPanel();
      bpanel.add(yesButton);
      bpanel.add(noButton);
      this.add(bpanel, BorderLayout.EAST);
   }

   /**
    * Yes/No captions when yesno is set, else True/False.
    */
   private void setCaptions() {
      if(yesno) {
         yesButton.setText("Yes");
         noButton.setText("No");
      }
      else {
         yesButton.setText("True");
         noButton.setText("False");
      }
   }

   public void setLabel(String label) { this.label.setText(label); }
   /**
    * Only the first button is read, so the result is false both when nothing is selected and when
    * the second button is.
    */
   public boolean getValue() { return yesButton.isSelected(); }
   public void setValue(boolean value) {
      if(value) this.yesButton.setSelected(true);
      else this.noButton.setSelected(true);
   }
   /**
    * This can be called at any time after construction, because it relabels the existing buttons
    * in place.
    */
   public void setUseYesNo(boolean yesno) {
      this.yesno = yesno;
      setCaptions();
   }
   public void initComponent() {
      try { jbInit(); }
      catch(Exception ex) { ex.printStackTrace(); }
   }
}
