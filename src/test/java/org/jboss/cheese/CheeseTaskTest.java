package org.jboss.cheese;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CheeseTaskTest {

   /** A holding when runs its tasks right after itself, in their order; a false one adds none. */
   @Test
   public void runsChildrenAndWhenAdditivesInOrder() throws Exception {
      AntRun ant = AntRun.run("<cheese><echo message='1'/>"
            + "<when values='true'><echo message='2'/><echo message='3'/></when>"
            + "<when values='false'><echo message='never'/></when>"
            + "<echo message='4'/></cheese>");
      assertEquals("1234", ant.echoes());
   }
}
