/*
 * An Ant task that keeps its element's nested text, trimmed, as a dialog description. Setting the
 * description prints it to standard output, and execute only prints a marker line.
 */
package org.jboss.cheese.screens.questions;

import org.apache.tools.ant.Task;

/**
 * Holds a dialog description given as the element's nested text.
 */
public class DialogDescriptionTask extends Task {
   private String dialogDescription;
   public void setDialogDescription(String dialogDescription) {
      System.out.println("dd="+dialogDescription);
      this.dialogDescription = dialogDescription;
   }
   public String getDialogDescription() { return dialogDescription; }
   public void addText(String text) {
      setDialogDescription(text.trim());
   }
   public void execute() {
      System.out.println("DialogDescription");
   }
}
