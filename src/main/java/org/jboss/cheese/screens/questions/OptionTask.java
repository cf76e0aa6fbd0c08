package org.jboss.cheese.screens.questions;

import org.apache.tools.ant.Task;

/**
 * One choice of a radio question: the name stored in the property and the label shown.
 */
public class OptionTask extends Task {
   private String name;
   private String label;
   public void setName(String name) { this.name = name; }
   public String getName() { return name; }
   public void setLabel(String label) { this.label = label; }
   public String getLabel() { return label; }
}
