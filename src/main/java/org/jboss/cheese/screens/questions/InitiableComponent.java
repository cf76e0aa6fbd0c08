package org.jboss.cheese.screens.questions;

/**
 * Marker interface for the swing components provided by question tasks.
 */
public interface InitiableComponent {}
