package ui.config;

/**
 * Builder parameter of BadgeOptions. Every caller passes null and sets the fields directly.
 */
public class BadgeOptionsBuilder {
}
