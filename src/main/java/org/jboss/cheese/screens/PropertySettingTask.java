package org.jboss.cheese.screens;

/**
 * Interface used to indicate task stores its answer in an Ant property.
 */
public interface PropertySettingTask
{
    /**
     * Store the answer of the task's component in its property.
     */
    void setProperties();
}
