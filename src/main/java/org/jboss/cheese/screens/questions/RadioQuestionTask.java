package org.jboss.cheese.screens.questions;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.tools.ant.Task;
import org.apache.tools.ant.TaskContainer;
import org.apache.tools.ant.UnknownElement;
import org.jboss.cheese.WhenTask;
import org.jboss.cheese.screens.PropertySettingTask;

public class RadioQuestionTask extends Task
   implements ComponentTask ,PropertySettingTask, TaskContainer
{
   private String propName;
   private List subtasks;
   private List ops;
   private RadioQuestionPanel panel;
   private String label;
   private String defaultValue;
   private boolean hasExecd=false;

   public RadioQuestionTask() {
      subtasks = new ArrayList();
      ops = new ArrayList();
   }

   public void setPropertyName(String propName) { this.propName = propName; }
   public String getPropertyName() { return propName; }
   public void setLabel(String label) { this.label = label; }
   public String getLabel() { return label; }

   /**
    * Value of radio button with requested property
    * @param value name of the option selected by default
    */
   public void setDefault(String value ) { defaultValue = value; }

   /**
    * Call only after getComponent. The property gets the selected option's name, not its label.
    */
   public void setProperties() {
      System.out.println("RQT: setting prop "+propName+"="+panel.getSelection().getName());
      this.getProject().setProperty(propName, panel.getSelection().getName());
   }

   /**
    * Runs execute first if it has not run, so the options are known. hasExecd keeps them from
    * being gathered twice.
    */
   public InitiableComponent getComponent() {
      if(!hasExecd) perform();
      this.panel = new RadioQuestionPanel();
      panel.setLabel(label);
      OptionTask ot;
      // A null or unmatched default selects the first option.
      String selected = ops.isEmpty() ? null : ((OptionTask)ops.get(0)).getName();
      for(int k=0;k<ops.size();k++) if(((OptionTask)ops.get(k)).getName().equals(defaultValue)) selected = defaultValue;
      for(int k=0;k<ops.size();k++) {
         System.out.println("RQT: adding options to radio in getComp");
         ot = (OptionTask)ops.get(k);
         boolean defval = false;
         System.out.println("RQT: ot.getName"+ot.getName());
         if(ot.getName().equals(selected)) {
            System.out.println("RQT: setting defval for button = "+ot.getName()+" because dv="+defaultValue);
            defval = true;
         }
         panel.createButton(ot.getName(), ot.getLabel(), defval);
      }
      return panel;
   }

   public void addTask(Task task) {
      subtasks.add(task);
   }

   /**
    * loc is the child's index in subtasks. The additives of a when are inserted right after it, in
    * their order, so execute reaches them next.
    */
   public void interrogate(Task child, int loc) {
      System.out.println("RQT: interrogating "+child.getClass().getName());
      System.out.println("RQT: which is "+((UnknownElement)child).getTaskName());
      if(child instanceof WhenTask || child instanceof UnknownElement && ((UnknownElement)child).getTaskName().equals("when")) {
         WhenTask task = (WhenTask) ((UnknownElement)child).getTask();
         List addmes = task.getAdditives();
         Iterator i = addmes.iterator();
         int p = 1;
         while(i.hasNext()) subtasks.add(loc+p++, i.next());
      }
      if(child instanceof OptionTask || child instanceof UnknownElement && ((UnknownElement)child).getTaskName().equals("option")) {
         OptionTask ot = (OptionTask) ((UnknownElement)child).getTask();
         System.out.println("RQT: got option called "+ot.getName());
         ops.add(ot);
         System.out.println("RQT: setting option = "+ot.getName());
         System.out.println("RQT: ops size is "+ops.size());
      }
   }


   /**
    * Runs each subtask and inspects it: the additives of a 'when' are
    * inserted into the list of subtasks still to process, and each option
    * found is kept, defining a single radio button.
    */
   public void execute() {
      hasExecd = true;
      System.out.println("RQT: radio task");
      // size is re-read on each pass, so subtasks inserted by interrogate are processed too.
      for(int i = 0; i < subtasks.size(); i++) {
         Task t = (Task)subtasks.get(i);
         t.perform();
         ((UnknownElement)t).maybeConfigure();
         // interrogate reads the configured task through getTask, so configuration comes first.
         interrogate(t, i);
      }
   }
}
