/*
 * Empty marker event for EventBus; it carries no data about what changed.
 */
package com.sk.app.event;

public class ProfileChangedEvent {
}
