package org.jboss.cheese.screens;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JWindow;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Task;

/**
 * Shows an image in an undecorated window centred on the screen for delay milliseconds, then
 * closes it and lets the build go on.
 */
public class Splash extends Task {
   private File image;
   private long delay = 2000;

   /** The image file; Ant resolves it against the project's basedir. */
   public void setImage(File image) { this.image = image; }
   public void setDelay(long delay) { this.delay = delay; }

   public void execute() {
      System.out.println("Splash "+image);
      BufferedImage img;
      try {
         img = ImageIO.read(image);
      } catch (IOException e) {
         throw new BuildException("cannot read splash image "+image, e);
      }
      // ImageIO gives null for a file in no format it knows.
      if (img == null) throw new BuildException("cannot read splash image "+image);
      JWindow window = new JWindow();
      window.getContentPane().add(new JLabel(new ImageIcon(img)));
      window.pack();
      window.setLocationRelativeTo(null);
      window.setVisible(true);
      try {
         Thread.sleep(delay);
      } catch (InterruptedException e) {
         Thread.currentThread().interrupt();
      } finally {
         window.dispose();
      }
   }
}
