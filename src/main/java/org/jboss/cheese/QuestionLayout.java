package org.jboss.cheese;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.LayoutManager2;

 /**
   *A simple layout manager that uses the preferred size 
   *of each component in the container
   *stacking them all vertically, 
   *one after the other, and then
   *adjusts the container to the same size.  
   *(the preferred size of the container does not change 
   *after the layout has occured.  
  */


  public class QuestionLayout
	    extends Object implements LayoutManager2
    {
    
				
	  private Container container;
	  
	  //constructor
	  public QuestionLayout () {
	    super();
	  }
	  
	  
	    /** Adds the specified component with the specified constraints to
             *  the layout. - Do not use in this manager  */
	  public void addLayoutComponent(Component component,
											Object object) {
	  }
	  
	  
	  public Dimension maximumLayoutSize(
											Container container) {
	    return null;
	  }
	  
	  public float getLayoutAlignmentX(Container container) {
	    return 0.0f;
	  }
	  
	  public float getLayoutAlignmentY(Container container) {
	    return 0.0f;
	  }
	  
	  public void invalidateLayout(Container container) { 
	  }

	  public void addLayoutComponent(String string,
											Component component) {
	  }
	  
	  /** Removes the specified component from the layout. */
	  public void removeLayoutComponent(
											Component component) {
	  }
	  
	  
	  /**   Calculates the preferred size dimensions for the 
            *   component to accommodate 
	    *   all of the components in its display area
	    *   vertically.  
	    * */
	  public Dimension preferredLayoutSize(
											Container container) {

      // Height is the sum of the children's preferred heights, and width is the widest preferred
      // width. Children of 100x20 and 80x30 give 100x50. An empty container gives 0x0.
      Component comps[] = container.getComponents();
      double height=0;  //summed preferred heights
      double width=0;
      Dimension d = new Dimension();
      for (int k = 0; k < comps.length; k++) {
        Dimension p=comps[k].getPreferredSize();
		height+=p.getHeight();
		width= p.getWidth()>width?p.getWidth():width;
      }
	  d.setSize(width,height);
	  return d;
	}
	
	  /** Calculates the minimum size dimensions for the 
             *   specified panel given the components
	     *   in the specified parent container
	     * */
	  public Dimension minimumLayoutSize(
											Container container) {
	    return null;
	  }
	  
	  /** Lays out the container in the specified panel  */
	  public void layoutContainer(Container container) {
	      // Bounds are set while holding the AWT tree lock, so the component list cannot change
	      // during layout.
	      synchronized (container.getTreeLock()) { //no one else touch my locks
	    Component comps[] = container.getComponents();  
	    // With no children, the container's size is left untouched.
	    if (comps.length < 1) {
	      return;
	    }
	    
	    double chs = 0;  //to hold preferred total
	    double stackedHeight = 0;  //hold running height of components
	    //start out like this, calculate the height used as if we are just
	    //stacking components by setting them all to their preferred
	    //sizes
	    for (int c=0;c<comps.length;c++) {
	      Dimension d=comps[c].getPreferredSize();  //grab his preffered size
	      Dimension cd=container.getSize();
	      adjustContainerHeight(container,comps[c]);
	      chs+=d.getHeight();
	      // Each child takes the container's current width but keeps its own preferred height.
	      d.setSize(cd.getWidth(),d.getHeight());
	      // The container's height is set to the running total after each child. After the loop it
	      // equals the sum of the preferred heights, and its width is unchanged.
	      adjustContainerHeight(container,chs);
	      // Children stack from y=0 with no gaps. Heights 20 and 30 put the second child at y=20.
	      // Fractional sizes are truncated to int.
	      comps[c].setBounds(0,(int)stackedHeight,(int)d.getWidth(),(int)d.getHeight());  //just stack!
	      stackedHeight += d.getHeight();
	    }
	}
    }

  //adjust the container size, like, it has a height
  private void adjustContainerHeight(Container container, double height) {
	  // Keeps the current width and replaces only the height.
	  Dimension size=container.getSize();
	  size.setSize(size.getWidth(), height);
	  container.setSize(size);
	  return;
  }
	  
  //adjust the container size, like, it has a height
  private void adjustContainerHeight(Container container, Component component) {
	Dimension d=component.getPreferredSize();  //grab his preffered size
	Dimension cd=container.getSize();
	if (cd.getHeight()<d.getHeight() || cd.getWidth()<d.getWidth()) {
	    if (cd.getHeight()<d.getHeight()) cd.setSize(cd.getWidth(), d.getHeight());
	}
  }
}
