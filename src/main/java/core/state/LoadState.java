/*
 * Three stages of a list load; the enum carries no data with them.
 */
package core.state;

/**
 * State of a list load, as TimelineViewModel and MessageViewModel report it to the screens.
 */
public enum LoadState {
    LOADING, DONE, ERROR
}
