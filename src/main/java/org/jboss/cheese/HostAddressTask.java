/*
 * An Ant task that puts the local host's IP address, as text from InetAddress, into the project
 * property named by propertyName; main prints the same address to standard output.
 */
package org.jboss.cheese;

import java.net.InetAddress;

import org.apache.tools.ant.Task;

/**
  A task for retrieving the address of the local host.
  */
public class HostAddressTask extends Task {

    private String propertyName;

	public void setPropertyName(String name) { propertyName=name; }
	public String getPropertyName() {return propertyName; }

    private static String getHostAddress() throws Exception {

        return InetAddress.getLocalHost().getHostAddress();
    }

    public void execute()
    {
      try { 
        // If the lookup fails, the exception is printed and not rethrown, so the build continues
        // with the property unset.
        getProject().setProperty(propertyName, getHostAddress());
      } catch (Exception e) {
          e.printStackTrace();	
      }
    }

    public static void main( String[] args )
    {
      try { 
        System.out.println(""+getHostAddress());
        } catch (Exception e) {
        e.printStackTrace();	
        
      }
    }
}
