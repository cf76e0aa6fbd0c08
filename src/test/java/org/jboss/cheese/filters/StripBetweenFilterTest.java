/*
 * Passes text through StripBetweenFilter inside an Ant loadresource and checks the result. The
 * markers are #b and #e, and the condition, stripMarker and typedef forms are tried.
 */
package org.jboss.cheese.filters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.jboss.cheese.AntRun;
import org.junit.Test;

public class StripBetweenFilterTest {

   /** Loads the text through the filter in Ant and returns what comes out. */
   private static String filter(String text, String params) throws Exception {
      // Newlines are written as &#10; because XML attribute parsing would turn raw newlines into
      // spaces.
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
      // Marker lines still match with trailing text such as "#b x". Each block is removed from its
      // begin line through its end line.
      String text = "a\n#b x\nin\n#e x\n#b\nin\n#e\nc\n";
      assertEquals("a\nc\n", filter(text, param("condition", "values=true")));
      // With no condition, the filter strips as it does under a true one.
      assertEquals("a\nc\n", filter(text, ""));
      // no end marker: the rest goes
      assertEquals("a\n", filter("a\n#b\nin\nc\n", param("condition", "valueDefined=x")));
   }

   @Test
   public void falseConditionPassesTheText() throws Exception {
      String text = "a\n#b\nin\n#e\n#b\nc\n#e\n";
      // With a false condition, nothing is stripped.
      assertEquals(text, filter(text, param("condition", "values=false")));
      // With a false condition and stripMarker set, only the marker lines go and the text between
      // them stays.
      assertEquals("a\nin\nc\n", filter(text, param("condition", "valueNot=true") + param("stripMarker", "true")));
   }

   /** Declared with typedef, the filter is configured once and then chained. */
   @Test
   public void typedefFilterChainsWithItsSettings() throws Exception {
      // When declared through typedef, the filter takes begin, end and condition as attributes
      // rather than as param elements.
      AntRun ant = AntRun.run("<typedef name='strip' classname='org.jboss.cheese.filters.StripBetweenFilter'/>"
            + "<loadresource property='out'><string value='a&#10;#b&#10;in&#10;#e&#10;c&#10;'/>"
            + "<filterchain><strip begin='#b' end='#e' condition='values=true'/></filterchain></loadresource>");
      assertEquals("a\nc\n", ant.project.getProperty("out"));
   }

   @Test
   public void invalidConditionFailsTheBuild() throws Exception {
      // An unknown condition name and a value other than true or false each have to fail the
      // build.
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
