/*
 * An Ant task for a free-text question. getComponent builds a panel that shows the label with the
 * default text filled in. setProperties copies the panel's current text into the named project
 * property. It reads the panel from the latest getComponent call, so it must come after that call.
 */
package org.jboss.cheese.screens.questions;

import org.apache.tools.ant.Task;
import org.jboss.cheese.screens.PropertySettingTask;

public class TextQuestionTask extends Task
   implements ComponentTask,  PropertySettingTask {
   private String label;
   private String propertyName;
   private String defaultValue;
   private TextQuestionPanel panel;
   public void setLabel(String label) { this.label = label; }
   public String getLabel() { return label; }
   public void setPropertyName(String propertyName) { this.propertyName = propertyName; }
   public String getPropertyName() { return propertyName; }
   public void setDefault(String defaultValue) { this.defaultValue = defaultValue; }
   public String getDefault() { return defaultValue; }
   public void execute() {
      System.out.println("TextQuestion");
   }

   public InitiableComponent getComponent() {
      this.panel = new TextQuestionPanel();
      panel.setLabel(label);
      // A missing default becomes empty text in the panel, and it also stays stored as empty in
      // the task.
      if(defaultValue ==null) defaultValue="";
      panel.setText(defaultValue);
      return panel;
   }

   public void setProperties() {
      this.getProject().setProperty(propertyName, panel.getText());
   }
}
