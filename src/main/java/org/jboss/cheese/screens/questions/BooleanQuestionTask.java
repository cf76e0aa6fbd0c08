/*
 * An Ant task that holds the settings for a two-way question and turns them into a panel and then
 * a project property. getComponent must run before setProperties, because it creates the panel
 * that setProperties reads. Each getComponent call builds a fresh panel, and setProperties reads
 * only the latest one.
 */
package org.jboss.cheese.screens.questions;

import org.apache.tools.ant.Task;
import org.jboss.cheese.screens.PropertySettingTask;

/**
 * Ant task style element that asks a yes/no (true/false) question on a
 * dialog and stores the answer as "true" or "false" in a property.
 * <boolean default="true"/>
 */
public class BooleanQuestionTask extends Task
   implements ComponentTask, PropertySettingTask {
   private BooleanQuestionPanel panel;
   private boolean yesno;
   private String propertyName;
   private boolean defaultValue;
   private String label;
   public void setUseYesNo(boolean yesno) { this.yesno = yesno; }
   public boolean getUseYesNo() { return yesno; }
   public void setPropertyName(String propertyName) { this.propertyName = propertyName; }
   public String getPropertyName() { return propertyName; }
   public void setDefault(boolean defaultValue) { this.defaultValue = defaultValue; }
   public boolean getDefault() { return defaultValue; }
   public void setLabel(String label) { this.label = label; }
   public String getLabel() { return label; }

   public void setProperties() {
      // With default false, setValue selects the second button, so a panel the user never touches
      // yields "false".
      String strProperty = (panel.getValue() ? "true" : "false");
      getProject().setProperty(propertyName, strProperty);
   }

   public InitiableComponent getComponent() {
      this.panel = new BooleanQuestionPanel();
      // This must precede setValue only for the captions. The selection is independent of which
      // caption set is shown.
      panel.setUseYesNo(yesno);
      panel.setValue(defaultValue);
      panel.setLabel(label);
      return panel;
   }

}
