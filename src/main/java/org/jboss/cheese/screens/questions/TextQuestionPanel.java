/*
 * Lays out one text question as a caption on the west and a 20-column input field on the east. The
 * constructor builds this layout through initComponent, which prints and swallows any exception.
 * The getter returns the text currently in the field.
 */
package org.jboss.cheese.screens.questions;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class TextQuestionPanel extends JPanel
 implements InitiableComponent {
   JLabel label = new JLabel();
   JTextField textField = new JTextField(20);
   public TextQuestionPanel() {
      initComponent();
   }

   void jbInit() throws Exception {
      this.setLayout(new BorderLayout());
      this.add(label, BorderLayout.WEST);
      this.add(textField, BorderLayout.EAST);
   }

   public void setLabel(String label) { this.label.setText(label); }
   public void setText(String text) { textField.setText(text); }
   public String getText() { return textField.getText(); }
   public void initComponent() {
      try { jbInit(); }
      catch(Exception ex) { ex.printStackTrace(); }
   }
}
