package com.sk.app.event;

/**
 * Has no fields. A moment was published; CircleLeaveEvent, which publishing posts, is one.
 */
public class TimelineCreatedEvent {
}
