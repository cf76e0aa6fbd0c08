package org.jboss.cheese;

import java.util.ArrayList;
import java.util.List;

import org.apache.tools.ant.Task;
import org.apache.tools.ant.TaskContainer;

/**
 * debugs or runs a task in a given circiumstance
 */
public class WhenTask extends Task implements TaskContainer {
    /**
     * Set by whichever condition setter runs last and defaults to false. setValuesDefined and
     * setValues only ever set it to true, so they depend on that default or on an earlier setter.
     */
    private boolean condition;

    /**
     * Gets the subtasks based on the result of the conditional.
     *
     * @return List of Tasks
     */
    public List getAdditives() {
        System.out.println("additive condition is " + condition);
        System.out.println("subtask list is this long " + additives.size());

        // The held list itself is returned when the condition holds. A false condition gives a
        // fresh empty list, so no tasks are added.
        if (condition) {
            return additives;
        } else {
            return new ArrayList();
        }
    }

    /**
     * Get the current result of the conditional.
     *
     * @return The result of the the comparrisons logic (boolean).
     */
    public boolean getConditionResult() {
        return condition;
    }

    private List additives = new ArrayList();

    /**
     * Sets set of tasks if property defined.
     *
     * @param value The property name to evaluate.
     */
    public void setValueDefined(String value) {
        // Null, empty and whitespace-only all count as not defined. Any other text counts as
        // defined.
        if (value == null || value.trim().equals("")) {
            condition = false;
        } else {
            condition = true;
        }
    }

    /**
     * Sets set of tasks if property NOT defined.
     *
     * @param value The property name to evaluate.
     */
    public void setValueNotDefined(String value) {
        if (value == null || value.trim().equals("")) {
            condition = true;
        } else {
            condition = false;
        }
    }

    /**
     * Sets set of tasks if property defined value, or, or, or propety defined or...
     *
     * @param values The property names to evaluate seperated by " or ".
     */
    public void setValuesDefined(String values) {
        System.out.println("when task with values defined " + values);

        // The separator is exactly " or " with single spaces. "x or  or y" splits into "x", "" and
        // "y", and blank pieces are ignored.
        String vals[] = values.split("\\ or\\ ");
        System.out.println("vals.length=" + vals.length);

        for (int i = 0; i < vals.length; i++) {
            System.out.println("testing value " + vals[i]);

            // Any non-blank piece sets the condition true. Nothing in this loop resets it to
            // false.
            if (!vals[i].trim().equals("")) {
                System.out.println("value was true!");
                setValue(true);
            }
        }
    }

    /**
     * Sets set of tasks if property defined value, NOT, NOT, or propety NOT defined NOT...
     *
     * @param values The property names to evaluate seperated by " nor ".
     */
    public void setValuesDefinedNeither(String values) {
        setValue(true); //start out as true, dontcha thinks?
        // With the extra space, a trailing " nor" matches the separator: "a nor" becomes "a nor ",
        // which splits to just "a".
        values = values + " "; //so that a trailing nor is split off
        System.out.println("when task with values defined neither" + values);

        String vals[] = values.split("\\ nor\\ ");
        System.out.println("vals.length=" + vals.length);

        for (int i = 0; i < vals.length; i++) {
            System.out.println("testing value " + vals[i]);

            // A piece that is only the word "nor" is not taken as a defined value.
            if (!(vals[i].trim().equals("")) && !(vals[i].trim().equals("nor"))) {
                System.out.println("value was defined! " + vals[i]);
                setValue(false);
            }
        }
    }

    /**
     * Sets set of tasks if property is defined "true", or, or, or value is"true" or...
     *
     * @param values The property names to evaluate seperated by " or ".
     */
    public void setValues(String values) {
        System.out.println("when task with values " + values);

        String vals[] = values.split("\\ or\\ ");
        System.out.println("vals.length=" + vals.length);

        for (int i = 0; i < vals.length; i++) {
            System.out.println("testing value " + vals[i]);

            // Exact, case-sensitive match: "True" does not count. In "a or true" the separator
            // takes the spaces, so the piece is "true".
            if (vals[i].equals("true")) {
                System.out.println("value was true!");
                setValue(true);
            }
        }
    }

    /**
     * Sets set of tasks if property is defined "true, nor, nor, neither and  value is "true" nor...
     *
     * @param values The property names to evaluate seperated by " nor ".
     */
    public void setValuesNeither(String values) {
        // Starts true, and any piece equal to "true" turns it false. "false nor true" gives false.
        setValue(true); //start out as true, dontcha thinks?
        System.out.println("when task with values " + values);

        String vals[] = values.split("\\ nor\\ ");
        System.out.println("vals.length=" + vals.length);

        for (int i = 0; i < vals.length; i++) {
            System.out.println("testing value " + vals[i]);

            if (vals[i].equals("true")) {
                System.out.println("value was true!");
                setValue(false);
            }
        }
    }

    /**
     * Sets the condition to the given value
     *
     * @param value the boolean value
     */
    public void setValue(boolean value) {
        condition = value;
    }

    /**
     * Sets the condition to the given value's logical NOT
     *
     * @param value the boolean value
     */
    public void setValueNot(boolean value) {
        // setValueNot(true) leaves the condition false.
        condition = !value;
    }

    /**
     * Sets set of tasks possibly to be performed.  They are handed out
     * by getAdditives when the condition holds.
     *
     * @param task The task
     */
    public void addTask(Task task) {
        // Nested tasks are only stored here. They run when the containing task inserts them after
        // this one.
        additives.add(task);
    }

    /**
     * Does nothing; the containing task runs the subtasks.
     */
    public void execute() {
    }
}
