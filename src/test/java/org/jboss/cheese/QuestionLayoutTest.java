/*
 * Checks that QuestionLayout stacks children top to bottom: the preferred size is the widest
 * width, 100, by the summed heights, 20+30=50.
 */
package org.jboss.cheese;

import static org.junit.Assert.assertEquals;

import java.awt.Dimension;
import java.awt.Rectangle;

import javax.swing.JPanel;

import org.junit.Test;

public class QuestionLayoutTest {

   @Test
   public void stacksChildrenAtTheirPreferredHeights() {
      JPanel panel = new JPanel(new QuestionLayout());
      JPanel first = new JPanel();
      first.setPreferredSize(new Dimension(100, 20));
      JPanel second = new JPanel();
      second.setPreferredSize(new Dimension(80, 30));
      panel.add(first);
      panel.add(second);
      assertEquals(new Dimension(100, 50), panel.getPreferredSize());
      // The height of 10 is too small on purpose: layout gives each child the full width of 150 at
      // its preferred height, at y=0 and y=20, and grows the panel to a height of 50.
      panel.setSize(150, 10);
      panel.doLayout();
      assertEquals(new Rectangle(0, 0, 150, 20), first.getBounds());
      assertEquals(new Rectangle(0, 20, 150, 30), second.getBounds());
      assertEquals(new Dimension(150, 50), panel.getSize());
   }
}
