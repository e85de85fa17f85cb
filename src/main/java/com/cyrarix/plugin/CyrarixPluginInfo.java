package com.cyrarix.plugin;

/**
 * Empty class with no members.
 */
public class CyrarixPluginInfo {}
