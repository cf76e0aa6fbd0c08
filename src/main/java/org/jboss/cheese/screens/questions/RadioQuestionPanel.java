/*
 * A Swing panel for a one-of-many question: a label on the left and a bordered column of radio
 * buttons in the center. createButton adds buttons after construction, placing each one both in
 * the shared group and in the column. getSelection then scans the group and returns the selected
 * button, whose name identifies the chosen option.
 */
package org.jboss.cheese.screens.questions;

import java.awt.BorderLayout;
import java.awt.Color;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

public class RadioQuestionPanel extends JPanel implements InitiableComponent {
   ButtonGroup choiceGroup = new ButtonGroup();
   JRadioButton jRadioButton1 = new JRadioButton();
   JPanel buttonPanel = new JPanel();
   JLabel label = new JLabel();
   private String defaultValue;
   private List choices = new ArrayList();
   public RadioQuestionPanel() {
      initComponent();
   }

   void jbInit() throws Exception {
      this.setLayout( new BorderLayout());
      // PAGE_AXIS stacks the buttons top to bottom inside the bordered column.
      buttonPanel.setLayout( new BoxLayout(buttonPanel, BoxLayout.PAGE_AXIS));
      buttonPanel.setBorder( BorderFactory.createLineBorder( Color.BLACK));
      this.add( label, BorderLayout.WEST);
      this.add( buttonPanel);
      boolean oneSelected = false;
      for(int k=0;k<choices.size();k++) {
         JRadioButton theButton = (JRadioButton)choices.get(k);
         if (theButton.isSelected()) oneSelected = true;
         this.add(theButton);
         
      }
      if (!oneSelected && choices.size()>0) ((JRadioButton)choices.get(0)).setSelected(true);
   }

   /**
    * This returns null when no grouped button is selected, for example when every createButton
    * call passed defaultVal false.
    */
   public JRadioButton getSelection() {
      Enumeration e = choiceGroup.getElements();
      while(e.hasMoreElements()) {
         JRadioButton rad = (JRadioButton)e.nextElement();
         if(rad.isSelected()) return rad;
      }
      return null;
   }

   public void setDefault(String value) { this.defaultValue = value; }

   public void setLabel(String label) { this.label.setText(label); }
   public void createButton(String name, String label, boolean defaultVal) {
      JRadioButton retval = new JRadioButton(label,defaultVal);
      retval.setSelected(defaultVal);
      // The name, not the visible label, is what a caller reads back from getSelection to identify
      // the choice.
      retval.setName(name);
      // If this button starts selected and the group already has a selection, ButtonGroup.add
      // clears this button, so the first default added wins.
      choiceGroup.add(retval);
      buttonPanel.add(retval);
   }
   public void initComponent() {
      try { jbInit(); }
      catch(Exception ex) { ex.printStackTrace(); }
   }
}
