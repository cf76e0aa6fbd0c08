/*
 * Runs the nested question tasks, shows the components they build in one modal dialog, and stores
 * the answers only if the user presses OK. Ant hands over the nested elements through addTask, and
 * init registers their element names. execute then performs each element in order and splices the
 * tasks of each when element in right after it. It keeps the last description and every
 * ComponentTask, builds the dialog and blocks until it closes. The ok field links the OK listener
 * to execute: it is reset before showing and read after the dialog returns.
 */
package org.jboss.cheese.screens;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTextArea;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Task;
import org.apache.tools.ant.TaskContainer;
import org.apache.tools.ant.UnknownElement;
import org.jboss.cheese.QuestionLayout;
import org.jboss.cheese.WhenTask;
import org.jboss.cheese.screens.questions.BooleanQuestionTask;
import org.jboss.cheese.screens.questions.ComponentTask;
import org.jboss.cheese.screens.questions.DialogDescriptionTask;
import org.jboss.cheese.screens.questions.OptionTask;
import org.jboss.cheese.screens.questions.RadioQuestionTask;
import org.jboss.cheese.screens.questions.TextQuestionTask;

/**
 * The Questions screen: a modal dialog with the description above the components of the nested
 * question tasks. OK stores every answer in its property; any other close stops the build.
 */
public class CheeseQuestionsTask extends Task implements TaskContainer {
   /**
    * Holds the nested elements as UnknownElements; execute grows the list while walking it, so it
    * is read by index rather than with an iterator.
    */
   private List subtasks = new ArrayList();
   /**
    * Written by the OK listener on the Swing thread and read by the build thread after the modal
    * dialog returns.
    */
   private boolean ok;

   /**
    * Ant calls this once per nested element, in document order, before execute runs.
    */
   public void addTask(Task task) {
      subtasks.add(task);
   }

   //registers the nested task definitions; "when" is registered by CheeseTask
   public void init() {
      getProject().addTaskDefinition("dialogDescription", DialogDescriptionTask.class);
      getProject().addTaskDefinition("boolean", BooleanQuestionTask.class);
      getProject().addTaskDefinition("text", TextQuestionTask.class);
      getProject().addTaskDefinition("radio", RadioQuestionTask.class);
      getProject().addTaskDefinition("option", OptionTask.class);
   }

   public void execute() {
      System.out.println("execute for questions");
      String description = null;
      List questions = new ArrayList();
      // The bound is read again on each pass, so spliced-in tasks run later in this same loop; for
      // example [desc, when, text] with a when at k=1 that adds a and b becomes [desc, when, a, b,
      // text], and a runs at k=2.
      for (int k = 0; k < subtasks.size(); k++) {
         UnknownElement ue = (UnknownElement) subtasks.get(k);
         ue.perform();
         // perform lets go of the task it ran, so configuring again makes the one to read.
         ue.maybeConfigure();
         Task t = ue.getTask();
         //a when task adds its own subtasks right after itself, in their order
         if (t instanceof WhenTask) {
            Iterator i = ((WhenTask) t).getAdditives().iterator();
            // p starts at 1, so the first task goes at k+1 and the next at k+2, which keeps their
            // order.
            int p = 1;
            while (i.hasNext()) subtasks.add(k + p++, i.next());
         }
         // If several descriptions are given, the last one wins.
         if (t instanceof DialogDescriptionTask) description = ((DialogDescriptionTask) t).getDialogDescription();
         // Only ComponentTasks reach the screen; the other tasks have already done their work by
         // running.
         if (t instanceof ComponentTask) questions.add(t);
      }

      // With no owner frame and modal set to true, setVisible(true) blocks this thread until the
      // dialog is disposed.
      final JDialog dialog = new JDialog((java.awt.Frame) null, getProject().getName(), true);
      if (description != null) {
         JTextArea text = new JTextArea(description);
         text.setEditable(false);
         text.setOpaque(false);
         dialog.getContentPane().add(text, BorderLayout.NORTH);
      }
      JPanel panel = new JPanel(new QuestionLayout());
      for (int k = 0; k < questions.size(); k++) {
         panel.add((Component) ((ComponentTask) questions.get(k)).getComponent());
      }
      dialog.getContentPane().add(panel, BorderLayout.CENTER);
      JButton button = new JButton("OK");
      // ok is set before dispose, so once setVisible returns the flag tells OK apart from any
      // other close.
      button.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent e) {
            ok = true;
            dialog.dispose();
         }
      });
      JPanel buttons = new JPanel();
      buttons.add(button);
      dialog.getContentPane().add(buttons, BorderLayout.SOUTH);
      // Closing through the window frame disposes the dialog without touching ok, which makes the
      // check below throw.
      dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
      dialog.pack();
      dialog.setLocationRelativeTo(null);
      // Cleared again so that a second run of the same instance starts from false.
      ok = false;
      dialog.setVisible(true);
      // Thrown before any setProperties call, so a cancelled dialog stores none of the answers.
      if (!ok) throw new BuildException("Questions dialog closed without OK");

      // Answers are stored in question order; tasks that do not implement PropertySettingTask are
      // skipped.
      for (int k = 0; k < questions.size(); k++) {
         if (questions.get(k) instanceof PropertySettingTask) ((PropertySettingTask) questions.get(k)).setProperties();
      }
   }
}
