/*
 * Writes a blank 120x70 PNG into the temporary folder and uses that folder as basedir, so the bare
 * file name resolves. It checks the window's size, that the window closes after the delay, and
 * that a missing image fails the build.
 */
package org.jboss.cheese.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.awt.Window;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;
import javax.swing.JWindow;

import org.apache.tools.ant.BuildException;
import org.jboss.cheese.AntRun;
import org.junit.Test;

public class SplashTest {

   @Test
   public void showsTheImageForTheDelayThenCloses() throws Exception {
      File dir = new File(System.getProperty("java.io.tmpdir"));
      File image = File.createTempFile("splash", ".png", dir);
      image.deleteOnExit();
      ImageIO.write(new BufferedImage(120, 70, BufferedImage.TYPE_INT_RGB), "png", image);
      AntRun ant = new AntRun(dir, "<cheese><Splash image='" + image.getName() + "' delay='1500'/></cheese>");
      Thread build = ant.start();
      Window window = AntRun.waitForWindow(JWindow.class);
      // The window is packed around the image, so its size matches the 120x70 image.
      assertEquals(120, window.getWidth());
      assertEquals(70, window.getHeight());
      // Ten seconds is well beyond the 1500 ms delay, so the window should be disposed by the time
      // the join returns.
      build.join(10000);
      assertFalse(build.isAlive());
      assertNull(ant.failure);
      assertFalse(window.isShowing());
   }

   @Test
   public void missingImageFailsTheBuild() throws Exception {
      try {
         // The name resolves against the temporary folder, where no such file exists, so the image
         // read fails and Splash throws a BuildException.
         AntRun.run("<cheese><Splash image='no-such-image.png'/></cheese>");
         fail();
      } catch (BuildException expected) {
      }
   }
}
