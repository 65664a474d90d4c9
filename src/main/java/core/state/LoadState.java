package core.state;

/**
 * State of a list load, as TimelineViewModel reports it to the screens.
 */
public enum LoadState {
    LOADING, DONE, ERROR
}
