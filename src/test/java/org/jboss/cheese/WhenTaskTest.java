/*
 * Wraps one echo in each form of when condition inside a cheese task and checks that only the
 * echoes of holding conditions ran, joined in order.
 */
package org.jboss.cheese;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class WhenTaskTest {

   private static String when(String condition, String name) {
      // Builds a when element from raw attribute text, so a test case can use any condition
      // attribute.
      return "<when " + condition + "><echo message='" + name + "'/></when>";
   }

   /** Each condition inside cheese: the echoes named y... must run, those named n... must not. */
   @Test
   public void conditionsDecideWhetherNestedTasksRun() throws Exception {
      // The property set has the value x, so ${set} expands to it. The cases show that a blank
      // value counts as undefined, that "or" and "nor" parts may be blank, and that only lowercase
      // "true" counts as true.
      AntRun ant = AntRun.run("<property name='set' value='x'/><cheese>"
            + when("valueDefined='${set}'", "y1") + when("valueDefined=' '", "n1")
            + when("valueNotDefined=''", "y2") + when("valueNotDefined='a'", "n2")
            + when("valuesDefined=' or b'", "y3") + when("valuesDefined='x or  or y'", "y4")
            + when("valuesDefined=' or '", "n3")
            + when("valuesDefinedNeither=' nor '", "y5") + when("valuesDefinedNeither='a nor'", "n4")
            + when("valuesDefinedNeither='nor'", "y6")
            + when("values='false or true'", "y7") + when("values='True or false'", "n5")
            + when("valuesNeither='false nor false'", "y8") + when("valuesNeither='false nor true'", "n6")
            + when("value='true'", "y9") + when("value='false'", "n7")
            + when("valueNot='false'", "y10") + when("valueNot='true'", "n8")
            + "</cheese>");
      assertEquals("y1y2y3y4y5y6y7y8y9y10",
            ant.echoes());
   }
}
