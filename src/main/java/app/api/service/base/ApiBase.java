package app.api.service.base;

/**
 * Common base of the app.api.service classes.
 */
public abstract class ApiBase {
}
