package common.app.core.event;

/** Posted on the app's bus when night mode is switched on or off. */
public class NightModeEvent {
}
