package org.jboss.cheese.screens.questions;

/**
 * Interface used to indicate task provides a GUI component.
 */
public interface ComponentTask
{
    /**
     * Retrieve component provided by task.
     *
     * @return the component
     */
    InitiableComponent getComponent();
}
