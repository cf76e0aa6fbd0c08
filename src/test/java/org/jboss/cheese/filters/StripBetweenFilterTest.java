package org.jboss.cheese.filters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.jboss.cheese.AntRun;
import org.junit.Test;

public class StripBetweenFilterTest {

   /** Loads the text through the filter in Ant and returns what comes out. */
   private static String filter(String text, String params) throws Exception {
      AntRun ant = AntRun.run("<loadresource property='out'><string value='" + text.replaceAll("\n", "&#10;")
            + "'/><filterchain><filterreader classname='org.jboss.cheese.filters.StripBetweenFilter'>"
            + "<param name='begin' value='#b'/><param name='end' value='#e'/>" + params
            + "</filterreader></filterchain></loadresource>");
      return ant.project.getProperty("out");
   }

   private static String param(String name, String value) {
      return "<param name='" + name + "' value='" + value + "'/>";
   }

   @Test
   public void stripsFromBeginThroughEnd() throws Exception {
      String text = "a\n#b x\nin\n#e x\nc\n";
      assertEquals("a\nc\n", filter(text, param("condition", "values=true")));
      assertEquals("a\nc\n", filter(text, ""));
      // no end marker: the rest goes
      assertEquals("a\n", filter("a\n#b\nin\nc\n", param("condition", "valueDefined=x")));
   }

   @Test
   public void falseConditionPassesTheText() throws Exception {
      String text = "a\n#b\nin\n#e\nc\n";
      assertEquals(text, filter(text, param("condition", "values=false")));
      assertEquals("a\nin\nc\n", filter(text, param("condition", "valueNot=true") + param("stripMarker", "true")));
   }

   @Test
   public void invalidConditionFailsTheBuild() throws Exception {
      String[] conditions = {"bogus=true", "value=yes"};
      for (int k = 0; k < conditions.length; k++) {
         try {
            filter("a\n", param("condition", conditions[k]));
            fail(conditions[k]);
         } catch (RuntimeException expected) {
         }
      }
   }
}
