/*
 * Tests the Questions dialog. The build runs on its own thread because the modal dialog blocks it,
 * while the test works the dialog's components on the Swing thread. One test presses OK, and the
 * other closes the window without OK.
 */
package org.jboss.cheese.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.event.WindowEvent;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.apache.tools.ant.BuildException;
import org.jboss.cheese.AntRun;
import org.junit.Test;

public class CheeseQuestionsTaskTest {

   private static AntRun ant(String questions) throws Exception {
      // The echo after Questions shows whether property t is visible to the tasks that follow.
      return new AntRun("<cheese><Questions>" + questions + "</Questions><echo message='after=${t}'/></cheese>");
   }

   /** Answers the dialog, presses OK, and the answers are properties for the tasks after it. */
   @Test
   public void okStoresTheAnswers() throws Exception {
      AntRun ant = ant("<dialogDescription>Pick</dialogDescription>"
            + "<boolean propertyName='b' label='B' default='true' useYesNo='true'/>"
            + "<boolean propertyName='tf' label='TF' default='true'/>"
            + "<text propertyName='t' label='T' default='old'/>"
            + "<radio propertyName='r' label='R' default='x'><option name='x' label='X'/>"
            + "<when values='true'><option name='y' label='Y'/><option name='z' label='Z'/></when></radio>"
            + "<radio propertyName='n' label='N'><option name='p' label='P'/><option name='q' label='Q'/></radio>");
      Thread build = ant.start();
      final JDialog dialog = (JDialog) AntRun.waitForWindow(JDialog.class);
      // The first seven radio buttons in order are Yes/No, then True/False, then X, Y and Z from
      // radio r, with Y and Z coming from the when. Index 1 is No, so b becomes false, and index 6
      // is Z, so r becomes z.
      final String[] captions = new String[7];
      // invokeAndWait runs the clicks on the Swing thread and returns only after OK has been
      // pressed.
      SwingUtilities.invokeAndWait(new Runnable() {
         public void run() {
            List radios = AntRun.find(dialog, JRadioButton.class);
            for (int k = 0; k < captions.length; k++) captions[k] = ((AbstractButton) radios.get(k)).getText();
            ((AbstractButton) radios.get(1)).doClick();
            ((AbstractButton) radios.get(6)).doClick();
            ((JTextField) AntRun.find(dialog, JTextField.class).get(0)).setText("new");
            ((AbstractButton) AntRun.find(dialog, JButton.class).get(0)).doClick();
         }
      });
      // Waits up to ten seconds; a null failure means the build thread finished without an
      // exception.
      build.join(10000);
      assertEquals(null, ant.failure);
      assertEquals("Yes No True False X Y Z", String.join(" ", captions));
      assertEquals("false", ant.project.getProperty("b"));
      assertEquals("true", ant.project.getProperty("tf"));
      assertEquals("new", ant.project.getProperty("t"));
      assertEquals("z", ant.project.getProperty("r"));
      // no default: the first option
      assertEquals("p", ant.project.getProperty("n"));
      assertEquals("after=new", ant.echoes());
   }

   @Test
   public void closingWithoutOkFailsTheBuild() throws Exception {
      AntRun ant = ant("<text propertyName='t' label='T' default='old'/>");
      Thread build = ant.start();
      final JDialog dialog = (JDialog) AntRun.waitForWindow(JDialog.class);
      SwingUtilities.invokeAndWait(new Runnable() {
         public void run() {
            // A WINDOW_CLOSING event disposes the dialog without OK, so the task throws and t
            // stays unset.
            dialog.dispatchEvent(new WindowEvent(dialog, WindowEvent.WINDOW_CLOSING));
         }
      });
      build.join(10000);
      assertTrue(ant.failure instanceof BuildException);
      assertEquals(null, ant.project.getProperty("t"));
   }
}
