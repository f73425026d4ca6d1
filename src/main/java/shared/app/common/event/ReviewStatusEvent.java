package shared.app.common.event;

/** Posted with the signed-in user's own review status (0 waiting, 2 refused) when a profile's data arrives. */
public class ReviewStatusEvent {
    private final int reviewStatus;

    public ReviewStatusEvent(int reviewStatus) {
        this.reviewStatus = reviewStatus;
    }

    public int getReviewStatus() {
        return reviewStatus;
    }
}
