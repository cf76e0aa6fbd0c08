/*
 * Runs the host tasks in a build and checks each property they set against what
 * InetAddress.getLocalHost reports, then checks that the two main methods print the same values.
 */
package org.jboss.cheese;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.InetAddress;

import org.apache.tools.ant.Project;
import org.junit.Test;

public class HostTasksTest {

   @Test
   public void tasksSetTheLocalHostsNameAndAddress() throws Exception {
      Project p = AntRun.run("<hostname propertyName='n'/><hostname propertyName='f' fullName='true'/>"
            + "<hostname propertyName='d' domainNameOnly='true' fullName='true'/>"
            + "<hostaddress propertyName='a'/>").project;
      InetAddress local = InetAddress.getLocalHost();
      String full = local.getCanonicalHostName();
      assertEquals(local.getHostName(), p.getProperty("n"));
      assertEquals(full, p.getProperty("f"));
      // The domain is whatever follows the first dot of the canonical name, so "a.b.c" gives
      // "b.c"; a name without a dot gives "localdomain".
      assertEquals(full.indexOf('.') < 0 ? "localdomain" : full.substring(full.indexOf('.') + 1), p.getProperty("d"));
      assertEquals(local.getHostAddress(), p.getProperty("a"));
   }

   @Test
   public void mainsPrintTheNameAndAddress() throws Exception {
      PrintStream out = System.out;
      ByteArrayOutputStream bytes = new ByteArrayOutputStream();
      // Standard output is captured so the mains' printing can be compared, and it is restored in
      // finally even if a main throws.
      System.setOut(new PrintStream(bytes, true));
      try {
         HostNameTask.main(new String[0]);
         HostAddressTask.main(new String[0]);
      } finally {
         System.setOut(out);
      }
      InetAddress local = InetAddress.getLocalHost();
      assertEquals(local.getHostName() + "\n" + local.getHostAddress() + "\n", bytes.toString());
   }
}
