package org.jboss.cheese;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.tools.ant.Task;
import org.apache.tools.ant.TaskContainer;
import org.apache.tools.ant.UnknownElement;
import org.jboss.cheese.screens.CheeseQuestionsTask;
import org.jboss.cheese.screens.Splash;

/**
 * Ant container whose nested elements arrive as UnknownElement wrappers. execute configures and
 * performs them in list order, and lets a "when" child add more entries.
 */
public class CheeseTask extends Task implements TaskContainer {

    /**
     * Per instance, so every project that uses the task gets the task definitions below.
     */
    public boolean inited = false;

    private List subtasks = new ArrayList();
    
    public void addTask(Task task) {
        subtasks.add(task);        
    }
    
	public void initSubtasks()
	{
        inited = true;
		//register the nested task definitions
		getProject().addTaskDefinition("Splash",Splash.class);
		getProject().addTaskDefinition("Questions",CheeseQuestionsTask.class);
		getProject().addTaskDefinition("when",WhenTask.class);
	}
   
	
	//registers the nested task definitions the first time only
	public void init()
	{
		if (inited) return;
		initSubtasks();
	}
	
	public void execute() {
    	System.out.println("execute for cheese");
        //run through the subtasks subscripts and execute them.
	        
        for (int k=0;k<subtasks.size();k++) {
        
        		// Every child added through addTask must be an UnknownElement; anything else fails
        		// this cast.
        		UnknownElement ue= (UnknownElement) subtasks.get(k);
        
            // Configuring the wrapper creates the real task, so getTask below can return the
            // WhenTask.
            ue.maybeConfigure();

			System.out.println("ue.taskname at cheese "+ue.getTaskName());
        
        
			//a when task may add its own subtasks right after itself
        		if (ue.getTaskName().equals("when"))
        		{
        		System.out.println("when task at cheese task");
        			WhenTask w=(WhenTask) ue.getTask();
        			w.perform();
        			//try to insert x sets of new subtasks
        			List additives = w.getAdditives();
        			Iterator i = additives.iterator();
        			int p=1;
        			while (i.hasNext())
        			{
        				// Additives go straight after index k, in their own order. With k=3 and
        				// two additives, they land at 4 and 5. The loop re-reads size(), so it
        				// runs them next.
        				subtasks.add(k+p++,i.next());
        			}
        		}
        		// This performs the wrapper at index k, which is still the current element after
        		// the insertions.
        		Task t= (Task) subtasks.get(k);
            	t.perform();			 //perform the current task; inserted ones follow in the list
        }
    }

}
