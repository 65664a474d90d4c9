package com.sk.app.event;

/**
 * Has no fields. A moment was deleted; CircleUpdateEvent, which deleting posts, is one.
 */
public class TimelineDeletedEvent {
}
