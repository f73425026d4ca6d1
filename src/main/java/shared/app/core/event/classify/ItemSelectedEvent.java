package shared.app.core.event.classify;

import lib.base.app.event.classify.ClassifyItemClickEvent;

/** The same event under the name some lists post it. */
public class ItemSelectedEvent extends ClassifyItemClickEvent {

    public ItemSelectedEvent(int infoId) {
        super(infoId);
    }
}
