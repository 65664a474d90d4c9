/*
 * Empty marker event posted on EventBus; the circle list fragment reloads when it receives one.
 */
package com.sk.app.event;

public class CircleChangedEvent {
}
