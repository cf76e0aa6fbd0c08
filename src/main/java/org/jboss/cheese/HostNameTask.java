/*
 * An Ant task that puts a local host name into the property named by propertyName, picked by two
 * flags. domainOnly is checked first and yields the canonical name minus its first label, fullName
 * yields the canonical name, and otherwise the short name is used; main prints the short name.
 */
package org.jboss.cheese;

import java.net.InetAddress;

import org.apache.tools.ant.Task;

/**
  A task for retrieving the name of the local host.
  */
public class HostNameTask extends Task {

    private String propertyName;
    private boolean fullName;
    private boolean domainOnly;
    public void setPropertyName(String name) { propertyName=name; }
    public void setFullName(boolean fullname) { fullName = fullname; }
    public void setDomainNameOnly(boolean domainOnly) { this.domainOnly = domainOnly;}
	public String getPropertyName() {return propertyName; }

    private static String getHostName() throws Exception {

        return InetAddress.getLocalHost().getHostName();
    }
    private static String getFullHostName() throws Exception {

        return InetAddress.getLocalHost().getCanonicalHostName();
    }


    public void execute()
    {
      try {
        //domain only: the full host name without its first label
        if (domainOnly)
        {
        	
        	String domain = getFullHostName();
        	
        	// The split is on literal dots, so host.example.org gives three parts and the loop
        	// rejoins parts from index 1 into example.org.
        	String[] split = domain.split("\\.");
	        domain="";
			if (split.length>1)
			{
				domain=split[1];
				for (int k=2;k<split.length;k++)
				{
        			domain=domain + "." + split[k];
				}
			}
			else
			{
				// A canonical name with no dot gives a single part, so the fixed value localdomain
				// is stored instead.
				domain="localdomain";
			}        	
			        		
			getProject().setProperty(propertyName,domain);
        } else if (fullName)
        {
            getProject().setProperty(propertyName, getFullHostName());
        } else {
          getProject().setProperty(propertyName, getHostName());
        }
      } catch (Exception e) {
    	  // Any lookup failure is printed and swallowed, leaving the property unset.
    	  e.printStackTrace();
      }
    }

    public static void main( String[] args ) {
        try {
            System.out.println(""+getHostName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
