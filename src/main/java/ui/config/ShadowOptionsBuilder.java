package ui.config;

/**
 * Builder parameter of ShadowOptions. Every caller passes null and sets the fields directly.
 */
public class ShadowOptionsBuilder {
}
