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
    * Runs from the constructor, so the Yes/No or True/False captions follow the value yesno holds
    * at construction time.
    */
   void jbInit() throws Exception {
      this.setLayout(new BorderLayout());
      if(yesno) {
         yesButton.setText("Yes");
         noButton.setText("No");
      }
      else {
         yesButton.setText("True");
         noButton.setText("False");
      }
      // Grouping keeps at most one of the two buttons selected.
      buttonGroup.add(yesButton);
      buttonGroup.add(noButton);
      this.add(label, BorderLayout.WEST);
      JPanel bpanel = new JPanel();
      bpanel.add(yesButton);
      bpanel.add(noButton);
      this.add(bpanel, BorderLayout.EAST);
   }

   public void setLabel(String label) { this.label.setText(label); }
   /**
    * Returns false both when the second button is chosen and when neither is selected yet.
    */
   public boolean getValue() { return yesButton.isSelected(); }
   public void setValue(boolean value) {
      if(value) this.yesButton.setSelected(true);
      else this.noButton.setSelected(true);
   }
   public void setUseYesNo(boolean yesno) {
   }
   public void initComponent() {
      try { jbInit(); }
      catch(Exception ex) { ex.printStackTrace(); }
   }
}
